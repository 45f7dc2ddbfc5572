/*
 * Checks that ApngViewPlugin, once added to a FlutterEngine, registers a platform view factory
 * under the "co.vallerel/apngview" type. It also checks that the factory builds an ImageView that
 * takes the view id passed to createView.
 */
package co.vallerel.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ImageView;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.platform.PlatformView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ApngViewPluginTest {

    @Test
    public void apngViewIsAnImageViewWithTheViewId() {
        Context context = RuntimeEnvironment.getApplication();
        FlutterEngine engine = new FlutterEngine(context);
        engine.getPlugins().add(new ApngViewPlugin());

        // The id 7 and an empty creation-parameter map go to the factory. The id then comes back
        // as the view's own Android id.
        PlatformView view = engine.getPlatformViewRegistry().createView(context, "co.vallerel/apngview", 7, new HashMap<String, Object>());

        assertTrue(view.getView() instanceof ImageView);
        assertEquals(7, view.getView().getId());
    }
}
