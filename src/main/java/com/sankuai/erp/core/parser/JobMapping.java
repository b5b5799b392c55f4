/*
 * Maps a printer paper-width code to one of a fixed set of shared Paper constants, and falls back
 * to the 58mm receipt paper for any code it does not know. The table is filled once in the static
 * initializer and only read afterwards, so getPaper returns the same Paper instance for a given
 * width on every call.
 */
package com.sankuai.erp.core.parser;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.Paper;
import com.sankuai.erp.core.bean.PaperWidth;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class JobMapping {
    public static  ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keyed by PaperWidth.getValue(); if two of those values were equal, the later put in the
     * static block would replace the earlier Paper.
     */
    private static final Map<Integer, Paper> WIDTH_TO_PAPER_MAPPING = new ConcurrentHashMap<>();
    public static final Paper ESC_58_PAPER = new Paper(58);   //58mm, 短款
    public static final Paper ESC_80_PAPER = new Paper(80);   //80mm, 长款
    public static final Paper TSPL_40_30_PAPER = new Paper(40, 30);   //40mm*30mm
    public static final Paper TSPL_50_30_PAPER = new Paper(50, 30);   //50mm*30mm
    public static final Paper TSPL_50_40_PAPER = new Paper(50, 40);   //50mm*40mm
    public static final Paper TSPL_60_40_PAPER = new Paper(60, 40);   //60mm*40mm
    public static final Paper TSPL_80_40_PAPER = new Paper(80, 40);   //80mm*40mm

    static {
        WIDTH_TO_PAPER_MAPPING.put(PaperWidth.WIDTH_58MM.getValue(), ESC_58_PAPER);
        WIDTH_TO_PAPER_MAPPING.put(PaperWidth.WIDTH_80MM.getValue(), ESC_80_PAPER);
        WIDTH_TO_PAPER_MAPPING.put(PaperWidth.WIDTH_40MM.getValue(), TSPL_40_30_PAPER);
        WIDTH_TO_PAPER_MAPPING.put(PaperWidth.WIDTH_50MM.getValue(), TSPL_50_30_PAPER);
        WIDTH_TO_PAPER_MAPPING.put(PaperWidth.WIDTH_50_40MM.getValue(), TSPL_50_40_PAPER);
        WIDTH_TO_PAPER_MAPPING.put(PaperWidth.TSPL_WIDTH_60MM_40MM.getValue(), TSPL_60_40_PAPER);
        WIDTH_TO_PAPER_MAPPING.put(PaperWidth.TSPL_WIDTH_80MM.getValue(), TSPL_80_40_PAPER);
    }

    public JobMapping() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39b0bf75fb583fe9289a3a92a104b660", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39b0bf75fb583fe9289a3a92a104b660", new Class[0], Void.TYPE);
        }
    }

    /**
     * ESC指令，纸张宽度映射规则，无法匹配，直接返回ESC_58_PAPER
     */
    public static Paper getPaper(int width) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width)}, null, changeQuickRedirect, true, "ba17184e0ba46962f3f0ef763fc5d473", 4611686018427387904L, new Class[]{Integer.TYPE}, Paper.class)) {
            return (Paper) PatchProxy.accessDispatch(new Object[]{new Integer(width)}, null, changeQuickRedirect, true, "ba17184e0ba46962f3f0ef763fc5d473", new Class[]{Integer.TYPE}, Paper.class);
        }
        // The int is boxed for the lookup, so any value outside the registered keys, including 0
        // or negatives, misses and takes the fallback below.
        final Paper paper = WIDTH_TO_PAPER_MAPPING.get(width);
        //无法匹配，返回58mm的ESC模式
        if (null == paper) {
            return ESC_58_PAPER;
        }
        // Returns the shared constant itself, so all callers see the same object for a given
        // width.
        return paper;
    }
}
