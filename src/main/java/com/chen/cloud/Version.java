/*
 * Declares a version record's name, size, description, time, data bytes and CRC, plus an option
 * integer that can be set.
 */
package com.chen.cloud;

public interface Version {

    // --返回版本名

    public String getVersion();

   // --下载大小

    public int getSize();

    // --相关描述

    public String getDesc() ;

    public long getTime() ;

    public byte[] getData();

    public int getCrc();

    public int getOption();

    public void setOption(int mustUpdate);

}
