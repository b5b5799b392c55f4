package com.sankuai.print.log;

/**
 * 写入磁盘前对一行日志加密。
 */
public interface Encryptor {

    /**
     * Gets one line of text and returns the text that is written in its place.
     */
    String encryLog(String log);
}
