/*
 * Static text and drawable helpers. One group picks an avatar background from the first two
 * characters of a name and builds colored oval and rounded-rectangle drawables. Others trim
 * numbers and names for display, format millisecond durations as clock text, URL-encode text, make
 * random tokens and mask phone numbers. getDurationText shares one static StringBuilder across
 * calls, while the other methods build their results locally.
 */
package co.vallerel.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import co.vallerel.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

public class StringUtil {

    private static final String TAG = "StringUtil";

    /**
     * Reused by getDurationText and emptied at the start of each call.
     */
    private static StringBuilder sStringBuilder = new StringBuilder();

    /**
     * 获取字符串前两个字
     *
     * @param str
     * @return
     */
    public static String getHeadText(String str) {
        if (TextUtils.isEmpty(str)) return "";
        // Keeps at most the first two characters, so "a" stays "a", and null or empty input gives
        // "".
        return str.substring(0, str.length() < 2 ? str.length() : 2);
    }

    /**
     * The three arrays are parallel: the index is computed from headColorList's length and then
     * used on the drawable arrays, so all three must keep the same length and order.
     */
    private static String[] headColorList = {"17c295", "b38979", "f2725e", "f7b55e", "4da9eb", "5f70a7", "568aad"};
    private static int[] headResList = {R.drawable.bg_usericon_17c295, R.drawable.bg_usericon_b38979, R.drawable.bg_usericon_f2725e, R.drawable.bg_usericon_f7b55e, R.drawable.bg_usericon_4da9eb, R.drawable.bg_usericon_5f70a7, R.drawable.bg_usericon_568aad};
    private static int[] headResRoundList = {R.drawable.bg_usericon_round_17c295, R.drawable.bg_usericon_round_b38979, R.drawable.bg_usericon_round_f2725e, R.drawable.bg_usericon_round_f7b55e, R.drawable.bg_usericon_round_4da9eb, R.drawable.bg_usericon_round_5f70a7, R.drawable.bg_usericon_round_568aad};

    /**
     * 获取本地资源drawable图片的id(头像背景)
     *
     * @param str
     * @return
     */
    public static int getHeadBgResId(String str) {
        // The hash modulo 7 lies between -6 and 6, and abs keeps it a valid index. For "ab" the
        // hash is 3105, and 3105 % 7 = 4, which selects the fifth drawable.
        int index = Math.abs(getHeadText(str).hashCode() % headColorList.length);
        return headResList[index];
    }

    public static int getHeadRoundBgResId(String str) {
        int index = Math.abs(getHeadText(str).hashCode() % headColorList.length);
        return headResRoundList[index];
    }

    public static Drawable getOvalDrawable(String bgColor, int strokeWidth, String strokeColor) {
        GradientDrawable oval = new GradientDrawable();
        // The stroke color is parsed only for a nonzero width, so it may be null when strokeWidth
        // is 0. Both colors go through Color.parseColor, e.g. "#ffffff".
        if (strokeWidth != 0) {
            oval.setStroke(strokeWidth, Color.parseColor(strokeColor));
        }
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(Color.parseColor(bgColor));
        return oval;
    }


    public static Drawable getRoundRectDrawable(String bgColor, int round, int strokeWidth, String strokeColor) {
        GradientDrawable roundRect = new GradientDrawable();
        roundRect.setCornerRadius(round);
        if (strokeWidth != 0) {
            roundRect.setStroke(strokeWidth, Color.parseColor(strokeColor));
        }
        roundRect.setColor(Color.parseColor(bgColor));
        return roundRect;
    }

    /**
     * 去除不必要的零与点
     *
     * @param str
     * @return
     */
    public static String getShortNum(String str) {
        if (str == null) return "0";
        if ("0.00".equals(str) || "0.0".equals(str) || str.startsWith(".")) return "0";
        // Any value that starts with "." is returned as "0". Trailing zeros are stripped only when
        // a decimal point exists: "12.500" becomes "12.5", "3.00" becomes "3." and then "3", and
        // "100" is left alone.
        while (str.contains(".") && str.endsWith("0")) {
            str = str.substring(0, str.length() - 1);
        }
        if (str.endsWith(".")) str = str.substring(0, str.length() - 1);
        return str;
    }

    public static String getShortName(String str) {
        if (str == null) return "";
        // Names over six characters keep the first six plus "...".
        if (str.length() > 6) return str.substring(0, 6) + "...";
        return str;
    }

    /**
     * Splits milliseconds into hours, minutes and seconds; 3,725,000 ms gives 1, 2 and 5 and
     * prints "01:02:05".
     */
    public static String getDurationText(long duration) {
        //计算剩余的小时，分钟，秒
        int hh = (int) (duration / (60 * 60 * 1000));
        int mm = (int) (duration % (60 * 60 * 1000) / (60 * 1000));
        int ss = (int) (duration % (60 * 1000) / 1000);

        // Clears text left from the previous call. Hours are left out entirely when zero, so
        // 65,000 ms prints "01:05", while minutes and seconds always print at least two digits.
        sStringBuilder.delete(0, sStringBuilder.length());
        //补0逻辑
        if (hh > 0) {
            if (hh < 10) {
                sStringBuilder.append("0");
            }
            sStringBuilder.append(String.valueOf(hh));
            sStringBuilder.append(":");
        }
        if (mm > 0) {
            if (mm < 10) {
                sStringBuilder.append("0");
            }
            sStringBuilder.append(String.valueOf(mm));
            sStringBuilder.append(":");
        } else {
            sStringBuilder.append("00:");
        }
        if (ss > 0) {
            if (ss < 10) {
                sStringBuilder.append("0");
            }
            sStringBuilder.append(String.valueOf(ss));
        } else {
            sStringBuilder.append("00");
        }
        return sStringBuilder.toString();
    }

    /**
     * utf-8编码url
     *
     * @param url
     * @return
     */
    public static String urlEncode(String url) {
        try {
            // Uses form encoding, so spaces become "+"; if the charset is unsupported, the input
            // is returned unchanged.
            return URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return url;
        }
    }

    /*格式化110:08:04*/
    public static String formatMs(long ms) {
        // Works from whole seconds and drops leftover milliseconds, so 396,484,000 ms gives 110 h,
        // 8 min and 4 s, hence "110:08:04". Hours of 10 or more are printed unpadded, and zero
        // hours are left out.
        int s = (int) (ms / 1000);
        int ss = s % 60;
        int mm = (s / 60) % 60;
        int hh = s / 3600;
        StringBuilder str = new StringBuilder("");
        if (hh > 9) {
            str.append(hh).append(":");
        } else if (hh > 0) {
            str.append("0").append(hh).append(":");
        }
        if (mm > 9) {
            str.append(mm).append(":");
        } else if (mm > 0) {
            str.append("0").append(mm).append(":");
        } else {
            str.append("00").append(":");
        }
        if (ss > 9) {
            str.append(ss);
        } else if (ss > 0) {
            str.append("0").append(ss);
        } else {
            str.append("00");
        }

        return str.toString();
    }

    /**
     * 获取一个随机字符串
     *
     * @return
     */
    public static String getRandom() {
        StringBuilder random = new StringBuilder();
        Random r = new Random();
        // Writes a number from 0 to 999, then the current epoch milliseconds directly after it
        // with no separator.
        random.append(r.nextInt(1000));
        random.append(System.currentTimeMillis());
        return random.toString();
    }

    //用***替换手机号第6到8位
    public static String getPhoneXXX(String phoneNum) {
        if (phoneNum != null && phoneNum.length() > 8) {
            // Characters at indices 5 to 7 become "***"; null and numbers of 8 characters or fewer
            // come back unchanged.
            return phoneNum.substring(0, 5) + "***" + phoneNum.substring(8);
        }
        return phoneNum;
    }

}
