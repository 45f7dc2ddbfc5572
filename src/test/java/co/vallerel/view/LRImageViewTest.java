package co.vallerel.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;

import co.vallerel.R;
import co.vallerel.Waits;
import co.vallerel.utils.CornerTransform;
import co.vallerel.utils.LRImgLoadUtil;

import com.github.lzyzsd.circleprogress.DonutProgress;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubservers.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LRImageViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        File files = folder.newFolder("files");
        Bitmap red = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(files, "red.png"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server = new BackendServer(files).start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadsThroughOkHttpWithProgressAndRoundsTheCorners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LRImageView imageView = new LRImageView(activity);
        DonutProgress progress = new DonutProgress(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(imageView);
        frame.addView(progress);
        activity.setContentView(frame);

        LRImgLoadUtil.loadWithProgress(imageView, progress, server.fileUrl("red.png"), R.mipmap.nodata, 100, 100, new CornerTransform(30));
        Waits.until(() -> imageView.getDrawable() instanceof BitmapDrawable && progress.getProgress() == 100
                && ((BitmapDrawable) imageView.getDrawable()).getBitmap().getWidth() == 100);

        assertEquals(View.GONE, progress.getVisibility());
        Bitmap shown = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        assertNotNull(shown);
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        assertTrue(server.received().get(0).path.endsWith("red.png"));
    }

    @Test
    public void exceptedCornersStaySquare() {
        LRImageView imageView = new LRImageView(RuntimeEnvironment.getApplication());
        CornerTransform corners = LRImgLoadUtil.getCornerTransform(imageView.getContext(), true, false, false, false, 30);

        LRImgLoadUtil.load(imageView, server.fileUrl("red.png"), R.mipmap.nodata, 100, 100, corners);
        Waits.until(() -> imageView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) imageView.getDrawable()).getBitmap().getWidth() == 100);

        Bitmap shown = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(0, 0));
        assertEquals(0, Color.alpha(shown.getPixel(99, 99)));
    }
}
