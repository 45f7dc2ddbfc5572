/*
 * Scales the app's UI from a fixed design to the device. calWidth maps design units through the
 * screen width held in BaseApplication, and the text-size helpers reuse it with a halving step;
 * dip2px works from the display density instead. The rest are view helpers: layout-params edits, a
 * list layout that swallows one RecyclerView exception, and text measurement. There is also link
 * handling for HTML or plain text, and a movement method that splits taps between clickable spans
 * and the rest of the text.
 */
package co.vallerel.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.vallerel.base.BaseApplication;

/**
 * 尺寸与控件工具: sizes from a 375-wide design scaled to the screen's short side
 * (BaseApplication.WIDTH), and text sizes from the same design in half points.
 */
public class MethodBean {

    /**
     * The width the design units are measured against; a design value of 375 maps to the full
     * BaseApplication.WIDTH.
     */
    private static final float DESIGN_WIDTH = 375f;

    /**
     * Design size n in pixels, rounded: with WIDTH 1080, 26 gives 75 and 8 gives 23.
     */
    public static int calWidth(int n) {
        return Math.round(n * BaseApplication.WIDTH / DESIGN_WIDTH);
    }

    /**
     * The DP_n sizes of StyleNumbers; same arithmetic as calWidth.
     */
    public static int calDesign(int n) {
        return calWidth(n);
    }

    public static int dip2px(Context context, float dpValue) {
        // The added half rounds positive values to the nearest pixel: density 3 and 1.5 dp give
        // 4.5 + 0.5, truncated to 5.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * A width or height of 0 leaves that side as it is.
     */
    public static void setLayoutSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view not yet attached to a parent has no params, so wrap_content on both sides is
            // the base then.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 0 is the keep-as-is value, so this helper cannot set a size of exactly 0.
        if (width != 0) {
            params.width = width;
        }
        if (height != 0) {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * Works only when the view's parent gives it margin layout params.
     */
    public static void setLayoutMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            // Reassigning the params requests a new layout so the margins take effect; params of
            // any other type are left untouched, without error.
            view.setLayoutParams(params);
        }
    }

    private static void setTextViewSize(TextView textView, int designSize) {
        // The design size is halved after scaling: with WIDTH 1080, 28 scales to 81 and the text
        // becomes 40.5 px. Because the unit is pixels, the user's font scale is not applied.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, calWidth(designSize) / 2f);
    }

    public static void setTextViewSize_16(TextView textView) {
        setTextViewSize(textView, 16);
    }

    public static void setTextViewSize_22(TextView textView) {
        setTextViewSize(textView, 22);
    }

    public static void setTextViewSize_24(TextView textView) {
        setTextViewSize(textView, 24);
    }

    public static void setTextViewSize_26(TextView textView) {
        setTextViewSize(textView, 26);
    }

    public static void setTextViewSize_28(TextView textView) {
        setTextViewSize(textView, 28);
    }

    public static void setTextViewSize_30(TextView textView) {
        setTextViewSize(textView, 30);
    }

    /**
     * A vertical list whose layout drops the IndexOutOfBoundsException a RecyclerView throws when
     * its data changes under a pending layout.
     */
    public static void setRvNoExceptionVertical(RecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    // The exception is printed and the rest of that layout pass is skipped, so the
                    // list keeps running.
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Width in pixels of text drawn at textSize pixels.
     */
    public static int getTextWidth(Context context, String text, int textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        // measureText returns a float; rounding up turns 41.2 into 42, so the result is never
        // narrower than the text.
        return (int) Math.ceil(paint.measureText(text));
    }

    /**
     * Text with its links: HTML is parsed, and bare web addresses become links too. With
     * clickWeb a link opens in the browser when tapped; without it links stay plain text.
     */
    public static CharSequence getClickableHtml(String text, boolean clickWeb) {
        // Only text containing both '<' and '>' is parsed as HTML, so "a < b" alone stays plain.
        CharSequence parsed = text.contains("<") && text.contains(">") ? Html.fromHtml(text) : text;
        SpannableStringBuilder builder = new SpannableStringBuilder(parsed);
        Linkify.addLinks(builder, Linkify.WEB_URLS);
        // getSpans returns an array, so spans can be removed and added while looping; each span's
        // range is read before the span is removed.
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            builder.removeSpan(span);
            // With clickWeb false the span is only removed, leaving its text in place with no
            // link.
            if (clickWeb) {
                final String url = span.getURL();
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // The widget's Context may not be an Activity, and starting an activity
                        // from a non-Activity context without a new task throws.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        widget.getContext().startActivity(intent);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Taps on a clickable span run the span; any other tap goes to the OnOtherClickListener.
     */
    public static class ReaderQuoterMovementMethod extends LinkMovementMethod {
        private final OnOtherClickListener listener;

        public ReaderQuoterMovementMethod(OnOtherClickListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // Every event other than a lift is consumed with no action, so only a finished tap
            // counts and the TextView does no movement handling of its own.
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            // Touch coordinates become layout coordinates by removing the padding and adding the
            // scroll.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            ClickableSpan[] spans = new ClickableSpan[0];
            if (layout != null) {
                // The line is found from y and the nearest character offset on it from x; a
                // zero-length getSpans at that offset returns the spans that cover it.
                int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                spans = buffer.getSpans(offset, offset, ClickableSpan.class);
            }
            if (spans.length > 0) {
                // Only the first span at that offset runs.
                spans[0].onClick(widget);
            } else if (listener != null) {
                listener.onClick(widget);
            }
            return true;
        }

        public interface OnOtherClickListener {
            void onClick(View view);
        }
    }
}
