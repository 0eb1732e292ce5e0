package com.soldanix.bussinesscloud.ui.message;

import net.sourceforge.pinyin4j.e;
import net.sourceforge.pinyin4j.format.a_2;
import net.sourceforge.pinyin4j.format.b;
import net.sourceforge.pinyin4j.format.c;
import net.sourceforge.pinyin4j.format.d;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音类
 */

public class PinyinUtils {
    /**
     * Trims the text and replaces each ideograph in U+4E00–U+9FA5 with its first pinyin reading.
     * All other characters are copied unchanged.
     */
    public static String toPinyin(String text){
        String str ="";
        b defaultFormat=new b();
        defaultFormat.a(a_2.b);
        defaultFormat.a(c.b);
        defaultFormat.a(d.b);

        char[] input = text.trim().toCharArray();
        try {

            for (char curchar : input) {
                if (java.lang.Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = e.a(curchar, defaultFormat);
                    str += temp[0];
                    // 如果将要输出的拼音个数不是一个，则取第一个
                } else
                    str += java.lang.Character.toString(curchar);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // On a format error, the characters converted so far are returned.
            e.printStackTrace();
        }
        return str;
    }


    /**
     * 获取一个汉字串拼音首字母，英文字符不变
     *
     * @param str
     *            汉字串
     * @return 汉字串拼音首字母
     */
    public static String toPinyinInitials(String str) {
        String convert = "";
        char[] cs = str.toCharArray();
        b defaultFormat = new b();
        defaultFormat.a(a_2.b);
        defaultFormat.a(c.b);
        for (int j = 0; j < cs.length; j++) {
            char word = cs[j];
            // Characters above 128 go through the pinyin lookup. When the lookup returns null, the
            // character is dropped. ASCII characters are kept as they are.
            if (word > 128) try {
                String[] pinyinArray = e.a(cs[j], defaultFormat);
                if (pinyinArray != null) {
                    convert += pinyinArray[0].charAt(0);
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            } else {
                convert += word;
            }
        }
        // Removes every non-word character (anything but letters, digits and underscore). For
        // example, "a-b c" becomes "abc".
        return convert.replaceAll("\\W", "").trim();
    }

}
