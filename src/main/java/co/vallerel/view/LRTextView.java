/*
 * A TextView that turns text into a SpannableString with clickable HTML links, colored clickable
 * topics and mentions, and emoji names replaced by image spans. setText stores the raw string,
 * shows it plainly, then calls TxtTypeAsynck's two methods directly on the same thread to build
 * and apply the spans. The static currentTxtType decides for every instance whether text goes
 * through changeJ2F and whether hints use changeJ2F or changeF2J, unless noChanged is set. The
 * static OrignalMaps records each matched topic and mention, keyed by its converted form.
 */
package co.vallerel.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import co.vallerel.R;
import co.vallerel.base.AppConstants;
import co.vallerel.utils.ExpressionUtil;
import co.vallerel.utils.MethodBean;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LRTextView extends TextView {

    private static final int maxSize = 1000;
    /**
     * Shared by all instances. The value 2 makes text and hints go through changeJ2F; any other
     * value leaves text unconverted and passes hints through changeF2J.
     */
    public static int currentTxtType = 1;
    /**
     * When true, topics are neither colored nor made clickable; mentions are still processed.
     */
    private boolean ignoreHuati = false;

    /**
     * Last string given to setText; notifyData reapplies it.
     */
    private String orignalString = "";

    /**
     * Hint text after conversion, as last shown.
     */
    private String hideTxt = "";

    /**
     * Passed to MethodBean.getClickableHtml; when false, setLinks also turns linksClickable off.
     */
    private boolean clickWeb = false;

    public boolean isIgnoreHuati() {
        return ignoreHuati;
    }

    public void setIgnoreHuati(boolean ignoreHuati) {
        this.ignoreHuati = ignoreHuati;
    }

    public boolean isNoChanged() {
        return noChanged;
    }


    /**
     * Takes effect only on the next setText or setHint; spans already shown are not rebuilt.
     */
    public void setNoChanged(boolean noChanged) {
        this.noChanged = noChanged;
    }

    public boolean isClickWeb() {
        return clickWeb;
    }

    public void setClickWeb(boolean clickWeb) {
        this.clickWeb = clickWeb;
    }

    /**
     * When true, setText skips the conversion pass and setHint shows the hint unchanged.
     */
    private boolean noChanged=false;

    public String getOrignalString() {
        return orignalString;
    }

    public void setOrignalString(String orignalString) {
        this.orignalString = orignalString;
    }

    public void setTextRes(int resId){
        this.setText(getResources().getString(resId));
    }

    /**
     * This is a String overload of TextView's setText, so it runs only when the argument's static
     * type is String. A null or empty string clears the text without building spans. Otherwise the
     * plain string is shown first, then replaced by the spanned version within the same call.
     */
    public void setText(final String string) {
        this.orignalString = string;

        if (TextUtils.isEmpty(string)) {
            super.setText("");
            return;
        }

        if (isClickWeb()) {
            super.setText(orignalString);
            TxtTypeAsynck tta = new TxtTypeAsynck(string, this, getContext());
            // doInBackground and onPostExecute run synchronously here, one after the other.
            tta.onPostExecute(tta.doInBackground());
        } else {
            super.setText(orignalString);
            TxtTypeAsynck tta = new TxtTypeAsynck(string, this, getContext());
            tta.onPostExecute(tta.doInBackground());
        }

    }

    /**
     * With no attributes the text starts empty, so the setText call only clears it.
     */
    public LRTextView(Context context) {
        super(context);
        this.setText(this.getText().toString());
        if (this.getHint() != null) {
            this.setHint(this.getHint().toString());
        }
    }

    /**
     * Text and hint read from XML are sent back through the String setters, so they get the same
     * span and conversion processing.
     */
    public LRTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setText(this.getText().toString());
        if (this.getHint() != null) {
            this.setHint(this.getHint().toString());
        }

    }

    public LRTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setText(this.getText().toString());
        if (this.getHint() != null) {
            this.setHint(this.getHint().toString());
        }

    }

    /**
     * Holds the string and the target view; setText calls its two methods in sequence.
     */
    private class TxtTypeAsynck {
        private String str;
        private LRTextView lrTextView;
        private Context context;

        public TxtTypeAsynck(String str, LRTextView lrTextView, Context context) {
            this.str = str;
            this.lrTextView = lrTextView;
            this.context = context;
        }

        /**
         * The processing order is HTML links, then optional conversion, then topics, then
         * mentions, then emoji. When the conversion applies, the HTML is rebuilt from the
         * converted source text, so spans from the first pass are dropped.
         */
        protected SpannableString doInBackground(String... params) {
            // The first pass builds HTML from the raw string; its result is kept only when the
            // conversion branch below does not run.
            CharSequence cs = MethodBean.getClickableHtml(str, isClickWeb());


            SpannableString spanStr = new SpannableString(cs);
            if (currentTxtType == 2 && !noChanged) {
                CharSequence converted = MethodBean.getClickableHtml(ExpressionUtil.changeJ2F(str), isClickWeb());
                spanStr = new SpannableString(converted);
            }
            if (!ignoreHuati) {
                dealHuati(spanStr, AppConstants.HuatiPattern, 0, context);
            }
            dealAite(spanStr, AppConstants.AitePattern, 0, context);
            dealEmoji(spanStr, getContext());
            return spanStr;
        }

        protected void onPostExecute(SpannableString result) {
            // Hands the finished spans to the view, which applies the clickWeb setting.
            lrTextView.setLinks(result);
        }
    }

    /**
     * hint
     *
     * @param string
     */
    public void setHint(String string) {
        // A null or empty hint becomes an empty hint; otherwise the text shown is also stored in
        // hideTxt.
        if (TextUtils.isEmpty(string)) {
            super.setHint("");
        } else {
            SpannableString ss;
            if(noChanged){
                ss=new SpannableString(string);
                hideTxt = ss.toString();
                super.setHint(ss);
            }else {
                // For example, with currentTxtType 2 the hint goes through changeJ2F, otherwise
                // through changeF2J.
                if (2 == currentTxtType) {
                    String remark = ExpressionUtil.changeJ2F(string);
                    ss = new SpannableString(remark);
                } else {
                    String remark = ExpressionUtil.changeF2J(string);
                    ss = new SpannableString(remark);
                }
                hideTxt = ss.toString();
                super.setHint(ss);
            }
        }

    }

    /**
     * ReaderQuoterMovementMethod handles the link spans, and clicks it passes on call performClick
     * on this view. When mainView is given, that click is forwarded to mainView.
     */
    public void setLinkClick(final View mainView) {
        super.setLinksClickable(true);
        setMovementMethod(new MethodBean.ReaderQuoterMovementMethod(
                new MethodBean.ReaderQuoterMovementMethod.OnOtherClickListener() {
                    @Override
                    public void onClick(View view) {
                        view.performClick();
                    }
                }));
        if (mainView != null) {
            setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    mainView.performClick();
                }
            });

        }

    }

    /**
     * Stores txtSize, then applies the string through the String setText.
     */
    public void setText(String str, int txtSize) {
        this.txtSize = txtSize;
        setText(str);

    }

    private int txtSize = 13;

    /**
     * -1 selects the default topic color R.color.color_507daf; any other value is resolved as a
     * color resource id.
     */
    private int htColor = -1;

    public void notifyData() {

        // Rebuilds the spans from the last raw string, for example after currentTxtType, htColor
        // or noChanged changes.
        setText(orignalString);
    }

    /**
     * Drawable resource id for one emoji name; dealExpression treats 0 as no image.
     */
    public static class Emoji {

        public int resId;
    }

    /**
     * Span set on each topic. onClick only looks the topic up in OrignalMaps, and updateDrawState
     * removes the underline while keeping the rest of the default link styling.
     */
    public static class HuatClickableSpan extends ClickableSpan {
        private String key;
        private Context context;

        public HuatClickableSpan(String key, Context context) {
            this.key = key;
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            TextUtils.isEmpty(OrignalMaps.get(ExpressionUtil.changeJ2F(key)));

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

    }

    /**
     * Static table from emoji name to drawable, filled once by the static block below.
     */
    private static HashMap<String, Emoji> EMOJIS_13DP = new HashMap<String, Emoji>();

    static {
        // Parallel arrays: index i of each forms one entry, so both must keep the same length and
        // order.
        String[] names = {"[微笑]", "[大笑]", "[哭]", "[赞]"};
        int[] resIds = {R.drawable.emoji_weixiao, R.drawable.emoji_daxiao, R.drawable.emoji_ku, R.drawable.emoji_zan};
        for (int i = 0; i < names.length; i++) {
            Emoji emoji = new Emoji();
            emoji.resId = resIds[i];
            EMOJIS_13DP.put(names[i], emoji);
        }
    }

    /**
     * Any exception from dealExpression is printed and swallowed, so the string comes back with
     * whatever emoji spans were set before the failure.
     */
    private static SpannableString dealEmoji(SpannableString ss, Context context) {
        try {
            dealExpression(ss, AppConstants.EmojiPattern, 0, context);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ss;
    }

    /**
     * Finds the first match at or after start whose key is in EMOJIS_13DP and sets a 13-sized
     * image span over it. It then recurses from the span's end and breaks out of its own loop.
     * Matches before start are skipped, and names missing from the table stay as text while the
     * search continues.
     */
    public static void dealExpression(SpannableString spannableString, Pattern patten, int start, Context context)
            throws SecurityException, NoSuchFieldException, IllegalAccessException {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            // The key is converted with changeF2J before lookup, and end is computed from the
            // converted key's length; for example, a match at 4 with a four-character key spans 4
            // to 8.
            key = ExpressionUtil.changeF2J(key);
            Emoji emojicon = EMOJIS_13DP.get(key);
            if (emojicon != null && emojicon.resId != 0) {
                int end = matcher.start() + key.length();
                spannableString.setSpan(ExpressionUtil.getImageSpan(context.getApplicationContext(), emojicon.resId,
                        13.0F), matcher.start(), end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Recursion stops once end reaches the text length. Each call builds a new matcher
                // from index 0 and skips the earlier matches.
                if (end < spannableString.length()) {
                    dealExpression(spannableString, patten, end, context.getApplicationContext());
                }
                break;
            }
        }
    }


    public int getHtColor() {
        return htColor;
    }

    public void setHtColor(int htColor) {
        this.htColor = htColor;
    }

    /**
     * Both branches show the spans; links are made non-clickable only when clickWeb is false.
     */
    public void setLinks(SpannableString spannable) {
        if (isClickWeb()) {
            super.setText(spannable);
        } else {
            super.setText(spannable);
            super.setLinksClickable(false);
        }
    }

    /**
     * Shared by all instances, and it only grows here. It maps the changeJ2F form of each topic or
     * mention to the first raw text seen for it.
     */
    public static HashMap<String, String> OrignalMaps = new HashMap<String, String>();

    /**
     * Uses the same first-match-then-recurse walk as dealExpression. For each topic at or after
     * start, it sets a color span and a HuatClickableSpan over the match, records the topic in
     * OrignalMaps if absent, then continues from the match's end.
     */
    private void dealHuati(SpannableString spanableInfo, Pattern pattern, int start, final Context context) {
        Matcher m = pattern.matcher(spanableInfo);
        while (m.find()) {
            String topic = m.group();
            if (m.start() < start) {
                continue;
            }
            int matchStart = m.start();
            int end = matchStart + topic.length();
            int oldColor = ContextCompat.getColor(context,R.color.color_507daf);
            ForegroundColorSpan oldColorSpan = new ForegroundColorSpan(oldColor);
            ForegroundColorSpan foreSpan = htColor != -1 ? new ForegroundColorSpan(ContextCompat.getColor(context, htColor))
                    : oldColorSpan;
            spanableInfo.setSpan(foreSpan, matchStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only the first raw spelling for a converted key is kept; later spellings do not
            // overwrite it.
            if (TextUtils.isEmpty(OrignalMaps.get(ExpressionUtil.changeJ2F(topic)))) {
                OrignalMaps.put(ExpressionUtil.changeJ2F(topic), topic);
            }
            HuatClickableSpan clickableSpan = new HuatClickableSpan(topic, context);
            spanableInfo.setSpan(clickableSpan, matchStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (end < spanableInfo.length()) {
                dealHuati(spanableInfo, pattern, end, context);
            }
            break;
        }
    }


    /**
     * Mentions get the fixed color_507daf color and an anonymous underline-free clickable span,
     * walked the same way as topics. Unlike topics, they are not affected by htColor or
     * ignoreHuati.
     */
    private static void dealAite(SpannableString spanableInfo, Pattern pattern, int start, final Context context) {
        Matcher m = pattern.matcher(spanableInfo);
        while (m.find()) {
            final String key = m.group();
            if (m.start() < start) {
                continue;
            }
            int matchStart = m.start();
            int end = matchStart + key.length();
            if (TextUtils.isEmpty(OrignalMaps.get(ExpressionUtil.changeJ2F(key)))) {
                OrignalMaps.put(ExpressionUtil.changeJ2F(key), key);
            }
            spanableInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.color_507daf)), matchStart, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    TextUtils.isEmpty(OrignalMaps.get(ExpressionUtil.changeJ2F(key)));

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, matchStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (end < spanableInfo.length()) {
                dealAite(spanableInfo, pattern, end, context);
            }
            break;
        }
    }




}
