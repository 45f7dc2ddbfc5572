// Stand-in for the parallaxbacklayout library (not served): registered as activity lifecycle
// callbacks, it puts a ParallaxBackLayout around the content of each @ParallaxBack activity.
package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.WeakHashMap;

public class ParallaxHelper implements Application.ActivityLifecycleCallbacks {
    private static final ParallaxHelper INSTANCE = new ParallaxHelper();
    private final WeakHashMap<Activity, ParallaxBackLayout> layouts = new WeakHashMap<>();

    public static ParallaxHelper getInstance() {
        return INSTANCE;
    }

    /** The swipe-back layout of an @ParallaxBack activity; null for any other. */
    public static ParallaxBackLayout getParallaxBackLayout(Activity activity) {
        ParallaxBackLayout layout = INSTANCE.layouts.get(activity);
        if (layout == null && activity.getClass().isAnnotationPresent(ParallaxBack.class)) {
            layout = new ParallaxBackLayout(activity);
            INSTANCE.layouts.put(activity, layout);
        }
        return layout;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        getParallaxBackLayout(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        layouts.remove(activity);
    }
}
