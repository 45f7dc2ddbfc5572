// Stand-in for the Flutter embedding (an engine; not served). The messenger between the app and
// Dart, and the plain way for a run to play the Dart side: invokeMethod calls a channel's
// handler as Dart's MethodChannel.invokeMethod does, listen starts an event channel's stream,
// and received and invocations show what the app has sent to Dart on a channel.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MessageHandler> handlers = new ConcurrentHashMap<>();
    private final Map<String, List<Object>> received = new ConcurrentHashMap<>();

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, Object message) {
        received.computeIfAbsent(channel, k -> Collections.synchronizedList(new ArrayList<>())).add(message);
    }

    /** Dart calls method on channel; a channel nobody handles answers notImplemented. */
    public DartReply invokeMethod(String channel, String method, Object arguments) {
        DartReply reply = new DartReply();
        MessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            // The handler runs at once on the calling thread. A Flutter engine delivers Dart's
            // messages on the platform thread.
            handler.onMessage(new MethodCall(method, arguments), reply);
        }
        return reply;
    }

    /** Dart listens on the event channel; its events then arrive in received(channel). */
    public DartReply listen(String channel, Object arguments) {
        return invokeMethod(channel, "listen", arguments);
    }

    /** Everything the app has sent to Dart on channel, oldest first. */
    public List<Object> received(String channel) {
        List<Object> list = received.get(channel);
        if (list == null) {
            return new ArrayList<>();
        }
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    /** The method calls the app has invoked on channel, oldest first. */
    public List<MethodCall> invocations(String channel) {
        List<MethodCall> calls = new ArrayList<>();
        for (Object message : received(channel)) {
            if (message instanceof MethodCall) {
                calls.add((MethodCall) message);
            }
        }
        return calls;
    }
}
