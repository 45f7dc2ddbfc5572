// Stand-in for the Flutter embedding (an engine; not served): the activity an engine runs in.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
