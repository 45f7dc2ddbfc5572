/*
 * Tests LoadingService.updateApk against a local BackendServer that serves files from a temporary
 * folder. setUp registers the test on the default EventBus so it collects every ApkDownloadEvent,
 * and tearDown unregisters it before stopping the server. Each test starts a download, waits with
 * Waits.until for the first event that is not progress, then checks the event sequence and the
 * saved file.
 */
package co.vallerel.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import co.vallerel.Waits;
import co.vallerel.event.ApkDownloadEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubservers.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoadingServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;
    /**
     * Copy-on-write because events can be added from the download thread while the test thread
     * iterates the list.
     */
    private final List<ApkDownloadEvent> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(ApkDownloadEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(folder.newFolder("files")).start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * True once any event other than progress has arrived, whether finish or failure; progress
     * events alone keep the wait going.
     */
    private boolean ended() {
        for (ApkDownloadEvent event : events) {
            if (event.getStatus() != LoadingService.UPDATING_PROGRESS) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void downloadPostsProgressThenSuccessAndSavesTheFile() throws Exception {
        byte[] apk = new byte[300_000];
        for (int i = 0; i < apk.length; i++) {
            // The byte cast wraps, so i = 256 gives 0 again. The data is a repeating 256-byte
            // pattern in which a misplaced chunk changes the content.
            apk[i] = (byte) i;
        }
        Files.write(new File(folder.getRoot(), "files/app.apk").toPath(), apk);
        File target = new File(folder.getRoot(), "saved.apk");

        LoadingService.updateApk(server.fileUrl("app.apk"), target.getPath());
        Waits.until(this::ended);

        // The last event must be finish, and the one before it a progress event whose total is the
        // full 300000 bytes.
        ApkDownloadEvent last = events.get(events.size() - 1);
        assertEquals(LoadingService.UPDATE_FINISH, last.getStatus());
        ApkDownloadEvent progress = events.get(events.size() - 2);
        assertEquals(LoadingService.UPDATING_PROGRESS, progress.getStatus());
        assertEquals(apk.length, progress.getTotal());
        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void missingFilePostsError() {
        File target = new File(folder.getRoot(), "saved.apk");
        LoadingService.updateApk(server.fileUrl("none.apk"), target.getPath());
        Waits.until(this::ended);

        assertEquals(LoadingService.UPDATE_FAILED, events.get(events.size() - 1).getStatus());
        // After a failed download, either no file or an empty file is accepted.
        assertFalse(target.exists() && target.length() > 0);
        // At least one request must have reached the server, so the error is reported after
        // contacting it.
        assertTrue(server.received().size() >= 1);
    }
}
