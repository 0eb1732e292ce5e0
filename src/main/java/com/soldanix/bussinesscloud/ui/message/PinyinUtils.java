package com.soldanix.bussinesscloud.ui.message;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音类
 */

public class PinyinUtils {
    /**
     * Trims the text and replaces each ideograph in U+4E00–U+9FA5 with its first pinyin reading.
     * An ideograph with no reading, and all other characters, are copied unchanged.
     */
    public static String toPinyin(String text){
        String str ="";
        HanyuPinyinOutputFormat defaultFormat=new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);

        char[] input = text.trim().toCharArray();
        try {

            for (char curchar : input) {
                if (java.lang.Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] readings = PinyinHelper.toHanyuPinyinStringArray(curchar, defaultFormat);
                    str += readings != null && readings.length > 0 ? readings[0] : java.lang.Character.toString(curchar);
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
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int j = 0; j < cs.length; j++) {
            char word = cs[j];
            // Characters above 128 go through the pinyin lookup. When the lookup gives no reading
            // (null or an empty array, e.g. for "·"), the character is dropped. ASCII characters
            // are kept as they are.
            if (word > 128) try {
                String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(cs[j], defaultFormat);
                if (pinyinArray != null && pinyinArray.length > 0) {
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
