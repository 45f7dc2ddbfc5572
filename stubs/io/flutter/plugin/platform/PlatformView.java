// Stand-in for the Flutter embedding (an engine; not served): an Android view shown in Flutter.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
