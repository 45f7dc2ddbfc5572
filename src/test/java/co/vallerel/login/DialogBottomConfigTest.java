/*
 * Robolectric tests that drive the one-tap phone login page through PhoneNumberAuthHelper and
 * record every token callback as a string in events. Each test first sets a simulated carrier
 * through a static hook, opens the page with showPage, then finds views in the dialog by label or
 * type and clicks them. Assertions read events by index, so they depend on the order in which
 * callbacks arrive.
 */
package co.vallerel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import co.vallerel.R;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogBottomConfigTest {
    /**
     * Each callback appends one entry, "ok <code> <token>" or "fail <code>". JUnit builds a new
     * test instance per test, so the list starts empty every time.
     */
    private final List<String> events = new ArrayList<>();
    private PhoneNumberAuthHelper helper;
    private Activity activity;

    /**
     * The same listener is passed to getInstance and to the page config, so helper results and
     * page clicks all land in one ordered list.
     */
    private final TokenResultListener listener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(String ret) {
            TokenRet token = TokenRet.fromJson(ret);
            events.add("ok " + token.getCode() + " " + token.getToken());
        }

        @Override
        public void onTokenFailed(String ret) {
            events.add("fail " + TokenRet.fromJson(ret).getCode());
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        helper = PhoneNumberAuthHelper.getInstance(activity, listener);
        helper.setAuthSDKInfo("secret");
    }

    @After
    public void tearDown() {
        // The simulated carrier is static, so it is cleared after each test; otherwise a later
        // test such as the no-carrier one would still see a carrier.
        PhoneNumberAuthHelper.simulateCarrier(null, null);
    }

    /**
     * The page is configured before getLoginToken so the request opens the configured dialog.
     * Idling the main looper runs the posted work that shows it, and the decor view is returned as
     * the root for the searches below.
     */
    private View showPage() {
        BaseUIConfig config = BaseUIConfig.init(activity, helper);
        config.setUrl("https://a.example/service", "https://a.example/privacy");
        config.setListener(listener);
        config.configAuthPage();
        helper.getLoginToken(activity, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog page = ShadowDialog.getLatestDialog();
        assertNotNull(page);
        return page.getWindow().getDecorView();
    }

    /**
     * Depth-first search that returns the first TextView whose text exactly equals text, or null
     * if none matches. CheckBox is itself a TextView, so a box with the same label could be
     * matched too.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first CheckBox under view; returns null when there is none.
     */
    private static CheckBox checkBox(View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = checkBox(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void withoutCarrierTheTokenRequestFails() {
        helper.getLoginToken(activity, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fail 600008", events.get(0));
    }

    @Test
    public void pageShowsAndLoginGivesATokenOnceThePrivacyBoxIsTicked() {
        PhoneNumberAuthHelper.simulateCarrier("CMCC", "13800001234");
        View page = showPage();
        // The first event is a success callback that carries no token, followed on the page by the
        // masked number.
        assertEquals("ok 600001 null", events.get(0));
        assertNotNull(withText(page, "138****1234"));

        View login = withText(page, "本机号一键登录");
        login.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the privacy box unticked, the click adds no event. Only the second click, after
        // ticking, adds the real token entry.
        assertEquals(1, events.size());
        checkBox(page).setChecked(true);
        login.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.get(1), events.get(1).matches("ok 600000 [0-9a-f]{32}"));
    }

    @Test
    public void closeAndOtherAccountReachTheirHandlers() {
        PhoneNumberAuthHelper.simulateCarrier("CMCC", "13800001234");
        View page = showPage();
        page.findViewById(R.id.btn_close).performClick();
        // Index 0 holds the page-shown success entry, so the close result is at index 1. The
        // second showPage adds index 2, which puts the other-account result at index 3.
        assertEquals("fail 700000", events.get(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        page = showPage();
        ((View) withText(page, "其他账号").getParent()).performClick();
        assertEquals("fail 700001", events.get(3));
    }
}
