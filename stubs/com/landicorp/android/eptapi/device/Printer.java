/*
 * Stand-in for the Landi terminal SDK's printer (com.landicorp.android.eptapi.device.Printer), with the calls
 * the print SDK makes: text by alignment, 1-bit images, line spacing format, paper cut, and jobs as a list
 * of steps. It keeps what it was asked to print as bytes (text in GBK, images as their data, a cut as
 * GS V 1), so that a run can read what was printed.
 */
package com.landicorp.android.eptapi.device;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public class Printer {

    public enum Alignment {
        LEFT,
        CENTER,
        RIGHT
    }

    /**
     * Print format: line spacing in dots.
     */
    public static class Format {
        private int ySpace = -1;

        public void setYSpace(int ySpace) {
            this.ySpace = ySpace;
        }

        public int getYSpace() {
            return ySpace;
        }
    }

    /**
     * One step of a print job, run against the printer in order.
     */
    public abstract static class Step {
        public abstract void doPrint(Printer printer) throws Exception;
    }

    private static final Charset GBK = Charset.forName("GBK");
    private static final int VALID_WIDTH = 384;

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Format format = new Format();

    public int getValidWidth() {
        return VALID_WIDTH;
    }

    public synchronized void setFormat(Format format) {
        this.format = format;
    }

    public synchronized void printText(Alignment alignment, String text) {
        byte[] data = text.getBytes(GBK);
        printed.write(data, 0, data.length);
    }

    public synchronized void printImage(int offset, int width, int height, byte[] data) {
        printed.write(data, 0, data.length);
    }

    public synchronized void autoCutPaper() {
        printed.write(0x1D);
        printed.write(0x56);
        printed.write(0x01);
    }

    public synchronized byte[] printedBytes() {
        return printed.toByteArray();
    }
}
