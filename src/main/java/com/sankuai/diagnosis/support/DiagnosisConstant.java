/*
 * Groups shared constants: a VERSION string and three distinct ints, 0, 1 and 2, named after
 * visibility states.
 */
package com.sankuai.diagnosis.support;

import com.meituan.robust.ChangeQuickRedirect;

public class DiagnosisConstant {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String VERSION = "1.0";

    public static final int VISIBLE = 0;
    public static final int INVISIBLE = 1;
    public static final int GONE = 2;
}
