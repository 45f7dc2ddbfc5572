/*
 * Loads PNGs through LRImgLoadUtil into LRImageView and checks the shown bitmap's pixels. setUp
 * writes a 200x200 red square and a blue one into a temporary folder served by BackendServer, so
 * every image request reaches that server and can be checked through received(). Loads finish
 * asynchronously, so each test waits on the drawable before it asserts anything.
 */
package co.vallerel.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import co.vallerel.R;
import co.vallerel.Waits;
import co.vallerel.utils.CornerTransform;
import co.vallerel.utils.LRImgLoadUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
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
import java.util.ArrayList;
import java.util.List;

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
        writeSquare(new File(files, "red.png"), Color.RED);
        writeSquare(new File(files, "blue.png"), Color.BLUE);
        server = new BackendServer(files).start();
    }

    private static void writeSquare(File png, int color) throws Exception {
        Bitmap square = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        square.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless and ignores the quality value, so each file holds one flat colour.
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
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
        // The wait needs all three: a bitmap drawable, progress at 100, and a width of 100, which
        // shows the 200-pixel source was scaled to the requested 100x100.
        Waits.until(() -> imageView.getDrawable() instanceof BitmapDrawable && progress.getProgress() == 100
                && ((BitmapDrawable) imageView.getDrawable()).getBitmap().getWidth() == 100);

        // A finished load hides the progress view entirely.
        assertEquals(View.GONE, progress.getVisibility());
        Bitmap shown = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        assertNotNull(shown);
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // Corner (0,0) has alpha 0 because CornerTransform(30) cuts a rounded corner there, while
        // the centre keeps the source red.
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        assertTrue(server.received().get(0).path.endsWith("red.png"));
    }

    /**
     * Tests only the centre pixel, which corner rounding never reaches; anything but a bitmap
     * drawable counts as not shown yet.
     */
    private static boolean shows(LRImageView view, int color) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == color;
    }

    @Test
    public void twoStepLoadRequestsTheLoadUrlThenTheOriginAndListenersLoad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LRImageView first = new LRImageView(activity);
        LRImageView failing = new LRImageView(activity);
        LRImageView listened = new LRImageView(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(first);
        frame.addView(failing);
        frame.addView(listened);
        activity.setContentView(frame);

        // The third argument is loaded first and the fourth after it: the view ends up blue, and
        // the server saw red.png before blue.png.
        LRImgLoadUtil.loadWithProgress(first, null, server.fileUrl("red.png"), server.fileUrl("blue.png"), R.mipmap.nodata, 100, 100, new CenterCrop());
        Waits.until(() -> shows(first, Color.BLUE));
        assertTrue(server.received().get(0).path.endsWith("red.png"));
        assertTrue(server.received().get(1).path.endsWith("blue.png"));

        // none.png is not in the served folder, so the first step fails; the view still ends up
        // blue, so a failed first request goes on to the origin URL.
        LRImgLoadUtil.loadWithProgress(failing, null, server.fileUrl("none.png"), server.fileUrl("blue.png"), R.mipmap.nodata, 100, 100, new CenterCrop());
        Waits.until(() -> shows(failing, Color.BLUE));

        List<Object> ready = new ArrayList<>();
        LRImgLoadUtil.loadListener(listened, server.fileUrl("red.png"), new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false from both callbacks leaves Glide to update the view itself, as
                // it would without a listener.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Collects the model each ready image was loaded from; one entry shows the
                // listener was reached.
                ready.add(model);
                return false;
            }
        });
        Waits.until(() -> ready.size() == 1);
    }

    @Test
    public void exceptedCornersStaySquare() {
        // This view is built on the application context and never added to a window, and the load
        // still completes.
        LRImageView imageView = new LRImageView(RuntimeEnvironment.getApplication());
        // Only the first flag is true; the pixels below show this keeps the top-left corner square
        // while the bottom-right one is still rounded.
        CornerTransform corners = LRImgLoadUtil.getCornerTransform(imageView.getContext(), true, false, false, false, 30);

        LRImgLoadUtil.load(imageView, server.fileUrl("red.png"), R.mipmap.nodata, 100, 100, corners);
        Waits.until(() -> imageView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) imageView.getDrawable()).getBitmap().getWidth() == 100);

        Bitmap shown = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(0, 0));
        assertEquals(0, Color.alpha(shown.getPixel(99, 99)));
    }
}
