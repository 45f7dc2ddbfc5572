/*
 * Drives WebsocketUtil.I() against a WebSocketStubServer and reads what it reports to Flutter:
 * every event arrives as a "websocket" method call on co.vallerel/flutter_method whose JSON string
 * argument has type 1 for a message, 2 for a close and 3 for an error. setUp registers
 * ToFlutterPlugins on a fresh FlutterEngine so those calls can be read from its DartExecutor;
 * tearDown calls release() and stops the server.
 */
package co.vallerel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.vallerel.Waits;
import co.vallerel.plugins.ToFlutterPlugins;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubservers.WebSocketStubServer;

@RunWith(RobolectricTestRunner.class)
public class WebsocketUtilTest {
    private static final String FLUTTER_CHANNEL = "co.vallerel/flutter_method";
    private WebSocketStubServer server;
    private DartExecutor dart;

    @Before
    public void setUp() throws Exception {
        server = new WebSocketStubServer(0).startListening();
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        ToFlutterPlugins.registerWith(engine);
        dart = engine.getDartExecutor();
    }

    @After
    public void tearDown() throws Exception {
        WebsocketUtil.I().release();
        server.stop(1000);
    }

    /**
     * Reads only the newest call and fails the test unless it was a websocket event.
     */
    private JsonObject lastWebsocketMessage() {
        List<MethodCall> calls = dart.invocations(FLUTTER_CHANNEL);
        MethodCall call = calls.get(calls.size() - 1);
        assertEquals("websocket", call.method);
        return new Gson().fromJson((String) call.arguments, JsonObject.class);
    }

    @Test
    public void connectSendReceiveAndClose() {
        // The message is queued before any connection exists, and its echo shows the queue is sent
        // once initWebSocket connects.
        WebsocketUtil.I().addMsg("hello");
        WebsocketUtil.I().initWebSocket(server.url());
        Waits.until(() -> !dart.invocations(FLUTTER_CHANNEL).isEmpty());

        JsonObject message = lastWebsocketMessage();
        assertEquals(1, message.get("type").getAsInt());
        assertEquals("echo:hello", message.get("message").getAsString());

        server.closeAll(4000, "bye");
        // Exactly two calls means the close is reported once, right after the single echo.
        Waits.until(() -> dart.invocations(FLUTTER_CHANNEL).size() == 2);
        JsonObject close = lastWebsocketMessage();
        assertEquals(2, close.get("type").getAsInt());
        assertEquals(4000, close.get("code").getAsInt());
        assertEquals("bye", close.get("reason").getAsString());
        assertTrue(close.get("remote").getAsBoolean());
    }

    /** Threads running an instance's send loop. */
    private static long sendLoops() {
        // Scans every live thread's full stack for a WebsocketUtil$1 frame, so a loop thread that
        // is blocked or sleeping still counts.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> java.util.Arrays.stream(t.getStackTrace())
                .anyMatch(f -> f.getClassName().equals(WebsocketUtil.class.getName() + "$1"))).count();
    }

    @Test
    public void disconnectStopsTheSendLoopOfTheInstanceItLeaves() throws Exception {
        // After disconnect, I() is called again; once the sleep has passed, exactly one send loop
        // may be running, so the loop of the instance disconnect left must have ended.
        WebsocketUtil.I().disconnect();
        WebsocketUtil.I();
        Thread.sleep(300);
        Waits.until(() -> sendLoops() == 1);
    }

    @Test
    public void unreachableServerSendsErrorAndAllowsALaterConnect() {
        // Port 1 on the loopback address is expected to refuse the connection, so the first call
        // reported is the error, type 3.
        WebsocketUtil.I().initWebSocket("ws://127.0.0.1:1");
        Waits.until(() -> !dart.invocations(FLUTTER_CHANNEL).isEmpty());
        MethodCall error = dart.invocations(FLUTTER_CHANNEL).get(0);
        assertEquals(3, new Gson().fromJson((String) error.arguments, JsonObject.class).get("type").getAsInt());

        // A failed connect must not block a new one: the same I() then connects to the real server
        // and echoes a message queued after initWebSocket.
        WebsocketUtil.I().initWebSocket(server.url());
        WebsocketUtil.I().addMsg("again");
        Waits.until(() -> lastWebsocketMessage().get("type").getAsInt() == 1);
        assertEquals("echo:again", lastWebsocketMessage().get("message").getAsString());
    }
}
