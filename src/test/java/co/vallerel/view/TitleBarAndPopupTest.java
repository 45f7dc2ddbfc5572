/*
 * Clicks through CustomTitleBar and ChoosePopWindow inside a Robolectric activity and checks what
 * reaches their listeners.
 */
package co.vallerel.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.vallerel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TitleBarAndPopupTest {

    @Test
    public void titleBarClicksReachTheListenerAndBackFinishes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomTitleBar bar = new CustomTitleBar(activity);
        activity.setContentView(bar);
        List<LRTextView> clicked = new ArrayList<>();

        bar.setTitle("标题");
        bar.setRightText("保存", clicked::add);
        // The click goes to the rightLayout container, yet the listener receives the bar's right
        // LRTextView, as the assertSame below shows.
        bar.findViewById(R.id.rightLayout).performClick();

        assertEquals(1, clicked.size());
        assertSame(bar.getTvRightText(), clicked.get(0));
        assertEquals("保存", clicked.get(0).getText().toString());
        assertEquals("标题", bar.getTitle().getText().toString());
        assertFalse(activity.isFinishing());
        // rlLeft has no listener set here, and clicking it finishes the hosting activity.
        bar.findViewById(R.id.rlLeft).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void popupReportsTheChosenIndexOrMinusOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View container = activity.getWindow().getDecorView();
        List<Integer> chosen = new ArrayList<>();

        ChoosePopWindow pop = new ChoosePopWindow(activity, Arrays.asList("拍照", "相册"), chosen::add);
        // Shown against the activity's decor view; the list holds one row per option.
        pop.show(container);
        LinearLayout list = pop.getContentView().findViewById(R.id.listview);
        assertEquals(2, list.getChildCount());
        ((TextView) list.getChildAt(1).findViewById(R.id.textview)).performClick();
        assertFalse(pop.isShowing());

        ChoosePopWindow again = new ChoosePopWindow(activity, Arrays.asList("拍照"), chosen::add);
        again.show(container);
        // Cancel reports -1 instead of an option index.
        again.getContentView().findViewById(R.id.tvPopupCancel).performClick();

        // Both popups feed one list in click order: index 1, then -1 for cancel.
        assertEquals(Arrays.asList(1, -1), chosen);
    }
}
