/*
 * Tests the MethodBean size helpers. One group scales sizes from a 375-wide design to
 * BaseApplication.WIDTH; the other writes sizes and margins into a view's existing layout params.
 */
package co.vallerel.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import co.vallerel.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MethodBeanTest {

    @Test
    public void designSizesScaleA375WideDesignToTheShortSide() {
        int width = BaseApplication.WIDTH;
        try {
            // WIDTH is static, so the old value is saved and restored in finally. This keeps other
            // tests from seeing 1080. The scale is 1080 / 375 = 2.88: 26 gives 74.88, which rounds
            // to 75, and 8 gives 23.04, which becomes 23.
            BaseApplication.WIDTH = 1080;
            assertEquals(75, MethodBean.calWidth(26));
            assertEquals(23, MethodBean.calWidth(8));
            assertEquals(1080, MethodBean.calDesign(375));
        } finally {
            BaseApplication.WIDTH = width;
        }
    }

    @Test
    public void layoutSizeKeepsTheSideGivenAsZero() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(parent.getContext());
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));

        // A width of 0 leaves the existing MATCH_PARENT width in place, while the height is set to
        // 44. In setLayoutMargin, the second argument becomes the top margin.
        MethodBean.setLayoutSize(view, 0, 44);
        MethodBean.setLayoutMargin(view, 1, 2, 3, 4);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(44, params.height);
        assertEquals(2, params.topMargin);
    }
}
