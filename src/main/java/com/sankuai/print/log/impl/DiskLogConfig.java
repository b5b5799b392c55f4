/*
 * Holds the settings for disk logging: directory, file size limit, retention days, compression,
 * encryption, and an interceptor. The Builder fills in defaults on build(), and the setters stay
 * public so that callers such as DiskLogger can adjust the instance afterwards.
 */
package com.sankuai.print.log.impl;

import com.sankuai.print.log.Encryptor;
import com.sankuai.print.log.LoggerInterceptor;

/**
 * 基本配置信息
 *
 */
public class DiskLogConfig {
    private Compressor.CompressionMode compressMode;
    private boolean encryLog;
    private String encryIdentifer;
    private Encryptor encryptor;
    private int maxFileLength;
    private int maxSurvivalDay;
    private String dir;
    private LoggerInterceptor interceptor;

    /**
     * Copies the builder's values unchanged; the defaults are applied only in Builder.build(), so
     * calling this constructor directly with a fresh builder leaves zeros and nulls.
     */
    public DiskLogConfig(Builder builder) {
        setDir(builder.dir);
        setMaxSurvivalDay(builder.maxSurvivalDay);
        setMaxFileLength(builder.maxFileLength);
        setEncryptor(builder.encryptor);
        setEncryLog(builder.encryLog);
        setInterceptor(builder.interceptor);
        setEncryIdentifer(builder.encryIdentifer);
        setCompressMode(builder.compressionMode);
    }

    /**
     * All fields start at zero, false, or null, with no defaults applied.
     */
    public DiskLogConfig() {
    }

    public LoggerInterceptor getInterceptor() {
        return interceptor;
    }

    public void setInterceptor(LoggerInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public String getDir() {
        return dir;
    }

    /**
     * DiskLogger calls this on the shared instance when no directory was set, so the change is
     * visible to every later reader of this config.
     */
    public void setDir(String dir) {
        this.dir = dir;
    }

    public int getMaxSurvivalDay() {
        return maxSurvivalDay;
    }

    public void setMaxSurvivalDay(int maxSurvivalDay) {
        this.maxSurvivalDay = maxSurvivalDay;
    }

    public int getMaxFileLength() {
        return maxFileLength;
    }

    public void setMaxFileLength(int maxFileLength) {
        this.maxFileLength = maxFileLength;
    }

    public boolean isEncryLog() {
        return encryLog;
    }

    public void setEncryLog(boolean encryLog) {
        this.encryLog = encryLog;
    }

    public Compressor.CompressionMode getCompressMode() {
        return compressMode;
    }

    public void setCompressMode(Compressor.CompressionMode compressMode) {
        this.compressMode = compressMode;
    }

    public String getEncryIdentifer() {
        return encryIdentifer;
    }

    public void setEncryIdentifer(String encryIdentifer) {
        this.encryIdentifer = encryIdentifer;
    }

    public Encryptor getEncryptor() {
        return encryptor;
    }

    public void setEncryptor(Encryptor encryptor) {
        this.encryptor = encryptor;
    }

    /**
     * Collects the settings fluently; each setter overwrites the previous value and returns the
     * same builder.
     */
    public static final class Builder {
        private String dir;
        private int maxSurvivalDay;
        private int maxFileLength;
        private boolean encryLog;
        private String encryIdentifer;
        private Compressor.CompressionMode compressionMode;
        private Encryptor encryptor;
        private LoggerInterceptor interceptor;

        public Builder() {
        }

        public Builder dir(String val) {
            dir = val;
            return this;
        }

        public Builder maxSurvivalDay(int val) {
            maxSurvivalDay = val;
            return this;
        }

        public Builder interceptor(LoggerInterceptor val) {
            interceptor = val;
            return this;
        }

        public Builder maxFileLength(int val) {
            maxFileLength = val;
            return this;
        }

        public Builder encryLog(boolean val) {
            encryLog = val;
            return this;
        }

        public Builder encryIdentifer(String val) {
            encryIdentifer = val;
            return this;
        }

        public Builder compressMode(Compressor.CompressionMode val) {
            compressionMode = val;
            return this;
        }

        public Builder encryptor(Encryptor val) {
            encryptor = val;
            return this;
        }

        /**
         * Zero and null count as unset here; negative values pass through unchanged.
         */
        public DiskLogConfig build() {
            if (maxFileLength == 0) {
                // 5 * 1024 * 1024 = 5242880.
                maxFileLength = 5 * 1024 * 1024;
            }
            if (maxSurvivalDay == 0) {
                // When no retention was set, five is used.
                maxSurvivalDay = 5;
            }
            if (compressionMode == null) {
                // When no mode was set, GZ is the default.
                compressionMode = Compressor.CompressionMode.GZ;
            }
            return new DiskLogConfig(this);
        }
    }
}
