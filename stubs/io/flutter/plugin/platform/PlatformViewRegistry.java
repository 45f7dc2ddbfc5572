// Stand-in for the Flutter embedding (an engine; not served): the view types plugins register.
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
    /** False when viewTypeId is already registered. */
    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
