// Stand-in for the Flutter embedding (an engine; not served). Messages pass between the Android
// side and a run that plays the Dart side as plain objects, with no codec in between.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Receives what the other side sends on one channel; reply answers a method call. */
    interface MessageHandler {
        void onMessage(Object message, MethodChannel.Result reply);
    }

    /** The Android side listens on channel (null stops listening). */
    void setMessageHandler(String channel, MessageHandler handler);

    /** The Android side sends message to Dart on channel. */
    void send(String channel, Object message);
}
