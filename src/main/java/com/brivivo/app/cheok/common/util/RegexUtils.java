/*
 * Static string checks for form input. Most methods call Pattern.matches, which succeeds only when
 * the whole string fits the pattern, so ^ and $ add nothing there. Others strip matched characters
 * with replaceAll and compare lengths, or try a numeric parse and map NumberFormatException to
 * false. The length helpers count characters from U+0391 to U+FFE5 as two. Methods built on
 * Pattern or replaceAll need a non-null argument.
 */
package com.brivivo.app.cheok.common.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexUtils {

    //邮箱
    public static boolean checkEmail(String str) {
        String regex;
        boolean bool;
        regex = "\\w+@\\w+\\.[a-z]+(\\.[a-z]+)?";
        bool = Pattern.matches(regex, str);
        return bool;
    }

    //是否为身份证
    public static boolean checkIdCard(String str) {
        return IDCard.IDCardValidate(str) != "" ? false : true;
    }

    // 手机号码验证
    public static boolean checkPhone(String str) {
        String regex;
        // 手机号码验证
        regex = "(\\+\\d+)?(\\d{3,4}\\-?)?\\d{7,8}$";
        return Pattern.matches(regex, str);
    }

    //是否为整数
    public static boolean checkDigit(String str) {
        String regex;
        boolean bool;
        // Leading zeros are allowed only for a lone 0, so 0 and -12 match while 012 and +5 do not.
        regex = "\\-?(0|[1-9]\\d*)";
        bool = Pattern.matches(regex, str);
        return bool;
    }

    //是否为整数或小数
    public static boolean checkDecimals(String str) {
        String regex;
        boolean bool;
        // The integer rule is the same, and the fraction needs at least one digit, so 3.14 matches
        // while 3. and .5 fail.
        regex = "\\-?(0|[1-9]\\d*)(\\.\\d+)?";
        bool = Pattern.matches(regex, str);
        return bool;
    }

    //匹配空白字符
    public static boolean checkBlankSpace(String str) {
        String regex;
        boolean bool;
        // The string must hold one or more whitespace characters and nothing else; an empty string
        // fails.
        regex = "\\s+";
        bool = Pattern.matches(regex, str);
        return bool;
    }

    //汉字
    public static boolean checkChinese(String str) {
        String regex;
        boolean bool;
        // Every character must lie in U+4E00 to U+9FA5, and the + makes an empty string fail.
        regex = "^[\u4e00-\u9fa5]+$";
        bool = Pattern.matches(regex, str);
        return bool;
    }

    //日期
    public static boolean checkBirthday(String str) {
        String regex;
        boolean bool;
        // The back-reference \1 forces both separators to be the same, so 2020-1-5 and 2020.01.05
        // pass and 2020-1/5 fails. Only digit counts are checked, not month or day values.
        regex = "[1-9]\\d{3}([-./])\\d{1,2}\\1\\d{1,2}";
        bool = Pattern.matches(regex, str);
        return bool;
    }

    //URL
    public static boolean checkURL(String str) {
        String regex;
        boolean bool;
        regex = "(https?://(w{3}\\.)?)?\\w+\\.\\w+(\\.[a-zA-Z]+)*(:\\d{1,5})?(/\\w*)*(\\??(.+=.*)?(&.+=.*)?)?";
        bool = Pattern.matches(regex, str);
        return bool;
    }

    //邮编
    public static boolean checkPostcode(String str) {
        String regex;
        boolean bool;
        // The code is six digits and the first cannot be 0, for example 100080.
        regex = "[1-9]\\d{5}";
        bool = Pattern.matches(regex, str);
        return bool;
    }

    //IP 地址
    public static boolean checkIpAddress(String str) {
        String regex;
        boolean bool;
        regex = "[1-9](\\d{1,2})?\\.(0|([1-9](\\d{1,2})?))\\.(0|([1-9](\\d{1,2})?))\\.(0|([1-9](\\d{1,2})?))";
        bool = Pattern.matches(regex, str);
        return bool;
    }

    /**
     * 检测是否含有字母、数字、中文、"_","-"、空白以外的字符
     */
    public static boolean isConSpeCharacters(String str) {
        // Each allowed character matches the pattern on its own, so replaceAll removes all of them
        // and anything left is a special character. For example, "a_b 中" becomes empty and gives
        // false, while "a@b" leaves "@" and gives true.
        return str.replaceAll("[\u4e00-\u9fa5]*[a-z]*[A-Z]*\\d*-*_*\\s*", "").length() == 0 ? false : true;
    }

    /**
     * 检测是否含有空白字符或中文
     */
    public static boolean isBlankOrChinese(String str) {
        // One pass removes whitespace and another removes U+4E00 to U+9FA5. If either result is
        // shorter than the input, the string held such a character.
        return str.replaceAll("\\s*", "").length() != str.length() || str.replaceAll("[\u4e00-\u9fa5]*", "").length() != str.length();
    }

    /**
     * 判断字符串是否为空
     *
     * @param string 传入的字符串
     * @return 如果字符串为空或者null返回true, 否则返回false
     */
    public static boolean isEmpty(String string) {
        // Because of trim(), a string of only whitespace also counts as empty.
        return !(string != null && string.trim().length() != 0);
    }

    /**
     * 计算内容中汉字的长度,一个汉字算两个字符,其他字符不计
     *
     * @param str 分享内容
     * @return 返回汉字长度
     */
    public static int chineseLength(String str) {
        int valueLength = 0;
        if (!isEmpty(str)) {
            // For "ab中文" the result is 4, because the two Latin letters add nothing.
            String chinese = "[\u0391-\uFFE5]";
            for (int i = 0; i < str.length(); i++) {
                String temp = str.substring(i, i + 1);
                if (temp.matches(chinese)) {
                    valueLength += 2;
                }
            }
        }
        return valueLength;
    }

    /**
     * 验证是否为中文
     *
     * @param str 传入的字符串
     * @return 如果字符串为中文返回true, 否则返回false
     */
    public static Boolean isChinese(String str) {
        // The result starts as true, so null, empty and whitespace-only input give true. Any
        // character outside the range sets it to false.
        Boolean resultData = true;
        if (!isEmpty(str)) {
            for (int i = 0; i < str.length(); i++) {
                String temp = str.substring(i, i + 1);
                if (!temp.matches("[\u0391-\uFFE5]")) {
                    resultData = false;
                }
            }
        }
        return resultData;
    }

    /**
     * 验证是否只含数字
     *
     * @param str 传入的字符串
     * @return 是数字返回true, 否则返回false
     */
    public static Boolean isOnlyNumber(String str) {
        Boolean result = false;
        // The string needs at least one ASCII digit, so a sign, a decimal point or an empty string
        // gives false.
        if (str.matches("^[0-9]+$")) {
            result = true;
        }
        return result;
    }

    //计算分享内容的长度,一个汉字算两个字符
    public static int strLength(String data) {
        int valueLength = 0;
        if (!isEmpty(data)) {
            // For "ab中文" the result is 1+1+2+2 = 6.
            String chinese = "[\u0391-\uFFE5]";
            //获取一个字符，判断是否为中文，如果是加两个,其他字符算一个
            for (int i = 0; i < data.length(); i++) {
                String temp = data.substring(i, i + 1);
                if (temp.matches(chinese)) {
                    valueLength += 2;
                } else {
                    valueLength += 1;
                }
            }
        }
        return valueLength;
    }

/**
 * 移除手机号中的空格、+86 、- 等符号
 */
    public static String replacePhone(String str) {
        // Spaces go first, then every +86 anywhere in the string, then hyphens, so "+86
        // 138-1234-5678" becomes 13812345678.
        return str.replaceAll(" ", "").replaceAll("\\+86", "").replaceAll("-", "");
    }

    /**
     * 判断字符是否是double
     */
    public static boolean isDouble(String str) {
        try {
            Double.parseDouble(str);
            // A value that parses still gives false without a dot, so "1.5" is true while "15" and
            // "1e3" are false.
            if (str.contains(".")) {
                return true;
            }
            return false;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 判断字符是否是int
     */
    public static boolean isInteger(String str) {
        try {
            // Values outside the int range throw NumberFormatException and give false, for example
            // 3000000000.
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 判断字符是否是long
     */
    public static boolean isLong(String str) {
        try {
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 判断字符是否是数字
     */
    public static boolean isNumber(String str) {
        // With both checks, "3000000000" is false because it is too big for int and has no dot,
        // while "3000000000.0" is true.
        if (isInteger(str) || isDouble(str)) {
            return true;
        }
        return false;
    }

    public static String jsonStringToUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            // The value is form-encoded: spaces become + and non-ASCII characters become UTF-8
            // percent escapes.
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

    }

    //判断是否存在中文
    public static boolean isContainChinese(String str) {
        String regEx = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // find() succeeds on the first such character anywhere in the string, unlike the
        // whole-string Pattern.matches checks.
        if (m.find()) {
            return true;
        }
        return false;
    }

}
