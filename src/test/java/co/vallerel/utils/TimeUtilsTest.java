/*
 * Checks TimeUtils date shifting, relative comment times and weekday labels against the current
 * clock; ago builds a "yyyy-MM-dd HH:mm:ss" string in the default time zone for a moment the given
 * milliseconds before now.
 */
package co.vallerel.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    private static String ago(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void dateStrMovesByDaysWithoutIntOverflow() {
        assertEquals("2017-07-22", TimeUtils.getDateStr("2017-07-19", 3, true));
        assertEquals("2017-07-16", TimeUtils.getDateStr("2017-07-19", 3, false));
        // 60 days is 5,184,000,000 ms, beyond Integer.MAX_VALUE, so an int offset would overflow;
        // July 19 plus 12 days is July 31, 31 more is August 31, and the last 17 reach September
        // 17.
        assertEquals("2017-09-17", TimeUtils.getDateStr("2017-07-19", 60, true));
    }

    @Test
    public void commentTimeBuckets() {
        assertEquals("刚刚", TimeUtils.getComentTime(ago(10_000), 0));
        assertEquals("2分钟前", TimeUtils.getComentTime(ago(150_000), 0));
        // The extra minute keeps each age clear of its bucket boundary while the clock moves
        // between ago() and the call; 150 s, 2.5 minutes, still reads as 2 minutes.
        assertEquals("2小时前", TimeUtils.getComentTime(ago(2 * 3600_000L + 60_000), 0));
        assertEquals("2天前", TimeUtils.getComentTime(ago(2 * 86400_000L + 60_000), 0));
        assertEquals("2001-02-03 04:05:06", TimeUtils.getComentTime("2001-02-03 04:05:06", 1));
        // Mode 1 returns the input as is; mode 0 with an old date keeps only the date part plus a
        // trailing space, and an unparseable string comes back unchanged.
        assertEquals("2001-02-03 ", TimeUtils.getComentTime("2001-02-03 04:05:06", 0));
        assertEquals("not a date", TimeUtils.getComentTime("not a date", 0));
    }

    @Test
    public void weekDayNamesTodayAndYesterdayByWholeDate() {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        assertEquals("今天", TimeUtils.getWeekDay(day.format(new Date(now))));
        assertEquals("昨天", TimeUtils.getWeekDay(day.format(new Date(now - 86400_000L))));
        // Seven days back falls on today's weekday, so the label must be the full Chinese weekday
        // name of now.
        String weekAgo = TimeUtils.getWeekDay(day.format(new Date(now - 7 * 86400_000L)));
        assertEquals(new SimpleDateFormat("EEEE", java.util.Locale.CHINA).format(new Date(now)), weekAgo);
    }

    @Test
    public void stampBefore1990OrBadPatternIsEmpty() {
        assertEquals("", TimeUtils.getTimeByStampSafe("yyyy", 0));
        assertEquals("", TimeUtils.getTimeByStampSafe("bad pattern q", System.currentTimeMillis()));
    }
}
