/*
 * Static date and time helpers: parsing and formatting with SimpleDateFormat in the default time
 * zone, day arithmetic in fixed milliseconds, relative "time ago" text built from app string
 * resources, and media progress and duration strings. Timestamps passed as strings, and those
 * given to compareDate, caculateTime and calculateDate, are Unix seconds multiplied by 1000. Other
 * timestamps and durations are milliseconds. The elapsed-time methods share the SECOND to WEEK
 * constants and pick a resource by comparing the gap against them. Unparseable input is answered
 * with null or with the raw input rather than an exception.
 */
package com.sellania.kelib.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.sellania.kelib.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {
    /**
     * Millisecond durations used by every elapsed-time calculation below. They are long, so
     * products such as DAY * i are computed in long arithmetic.
     */
    public static long SECOND = 1000;
    public static long MINUTE = 60 * SECOND;
    public static long HOUR = 60 * MINUTE;
    public static long DAY = 24 * HOUR;
    public static long WEEK = 7 * DAY;
    private static final String TAG = "DateTimeHelper";

    public static Date stringToDate(String datetime, String format) {
        if (format != null) format = format.trim();
        String pattern = "dd/MM/yyyy";
        // A null format falls back to day/month/year. The lowercase mm spellings are rewritten
        // because in SimpleDateFormat mm means minutes and MM means months.
        if (format == null) format = pattern;
        else {
            if (format.equals("dd/mm/yyyy")) format = "dd/MM/yyyy";
            else if (format.equals("mm/dd/yyyy")) format = "MM/dd/yyyy";
        }
        // Parses with the default locale and time zone. DateFormat.parse(String) ignores text
        // after the matched part, and a mismatch leaves result null, which callers must handle.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date result = null;
        try {
            result = sdf.parse(datetime);
        } catch (ParseException e) {
            android.util.Log.e(TAG, e.getMessage());
        } catch (Exception e1) {
            android.util.Log.e(TAG, e1.getMessage());
        }
        return result;
    }

    public static String dateToString(Date date, String format) {
        String pattern = "dd/MM/yyyy";
        if (format == null) format = pattern;
        else {
            // Same pattern rules as stringToDate, except the format is not trimmed, so a padded
            // spelling is used as it stands.
            if (format.equals("dd/mm/yyyy")) format = "dd/MM/yyyy";
            else if (format.equals("mm/dd/yyyy")) format = "MM/dd/yyyy";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static Date getNextDay(Date d) {
        long timestamp = d.getTime();
        // Adds exactly 24 hours of milliseconds rather than a calendar day, so across a
        // daylight-saving change the wall-clock time shifts by an hour.
        Date da = new Date(timestamp + DAY);
        return da;
    }

    public static Date getNextDay(Date date, int i) {
        long timestamp = date.getTime();
        // i may be zero or negative. With i = 30 the shift is 2,592,000,000 ms, which is past the
        // int range but safe here because DAY is long.
        Date da = new Date(timestamp + DAY * i);
        return da;
    }

    public static Date getPreviousDay(Date date) {
        long timestamp = date.getTime();
        Date da = new Date(timestamp - DAY);
        return da;
    }

    public static Date getPreviousDay(Date date, int i) {
        long timestamp = date.getTime();
        // Mirror of getNextDay(Date, int): subtracts i fixed 24-hour spans.
        Date da = new Date(timestamp - DAY * i);
        return da;
    }

    public static String getNow() {
        // Day-first date with a 24-hour clock, in the default time zone.
        return dateToString(new Date(), "dd/MM/yyyy HH:mm:ss");
    }

    public static int compareDate(long timeStart, long timeEnd) {
        // Both arguments are Unix seconds. The 1000L keeps the multiplication in long.
        Date d = new Date(timeStart * 1000L);
        Date da = new Date(timeEnd * 1000L);
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(d);
        c2.setTime(da);
        int result = -2;
        // Gives +1 when the start is later than the end, -1 when it is earlier, and 0 when both
        // instants are equal.
        if (c1.after(c2)) result = +1;
        else if (c1.before(c2)) result = -1;
        if (c1.equals(c2)) result = 0;
        return result;
    }

    public static boolean checkTime(long time, int hour) {
        Date d = new Date(time);
        android.util.Log.d(TAG, "gio hien tai: " + d.getHours());
        // getHours reads the 0–23 hour in the default time zone, so the same instant can match
        // different hours on devices in different zones.
        if (d.getHours() == hour) return true;
        else {
            return false;
        }
    }

    public static boolean checkDateTime(long startTime, long endTime) {

        // Gaps of a day or more always count as different days. Shorter gaps compare month and day
        // of month, so 23:00 and 01:00 two hours later return true.
        if (Math.abs(startTime - endTime) < DAY) {
            Date d1 = new Date(startTime);
            Date d2 = new Date(endTime);
            try {
                return (d1.getMonth() != d2.getMonth() || d1.getDate() != d2.getDate());
            } catch (Exception e) {
                android.util.Log.e(TAG, e.getMessage());
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Instance method that returns true only when date falls on an earlier calendar day than now,
     * judged first by year and then by day of year. A later timestamp on the same day returns
     * false.
     */
    private boolean checkDate(long date) {
        long today = System.currentTimeMillis();

        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(date);

        int dayOfYear1 = cal1.get(Calendar.DAY_OF_YEAR);
        int year1 = cal1.get(Calendar.YEAR);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(today);

        int dayOfYear2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year2 = cal2.get(Calendar.YEAR);

        // compare year
        if (year2 > year1) {
            return true;
        } else if (year2 < year1) {
            return false;
        }
        // year1 == year2

        if (dayOfYear2 > dayOfYear1) {
            return true;
        } else {
            return false;
        }
    }

    public static String getCurrentDateString() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, hence + 1. Parts are not zero-padded, so the fifth of
        // March prints as 5/3/ followed by the year.
        return day + "/" + (month + 1) + "/" + year;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getFormatDate(Context context, String dateString) {
        // A null context throws IllegalArgumentException. Otherwise the input is returned
        // unchanged unless it equals today's dd/MM/yyyy text, ignoring case, in which case the
        // localized schedule_date_now string is returned.
        if (context != null) {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String dateNow = dateFormat.format(c.getTime()).toString();
            if (dateNow.equalsIgnoreCase(dateString)) {
                return context.getString(R.string.schedule_date_now);
            }

            return dateString;
        } else {
            throw new IllegalArgumentException("context is null");
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatHHmm(String time) {
        try {
            // time is Unix seconds as text. Non-numeric input is logged and returned unchanged.
            long longTime = Long.parseLong(time);
            return new SimpleDateFormat("HH:mm").format(new Date(longTime * 1000L));
        } catch (Exception e) {
            android.util.Log.e(TAG, e.getMessage());
        }
        return time;
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatTime(String time) {
        try {
            long longTime = Long.parseLong(time);
            Calendar date = Calendar.getInstance(Locale.ENGLISH);
            date.setTimeInMillis(longTime * 1000);
            int day = date.get(Calendar.DATE);
            int month = date.get(Calendar.MONTH) + 1;
            int year = date.get(Calendar.YEAR);
            int hour = date.get(Calendar.HOUR_OF_DAY);
            int minute = date.get(Calendar.MINUTE);
            // Zero-pads each part by hand, so 5 March at 9:07 local time gives "05/03 - 09:07".
            // The year is read but not printed.
            return (day < 10 ? "0" + day : day) + "/" + (month < 10 ? "0" + month : month) + " - "
                    + (hour < 10 ? "0" + hour : hour) + ":"
                    + (minute < 10 ? "0" + minute : minute);
        } catch (Exception e) {
            android.util.Log.e(TAG, e.getMessage());
            return time;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String caculateTime(Context context, String longTime) {
        long longTime1;
        try {
            // Unparseable text is returned as is, before any resource lookup.
            longTime1 = Long.parseLong(longTime);
        } catch (Exception ex) {
            return longTime;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM");
        // Fallback text for gaps of a week or more: the feed_time_long string plus day/month only.
        String date = context.getString(R.string.feed_time_long) + " " + sdf.format(longTime1 * 1000L).toString();

        long calculatTime = 0;
        long tempTime = System.currentTimeMillis() - (longTime1 * 1000L);
        // The comparisons are strict, so the largest unit whose span is exceeded is used and the
        // count is floored. For example, 3 days 5 hours gives last_days with 3, exactly 24 hours
        // gives last_hours with 24, and 90 minutes gives last_hour with 1.
        if (tempTime < WEEK && tempTime > 0) {
            // kiem tra nho hon ngay
            if (tempTime > DAY) {
                calculatTime = tempTime / DAY;
                if (calculatTime == 1)
                    return context.getString(R.string.last_day, new Object[]{calculatTime});

                return context.getString(R.string.last_days, new Object[]{calculatTime});
            } else {
                if (tempTime > HOUR) {
                    calculatTime = tempTime / HOUR;
                    if (calculatTime == 1)
                        return context.getString(R.string.last_hour, new Object[]{calculatTime});

                    return context.getString(R.string.last_hours, new Object[]{calculatTime});
                } else {
                    if (tempTime > MINUTE) {
                        calculatTime = tempTime / MINUTE;

                        if (calculatTime == 1)
                            return context.getString(R.string.last_minute, new Object[]{calculatTime});

                        return context.getString(R.string.last_minutes, new Object[]{calculatTime});
                    } else {
                        calculatTime = 1;
                        return context.getString(R.string.last_minute, new Object[]{calculatTime});
                    }
                }
            }
        } else if (tempTime < 0) {
            // A timestamp in the future, with negative elapsed time, is reported as one minute
            // ago.
            calculatTime = 1;
            return context.getString(R.string.last_minute, new Object[]{calculatTime});
        } else {
            return date;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String caculateTime(Context context, long longTime) {
        // Same steps as the String overload, but the input is already numeric and the fallback
        // date includes the year.
        longTime = longTime * 1000;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String date = context.getString(R.string.feed_time_long) + " " + sdf.format(longTime).toString();

        long calculatTime = 0;
        long tempTime = System.currentTimeMillis() - longTime;
        if (tempTime < WEEK && tempTime > 0) {
            // kiem tra nho hon ngay
            if (tempTime > DAY) {
                calculatTime = tempTime / DAY;
                if (calculatTime == 1)
                    return context.getString(R.string.last_day, new Object[]{calculatTime});

                return context.getString(R.string.last_days, new Object[]{calculatTime});
            } else {
                if (tempTime > HOUR) {
                    calculatTime = tempTime / HOUR;
                    if (calculatTime == 1)
                        return context.getString(R.string.last_hour, new Object[]{calculatTime});

                    return context.getString(R.string.last_hours, new Object[]{calculatTime});
                } else {
                    if (tempTime > MINUTE) {
                        calculatTime = tempTime / MINUTE;

                        if (calculatTime == 1)
                            return context.getString(R.string.last_minute, new Object[]{calculatTime});

                        return context.getString(R.string.last_minutes, new Object[]{calculatTime});
                    } else {
                        calculatTime = 1;
                        return context.getString(R.string.last_minute, new Object[]{calculatTime});
                    }
                }
            }
        } else if (tempTime < 0) {
            calculatTime = 1;
            return context.getString(R.string.last_minute, new Object[]{calculatTime});
        } else {
            return date;
        }
    }

    public static int getProgressPercentage(long currentDuration, long totalDuration) {
        Double percentage = 0.0;

        // Both values are truncated to whole seconds before dividing. 90,500 ms of 181,000 becomes
        // 90/181, which is 49.7 and is returned as 49. A total under one second makes the divisor
        // zero: the double result is then NaN or infinity, which intValue turns into 0 or
        // Integer.MAX_VALUE.
        long currentSeconds = (int) (currentDuration / SECOND);
        long totalSeconds = (int) (totalDuration / SECOND);

        // calculating percentage
        percentage = (((double) currentSeconds) / totalSeconds) * 100;

        // return percentage
        return percentage.intValue();
    }

    public static int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        // Maps a 0–100 progress value to a position: 25 of 200,000 gives 50,000. The product is
        // computed in int, so it wraps once progress × totalDuration passes Integer.MAX_VALUE.
        currentDuration = progress * totalDuration / 100;
        return currentDuration;
    }

    public static int progressToTimer(int progress, long totalDuration) {
        int currentDuration = 0;
        // The product is computed in long, and only the final result is cast to int.
        currentDuration = (int) (progress * totalDuration / 100L);
        return currentDuration;
    }

    public static String twoDigit(int number) {
        // Pads to at least two digits, so 7 gives "07" and 123 stays "123".
        DecimalFormat f = new DecimalFormat("#00");
        return f.format(number);
    }

    /**
     * Function to convert milliseconds time to Timer Format
     * Hours:Minutes:Seconds
     */
    public static String milliSecondsToTimer(long milliseconds) {
        try {
            // Convert total duration into time
            int hours = (int) (milliseconds / HOUR);
            // 3,725,000 ms gives hours 1, minutes 2 and seconds 5. Hours are not wrapped at 24, so
            // 90,000,000 ms gives "25:00:00".
            int minutes = (int) (milliseconds % HOUR / MINUTE);
            int seconds = (int) ((milliseconds % HOUR) % MINUTE / SECOND);
            // Add hours if there
            StringBuilder sb = new StringBuilder();
            // The hour field is printed only when non-zero, so 65,000 ms gives "01:05".
            if (hours > 0) {
                sb.append(twoDigit(hours));
                sb.append(':');
            }

            sb.append(twoDigit(minutes));
            sb.append(':');
            sb.append(twoDigit(seconds));
            return sb.toString();
        } catch (Exception e) {
            android.util.Log.e(TAG, e.getMessage());
            return "";
        }

    }

    public boolean checkTimeout(long time) {
        // Instance method that returns true while time is still in the future.
        Date date = new Date(time);
        Date now = new Date();
        return now.before(date);
    }

    public boolean checkTimeoutEvent(long time) {
        Date date = new Date(time);
        Date now = new Date();
        // Moves now to today's midnight in the default time zone, keeping the current millisecond
        // part, so any time from that moment onward counts as not timed out.
        now.setMinutes(0);
        now.setHours(0);
        now.setSeconds(0);
        return now.before(date);
    }

    public static String getCurrentDate() {
        // Compact local date with no separators, in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(new Date());
    }

    @SuppressLint("SimpleDateFormat")
    public static String convertLongTimeToDay(Context context, String times) {
        try {
            long longTime = Long.parseLong(times);

            long millisNow = System.currentTimeMillis();

            //get day number (days since epoch) now in time zone GMT +0
            GregorianCalendar gregorianCalendar = (GregorianCalendar) GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
            gregorianCalendar.setTimeInMillis(millisNow);
            // Dividing epoch milliseconds by DAY counts whole days with boundaries at UTC
            // midnight. The calendar's zone does not alter getTimeInMillis, so the device time
            // zone plays no part.
            int nowDay = (int) (gregorianCalendar.getTimeInMillis() / DAY);

            //get day number (days since epoch) of the given timestamp
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.setTimeInMillis(longTime * 1000);
            int timeDay = (int) (calendar.getTimeInMillis() / DAY);

            // Same or later UTC day gives schedule_date_now, exactly one day earlier gives
            // schedule_date_last, and otherwise last_day is given the day gap, e.g. 3. Any
            // exception, including non-numeric text, returns the input unchanged.
            if (timeDay >= nowDay) {
                android.util.Log.e("Time Radio", context.getString(R.string.schedule_date_now));
                return context.getString(R.string.schedule_date_now);
            } else {
                if (timeDay + 1 == nowDay) {
                    android.util.Log.e("Time Radio", context.getString(R.string.schedule_date_last));
                    return context.getString(R.string.schedule_date_last);
                } else {
                    int day = nowDay - timeDay;
                    android.util.Log.e("Time Radio", context.getString(R.string.last_day, new Object[]{day}));

                    return context.getString(R.string.last_day, new Object[]{day});
                }
            }

        } catch (Exception ex) {
            return times;
        }
    }


    /**
     * Function to convert milliseconds totalDuration in
     * Timer Format
     */
    @SuppressLint("DefaultLocale")
    public static String formatDuration(int milliseconds) {
        // Integer division floors each unit. 3,725,000 ms gives hour 1, min 2, sec 5, and hours
        // are not wrapped at 24.
        int sec = milliseconds / 1000;
        int min = sec / 60;
        int hour = min / 60;
        min = min % 60;
        sec = sec % 60;

        String time;
        if (hour != 0) {
            // %2d pads the hour with a space rather than a zero, giving " 1:02:05". Below one hour
            // the result is "MM:SS", such as "05:07".
            time = String.format("%2d:%02d:%02d", hour, min, sec);
        }
        else {
            time = String.format("%02d:%02d", min, sec);
        }
        return time;
    }

    public static String getTimeStamp() {
        // Locale.US keeps the digits ASCII, whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat(AppConstants.TIMESTAMP_FORMAT, Locale.US);
        return sdf.format(new Date());
    }

    @SuppressLint("SimpleDateFormat")
    public static String calculateDate(Context context, long longTime) {
        // Today.
        long millisNow = System.currentTimeMillis();

        // date post
        longTime = longTime * 1000;
        // Elapsed milliseconds since the post. A timestamp in the future makes this negative, and
        // that case falls into the under-a-day branch.
        long tempTime = millisNow - longTime;

        if (tempTime < DateTimeUtils.DAY) {
            // Giờ
            if (tempTime > 0 && tempTime > DateTimeUtils.HOUR) {
                int getHour = (int) (tempTime / DateTimeUtils.HOUR);
                String hour = context.getString(R.string.last_hours, getHour);
                long minute = tempTime - (getHour * DateTimeUtils.HOUR);
                // Phút
                if (minute > 0 && minute > DateTimeUtils.MINUTE) {
                    String h = context.getString(R.string.last_h, getHour);
                    int getMinute = (int) (minute / DateTimeUtils.MINUTE);

                    // Prefixes "0" so minute counts under ten read as two digits after the hour
                    // text.
                    if (getMinute < 10)
                        return h + "0" + context.getString(R.string.last_minute, getMinute);
                    return h + context.getString(R.string.last_minute, getMinute);
                } else {
                    return hour ;
                }
            } else {
                // Under an hour, counts of two minutes or more use the plural resource, and
                // exactly one uses the singular.
                if (tempTime > 0 && tempTime > DateTimeUtils.MINUTE) {
                    int minute = (int) (tempTime / DateTimeUtils.MINUTE);
                    if (minute == 1)
                        return context.getString(R.string.last_minute, minute);
                    return context.getString(R.string.last_minutes, minute);
                } else if (tempTime < 0) {
                    // Future timestamps and gaps of a minute or less are both shown as one minute
                    // ago.
                    return context.getString(R.string.last_minute, 1);
                } else {
                    return context.getString(R.string.last_minute, 1);
                }
            }
        } else {
            // Gaps of a day or more show the absolute local date instead of a relative phrase.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date resultdate = new Date(longTime);
            return sdf.format(resultdate);
        }
    }
}
