/*
 * Robolectric tests for the TXVodUpload Flutter plugin, run against a local VodUploadServer that
 * TXUGCPublish.UPLOAD_URL points at. Each test calls upload_video on the method channel with a map
 * of signature, paths and title. It then checks the reply value, the progress events recorded on
 * the event channel, and any toast shown. The server's second argument acts as a size limit: the
 * 50,000-byte clip is accepted and the 200,000-byte file is refused.
 */
package co.vallerel.plugins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import co.vallerel.Toasts;
import co.vallerel.Waits;
import co.vallerel.txvod.TXUGCPublish;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.dart.DartReply;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubservers.VodUploadServer;

@RunWith(RobolectricTestRunner.class)
public class TXVodUploadTest {
    private static final String METHODS = "tx_vodupload_method";
    private static final String EVENTS = "tx_vodupload_event";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private VodUploadServer server;
    private DartExecutor dart;
    private File video;

    @Before
    public void setUp() throws Exception {
        server = new VodUploadServer(folder.newFolder("vod"), 100_000).start();
        TXUGCPublish.UPLOAD_URL = server.url();
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(new TXVodUpload());
        dart = engine.getDartExecutor();
        // The event channel is subscribed before any upload, so progress events sent during an
        // upload are recorded for dart.received.
        dart.listen(EVENTS, null);
        video = folder.newFile("clip.mp4");
        byte[] bytes = new byte[50_000];
        for (int i = 0; i < bytes.length; i++) {
            // The bytes follow a non-uniform pattern, so the byte comparison catches reordered or
            // dropped data. The cast wraps, for example i = 37 gives 259, which becomes byte 3.
            bytes[i] = (byte) (i * 7);
        }
        Files.write(video.toPath(), bytes);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private DartReply upload(String signature, String videoPath, String coverPath) {
        Map<String, Object> args = new HashMap<>();
        args.put("signature", signature);
        args.put("videoPath", videoPath);
        args.put("title", "比赛集锦");
        // coverPath may be null; the tests that pass null expect no cover handling.
        args.put("coverPath", coverPath);
        return dart.invokeMethod(METHODS, "upload_video", args);
    }

    @Test
    public void uploadStreamsProgressAndRepliesWithTheResult() throws Exception {
        File cover = folder.newFile("cover.jpg");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        DartReply reply = upload("sig-1", video.getPath(), cover.getPath());
        Waits.until(reply::isAnswered);

        JsonObject result = new Gson().fromJson((String) reply.getValue(), JsonObject.class);
        assertEquals(0, result.get("retCode").getAsInt());
        // The reply is a JSON string carrying retCode 0 and a 32-character video id. Its video URL
        // is downloaded and compared byte for byte with the source clip.
        assertEquals(32, result.get("videoId").getAsString().length());
        try (InputStream in = new URL(result.get("videoURL").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(video.toPath()), in.readAllBytes());
        }
        assertTrue(result.get("coverURL").getAsString().endsWith("/cover.jpg"));
        List<Object> events = dart.received(EVENTS);
        assertTrue(events.size() > 2);
        double last = 0;
        for (Object event : events) {
            Map<?, ?> map = (Map<?, ?>) event;
            assertEquals("uploadProgress", map.get("method"));
            double value = (Double) map.get("value");
            // Progress must rise strictly and stay at or below 1.0, so a repeated value fails. The
            // loop then requires the final event to be exactly 1.0.
            assertTrue(value > last && value <= 1.0);
            last = value;
        }
        assertEquals(1.0, last, 0);
    }

    @Test
    public void missingFileOrSignatureRepliesNullAfterAToast() {
        DartReply noFile = upload("sig-1", new File(folder.getRoot(), "none.mp4").getPath(), null);
        // The missing file is answered at once with null, without waiting for the server.
        assertTrue(noFile.isAnswered());
        assertNull(noFile.getValue());
        DartReply noSignature = upload("", video.getPath(), null);
        assertNull(noSignature.getValue());
        // Two toasts are expected, one for each refused call, and the latest one carries error
        // code 1001.
        Waits.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("发布失败，错误码：1001", Toasts.latest());
    }

    @Test
    public void serverRefusalRepliesNullAfterItsMessage() throws Exception {
        File big = folder.newFile("big.mp4");
        // 200,000 bytes exceeds the server's 100,000 limit, so the server refuses the upload and
        // the plugin answers null after showing the refusal message.
        Files.write(big.toPath(), new byte[200_000]);
        DartReply reply = upload("sig-1", big.getPath(), null);
        Waits.until(reply::isAnswered);

        assertNull(reply.getValue());
        Waits.until(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("发布失败，文件过大", Toasts.latest());
    }
}
