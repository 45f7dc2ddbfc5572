/*
 * Turns any bitmap into a round avatar for Glide. transform cuts the centred square out of the
 * source and paints it into a pooled ARGB bitmap as a filled circle through a clamped shader, then
 * strokes a ring over the circle's edge. Glide caches transformed results, so equals, hashCode and
 * updateDiskCacheKey all go through one key built from the fields. Two instances with the same
 * pixel width and colour therefore share cache entries.
 */
package co.vallerel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆形带边框变换: crops the bitmap's centre square to a circle and rings it with a border of
 * borderWidth dp in borderColor.
 */
public class GlideCircleTransform extends BitmapTransformation {
    private static final String ID = "co.vallerel.utils.GlideCircleTransform";
    private final float borderWidth;
    private final int borderColor;

    public GlideCircleTransform(Context context, int borderWidth, int borderColor) {
        // Converted to pixels once here, so both the key and the drawing use pixels: 2 dp at
        // density 3 becomes 6.
        this.borderWidth = MethodBean.dip2px(context, borderWidth);
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // For a 300x200 source, size is 200, x is 50 and y is 0, which keeps the middle of the
        // long side.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap square = Bitmap.createBitmap(toTransform, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // Needed so the corners outside the circle stay transparent rather than opaque.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        // Both circles use radius r - borderWidth/2, so the stroke, which is centred on that
        // radius, ends exactly at the bitmap's edge: size 200 and width 6 give radius 97 and a
        // ring from 94 to 100.
        canvas.drawCircle(r, r, r - borderWidth / 2, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(borderColor);
            border.setStrokeWidth(borderWidth);
            canvas.drawCircle(r, r, r - borderWidth / 2, border);
        }
        return result;
    }

    private String key() {
        // Width 6.0 and colour -1 give ID followed by "6.0-1".
        return ID + borderWidth + borderColor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform && ((GlideCircleTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }
}
