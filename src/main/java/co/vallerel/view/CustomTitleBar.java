/*
 * Reusable title bar that inflates a fixed layout into itself and offers setters for its back
 * button, left text, title and right action. Child views are looked up in onFinishInflate, and the
 * setters depend on those lookups. Tapping the left area finishes the host Activity, and tapping
 * the right area passes the right text view to a registered listener. The remaining methods change
 * visibility, text, sizes and colors in place.
 */
package co.vallerel.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import co.vallerel.R;
import co.vallerel.base.StyleNumbers;
import co.vallerel.utils.MethodBean;

public class CustomTitleBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Layout root that setBackground and setThemeWhite color. mainLayout, by contrast, is made
     * transparent on inflation.
     */
    private RelativeLayout rootView = null;
    private View mainLayout;

    private RelativeLayout rlLeft;

    private RelativeLayout lyRight;
    private LRTextView tvRight;
    private ImageView ivBack;
    private LRTextView tvCancel;
    private LRTextView tvTitle;

    private LRImageView ivOther;

    /**
     * Null until setRightText or setRightClickListener is called, and right taps are ignored while
     * it is null.
     */
    private RightClickListener mRightClickListener = null;

    private Context context;
    public CustomTitleBar(Context context) {
        super(context);
        this.context = context;
        // The layout is attached to this view. Its children are looked up in onFinishInflate,
        // which runs by itself only when the bar is inflated from XML, so a bar built in code runs
        // it here; the setters rely on those lookups.
        LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this, true);
        onFinishInflate();
    }

    /**
     * This constructor does not call onFinishInflate itself. The framework calls it once inflation
     * of the XML that contains the bar finishes.
     */
    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this, true);
    }

    /**
     * Calls onFinishInflate directly, as the one-argument constructor does.
     */
    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this, true);
        onFinishInflate();
    }

    /**
     * Caches the children, applies the StyleNumbers sizes to the two icons and makes this bar the
     * click listener for the left and right areas.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rootView = findViewById(R.id.rootView);
        mainLayout = findViewById(R.id.mainlayout);
        mainLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));

        ivBack = findViewById(R.id.ivBack);
        MethodBean.setLayoutSize(ivBack, StyleNumbers.I().actionleftImgWidth, StyleNumbers.I().actionleftImgHight);
        tvCancel = findViewById(R.id.tvTitleCancel);
        tvTitle = findViewById(R.id.tvTitle);
        lyRight = findViewById(R.id.rightLayout);
        tvRight = findViewById(R.id.tvRight);
        lyRight.setOnClickListener(this);

        rlLeft = findViewById(R.id.rlLeft);
        rlLeft.setOnClickListener(this);
        ivOther = findViewById(R.id.ivOther);
        MethodBean.setLayoutSize(ivOther, StyleNumbers.I().DP_21, StyleNumbers.I().DP_4);
    }

    @Override
    public void onClick(View view) {
        // The left area finishes the Activity, which requires the bar's context to be an Activity.
        if (view.getId() == R.id.rlLeft) {
            ((Activity) getContext()).finish();
        } else if (view.getId() == R.id.rightLayout) {
            if (mRightClickListener != null) {
                mRightClickListener.OnRightClickListener(tvRight);
            }
        }
    }

    /**
     * Replaces the back icon with text. The icon is set to GONE so that the text takes its place.
     */
    public void setLeftText(String str) {
        ivBack.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText(str);
    }

    public ImageView getBack() {
        return ivBack;
    }

    public LRImageView getIvOther() {
        return ivOther;
    }

    /**
     * Takes a View visibility constant such as View.GONE and hides or shows the whole left area,
     * icon and text together.
     */
    public void setLeftStatus(int visible) {
        rlLeft.setVisibility(visible);
    }

    public void setTitle(String str) {
        tvTitle.setText(str);
    }

    /**
     * The margin is in pixels. The cast requires the title's parent to be a RelativeLayout.
     */
    public void setTitleBottom(int num){
        LayoutParams layoutParams = (LayoutParams) tvTitle.getLayoutParams();
        layoutParams.bottomMargin = num;
        tvTitle.setLayoutParams(layoutParams);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    /**
     * The plain setTextSize reads the value in scaled pixels (sp).
     */
    public void setTitleSize(int dim) {
        tvTitle.setTextSize(dim);
    }

    /**
     * Shows the right text and replaces any earlier right listener, even with null.
     */
    public void setRightText(String str, RightClickListener rightClickListener) {
        tvRight.setText(str);
        tvRight.setVisibility(View.VISIBLE);
        mRightClickListener = rightClickListener;
    }

    public void setRightClickListener(RightClickListener rightClickListener) {
        mRightClickListener = rightClickListener;
    }

    public LRTextView getTvRightText() {
        return tvRight;
    }

    /**
     * A null drawable hides the icon and removes the left click handler, so tapping no longer
     * finishes the Activity; setIsShowLeftReturn(true) restores it. The cancel text is hidden in
     * both cases but keeps its space.
     */
    public void setBackImg(Drawable drawable) {
        tvCancel.setVisibility(View.INVISIBLE);
        if (drawable == null) {
            rlLeft.setOnClickListener(null);
            ivBack.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(VISIBLE);
            ivBack.setImageDrawable(drawable);
        }
    }

    /**
     * Hiding uses INVISIBLE, so the icon keeps its space, and it also removes the click handler.
     */
    public void setIsShowLeftReturn(boolean isShow) {
        if (isShow) {
            rlLeft.setOnClickListener(this);
            ivBack.setVisibility(View.VISIBLE);
        } else {
            rlLeft.setOnClickListener(null);
            ivBack.setVisibility(View.INVISIBLE);
        }
    }

    public void setBackground(int color) {
        rootView.setBackgroundColor(color);
    }

    public interface RightClickListener {
        void OnRightClickListener(LRTextView tvRightText);
    }

    /**
     * The dp sizes are converted with MethodBean.dip2px and written into the right text's layout
     * params. The right area is also made visible.
     */
    public void setRightBackground(Drawable background, int dpWidth, int dpHeight) {
        tvRight.setBackground(background);
        LayoutParams layoutParams = (LayoutParams) tvRight.getLayoutParams();
        layoutParams.width = MethodBean.dip2px(tvRight.getContext(), dpWidth);
        layoutParams.height = MethodBean.dip2px(tvRight.getContext(), dpHeight);
        lyRight.setVisibility(View.VISIBLE);
    }

    public LRTextView getTitle() {
        return tvTitle;
    }

    public void setRightVisible(int visible) {
        lyRight.setVisibility(visible);
    }

    /**
     * Sets the main layout's height and a top margin equal to the status bar height from
     * StyleNumbers, plus equal side padding on both areas. Text sizes are set in dp (18 for the
     * title, 15 for the side texts), so they ignore the user's font scale.
     */
    public void autoSize(){
        MethodBean.setLayoutSize(mainLayout, 0, StyleNumbers.I().actionHeight_90);
        MethodBean.setLayoutMargin(mainLayout, 0, StyleNumbers.I().statusBarHeight, 0, 0);
        rlLeft.setPadding(StyleNumbers.I().DP_17, 0, StyleNumbers.I().DP_17, 0);
        lyRight.setPadding(StyleNumbers.I().DP_17, 0, StyleNumbers.I().DP_17, 0);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
    }

    /**
     * Light theme: white background, the black back icon, and the color_333333 resource for all
     * three texts.
     */
    public void setThemeWhite(){
        rootView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        ivBack.setImageResource(R.mipmap.get_back_black);
        tvCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        tvRight.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
    }
}
