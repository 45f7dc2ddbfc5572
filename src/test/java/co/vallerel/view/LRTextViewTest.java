/*
 * Checks how LRTextView turns text into spans: topics, mentions and, with clickWeb on, links
 * become clickable, known emoji tags become images, HTML is rendered, and the static
 * currentTxtType selects conversion between simplified and traditional Chinese.
 */
package co.vallerel.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LRTextViewTest {

    @After
    public void tearDown() {
        // currentTxtType is static and traditionalTypeConvertsTextAndHint sets it to 2, so it is
        // put back to 1 after every test to keep that from reaching the others.
        LRTextView.currentTxtType = 1;
    }

    private static String spanned(Spanned text, Object span) {
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    @Test
    public void topicMentionAndLinkBecomeSpans() {
        LRTextView view = new LRTextView(RuntimeEnvironment.getApplication());
        view.setClickWeb(true);
        view.setText("看 #球赛# 和 @小明 http://a.example/x");

        Spanned text = (Spanned) view.getText();
        ClickableSpan[] clicks = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(3, clicks.length);
        // Only two of the three clickable ranges also get a ForegroundColorSpan.
        assertEquals(2, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
        StringBuilder all = new StringBuilder();
        for (ClickableSpan span : clicks) {
            all.append(spanned(text, span)).append('|');
        }
        assertTrue(all.toString(), all.toString().contains("#球赛#|"));
        // The mention's span covers the space after the name too.
        assertTrue(all.toString(), all.toString().contains("@小明 |"));
        assertTrue(all.toString(), all.toString().contains("http://a.example/x|"));
    }

    @Test
    public void knownEmojiTagBecomesAnImageAndUnknownStaysText() {
        LRTextView view = new LRTextView(RuntimeEnvironment.getApplication());
        view.setText("[大笑][未知] 好球");

        Spanned text = (Spanned) view.getText();
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, images.length);
        // The image span covers the whole tag, brackets included; [未知] gets none, so only known
        // tags become images.
        assertEquals("[大笑]", spanned(text, images[0]));
    }

    @Test
    public void linksStayPlainWithoutClickWeb() {
        LRTextView view = new LRTextView(RuntimeEnvironment.getApplication());
        view.setText("<b>粗体</b> http://a.example/x");

        Spanned text = (Spanned) view.getText();
        // The <b> tags are consumed by HTML rendering and leave no mark in the text.
        assertEquals("粗体 http://a.example/x", text.toString());
        assertEquals(0, text.getSpans(0, text.length(), ClickableSpan.class).length);
    }

    @Test
    public void traditionalTypeConvertsTextAndHint() {
        LRTextView.currentTxtType = 2;
        LRTextView view = new LRTextView(RuntimeEnvironment.getApplication());
        view.setText("简体话题");
        view.setHint("发表评论");

        assertEquals("簡體話題", view.getText().toString());
        view.setText("简体<br>&lt;b&gt;");
        // <br> becomes a newline and the escaped &lt;b&gt; a literal <b> rather than bold markup.
        assertEquals("簡體\n<b>", view.getText().toString());
        assertEquals("發表評論", view.getHint().toString());

        LRTextView.currentTxtType = 1;
        // The view was built while the type was 2; switching the static to 1 makes setHint convert
        // back to simplified, so the type is read at each call, not kept from construction.
        view.setHint("發表評論");
        assertEquals("发表评论", view.getHint().toString());
    }
}
