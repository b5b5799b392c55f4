/*
 * Common contract for turning text, a requested size and zxing hints into a code image's pixel
 * array.
 */
package com.sankuai.erp.core.parser.code;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;

public interface CodeWriter {
    int[] encode(String contents, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException;
}
