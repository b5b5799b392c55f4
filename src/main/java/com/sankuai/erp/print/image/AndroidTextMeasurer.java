/*
 * Measures a string for the print layout code using the cached Paint for its PrintFont, and copies
 * Android font metrics into integer fields of a PrintMeasurementData. When text or font is null,
 * an empty data object is returned.
 */
package com.sankuai.erp.print.image;

import android.graphics.Paint;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintMeasurementData;
import com.sankuai.erp.core.parser.calculate.TextMeasurer;

public class AndroidTextMeasurer implements TextMeasurer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AndroidTextMeasurer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d067ac866989515aec41695c964e5de9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d067ac866989515aec41695c964e5de9", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.core.parser.calculate.TextMeasurer
    public PrintMeasurementData measureText(String text, PrintFont font) {
        if (PatchProxy.isSupport(new Object[]{text, font}, this, changeQuickRedirect, false, "896712f459445b53ca20f9dd3d69e74d", 4611686018427387904L, new Class[]{String.class, PrintFont.class}, PrintMeasurementData.class)) {
            return (PrintMeasurementData) PatchProxy.accessDispatch(new Object[]{text, font}, this, changeQuickRedirect, false, "896712f459445b53ca20f9dd3d69e74d", new Class[]{String.class, PrintFont.class}, PrintMeasurementData.class);
        }
        PrintMeasurementData data = new PrintMeasurementData();
        if (font == null || text == null) {
            return data;
        }
        Paint paint = AndroidPaintCache.getPaint(font.fontSize, font.xFontScale, font.yFontScale, font.bold);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Android reports ascent and top as negative offsets above the baseline and descent and
        // bottom as positive ones below it; each cast truncates toward zero.
        data.ascent = (int) fontMetrics.ascent;
        data.descent = (int) fontMetrics.descent;
        data.bottom = (int) fontMetrics.bottom;
        data.top = (int) fontMetrics.top;
        data.leading = (int) fontMetrics.leading;
        // Distance from the top of the line to the baseline: ascent -22.3 with leading 0 gives 22.
        data.baseline = (int) (Math.abs(fontMetrics.ascent) + Math.abs(fontMetrics.leading));
        // Only the trimmed text is measured, so leading and trailing spaces add nothing to the
        // width; the float width is truncated.
        data.width = (int) paint.measureText(text.trim());
        // The magnitudes are summed before a single truncation: ascent -22.3, descent 5.9 and
        // leading 0 give 28, where adding the truncated fields would give 27.
        data.height = (int) (Math.abs(fontMetrics.ascent) + Math.abs(fontMetrics.leading) + Math.abs(fontMetrics.descent));
        return data;
    }
}
