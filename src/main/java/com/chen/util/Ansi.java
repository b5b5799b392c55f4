package com.chen.util;

/**
 * 带 ANSI 颜色转义码的文本 (控制台输出); toString() 为最终的文本
 */
public class Ansi {

    /**
     * Each colour code is written as ESC [ n m.
     */
    private static final char ESC = 27;
    private final StringBuilder str;

    /**
     * size is only the initial capacity, and the text can grow past it.
     */
    private Ansi(int size) {
        str = new StringBuilder(size);
    }

    public static Ansi ansi(int size) {
        return new Ansi(size);
    }

    /**
     * 清空已有的文本
     */
    public Ansi clear() {
        str.setLength(0);
        return this;
    }

    public Ansi a(Object value) {
        str.append(value);
        return this;
    }

    /**
     * Appends the chars of value in [start, end).
     */
    public Ansi a(CharSequence value, int start, int end) {
        str.append(value, start, end);
        return this;
    }

    /**
     * For example, 31 appends ESC[31m. The colour holds until reset() or another code.
     */
    private Ansi code(int code) {
        str.append(ESC).append('[').append(code).append('m');
        return this;
    }

    /**
     * 恢复默认的颜色与字体
     */
    public Ansi reset() {
        return code(0);
    }

    public Ansi fgRed() {
        return code(31);
    }

    public Ansi fgGreen() {
        return code(32);
    }

    public Ansi fgMagenta() {
        return code(35);
    }

    public Ansi fgCyan() {
        return code(36);
    }

    public Ansi fgDefault() {
        return code(39);
    }

    public Ansi fgBrightBlue() {
        return code(94);
    }

    public Ansi fgBrightYellow() {
        return code(93);
    }

    public Ansi fgBrightCyan() {
        return code(96);
    }

    @Override
    public String toString() {
        return str.toString();
    }
}
