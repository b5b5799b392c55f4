/*
 * Reads typed values one by one from a String array through a cursor, parsing each text with
 * NumTool or TimeTool. It mirrors StringArrayWriter, which writes the same kinds as text.
 */
package com.chen.util;

/**
 * 字符串数组的读取。
 */
public class StringArrayReader {
  private static final String TAG = "StringArrayReader";

  /** 读取一个字符串 */
  public String readUTF() {
    // Past the end it returns "" without moving the cursor, so every later read also gets "" and
    // the number readers get whatever NumTool makes of it.
    if (off < array.length) {
      return array[off++];
    }
    return "";
  }

  /** 读取一个整数 */
  public int readInt() {
    return NumTool.atoi(readUTF());
  }

  /** 读取一个浮点数 */
  public float readFloat() {
    return NumTool.atof(readUTF());
  }

  /** 读取一个 浮点数 */
  public double readDouble() {
    return NumTool.atod(readUTF());
  }

  /**
   * 读取一个时间。
   * 
   * @return
   */
  public long readTime2() {
    return TimeTool.paseTime2(readUTF());
  }
  
  /** 读取一个长整数 */
  public long readLong() {
    return NumTool.atol(readUTF());
  }
  
  public int readIntFloat() {

    return NumTool.floatStringToInt(readUTF());
  }
  
  /** 读取一个布尔 */
  public boolean readBoolean() {
    final String s  =readUTF();
    // Accepts the writer's '是' as well as "true" and "1"; anything else, including '否' and "", is
    // false.
    return s.equals("true") || s.equals("1") || s.equals("是");
  }

  public StringArrayReader() {}
  public StringArrayReader(String[] array) {
    this.array = array;
  }
  public byte readBooleanInt() {
    final String s = readUTF();
    // Like readBoolean, "是" (as StringArrayWriter.writeBoolean writes true) gives 1.
    return (byte) (s.equals("true") || s.equals("1") || s.equals("是") ? 1 : 0);
  }

  /** 重置 */
  public void reset(String[] array) {
    this.array = array;
    this.off = 0;
  }

  private String array[];
  private int off = 0;

  
  
  public int[] readIntArray() {
    // Values are comma separated. An empty string still splits into one element, so the result
    // then has length 1; readLongArray behaves the same way.
    String[] strs = readUTF().split(",");
    int[] a = new int[strs.length];
    for (int i = 0; i < a.length; ++i) {
      a[i] = NumTool.atoi(strs[i]);
    }
    return a;
  }
  
  public long[] readLongArray() {
    String[] strs = readUTF().split(",");
    long[] a = new long[strs.length];
    for (int i = 0; i < a.length; ++i) {
      a[i] = NumTool.atol(strs[i]);
    }
    return a;
  }

  /** 获取内容大小 */
  public int getSize() {
    return array == null ? 0 : array.length;
  }
}
