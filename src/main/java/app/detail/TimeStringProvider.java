/*
 * Passes the ThumbnailSource lookups on to PackageInfoProvider, so it shares that provider's
 * cache, and adds formatTimestamp for building a localized date and time string. For a timestamp
 * on the current day, formatTimestamp works out the hours and minutes passed by parsing
 * minute-precision strings, then builds the relative phrase from string resources.
 */
package app.detail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.Log;

import com.samsung.android.app.goodcatch.R;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.thumbnail.ThumbnailInfo;
import app.thumbnail.ThumbnailSource;

import app.time.TimeHelper;

public final class TimeStringProvider implements ThumbnailSource {
    public final TimeHelper timeHelper;
    public final PackageInfoProvider packageInfoProvider;

    public TimeStringProvider(TimeHelper timeHelper, PackageInfoProvider packageInfoProvider) {
        this.timeHelper = timeHelper;
        this.packageInfoProvider = packageInfoProvider;
    }

    @Override
    public final boolean isInstalled(String packageName) {
        return this.packageInfoProvider.getPackageInfo(packageName).installed;
    }

    @Override
    public final ThumbnailInfo getPackageInfo(String packageName) {
        return this.packageInfoProvider.getPackageInfo(packageName);
    }

    @Override
    public final Drawable getIcon(String packageName) {
        return this.packageInfoProvider.getPackageInfo(packageName).icon;
    }

    @Override
    public final Object openAppInfo(String packageName, Continuation $completion) {
        Object result = this.packageInfoProvider.openAppInfo(packageName, $completion);
        // Returns the suspension marker when the delegate suspends, and otherwise Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Returns the date and time of the timestamp. Only when dayDifference gives 0 (same day) is a
     * relative "ago" phrase added through ago_with_timestamp. Other days get no relative part.
     */
    public final String formatTimestamp(long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        String agoText;
        if (TimeHelper.dayDifference(currentTimeMillis, timestamp) == 0) {
            // Starts empty, so a ParseException still leads to ago_with_timestamp wrapping, just
            // with an empty relative part.
            agoText = "";
            String nowText = TimeHelper.formatDate(3, currentTimeMillis);
            String thenText = TimeHelper.formatDate(3, timestamp);
            // Reparsing both texts with MM-dd HH:mm drops seconds, so diff is counted in whole
            // minutes; text this pattern cannot match throws ParseException.
            DateFormat parser = new SimpleDateFormat("MM-dd HH:mm");
            try {
                Date nowDate = parser.parse(nowText);
                Date thenDate = parser.parse(thenText);
                // For example, now 14:05 and then 12:40 give a diff of 85 minutes, so hours is 1
                // and minutes is 25, and the text reads 1, hour, space, 25, min, then ago.
                long diff = nowDate.getTime() - thenDate.getTime();
                int hours = (int) (diff / DateUtils.HOUR_IN_MILLIS);
                int minutes = (int) (diff / DateUtils.MINUTE_IN_MILLIS % 60L);
                Resources resources = this.timeHelper.resources;
                if (hours > 0) {
                    agoText = hours + resources.getString(R.string.hour);
                    if (minutes > 0) {
                        agoText = agoText + " " + minutes + resources.getString(R.string.min);
                    }
                    agoText = agoText + " " + resources.getString(R.string.ago);
                } else if (minutes > 0) {
                    agoText = minutes + resources.getString(R.string.min) + " " + resources.getString(R.string.ago);
                } else {
                    // Under a minute, or a future timestamp where both parts come out zero or
                    // negative, the text is just_before.
                    agoText = resources.getString(R.string.just_before);
                }
            } catch (ParseException e) {
                Log.e("TimeStringProviderImpl", "ParseException occurred", e);
            }
        } else {
            // null marks a different day, so the result below is left without the
            // ago_with_timestamp wrapping.
            agoText = null;
        }
        Context context = this.timeHelper.context;
        boolean is24HourFormat = android.text.format.DateFormat.is24HourFormat(context);
        // Only the date comes from here. The time is added below with seconds.
        StringBuilder builder = new StringBuilder().append(DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_DATE)).append(" ");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // The 24-hour setting picks a fixed HH:mm:ss pattern; otherwise the locale's best pattern
        // for the h:mm:ss a skeleton is used.
        DateFormat format = new SimpleDateFormat(is24HourFormat ? "HH:mm:ss"
                : android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "h:mm:ss a"),
                Locale.getDefault());
        // The formatter uses this default-zone Calendar, which already holds timestamp.
        format.setCalendar(calendar);
        String dateTime = builder.append(format.format(calendar.getTime())).toString();
        if (agoText != null) {
            dateTime = context.getString(R.string.ago_with_timestamp, agoText, dateTime);
        }
        Intrinsics.checkNotNullExpressionValue(dateTime, "getDateTime(...)");
        return dateTime;
    }
}
