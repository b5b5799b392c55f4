/*
 * Writes typed values as strings into a caller-supplied array at a cursor, for StringArrayReader
 * to parse back. Each write fills the next slot, so the array must be sized for all the writes
 * made since the last reset.
 */
package com.chen.util;

public class StringArrayWriter {
  private static final String TAG = "StringArrayWriter";

  /** 写入一个字符串 */
  public void writeUTF(String s) {
    array[off++] = s;
  }

  /** 写入一个整数 */
  public void writeInt(int s) {
    array[off++] = String.valueOf(s);
  }

  /** 写入一个浮点数 */
  public void writeFloat(float f) {
    array[off++] = NumTool.floatString(f);
  }

  /** 写入一个浮点数 */
  public void writeDouble(double f) {
    array[off++] = NumTool.floatString(f);
  }

  /** 写入一个时间 */
  public void writeTime2(long l) {
    array[off++] = TimeTool.time2(l);
  }
  /** 写入一个长整形 */
  public void writeLong(long s) {
    array[off++] = String.valueOf(s);
  }
  
  /**
   * 以浮点数形式写入整数。
   * 
   * @param i
   */
  public void writeIntFloat(int i) {
    // The int is taken as hundredths: 150 is written as NumTool's text for 1.5f.
    array[off++] = NumTool.floatString(((float) i) / 100f);
  }

  /** 写入 一个布尔 */
  public void writeBoolean(int b) {
    // Any nonzero int counts as true and is written '是'; zero is written '否'.
    array[off++] =  b ==0 ? "否":"是";
  }

  /** 写入 一个布尔 */
  public void writeBoolean(boolean b) {
    array[off++] =  b ? "是":"否";
  }
  public StringArrayWriter(){}
  
  public StringArrayWriter(String[] array) {
    this.array = array;
  }

  /** 重置 */
  public void reset() {
    this.off = 0;
  }

  /** 重置 */
  public void reset(String[] array) {
    this.array = array;
    this.off = 0;
  }

  /** 获取字符串数组 */
  public String[] getArray() {
    return array;
  }

  private String array[];
  private int off = 0;
}
