// Stand-in for the app's websocket server (a server that can't be had here): a Java-WebSocket
// server on this machine that answers each text message with "echo:" and the text, leaves the
// empty heartbeat frames unanswered, and lets a run broadcast to or close every connection.
package stubservers;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * onStart releases the latch that startListening waits on for at most 10 seconds, and onMessage
 * records every text in a synchronized list that messages() copies under its lock.
 */
public class WebSocketStubServer extends WebSocketServer {
    private final List<String> messages = Collections.synchronizedList(new ArrayList<>());
    private final CountDownLatch started = new CountDownLatch(1);

    public WebSocketStubServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** Starts the server and waits until it listens; port 0 takes a free port. */
    public WebSocketStubServer startListening() throws InterruptedException {
        start();
        started.await(10, TimeUnit.SECONDS);
        return this;
    }

    public String url() {
        return "ws://127.0.0.1:" + getPort();
    }

    /** The text messages received, heartbeats included, oldest first. */
    public List<String> messages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    public void closeAll(int code, String reason) {
        for (WebSocket socket : getConnections()) {
            socket.close(code, reason);
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        messages.add(message);
        if (!message.isEmpty()) {
            conn.send("echo:" + message);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
