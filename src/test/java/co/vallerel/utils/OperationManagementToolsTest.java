/*
 * Runs OperationManagementTools against a local BackendServer whose API URL replaces
 * Apiconst.INDEXBASE_URL before each test, so clickLike's request lands on that server and can be
 * read back through received(). Callback answers are collected in results in the order they
 * arrive, which is why the second clickLike's answer is read at index 1. tearDown stops the server
 * so no test sees another's requests.
 */
package co.vallerel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Base64;

import co.vallerel.Waits;
import co.vallerel.base.ActionCallBack;
import co.vallerel.net.Apiconst;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubservers.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OperationManagementToolsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer backend;
    private final List<String> results = new ArrayList<>();
    /**
     * Records each callback as "ok " or "failed " followed by the message, so one string check
     * covers both which branch ran and what text it passed.
     */
    private final ActionCallBack callBack = new ActionCallBack() {
        @Override
        public void onSuccess(String msg) {
            results.add("ok " + msg);
        }

        @Override
        public void onFailed(String msg) {
            results.add("failed " + msg);
        }
    };

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(folder.getRoot()).start();
        // INDEXBASE_URL is a static field, so this assignment is what every request built from it
        // during the test uses.
        Apiconst.INDEXBASE_URL = backend.apiUrl();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void clickLikeReportsTheBackendsAnswer() {
        Context context = RuntimeEnvironment.getApplication();
        // The content id is empty while the comment id is set; the backend's first request carries
        // id=comment-9, so here the comment id is what goes out as id.
        OperationManagementTools.clickLike(context, "", "2024-01-01", "comment-9", callBack);
        Waits.until(() -> results.size() == 1);
        assertEquals("ok 点赞成功", results.get(0));
        assertEquals("comment-9", backend.received().get(0).params.get("id"));

        // With no active network the failure needs no wait: the assertion right after clickLike
        // already sees it, so this path answers synchronously.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        OperationManagementTools.clickLike(context, "content-1", "2024-01-01", null, callBack);
        assertEquals("failed 没有网络", results.get(1));
    }

    @Test
    public void versionFilesAndMarket() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("V3.8.6", OperationManagementTools.getAppVersionName(context));
        assertEquals(386, OperationManagementTools.getAppVersionCode(context));

        File file = folder.newFile("a.bin");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        assertTrue(OperationManagementTools.judgeFile(file.getPath()));
        assertFalse(OperationManagementTools.judgeFile(null));
        byte[] decoded = Base64.decode(OperationManagementTools.encodeBase64File(file.getPath()), Base64.DEFAULT);
        assertEquals(3, decoded.length);
        assertNull(OperationManagementTools.encodeBase64File(new File(folder.getRoot(), "none.bin").getPath()));

        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent no
        // activity resolves, and that is what makes toMarket report false here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertFalse(OperationManagementTools.toMarket(context));
    }
}
