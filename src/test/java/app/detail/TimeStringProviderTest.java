/*
 * Checks the time text TimeStringProvider gives a history row. A timestamp from today ends with
 * how long ago it was, and one from an older day has only its date and time. setUp moves the
 * default time zone so that it is local noon when the tests run, and tearDown puts the old zone
 * back.
 */
package app.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.format.DateUtils;

import app.time.TimeHelper;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The time text of a history row. */
@RunWith(RobolectricTestRunner.class)
public class TimeStringProviderTest {
    static final long MINUTE = 60_000L;
    static final long DAY = 86_400_000L;

    /**
     * Read before setUp replaces the default zone, so tearDown can restore it for the tests that
     * run later.
     */
    final TimeZone zone = TimeZone.getDefault();
    TimeStringProvider provider;

    @Before
    public void setUp() {
        // A zone in which it is now noon, so that "today" is not cut short by midnight.
        long now = System.currentTimeMillis();
        // The offset is half a day minus the time past UTC midnight, which makes local time noon.
        // At 18:00 UTC, 43,200,000 minus 64,800,000 gives −21,600,000, so the zone is six hours
        // behind and reads 12:00.
        TimeZone.setDefault(new SimpleTimeZone((int) (DAY / 2 - Math.floorMod(now, DAY)), "noon"));
        Context context = RuntimeEnvironment.getApplication();
        provider = new TimeStringProvider(new TimeHelper(context),
                new PackageInfoProvider(context, Dispatchers.getUnconfined(), Dispatchers.getUnconfined()));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void todayGetsHowLongAgo() {
        long now = System.currentTimeMillis();
        // At local noon, 90 minutes back is still today, so the relative part is expected here.
        assertTrue(provider.formatTimestamp(now - 90 * MINUTE).endsWith(" (1 hr 30 min ago)"));
        assertTrue(provider.formatTimestamp(now - 5 * MINUTE).endsWith(" (5 min ago)"));
        assertTrue(provider.formatTimestamp(now).endsWith(" (Just now)"));
    }

    @Test
    public void anOlderDayGetsDateAndTimeOnly() {
        long then = System.currentTimeMillis() - 3 * DAY;
        String text = provider.formatTimestamp(then);
        assertTrue(text.startsWith(DateUtils.formatDateTime(RuntimeEnvironment.getApplication(), then, DateUtils.FORMAT_SHOW_DATE) + " "));
        assertFalse(text.contains("("));
        // String.split drops trailing empty pieces, so a colon counts only if text follows it. The
        // text must hold exactly two such colons.
        assertEquals(2, text.split(":").length - 1);
    }
}
