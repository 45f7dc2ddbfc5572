// Stand-in for the parallaxbacklayout library (not served): a layout that takes over the
// activity's window content; while its gesture is enabled, a drag that starts at the left edge
// moves the content and, released past a third of the width, finishes the activity.
package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lifts the decor view's children into this layout and, on a left-edge drag, shifts them with
 * translationX. Unlike the library, it draws no parallax view of the activity below and doesn't
 * slide the page out. A release past a third of the width snaps the content back and finishes the
 * activity at once.
 */
public class ParallaxBackLayout extends FrameLayout {
    private final Activity activity;
    private final int edgeSize;
    private boolean enableGesture = true;
    private boolean dragging;
    private float downX;

    public ParallaxBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        edgeSize = (int) (20 * activity.getResources().getDisplayMetrics().density);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        while (decor.getChildCount() > 0) {
            View child = decor.getChildAt(0);
            decor.removeViewAt(0);
            addView(child);
        }
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public boolean isEnableGesture() {
        return enableGesture;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = enableGesture && ev.getX() <= edgeSize;
            downX = ev.getX();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        float dx = Math.max(0, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setContentOffset(dx);
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                setContentOffset(0);
                if (dx > getWidth() / 3f) {
                    activity.finish();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setContentOffset(0);
                break;
            default:
                break;
        }
        return true;
    }

    private void setContentOffset(float dx) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(dx);
        }
    }
}
