/*
 * Reads the text of the most recent toast by searching that toast's view tree for its first
 * TextView.
 */
package co.vallerel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

/** The text of the latest toast, which utilcode's ToastUtils shows in a view of its own. */
public final class Toasts {
    private Toasts() {
    }

    public static String latest() {
        return ShadowToast.getLatestToast() == null ? null : textOf(ShadowToast.getLatestToast().getView());
    }

    /**
     * Searches depth-first in child order and returns the first TextView's text. Returns null for
     * a null view, a non-text leaf, or a group with no TextView below it. Empty text still counts
     * as found, because only null moves the search on.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = textOf(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
