// Stand-in for the Flutter embedding (an engine; not served): the activity callbacks a plugin
// can ask for.
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {

    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
