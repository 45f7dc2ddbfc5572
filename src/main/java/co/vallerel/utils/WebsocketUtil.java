/*
 * Keeps a single websocket connection to a server and forwards its messages, closes and errors to
 * Flutter on the main thread. Callers get the object from I(), then call initWebSocket(url), which
 * builds the client, installs a TLS socket factory for wss URLs and starts connecting. Outgoing
 * text goes through addMsg into a queue. A background loop started in the constructor drains that
 * queue while the socket is open and queues an empty heartbeat message after 15 s with no traffic.
 * Connection flags and the last-activity time are static, and release or disconnect stop the loop
 * and clear the singleton.
 */
package co.vallerel.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import co.vallerel.net.ThreadTool;
import co.vallerel.plugins.ToFlutterPlugins;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class WebsocketUtil {

    /**
     * Guards only the creation step in I().
     */
    private static final Object OBJECT_LOCK = new Object();
    private WebSocketClient mWebSocketClient;
    /**
     * addMsg fills this queue from pool tasks, and the send loop drains it in pollSend.
     */
    private ConcurrentLinkedQueue<String> nCommands = new ConcurrentLinkedQueue<>();
    private static WebsocketUtil instance;

    /**
     * 是否连接成功
     */
    private static volatile boolean isConnected = false;
    /**
     * 是否正在连接中
     */
    private static volatile boolean isConnecting = false;

    /**
     * Set when a message arrives and when a heartbeat is queued. heartBeat measures idle time from
     * this value.
     */
    private static long lastActionTime = 0;

    /**
     * 循环读写标志位，每个实例一个
     */
    private volatile boolean mIsWork = false;

    /**
     * A heartbeat is due after 15,000 ms without a received message or an earlier heartbeat.
     */
    private static final long heartBeatInterval = 15 * 1000;


    /**
     * Each instance starts one loop that runs until release or disconnect clears its mIsWork. Every
     * pass flushes the queue, sleeps about 10 ms, then checks the heartbeat.
     */
    private WebsocketUtil() {
        mIsWork = true;
        ThreadTool.I().executeSafe(new Runnable() {
            @Override
            public void run() {
                while (mIsWork) {
                    pollSend();
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    heartBeat();
                }
            }
        });
    }

    /**
     * Bound to the main looper so that every ToFlutterPlugins call runs on the UI thread.
     */
    private Handler uiThreadHandler = new Handler(Looper.getMainLooper());

    private void runOnUiThread(Runnable runnable) {
        uiThreadHandler.post(runnable);
    }

    /**
     * Created lazily under OBJECT_LOCK. After release or disconnect clears instance, the next call
     * builds a new instance with a new send loop.
     */
    public static WebsocketUtil I() {
        if (instance == null) {
            synchronized (OBJECT_LOCK) {
                if (instance == null) {
                    instance = new WebsocketUtil();
                }
            }
        }
        return instance;
    }


    public void initWebSocket(String url) {
        if (TextUtils.isEmpty(url)){
           return;
        }

        try {
            // Each callback updates the shared flags or hands the event to Flutter. The socket
            // library calls these on its own threads, not on the main thread.
            mWebSocketClient = new WebSocketClient(new URI(url)) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {

                    LogUtils.i("websocket onOpen: ", "onOpen");
                    isConnecting = false;
                    isConnected = true;
                }

                @Override
                public void onMessage(final String message) {
                    // Receiving a message resets the idle timer, so heartbeats go out only after
                    // 15 s without traffic.
                    lastActionTime = System.currentTimeMillis();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToFlutterPlugins.wsMessage(message);

                        }
                    });

                }

                @Override
                public void onClose(final int code, final String reason, final boolean remote) {

                    LogUtils.e("websocket onClose:", "reason" + reason + " code:" + code + " remote:" + remote);
                    isConnected = false;
                    isConnecting = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            ToFlutterPlugins.wsClose(code, reason, remote);
                        }
                    });


                }

                @Override
                public void onError(final Exception ex) {

                    LogUtils.e("websocket onError:", "" + ex);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToFlutterPlugins.wsError(ex);
                        }
                    });


                }
            };
            // TLS is set up only when the URL starts with "wss". Plain ws URLs keep the client's
            // default socket.
            if (url.startsWith("wss")) {
                SSLContext sc = null;
                try {
                    sc = SSLContext.getInstance("TLS");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }

                try {
                    // default trust managers: server certificates are verified
                    sc.init(null, null, new SecureRandom());
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                }
                SSLSocketFactory factory = sc.getSocketFactory();
                mWebSocketClient.setSocketFactory(factory);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // If the URI failed to parse, mWebSocketClient keeps its earlier value, which can be null,
        // and connect does nothing when it is null.
        connect();

    }

    /**
     * Stops the send loop, closes the socket and drops the singleton. disconnect already does all
     * three, so this call adds nothing beyond it.
     */
    public void release() {
        mIsWork = false;
        disconnect();
        instance = null;
    }

    public void connect() {
        // isConnecting is checked both here and inside the task, so repeated calls while an
        // attempt is pending start no second connect. onOpen, onClose and a failed connect clear it.
        if (mWebSocketClient != null && !isConnecting) {
            ThreadTool.I().executeSafe(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!isConnecting) {
                            isConnecting = true;
                            mWebSocketClient.connectBlocking();
                        }
                    } catch (final Exception e) {
                        isConnecting = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToFlutterPlugins.wsError(e);
                            }
                        });
                    }

                }
            });
        }
    }


    public void disconnect() {
        mIsWork = false;
        // close() is skipped for a client that is already closed. The reference is then dropped
        // either way.
        if (mWebSocketClient != null && !mWebSocketClient.isClosed()) {
            mWebSocketClient.close();
        }
        // The send loop has stopped, and clearing instance means the next I() call creates a fresh
        // object.
        mWebSocketClient = null;
        instance = null;
    }

    private void heartBeat() {
        // Example: with the last action at t and the socket open, the first loop pass at or after
        // t + 15,000 ms queues a heartbeat and moves the timer to that moment.
        if (isConnected && (System.currentTimeMillis() - lastActionTime) >= heartBeatInterval) {
            lastActionTime = System.currentTimeMillis();
            LogUtils.d("websocket heartbeat:", "心跳检测");
            // The heartbeat payload is an empty string. It goes through the same queue as ordinary
            // messages.
            addMsg("");
        }
    }

    /**
     * The message is added inside a task given to ThreadTool, not on the caller's thread.
     * Exceptions raised while handing over the task are printed and dropped.
     */
    public void addMsg(final String msg) {
        try {
            ThreadTool.I().executeSafe(new Runnable() {
                @Override
                public void run() {
                    nCommands.add(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void pollSend() {

        try {
            // The queue is drained only while the socket is open, so messages added earlier wait.
            // A message leaves the queue only once send has taken it.
            if (isConnected && mWebSocketClient != null && mWebSocketClient.isOpen()) {
                // If send throws, the catch below ends this pass with the message still at the
                // head of the queue, and the next loop pass about 10 ms later tries it again.
                while (!nCommands.isEmpty()) {
                    String msg = nCommands.peek();
                    mWebSocketClient.send(msg);
                    nCommands.poll();
                }
            }

        } catch (Exception e) {

        }
    }
}
