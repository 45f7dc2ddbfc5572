// Stand-in for the Flutter file_picker plugin's Android side (not served): one picked file.
package com.mr.flutter.plugin.filepicker;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class FileInfo {
    final String path;
    final String name;
    final Uri uri;
    final long size;
    final byte[] bytes;

    FileInfo(String path, String name, Uri uri, long size, byte[] bytes) {
        this.path = path;
        this.name = name;
        this.uri = uri;
        this.size = size;
        this.bytes = bytes;
    }

    /** As Dart's PlatformFile reads it. */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("path", path);
        map.put("name", name);
        map.put("size", size);
        map.put("bytes", bytes);
        map.put("identifier", uri == null ? null : uri.toString());
        return map;
    }

    @Override
    public String toString() {
        return name + " (" + size + " bytes) at " + path;
    }
}
