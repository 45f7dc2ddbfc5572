/*
 * Pins StringUtil's text helpers: avatar text and background choice from a name, number trimming,
 * millisecond duration formats, and phone and name shortening.
 */
package co.vallerel.utils;

import static org.junit.Assert.assertEquals;

import co.vallerel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void headBackgroundFollowsTheFirstTwoChars() {
        assertEquals("张三", StringUtil.getHeadText("张三丰"));
        assertEquals(R.drawable.bg_usericon_17c295, StringUtil.getHeadBgResId(""));
        assertEquals(R.drawable.bg_usericon_round_17c295, StringUtil.getHeadRoundBgResId(null));
        // The background depends only on the first two characters, so "张三丰" and "张三" map to the
        // same drawable.
        assertEquals(StringUtil.getHeadBgResId("张三"), StringUtil.getHeadBgResId("张三丰"));
    }

    @Test
    public void numbersAndDurations() {
        assertEquals("12.5", StringUtil.getShortNum("12.500"));
        assertEquals("3", StringUtil.getShortNum("3.00"));
        assertEquals("100", StringUtil.getShortNum("100"));
        assertEquals("0", StringUtil.getShortNum(".5"));
        // 396484000 ms is 396484 s: 110 h (396000 s), 8 min and 4 s, so hours are not wrapped at
        // 24; 5000 ms has no hour field at all.
        assertEquals("110:08:04", StringUtil.formatMs(396484000L));
        assertEquals("00:05", StringUtil.formatMs(5000L));
        assertEquals("01:00:05", StringUtil.getDurationText(3605000L));
        assertEquals("00:00", StringUtil.getDurationText(0L));
    }

    @Test
    public void phoneMaskAndShortName() {
        // Eleven digits keep the first five and the last three, with *** over the middle three;
        // eight digits come back unchanged.
        assertEquals("12345***901", StringUtil.getPhoneXXX("12345678901"));
        assertEquals("12345678", StringUtil.getPhoneXXX("12345678"));
        assertEquals("abcdef...", StringUtil.getShortName("abcdefgh"));
    }
}
