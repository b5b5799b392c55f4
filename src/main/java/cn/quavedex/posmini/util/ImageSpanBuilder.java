/*
 * Builds a SpannableString of a text followed by icons, where each shown icon takes two appended
 * spaces and its image span covers the second of them. Icons are queued with appendImage, usually
 * chained from item(), then placed by build. Example: "Tea" with two shown icons becomes "Tea"
 * plus four spaces, with spans at positions 4 and 6.
 */
package cn.quavedex.posmini.util;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import cn.quavedex.posmini.view.CenterAlignImageSpan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 说明：添加Span（SpannableString）
 */
public class ImageSpanBuilder {

    private List<ImageSpans> spans;

    public ImageSpanBuilder() {
        spans = new ArrayList<>();
    }

    public static ImageSpanBuilder item() {
        return new ImageSpanBuilder();
    }

    /**
     * 添加图标
     *
     * @param show 是否显示
     */
    public ImageSpanBuilder appendImage(boolean show, Drawable drawable) {
        spans.add(new ImageSpans(show, drawable));
        return this;
    }

    public SpannableString build(String text) {
        StringBuilder builder = new StringBuilder(text);
        Iterator<ImageSpans> iterator = spans.iterator();
        while (iterator.hasNext()) {
            // Hidden entries are removed from the list itself, so after build the builder holds
            // only the shown icons.
            if (iterator.next().show) {
                builder.append("  ");
            } else {
                iterator.remove();
            }
        }
        // With no shown icons the plain text is returned, with no trailing spaces.
        if (spans.isEmpty()) {
            return new SpannableString(text);
        }
        SpannableString spannableString = new SpannableString(builder);
        // Starts one past the text's end so the first icon sits on the second space, leaving the
        // first space as a gap after the text.
        int index = text.length() + 1;
        for (ImageSpans item : spans) {
            spannableString.setSpan(item.span, index, index + 1, 1);
            index += 2;
        }
        return spannableString;
    }

    private static class ImageSpans {
        public boolean show;
        public ImageSpan span;

        public ImageSpans(boolean show, Drawable drawable) {
            this.show = show;
            // The span draws the drawable within its bounds, so they are set here to the
            // drawable's minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            span = new CenterAlignImageSpan(drawable);
        }
    }

}
