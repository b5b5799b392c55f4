/*
 * Builds text with fixed-width columns by wrapping a StringBuilder. A character above 255 counts
 * as two columns and any other character as one. The plain append methods pass straight through
 * and return this for chaining.
 */
package com.chen.io;

public class ExtStringBuilder {
    private static final String TAG = "ExtStringBuilder";

    private final StringBuilder sb;

    public ExtStringBuilder() {
        sb = new StringBuilder();
    }

    /**
     * Appends land in the caller's builder, so the caller sees them.
     */
    public ExtStringBuilder(StringBuilder sb) {
        this.sb = sb;
    }

    public ExtStringBuilder(int length) {
        this.sb = new StringBuilder(length);
    }

    public ExtStringBuilder addGbkData(String data, int length) {
        return addGbkData(data, length, false);
    }

    public ExtStringBuilder addGbkDataRight(String data, int length) {
        return addGbkData(data, length, true);
    }

    /**
     * Counts widths while walking data: an exact fit appends the prefix with no padding, otherwise
     * the text is cut or padded with spaces on the side set by alignRight. E.g. length 3: "a中"
     * fits exactly; "ab中" reaches 4, so it is cut to "ab" and padded with one space.
     */
    public ExtStringBuilder addGbkData(String data, int length, boolean alignRight) {
        // A null value becomes length spaces.
        if (data == null) {
            data = "";
        }

        int dataLen = 0;
        for(int i=0; i<data.length(); i++) {
            char ch = data.charAt(i);
            dataLen += ch > 255 ? 2 : 1;
            if (dataLen == length) {
                sb.append(data, 0, i + 1);
                return this;
            }
            if (dataLen > length) {
                data = data.substring(0, i);
                // Only a two-column character can jump past length, from length-1 to length+1, so
                // the kept prefix is length-1 wide. The loop ends because i now equals the
                // shortened length. With length 0 any non-empty data becomes a single space.
                dataLen = length - 1;
            }
        }

        int spaceLen = length - dataLen;
        if (!alignRight) {
            sb.append(data);
        }
        while (spaceLen > 0) {
            spaceLen--;
            sb.append(' ');
        }
        if (alignRight) {
            sb.append(data);
        }
        return this;
    }

    public ExtStringBuilder append(String str) {
        sb.append(str);
        return this;
    }

    public ExtStringBuilder append(int i) {
        sb.append(i);
        return this;
    }

    public ExtStringBuilder append(long l) {
        sb.append(l);
        return this;
    }

    public ExtStringBuilder append(float f) {
        sb.append(f);
        return this;
    }

    public ExtStringBuilder append(double d) {
        sb.append(d);
        return this;
    }

    public ExtStringBuilder append(boolean b) {
        sb.append(b);
        return this;
    }

    public ExtStringBuilder append(char c) {
        sb.append(c);
        return this;
    }

    public void setLength(int newLength) {
        sb.setLength(newLength);
    }

    public String toString() {
        return sb.toString();
    }
}
