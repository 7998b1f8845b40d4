/*
 * Keeps a context and its resources for time texts, and offers static helpers: dayDifference
 * counts calendar days between two instants in the default time zone, and formatDate picks one of
 * three formats.
 */
package app.time;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The context and resources the time texts are read from, and the day and date helpers of the
 * history lists.
 */
public final class TimeHelper {
    public final Context context;
    public final Resources resources;

    public TimeHelper(Context context) {
        this.context = context;
        this.resources = context.getResources();
    }

    /** Calendar days from timestamp's day to now's day: 0 today, 1 yesterday. */
    public static int dayDifference(long now, long timestamp) {
        // Dividing the gap between midnights and rounding absorbs days 23 or 25 hours long at
        // daylight-saving changes; for example, 23:00 yesterday against 01:00 now gives midnights
        // one day apart, so the result is 1.
        return (int) Math.round((startOfDay(now) - startOfDay(timestamp)) / (double) DateUtils.DAY_IN_MILLIS);
    }

    /** Kind 0: the full date; 2: date and time; any other kind: "MM-dd HH:mm". */
    public static String formatDate(int kind, long timestamp) {
        Date date = new Date(timestamp);
        switch (kind) {
            case 0:
                return DateFormat.getDateInstance(DateFormat.FULL).format(date);
            case 2:
                return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(date);
            default:
                // The pattern uses the default locale and a 24-hour clock, with month before day.
                return new SimpleDateFormat("MM-dd HH:mm").format(date);
        }
    }

    private static long startOfDay(long timestamp) {
        // getInstance uses the default time zone, so each day starts at local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
