/*
 * Robolectric tests for the FaceIDHelper and OCRHelper singletons. One group fetches a sign from a
 * local BackendServer through getSign. Another group starts the face and OCR SDK flows, which
 * refuse the licence. Because I() returns shared instances, every test calls init and setOrder
 * again before use. Every result callback asserts that it runs on the main looper and writes a
 * "code:message" or "appType:sign" string into results.
 */
package co.vallerel.renzheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcelable;

import co.vallerel.Waits;
import co.vallerel.net.Apiconst;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubservers.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(folder.getRoot()).start();
        Apiconst.INDEXBASE_URL = server.apiUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Both callback methods fail the test if they are called off the main thread.
     */
    private SignResultCallback collect() {
        return new SignResultCallback() {
            @Override
            public void onSucceed(String sign, String appType) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                results.add(appType + ":" + sign);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                results.add(errCode + ":" + errMsg);
            }
        };
    }

    @Test
    public void signComesFromTheBackendInEachHelpersMode() {
        FaceIDHelper.I().init("app-1", "licence", "1.0.0");
        FaceIDHelper.I().setOrder("user-1", "order-1", "nonce-1");
        FaceIDHelper.I().getSign("user-1", collect());
        Waits.until(() -> results.size() == 1);
        OCRHelper.I().init("app-1", "licence", "1.0.0");
        OCRHelper.I().setOrder("user-1", "order-2", "nonce-1");
        OCRHelper.I().getSign("user-1", collect());
        Waits.until(() -> results.size() == 2);

        String face = results.get(0);
        String ocr = results.get(1);
        assertTrue(face, face.matches(AppHandler.DATA_MODE_ACT_DESENSE + ":[0-9a-f]{40}"));
        assertTrue(ocr, ocr.matches(AppHandler.DATA_MODE_OCR + ":[0-9a-f]{40}"));
        // The face and OCR signs are equal even though their order ids differ. Each helper tags
        // its sign with its own data mode.
        assertEquals(face.split(":")[1], ocr.split(":")[1]);
        assertEquals("user-1", server.received().get(0).params.get("userId"));
    }

    @Test
    public void missingOrderFieldsFailTheSign() {
        // A null app id makes getSign fail with an error code of 400.
        FaceIDHelper.I().init(null, "licence", "1.0.0");
        FaceIDHelper.I().setOrder("user-1", "order-1", "nonce-1");
        FaceIDHelper.I().getSign("user-1", collect());
        Waits.until(() -> results.size() == 1);

        assertTrue(results.get(0), results.get(0).startsWith("400:"));
    }

    @Test
    public void faceLoginIsRefusedByTheLicenceCheckAndTheCallbackFiresOnce() {
        FaceIDHelper.I().init("app-1", "any-licence", "1.0.0");
        FaceIDHelper.I().setOrder("user-1", "order-1", "nonce-1");
        FaceIDHelper.FaceIdResultCallback callback = new FaceIDHelper.FaceIdResultCallback() {
            @Override
            public void onSucceed(WbFaceVerifyResult result) {
                results.add("success");
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                results.add(errCode + ":" + errMsg);
            }
        };
        FaceIDHelper.I().setCallback(callback);
        FaceIDHelper.I().openCloudFaceService(RuntimeEnvironment.getApplication(), "sign", "face-1");
        // Two calls in a row produce only one callback, which carries the licence error with code
        // 11003.
        FaceIDHelper.I().openCloudFaceService(RuntimeEnvironment.getApplication(), "sign", "face-1");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertEquals("11003:传入keyLicence不可用", results.get(0));

        // startFaceAlive takes its own callback and adds one more result, which brings the total
        // to 2.
        FaceIDHelper.I().startFaceAlive(RuntimeEnvironment.getApplication(), FaceVerifyStatus.Mode.GRADE, "sign", callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, results.size());
    }

    @Test
    public void ocrLoginIsRefusedForEveryCall() {
        OCRHelper.I().init("app-1", "any-licence", "1.0.0");
        OCRHelper.I().setOrder("user-1", "order-1", "nonce-1");
        OCRHelper.OCRResultCallback callback = new OCRHelper.OCRResultCallback() {
            @Override
            public void onSucceed(Parcelable ocrResultData) {
                results.add("success");
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                results.add(errCode + ":" + errMsg);
            }
        };
        OCRHelper.I().startOcr(RuntimeEnvironment.getApplication(), "sign", callback);
        // Unlike the face flow, every startOcr call reports its own failure, so two calls give two
        // results. The second result is the licence check failure.
        OCRHelper.I().startOcr(RuntimeEnvironment.getApplication(), "sign", callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, results.size());
        assertEquals("-20001:licence校验失败", results.get(1));
    }
}
