/*
 * Converts Date values to Unix timestamps in seconds, and formats such timestamps as yyyy-MM-dd
 * HH:mm:ss in the JVM's default time zone.
 */
package agency;

import java.util.Calendar;
import java.util.Date;

/**
 * <p>Description:Linux和Windows下的不同时间格式轉換 </p>
 */
public class TimeReturn {
    /**
     * 获取Linux下的时间戳
     * @param date 日期
     * @return String
     */
    public static String unixTime(Date date){
        // Integer division drops the milliseconds, so 1500 ms gives "1".
        return String.valueOf((date.getTime()/1000));
    }
    /**
     * Linux的时间戳轉換为windows的时间格式
     * @param utime LINUX的时间戳
     * @return String
     */
    public static String windowsTime(int utime){
        Calendar c1 = Calendar.getInstance();
        // The long literal keeps the multiplication from overflowing an int, which would happen
        // for any timestamp above 2147483 seconds.
        c1.setTimeInMillis(utime * 1000L);
        int year = c1.get(Calendar.YEAR);
        // Calendar months count from 0, hence the +1. Each field is zero-padded to two digits, so
        // 0 gives 1970-01-01 00:00:00 in a UTC zone.
        int month = c1.get(Calendar.MONTH) + 1;
        String monthStr="";
        if(month<10) monthStr = "0"+month;
        else monthStr = String.valueOf(month);
        int day = c1.get(Calendar.DATE);
        String dayStr="";
        if(day<10) dayStr = "0"+day;
        else dayStr = String.valueOf(day);
        int hour = c1.get(Calendar.HOUR_OF_DAY);
        String hourStr="";
        if(hour<10) hourStr = "0"+hour;
        else hourStr = String.valueOf(hour);
        int minute = c1.get(Calendar.MINUTE);
        String minuteStr="";
        if(minute<10) minuteStr = "0"+minute;
        else minuteStr = String.valueOf(minute);
        int second = c1.get(Calendar.SECOND);
        String secondStr="";
        if(second<10) secondStr = "0"+second;
        else secondStr = String.valueOf(second);
        return year+"-"+monthStr+"-"+dayStr+" "+hourStr+":"+minuteStr+":"+secondStr;
    }
}
