// Stand-in for the Flutter embedding (an engine; not served): a named channel of events. Dart's
// "listen" and "cancel" calls reach the stream handler; the sink sends each event to Dart.
package io.flutter.plugin.common;

public final class EventChannel {

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        /** Dart receives null as the end of the stream. */
        void endOfStream();
    }

    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(final StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        // Events still go out after cancel or endOfStream here. Flutter's sink drops them once its
        // stream has ended, been cancelled or been replaced.
        final EventSink sink = new EventSink() {
            @Override
            public void success(Object event) {
                messenger.send(name, event);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                messenger.send(name, new FlutterException(errorCode, errorMessage, errorDetails));
            }

            @Override
            public void endOfStream() {
                messenger.send(name, null);
            }
        };
        messenger.setMessageHandler(name, new BinaryMessenger.MessageHandler() {
            @Override
            public void onMessage(Object message, MethodChannel.Result reply) {
                MethodCall call = (MethodCall) message;
                if ("listen".equals(call.method)) {
                    // A repeated listen leaves the old stream running here. Flutter calls onCancel
                    // on it first.
                    handler.onListen(call.arguments, sink);
                    reply.success(null);
                } else if ("cancel".equals(call.method)) {
                    handler.onCancel(call.arguments);
                    reply.success(null);
                } else {
                    reply.notImplemented();
                }
            }
        });
    }
}
