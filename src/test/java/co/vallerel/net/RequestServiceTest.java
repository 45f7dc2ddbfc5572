/*
 * Robolectric tests for the request layer. setUp points the static API and version URLs at a local
 * BackendServer, and requests go through NetWorkFactory_2 or straight to RequestService. Replies
 * are gathered by callback objects, and Waits.until polls until one arrives. The tests then check
 * both the parsed bean and what the server recorded in server.received(), including paths, headers
 * and parameters. The last test cuts the network so that requests fail before they are sent.
 */
package co.vallerel.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import co.vallerel.Waits;
import co.vallerel.base.BaseApplication;
import co.vallerel.bean.BaseBean;
import co.vallerel.bean.BaseListBean;
import co.vallerel.bean.UserBean;
import co.vallerel.bean.VersionBean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubservers.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RequestServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The server serves files from the temporary folder, which lets a test write a reply file
        // and then request it by fileUrl.
        server = new BackendServer(folder.getRoot()).start();
        // These URLs are static fields, so every test sets them again against its own server
        // instance.
        Apiconst.INDEXBASE_URL = server.apiUrl();
        Apiconst.VERSION_URL = server.versionUrl();
    }

    @After
    public void tearDown() {
        server.stop();
        // The user bean is static application state; clearing it stops one test's access token
        // from reaching another test's requests.
        BaseApplication.setUserBean(null);
    }

    /** Collects what an ObjectCallBack hands on. */
    static class Collect<T> extends RequestService.ObjectCallBack<T> {
        final List<Object> results = new ArrayList<>();
        /**
         * volatile makes the write in onDone visible to a test thread that reads the flag after
         * the callback has run on another thread.
         */
        volatile boolean done;

        @Override
        public void onFailed(Throwable throwable, boolean isOnCallback) {
            results.add(throwable);
        }

        @Override
        public void onCancel(Callback.CancelledException e) {
            results.add(e);
        }

        @Override
        public void onDone() {
            done = true;
        }

        @Override
        public void onWin(BaseBean<T> data) {
            results.add(data);
        }

        @Override
        public boolean onObjectCache(BaseBean<T> result) {
            // Returns false for every cached result it is offered.
            return false;
        }
    }

    @Test
    public void signedRequestsReachTheBackendWithTheUsersToken() {
        UserBean user = new UserBean();
        user.setAccessToken("token-1");
        BaseApplication.setUserBean(user);
        // The empty braces make an anonymous subclass, so JsonObject is recorded in its generic
        // superclass where reflection can read it. Every Collect in these tests is built this way.
        Collect<JsonObject> signature = new Collect<JsonObject>() {
        };
        NetWorkFactory_2.getUploadSignature(context, signature);
        Waits.until(() -> !signature.results.isEmpty());

        BaseBean<JsonObject> bean = (BaseBean<JsonObject>) signature.results.get(0);
        assertEquals(200, bean.getCode());
        assertTrue(bean.getData().get("signature").getAsString().length() == 32);
        BackendServer.Received request = server.received().get(0);
        assertEquals("/api/UploadSignature", request.path);
        // The usertoken header carries the access token from the static user bean set above. The
        // product header is a fixed prefix joined to RequestService.VERSION.
        assertEquals("token-1", request.headers.get("usertoken"));
        assertEquals("sampleclient" + RequestService.VERSION, request.headers.get("product"));
    }

    @Test
    public void favouriteCreateThenDeleteUseOneEndpointEach() {
        Collect<String> create = new Collect<String>() {
        };
        // The same item is sent twice. The server accepts the first call with 200 and answers the
        // repeat with 409, and the third call, with the delete flag true, removes it.
        NetWorkFactory_2.sendUserFavouriteActionData(context, "42", 10, false, "2024-01-01", 0, create);
        Waits.until(() -> !create.results.isEmpty());
        Collect<String> again = new Collect<String>() {
        };
        NetWorkFactory_2.sendUserFavouriteActionData(context, "42", 10, false, "2024-01-01", 0, again);
        Waits.until(() -> !again.results.isEmpty());
        Collect<String> delete = new Collect<String>() {
        };
        NetWorkFactory_2.sendUserFavouriteActionData(context, "42", 10, true, "2024-01-01", 0, delete);
        Waits.until(() -> !delete.results.isEmpty());
        Collect<String> team = new Collect<String>() {
        };
        NetWorkFactory_2.sendUserFavouriteActionData(context, "team-31", 4, false, "", 1, team);
        Waits.until(() -> !team.results.isEmpty());

        assertEquals(200, ((BaseBean<?>) create.results.get(0)).getCode());
        assertEquals(409, ((BaseBean<?>) again.results.get(0)).getCode());
        assertEquals(200, ((BaseBean<?>) delete.results.get(0)).getCode());
        // server.received() follows call order, so index 0 is the first create and index 2 is the
        // delete, which goes to its own endpoint.
        assertEquals("2024-01-01", server.received().get(0).params.get("PublishDate"));
        assertEquals("/api/UserFavoriteDelete", server.received().get(2).path);
        // The fourth call passes 1 as the last argument, and it arrives as the SportType parameter
        // "1".
        assertEquals("1", server.received().get(3).params.get("SportType"));
        // Two different builders must produce different request URIs, even when one of them is
        // given null.
        assertFalse(RequestBuilderUtil_2.getRedPackDetails("s", "r").params.getUri().equals(RequestBuilderUtil_2.duiBaUrl(null).params.getUri()));
    }

    @Test
    public void listCallBackParsesTheListReply() throws Exception {
        // The reply file lands in the server's root folder, and fileUrl serves it. Its data array
        // has two items with codes 1 and 2.
        Files.write(new File(folder.getRoot(), "list.json").toPath(),
                "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"code\":1},{\"code\":2}]}".getBytes());
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_GET;
        request.params = new RequestParams(server.fileUrl("list.json"));
        List<BaseListBean<VersionBean.DataBean>> wins = new ArrayList<>();
        RequestService.getInstance(context).requestData(request, new RequestService.ListCallBack<VersionBean.DataBean>() {
            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
            }

            @Override
            public void onCancel(Callback.CancelledException e) {
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onWin(BaseListBean<VersionBean.DataBean> data) {
                wins.add(data);
            }

            @Override
            public boolean onObjectCache(BaseListBean<VersionBean.DataBean> result) {
                return false;
            }
        });
        Waits.until(() -> !wins.isEmpty());

        // Two items means the whole data array was parsed into DataBean objects, and code 2 on
        // index 1 shows the order was kept.
        assertEquals(2, wins.get(0).getData().size());
        assertEquals(2, wins.get(0).getData().get(1).getCode());
    }

    @Test
    public void versionFileComesFromTheVersionSetting() {
        server.publishVersion(400, "新版本", "app.apk");
        List<String> replies = new ArrayList<>();
        NetWorkFactory_2.checkVersion(context, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                replies.add(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                replies.add("error " + ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
        Waits.until(() -> !replies.isEmpty());

        VersionBean.DataBean data = new Gson().fromJson(replies.get(0), VersionBean.class).getData();
        assertEquals(400, data.getCode());
        // The download URL in the version reply is the server's file URL for the name given to
        // publishVersion.
        assertEquals(server.fileUrl("app.apk"), data.getLoadUrl());
    }

    @Test
    public void noNetworkGoesToOnError() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the request layer see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        Collect<String> like = new Collect<String>() {
        };
        NetWorkFactory_2.sendClickLike(context, "7", "2024-01-01", null, like);

        // No wait is used here: the failure and onDone have already run by the time sendClickLike
        // returns.
        assertFalse(like.results.isEmpty());
        assertTrue(like.results.get(0) instanceof Throwable);
        assertTrue(like.done);

        // utilcode starts on the main thread with the app, as its provider does on a phone.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        List<Object> sync = new ArrayList<>();
        // requestDataAsy returns its bean directly, so it runs on a worker thread that is joined
        // before sync is read. Any Throwable is stored instead, and its text then appears in the
        // assertion message.
        Thread worker = new Thread(() -> {
            try {
                sync.add(RequestService.getInstance(context).requestDataAsy(RequestBuilderUtil_2.sendClickLike("7", "2024-01-01", null), BaseBean.class));
            } catch (Throwable t) {
                sync.add(t);
            }
        });
        worker.start();
        worker.join();
        assertTrue(String.valueOf(sync.get(0)), sync.get(0) instanceof BaseBean);
        // Idling the main looper runs the toast that the synchronous call posted. The empty server
        // log shows that neither request was sent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(context.getString(co.vallerel.R.string.no_net), co.vallerel.Toasts.latest());
        assertTrue(server.received().isEmpty());
    }
}
