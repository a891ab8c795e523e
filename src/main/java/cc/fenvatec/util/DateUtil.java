/*
 * Formats durations and timestamps as Chinese-labelled text. formatDuration splits seconds into
 * hours, minutes and seconds, and formatRelativeTime maps the age of a Date to a coarse bucket
 * using the chained unit converters. The remaining methods format the current time, or an
 * epoch-millisecond string, with SimpleDateFormat in the default time zone.
 */
package cc.fenvatec.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static String formatDuration(int duration) {
        String result;
        int hours = duration / 3600;
        int minutes = (duration % 3600) / 60;
        int second = duration % 60;
        // Only some zero patterns get unit words; any other mix falls through to clock form, so
        // 3661 gives 01:01:01, 3601 gives 01:00:01 and 0 gives 00:00:00.
        if (hours != 0 && minutes == 0 && second == 0)
            result = hours + "小时";
        else if (hours != 0 && minutes != 0 && second == 0) {
            result = hours + "小时" + minutes + "分钟";
        } else if (hours == 0 && minutes == 0 && second != 0) {
            result = second + "秒";
        } else if (hours == 0 && minutes != 0 && second == 0) {
            result = minutes + "分钟";
        } else if (hours == 0 && minutes != 0 && second != 0) {
            result = minutes + "分钟" + second + "秒";
        } else
            result = String.format("%02d:%02d:%02d", hours, minutes, second);
        return result;

    }

    /**
     * Each converter truncates, and months count as 30 days and years as 12 such months, so a year
     * here is 360 days.
     */
    private static long toSeconds(long timeReplies) {
        return timeReplies / 1000;
    }


    private static long toMinutes(long timeReplies) {
        return toSeconds(timeReplies) / 60;
    }

    private static long toHours(long timeReplies) {
        return toMinutes(timeReplies) / 60;
    }


    private static long toDays(long timeReplies) {
        return toHours(timeReplies) / 24;
    }


    private static long toMonths(long timeReplies) {
        return toDays(timeReplies) / 30;
    }


    private static long toYears(long timeReplies) {
        return toMonths(timeReplies) / 12;
    }


    public static String formatRelativeTime(Date createdAt) {
        // Calculate the difference between the current time and createdAt
        Date currentTime = new Date();
        long timeDiff = currentTime.getTime() - createdAt.getTime();

        // Determine the appropriate time unit and value
        String timeUnit;
        long timeValue;


        // A negative difference from a future createdAt also lands here, and the final minimum of
        // 1 shows it as 1 second.
        if (timeDiff < 60_000) { // Less than 1 minute
            timeUnit = "秒前";
            timeValue = toSeconds(timeDiff);
        } else if (timeDiff < 2700_000) { // Less than 45 minutes
            timeUnit = "分钟前";
            timeValue = toMinutes(timeDiff);
        } else if (timeDiff < 86_400_000) { // Less than 1 day
            timeUnit = "小时前";
            timeValue = toHours(timeDiff);
        } else if (timeDiff < 86_400_000 * 2) {// Less than 2 days
            return "昨天";
        } else if (timeDiff < 2_592_000_000L) {
            timeUnit = "天前";
            timeValue = toDays(timeDiff);
        }else if (timeDiff < 29_030_400_000L) {
            timeUnit = "月前";
            timeValue = toMonths(timeDiff);
        }else {
            timeUnit = "年前";
            timeValue = toYears(timeDiff);
        }

        return (timeValue > 0 ? timeValue : 1) + timeUnit;
    }

    public static String getCurrentDateTime() {
        // 获取当前的时间对象
        Date currentTime = new Date();
        // 创建一个SimpleDateFormat对象，指定日期时间的格式
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 使用SimpleDateFormat对象将当前时间转换为字符串
        return formatter.format(currentTime);
    }


    public static String formatDate(String time) {
        //设置时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The string must be decimal epoch milliseconds; anything else throws
        // NumberFormatException.
        Long timeInMillis = new Long(time);
        return sdf.format(new Date(timeInMillis));
    }

    public static String formatDateTime(String time) {
        //设置时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Long timeInMillis = new Long(time);
        return sdf.format(new Date(timeInMillis));
    }

}
