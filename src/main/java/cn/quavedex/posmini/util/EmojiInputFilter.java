/*
 * Input filter that cuts each insertion off at the first char EmojiUtils.isEmojiCharacter flags,
 * keeping only the text typed before it.
 */
package cn.quavedex.posmini.util;

import android.text.InputFilter;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 类的描述：Emoji过滤器
 */
public class EmojiInputFilter implements InputFilter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public EmojiInputFilter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b89af31817c45ad83948e738cb36cf8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b89af31817c45ad83948e738cb36cf8", new Class[0], Void.TYPE);
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (PatchProxy.isSupport(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, false, "1e79c4aff9355cebb45f0b56ea20809e", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, false, "1e79c4aff9355cebb45f0b56ea20809e", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class);
        }
        // Each UTF-16 char of the inserted range [start, end) is checked on its own, widened to
        // int, so the codePoint >= 65536 test in isEmojiCharacter never matches from here.
        for (int i = start; i < end; i++) {
            if (EmojiUtils.isEmojiCharacter(source.charAt(i))) {
                // The returned prefix replaces the insertion: inserting "ab" followed by a flagged
                // char at i = 2 yields "ab", dropping everything after it, and a flagged first
                // char yields an empty sequence that rejects the whole insert.
                return source.subSequence(start, i);
            }
        }
        // Returning null tells the framework to keep the source unchanged.
        return null;
    }
}
