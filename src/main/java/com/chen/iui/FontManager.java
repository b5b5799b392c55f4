/*
 * Hands out fonts by style and size. Each new pair is derived from a bold or normal base font and
 * cached in a list. getFont scans the cache first and calls newFont only on a miss, and newFont
 * appends its result. So each style and size pair is built once until clear empties the cache.
 */
package com.chen.iui;

import com.chen.awt.Font;
import com.chen.ui.FontCache;
import com.chen.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
    private static final String TAG=FontManager.class.getSimpleName();
    private final List<FontCache> fonts;
    private final Font normalFont;
    private final Font boldFont;
    private final String defaultFont;

    /**
     * Either base font stands in for the other when one is null. When both are null they stay
     * null, and newFont then builds fonts from the defaultFont family name.
     */
    public FontManager(String defaultFont,Font normalFont,Font boldFont){
        if(boldFont==null){
            boldFont=normalFont;
        }else if(normalFont==null){
            normalFont=boldFont;
        }
        this.normalFont=normalFont;
        this.boldFont=boldFont;
        this.defaultFont=defaultFont;
        fonts=new ArrayList<>(64);
        Log.d(TAG,"defaultFont=%s",defaultFont);
    }

    /**
     * Linear scan where the first entry matching both size and style wins. Entries are added only
     * after a miss, so there is at most one entry per pair.
     */
    public Font getFont(int style,int size) {
        int s = fonts.size();
        for (int i = 0; i < s; i++) {
            FontCache fontCache=fonts.get(i);
            if (fontCache.getSize()==size&&fontCache.getStyle()==style) {
                return fontCache.getFont();
            }
        }
        return newFont(style,size);
    }

    private Font newFont(int style,int size) {
        Font frontFont;
        // the bold bit of the style selects the bold base font
        int type = (style & Font.BOLD) > 0 ? 1 : 0;
        Font font;
        if (type == 1) {
            frontFont = boldFont;
        } else {
            frontFont = normalFont;
        }
        // The base font can be null only when the constructor got neither font, so the font is
        // built by family name instead of derived.
        if(frontFont==null){
            font=new Font(defaultFont, style, size);
        }else{
            font=frontFont.deriveFont(style, size);
        }

        FontCache fontCache=new FontCache(style,size,font);
        fonts.add(fontCache);
        return fontCache.getFont();
    }

    public void clear(){
        fonts.clear();
    }
}
