// Stand-in for the Flutter embedding (an engine; not served): an engine's plugins.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    /** Attaches plugin to the engine, and to its activity when it is ActivityAware. */
    void add(FlutterPlugin plugin);
}
