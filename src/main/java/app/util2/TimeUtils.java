/*
 * Turns date-time strings into signed differences, either from now or between two times of day, in
 * days, hours or milliseconds. Each method creates its own SimpleDateFormat in the default time
 * zone. A parse failure yields 0, which cannot be told apart from a real zero difference.
 */
package app.util2;

import com.dravador.util.LogUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    /**"yyyy-MM-dd HH:mm:ss"距离现在多少天
     *
     * */
    public static long daysUntil(String goalTime) {
        // Stays 0 if parsing fails; otherwise integer division truncates toward zero, so a goal 36
        // hours ahead gives 1 and one 36 hours past gives -1.
        long dayDifferennce = 0;

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long goalMillis=0;
        try {
            goalMillis = df.parse(goalTime).getTime();

            //现在时间
            long currentTime = System.currentTimeMillis();
            //间隔的天数
            dayDifferennce = (goalMillis -currentTime)/1000/3600/24;
        } catch (Exception pe) {
            LogUtil.d("TimeUtils", "hoursDifference: " + pe);
        }

        return dayDifferennce;
    }

    /**"yyyy-MM-dd HH:mm:ss"距离现在多少小时
     *
     * */
    public static long hoursUntil(String goalTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long goalMillis = 0;

        // Truncates toward zero like daysUntil, so a goal 90 minutes ahead gives 1.
        long hoursDifferennce = 0;

        try {
            goalMillis = df.parse(goalTime).getTime();

            //现在时间
            long currentTime = System.currentTimeMillis();

            //间隔的小时数
            hoursDifferennce = (goalMillis -currentTime)/1000/3600;

        } catch (Exception pe) {
            LogUtil.d("TimeUtils", "hoursDifference: " + pe);
        }

        return hoursDifferennce;
    }

    /**
     * 一天中时间相差多少毫秒
     * */
    public static long timeOfDayDifference(String time1, String time2) {
        SimpleDateFormat dfs = new SimpleDateFormat("HH:mm");

        try {
            Date begin = dfs.parse(time1);

            Date end = dfs.parse(time2);

            // Both strings are parsed onto the same epoch day, so the result is time1 minus time2:
            // "10:30" and "09:15" give 4,500,000, and swapping them gives -4,500,000.
            long between = begin.getTime() - end.getTime();

            return between; //毫秒
        } catch (Exception e){

        }

        return 0;
    }

    /**
     * 一天中时间相差多少毫秒
     * */
    public static long timeOfDayDifferenceWithMillis(String time1, String time2) {
        SimpleDateFormat dfs = new SimpleDateFormat("HH:mm");

        SimpleDateFormat dfs2 = new SimpleDateFormat("HH:mm:ss.SSS");

        try {
            Date begin = dfs.parse(time1);

            // Only time2 carries seconds and milliseconds, so "10:30" and "10:29:59.500" give 500.
            Date end = dfs2.parse(time2);

            long between = begin.getTime() - end.getTime();

            return between; //毫秒
        } catch (Exception e){

        }

        return 0;
    }

    /**"yyyy-MM-dd HH:mm:ss"距离现在多少毫秒
     *
     * */
    public static long millisUntil(String goalTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long goalMillis = 0;

        // Not truncated, so the result is the raw signed gap to the goal in milliseconds.
        long milliesecondsDifferennce = 0;

        try {
            goalMillis = df.parse(goalTime).getTime();

            //现在时间
            long currentTime = System.currentTimeMillis();

            //间隔的毫秒数
            milliesecondsDifferennce = (goalMillis -currentTime);

        } catch (Exception pe) {
            LogUtil.d("TimeUtils", "hoursDifference: " + pe);
        }

        return milliesecondsDifferennce;
    }
}
