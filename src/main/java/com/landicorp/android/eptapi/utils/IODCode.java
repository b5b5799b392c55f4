package com.landicorp.android.eptapi.utils;

/**
 * IOD码生成
 */
public class IODCode {
    static {
        // The native methods below resolve only after this library loads, so the load must stay in
        // the static block that runs before any instance exists.
        System.loadLibrary("eptand_jni");
    }

    /**
     * Package-private constructor, so only classes in this package can create instances.
     */
    IODCode() {}

    /**
     * 生成1D码
     *
     * @param szCode       码值
     * @param codesType    码类型
     * @param bytesBuffter 1D码数据
     * @return 1D码宽度
     */
    public native int create1DCode(String szCode, int codesType, BytesBuffer bytesBuffter);

    /**
     * 生成一维码
     *
     * @param szCode   码值
     * @param fmt      码类型
     * @param codeFile 码文件全路径
     * @return 码宽
     */
    public native int create1DCodeWithExpectedWHFile(String szCode, int fmt, int eachBitWidth, int lines, int blankWidth, String codeFile);

    /**
     * 生成一维码
     *
     * @param bytesBuffter 一维码数据
     * @param fmt          码类型
     * @param szCode       码值
     * @return 码宽
     */
    public native int create1DCodeWithExpectedWHBuff(BytesBuffer bytesBuffter, int fmt, int eachBitWidth, int lines, int blankWidth, String szCode);
}
