// Stand-in for the Flutter embedding (an engine; not served): a named channel of method calls.
package io.flutter.plugin.common;

public class MethodChannel {

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Dart's calls on this channel reach handler; a call with no handler is not implemented. */
    public void setMethodCallHandler(final MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, new BinaryMessenger.MessageHandler() {
            @Override
            public void onMessage(Object message, Result reply) {
                // An exception from handler propagates to the caller here. Flutter catches it and
                // answers Dart with an error.
                handler.onMethodCall((MethodCall) message, reply);
            }
        });
    }

    public void invokeMethod(String method, Object arguments) {
        messenger.send(name, new MethodCall(method, arguments));
    }
}
