/*
 * Wraps a plain ImageView as a Flutter platform view, tagged with the view id Flutter assigns;
 * getView returns that same ImageView for Flutter to embed.
 */
package co.vallerel.plugins;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public class ApngView implements PlatformView {
    ImageView imageView;
    final String KEY_PATH = "path";

    public ApngView(Context context, int viewId, Object args) {
        // args must be a Map, or this cast throws; null args fail at the containsKey call below.
        Map<String, Object> creationParams = (Map<String, Object>) args;
        imageView = new ImageView(context);
        imageView.setId(viewId);

        if (creationParams.containsKey(KEY_PATH)) {
        }
    }

    @Override
    public View getView() {
        return imageView;
    }

    @Override
    public void dispose() {

    }

}
