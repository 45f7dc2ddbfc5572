package co.vallerel.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/**
 * 表情与简繁转换
 */
public class ExpressionUtil {

    /**
     * 简体转繁体
     */
    public static String changeJ2F(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return ZhConverterUtil.toTraditional(text);
    }

    /**
     * 繁体转简体
     */
    public static String changeF2J(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return ZhConverterUtil.toSimple(text);
    }

    /**
     * The drawable resId as an image span of size dp square.
     */
    public static ImageSpan getImageSpan(Context context, int resId, float size) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        int px = MethodBean.dip2px(context, size);
        drawable.setBounds(0, 0, px, px);
        return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    }
}
