package com.chen.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 拼音 (用作菜品的助记码)
 */
public class PinYin {

    /**
     * Shared, and set up once in the static block before any call. Lowercase without tones makes
     * the first character of each reading a plain letter.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * 每个汉字取其拼音的首字母 (多音字取第一个读音), 其它字符不变; 如 "红烧肉2" 为 "hsr2"
     */
    public static String getPinYin(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder r = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            String[] py = null;
            // ASCII characters are never looked up and are kept as they are.
            if (c > 0x7f) {
                try {
                    // A null result or an exception keeps c unchanged.
                    py = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                } catch (Exception e) {
                    py = null;
                }
            }
            if (py != null && py.length > 0 && py[0].length() > 0) {
                r.append(py[0].charAt(0));
            } else {
                r.append(c);
            }
        }
        return r.toString();
    }
}
