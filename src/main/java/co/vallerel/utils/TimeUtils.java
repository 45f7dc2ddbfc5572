/*
 * Static helpers that convert between date strings, millisecond timestamps and display text,
 * mostly through a new SimpleDateFormat built in each call and the device's default time zone,
 * except where GMT+8 is set explicitly. Parsing methods deal with bad input differently: some
 * return the input unchanged, one returns null, one falls back to the current time and one returns
 * an empty string. getShortDate reuses timeStampToString. The other methods stand alone and share
 * no state, so they can be called in any order.
 */
package co.vallerel.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {
    /**
     * 变量含义如下：
     * <p>
     * y : 年的 1-2 个占位符
     * yy : 年的 2 个占位符
     * yyy : : 年的 3 个占位符
     * yyyy : 年的 4 个占位符
     * yyyyy : 年的 5 个占位符
     * M : 月的 1-2 个占位符
     * MM : 月的 2 个占位符
     * MMM : 月的简写
     * MMMM : 月的全称
     * d : 日的 1-2 个占位符
     * dd : 日的 2 个占位符
     */
    public static final String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";

    /**
     * 传进来要转换的日期格式 得到格式化后的日期
     *
     * @param date   要转换的日期格式
     * @param days   天数
     * @param isLast true:后面的日期 false:往前的日期
     * @return 返回格式化后的日期字符串
     */
    public static String getDateStr(String date, int days, boolean isLast) {
        // Parses the date with the fixed yyyy-MM-dd pattern and moves it by whole 24-hour steps.
        // For example, days = 3 shifts the time by 3 × 86,400,000 = 259,200,000 ms, forward when
        // isLast is true and backward otherwise.
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_YYYY_MM_DD);
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long time = 0;
        if (isLast) {
            // The (long) cast makes the multiplication run in long arithmetic, so a large days
            // value does not wrap around as an int product would.
            time = d.getTime() + (long) 24 * 60 * 60 * 1000 * days;
        } else {
            time = d.getTime() - (long) 24 * 60 * 60 * 1000 * days;
        }
        d.setTime(time);
        sdf = new SimpleDateFormat(FORMAT_YYYY_MM_DD);
        return sdf.format(d);
    }

    /**
     * Returns "" when the timestamp falls before the year 1990 in the default time zone, and also
     * when anything throws, such as an invalid pattern.
     */
    public static String getTimeByStampSafe(String format, long timestamp) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date = new Date(timestamp);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            // The year is read through a Calendar in the default zone, so a timestamp close to a
            // year boundary can land in either year depending on the device zone.
            if (1990 > year) {
                return "";
            }
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * @param time - 2017-07-19 格式
     */
    public static String getWeekDay(String time) {
        String weekday = "";
        try {
            // The string must split into at least three numeric parts. A missing part or a
            // non-number throws, and the catch below then returns "".
            String[] split = time.split("-");
            if (split != null && split.length > 0) {
                Calendar cal = Calendar.getInstance();// 获取当前日期
                // Only year, month and day are overwritten, so cal keeps the current time of day.
                // Calendar months are 0-based, which is why 1 is subtracted.
                cal.set(Calendar.YEAR, Integer.parseInt(split[0]));
                cal.set(Calendar.MONTH, Integer.parseInt(split[1]) - 1);
                cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split[2]));

                int week = cal.get(Calendar.DAY_OF_WEEK);//获取星期分钟（为int型：星期日为1，星期一为2，以此类推~~~）

                switch (week) {
                    case Calendar.MONDAY:
                        weekday = "星期一";
                        break;
                    case Calendar.TUESDAY:
                        weekday = "星期二";
                        break;
                    case Calendar.WEDNESDAY:
                        weekday = "星期三";
                        break;
                    case Calendar.THURSDAY:
                        weekday = "星期四";
                        break;
                    case Calendar.FRIDAY:
                        weekday = "星期五";
                        break;
                    case Calendar.SATURDAY:
                        weekday = "星期六";
                        break;
                    case Calendar.SUNDAY:
                        weekday = "星期日";
                        break;
                }


                Calendar today = Calendar.getInstance();// 获取今天
                long nowInMillis = System.currentTimeMillis();
                today.setTime(new Date(nowInMillis));
                // Whole dates are compared, in days before today; both carry the same time of day.
                long days = Math.round((today.getTimeInMillis() - cal.getTimeInMillis()) / (24 * 3600 * 1000d));
                // A result of 0 days replaces the weekday name with "今天" and 1 day replaces it
                // with "昨天". Any other distance, including future dates, keeps the weekday name.
                if (days == 0) {
                    weekday = "今天";
                } else if (days == 1) {
                    weekday = "昨天";
                }
            }
            return weekday;

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Gives whole days elapsed since timeMillis by truncating division. For example, 36 hours ago
     * is 129,600,000 ms, which gives 129,600 s, then 2,160 min, then 36 h, then "1". A future
     * timestamp gives a negative or zero count.
     */
    public static String getDayFromMillions(long timeMillis) {
        long sub = System.currentTimeMillis() - timeMillis;
        long subSec = sub / 1000;
        long subSecMinu = subSec / 60;
        long subSecMinuHour = subSecMinu / 60;
        long subSecMinuHourDay = subSecMinuHour / 24;
        return String.valueOf(subSecMinuHourDay);
    }

    public static String timeStampToString(long time, String format) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(d);
    }

    /**
     * 日期转时间戳，精确到毫秒
     */
    public static long getStringToDate(String time, String format) {
        SimpleDateFormat sf = new SimpleDateFormat(format);
        // If parsing fails, the preset new Date() stays in place, so the result is the current
        // time rather than an error value.
        Date date = new Date();
        try {
            date = sf.parse(time);// 将字符串转换为date类型
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();// 返回的是毫秒
    }

    public static String getDate() {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // hh is the 12-hour hour field and the pattern has no AM/PM marker. getDate24 uses HH
        // instead. Both format in GMT+8 whatever the device zone is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        format.setTimeZone(c.getTimeZone());
        return format.format(c.getTime());
    }

    public static String getDate24() {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(c.getTimeZone());
        return format.format(c.getTime());
    }

    public static Calendar getCalendar(String dateTime) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Returns null when dateTime does not match yyyy-MM-dd HH:mm:ss, so callers must check
            // the result.
            calendar.setTime(format.parse(dateTime));
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getDate(long timeStamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeStamp);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(c.getTime());
    }

    public static String getHms(long timeStamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeStamp);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(c.getTime());
    }

    /**
     * Midnight at the start of the current day in the default time zone, found by zeroing every
     * field below the day.
     */
    public static long getTodayTimestamp() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * @param date 2017-08-23 16:46:54 格式的时间
     * @return 2017-08-23
     */
    public static String getShortDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return date;
        }
        // A value with a space keeps only the text before the first space.
        if (date.contains(" ")) {
            String[] split = date.split(" ");
            if (split.length >= 1) {
                date = split[0];
            }
        } else if (date.length() == 10 || date.length() == 13) {
            try {
                date = TimeUtils.timeStampToString(Long.parseLong(date), "yyyy-MM-dd");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * @param datetime - 2017-08-23 16:46:54
     * @return 08-23 16:46
     */
    public static String getMDhm(String datetime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formater = new SimpleDateFormat("MM-dd HH:mm");
        Date tmpDate = null;
        try {
            tmpDate = sdf.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the input string comes back unchanged instead of an error.
            return datetime;
        }
        datetime = formater.format(tmpDate);
        return datetime;
    }

    /**
     * @param datetime - 2017-08-23 16:46:54
     * @return 16:46
     */
    public static String getHM(String datetime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formater = new SimpleDateFormat("HH:mm");
        Date tmpDate = null;
        try {
            tmpDate = sdf.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
            // As in getMDhm, input that does not match the full pattern is returned as it was
            // given.
            return datetime;
        }
        datetime = formater.format(tmpDate);
        return datetime;
    }

    /**
     * @param time - 2017-08-23 16:46:54 to 几天前或者几小时前
     */
    public static String getComentTime(String time, int type) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date resultDate = sdf.parse(time);
            long timeInMillis = resultDate.getTime();
            long nowInMillis = System.currentTimeMillis();
            // Bands are cut by elapsed seconds using integer division. For example, 150 s gives
            // "2分钟前", 7,200 s gives "2小时前" and 200,000 s gives "2天前". A future time gives negative
            // seconds and so falls into "刚刚".
            long seconds = (nowInMillis - timeInMillis) / 1000;
            //一分钟内，显示刚刚
            if (seconds <= 60) {
                return "刚刚";
            }
            // 一小时以内，显示几分钟前
            else if (seconds > 60 && seconds <= 3600) {
                return seconds / 60 + "分钟前";
            }
            //一天以内，显示几小时前
            else if (seconds > 3600 && seconds <= (60 * 60 * 24)) {
                return seconds / 3600 + "小时前";
            }
            //一天到三天以内，显示几天前
            else if (seconds > (60 * 60 * 24) && seconds <= (60 * 60 * 24 * 3)) {
                return seconds / (60 * 60 * 24) + "天前";
            }
            //3天以前
            else {
                // With type 1, anything older than three days is shown as the original string. Any
                // other type reformats it.
                if (type == 1) {
                    return time;
                }
                Calendar sCalendar = Calendar.getInstance();
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                String curYearStr = yearFormat.format(sCalendar.getTime());
                sCalendar.setTimeInMillis(timeInMillis);
                String messageYearStr = yearFormat.format(timeInMillis);
                // 今年以内
                if (curYearStr.equals(messageYearStr)) {
                    time = new SimpleDateFormat("MM-dd ").format(resultDate);
                }
                // 今年以前
                else {
                    time = new SimpleDateFormat("yyyy-MM-dd ").format(resultDate);
                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // After a parse failure, the caught exception falls through to here, so the unparsed input
        // is returned.
        return time;

    }
}
