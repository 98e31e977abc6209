/*
 * Formats and parses dates and durations, building a new SimpleDateFormat inside each call
 * (default locale unless Locale.CHINA is given), so no formatter is shared between calls. Input
 * units differ by method: formatChineseDate, getYear/getMonth/getDay(long), formatDateTime(long)
 * and formatTimestamp take seconds and multiply by 1000, while getTimeAgo, formatDuration,
 * formatDurationFull and formatDurationMinutes take milliseconds. The parse methods return epoch
 * milliseconds and fall back on failure, either to the current time or to 0. Callers reach the
 * instance methods through getInstance; the duration methods divide by the millisecond constants
 * below.
 */
package com.caltavio.utilslibrary;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SimpleDateFormat 不是一个线程安全类
 */
public class DateUtils {
    public static final String datePattern = "yyyy-MM-dd HH:mm";
    private static DateUtils instance;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat parseFormat;
    /**
     * Each span is a plain product of unit sizes; the year value counts 365 days with no leap day.
     */
    public final long yearMillis = 1 * 365 * 24 * 60 * 60 * 1000l;
    public final long dayMillis = 24 * 60 * 60 * 1000l;
    public final long hourMillis = 60 * 60 * 1000l;
    public final long minuteMillis = 60 * 1000l;
    public final long secondMillis = 1000;
    /**
     * Lazily creates the shared instance on the first call and returns that same object
     * afterwards.
     */
    public static DateUtils getInstance() {
        if (instance == null) {
            synchronized (DateUtils.class) {
                instance = new DateUtils();
            }

        }

        return instance;
    }

    /**
     * 返回当前日期的 月/日 形式，去掉前导零
     *
     * @return 修改后的日期
     */
    public String getShortDate() {

        // Cuts month and day out of the fixed yyyy-MM-dd positions, then drops a single leading
        // zero, so "03" becomes "3" while "12" stays unchanged, giving results such as 3/5.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String month = date.substring(5, 7);
        String day = date.substring(8, 10);
        if (month.startsWith("0")) {
            month = month.substring(1, month.length());
        }
        if (day.startsWith("0")) {
            day = day.substring(1, day.length());
        }
        return String.valueOf(month + "/" + day);
    }

    /**
     * 获取当前的日期为中文字符串
     *
     * @return 当前的日期为字符串
     */
    public String getChineseDate() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

        return dateFormat.format(date);
    }

    /**
     * 获取当前的时间的字符串
     *
     * @return 当前的日期和时间为字符串
     */
    public String getNowFormatted(String format) {
        Date date = new Date();
        // The pattern goes straight to SimpleDateFormat, so an invalid pattern throws
        // IllegalArgumentException to the caller.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);

    }

    /**
     * 返回当前年份
     */
    public String getYear() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        return dateFormat.format(date);
    }

    /**
     * 返回当前月份
     */
    public String getMonth() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM");
        return dateFormat.format(date);
    }

    /**
     * 返回当前的天数
     */
    public String getDay() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
        return dateFormat.format(date);
    }

    public long getCurrentSeconds() {
        // Integer division truncates, so 1999 ms past a whole second still counts as that whole
        // second.
        return new Date().getTime() / 1000;
    }

    /**
     * 时间戳转换成中文日期
     */
    public String formatChineseDate(long time) {
        // The argument is in seconds, the unit getCurrentSeconds returns, and is scaled to
        // milliseconds before formatting.
        Date date = new Date(time * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

        return dateFormat.format(date);
    }

    /**
     * 时间戳转换成日期
     */
    public String getYear(long time) {
        Date date = new Date(time * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");

        return dateFormat.format(date);
    }

    /**
     * 时间戳转换成日期
     */
    public String getMonth(long time) {
        Date date = new Date(time * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM");

        return dateFormat.format(date);
    }

    /**
     * 时间戳转换成日期
     */
    public String getDay(long time) {
        Date date = new Date(time * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd");

        return dateFormat.format(date);
    }

    /**
     * 日期转换成时间戳
     */
    public long parseChineseDate(String date) {
        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy年MM月dd日");
        // If parsing fails, the exception is printed and this preset current time is returned, so
        // an unparseable string yields now.
        Date newDate = new Date();
        try {
            newDate = parseFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newDate.getTime();
    }

    public String formatDateTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Takes seconds like formatChineseDate; java.sql.Date is a Date subclass, so the
        // time-of-day fields still appear in the output.
        return format.format(new java.sql.Date(time * 1000L));
    }

    public String formatTimestamp(long time , String formart) {
        SimpleDateFormat format = new SimpleDateFormat(formart);
        return format.format(new java.sql.Date(time * 1000L));
    }

    public String formatDuration(long mss) {
        // Whole minutes, with the remainder rounded to seconds: 125600 ms gives 2 min and 5.6 → 6
        // s, "02:06"; 59600 ms rounds to 60 s, which the check below carries into "01:00". Minutes
        // are never split into hours, and only values under 10 get a leading zero.
        long time = mss / (1000 * 60);
        long sec = Math.round((float) (mss % (1000 * 60)) / 1000);
        if (sec == 60) {
            time++;
            sec = 0;
        }

        String timeStr = "";
        if (time < 10) {
            timeStr += timeStr + "0";
        }
        timeStr += time + ":";

        if (sec < 10) {
            timeStr += "0";
        }

        timeStr += sec;
        return timeStr;
    }

    /**
     * 日期转成时间戳
     */
    public long parseDate(String date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        try {
            // Any exception, including a bad pattern or text that does not match it, is printed
            // and yields 0.
            return dateFormat.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0l;
    }

    /**
     * 格式化时间
     */
    public String formatDurationFull(long time) {
        // Divides milliseconds into days, then takes each smaller unit from the remainder of the
        // next larger one: 90061000 ms gives 1天1小时1分1秒. Zero units are still printed, so 0 gives
        // 0天0小时0分0秒.
        String days = time / dayMillis + "天"; // 天
        String hours = time % dayMillis / hourMillis + "小时"; // 小时
        String minuteString = time % hourMillis / minuteMillis + "分"; // 分
        String second = time % minuteMillis / secondMillis + "秒";
        String tempTime = days + hours + minuteString + second;
        return tempTime;
    }

    /**
     * 格式化时间
     */
    public String formatDurationMinutes(long time) {
        // Same split as formatDurationFull without seconds, so anything under a minute shows as
        // 0天0小时0分.
        String days = time / dayMillis + "天"; // 天
        String hours = time % dayMillis / hourMillis + "小时"; // 小时
        String minuteString = time % hourMillis / minuteMillis + "分"; // 分
        String tempTime = days + hours + minuteString;
        return tempTime;
    }

    /**
     * 时间相差
     */
    public String getTimeAgo(long dateTime) {
        Date date = new Date();
        // dateTime is epoch milliseconds; the branches run from the largest unit down, so the
        // first threshold reached decides the output, e.g. 2 h 50 min gives "2小时前". More than 30
        // whole days switches to an absolute yyyy-MM-dd date, under 30 seconds to "刚刚", and a time
        // in the future (negative difference) leaves the empty string.
        long timeDiff = date.getTime() - dateTime; // 相差毫秒数
        String hms = "";
        if (timeDiff >= dayMillis) {
            // 天
            long day = timeDiff / dayMillis;
            if (day > 30) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                hms = sdf.format(new Date(dateTime));
            } else {
                hms = day + "天前";
            }
        } else if (timeDiff >= hourMillis) {
            // 小时
            long hour = timeDiff / hourMillis;
            hms = hour + "小时前";
        } else if (timeDiff >= minuteMillis) {
            // 分钟
            long minute = timeDiff / minuteMillis;
            hms = minute + "分钟前";
        } else if (timeDiff >= 0l) {
            // 秒
            long second = timeDiff / secondMillis;
            if (second < 30) {
                return "刚刚";
            }
            hms = second + "秒前";
        }

        return hms;
    }

    /**
     * 获取当前时间 精确到分
     */
    @SuppressLint("SimpleDateFormat")
    public static String getNowMinuteString() {
        // Static, so it works without getInstance; datePattern stops at minutes.
        SimpleDateFormat format = new SimpleDateFormat(datePattern);
        return format.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 日期转换成时间戳
     */
    public long parseDay(String date) {
        // On a parse failure this returns the current time, as parseChineseDate does, not 0 as
        // parseDate does.
        Date newDate = new Date();
        try {
            newDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newDate.getTime();
    }

    /**
     * 日期转换成特定格式字符串
     */
    public String formatDateTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * 日期转换成特定格式字符串
     */
    public String formatDay(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
