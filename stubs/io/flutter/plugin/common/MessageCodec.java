// Stand-in for the Flutter embedding (an engine; not served). The stand-in passes messages as
// objects, so a codec only names the encoding a real engine would use.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
