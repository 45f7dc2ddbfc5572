/*
 * Full-screen popup that lists the given strings as tappable rows above a cancel button and
 * reports at most one choice through a callback. The rows are built in the constructor, so the
 * list is read only at that time. Tapping a row dismisses the popup and passes that row's index,
 * while cancel passes -1.
 */
package co.vallerel.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import co.vallerel.R;

import java.util.List;

public class ChoosePopWindow extends PopupWindow {

    protected Context mContext;
    protected List<String> chooseList;
    /**
     * Receives the tapped row's index, or -1 for cancel. It may be null, in which case taps only
     * dismiss the popup.
     */
    protected onChoose callback;
    private LRTextView tvCancel;
    private LinearLayout listView;

    public ChoosePopWindow(Context context, List<String> chooseList, onChoose callback){
        super(context);
        this.mContext = context;
        this.chooseList = chooseList;
        this.callback = callback;
        init();
    }

    private void init() {
        // Transparent backdrop, so only the inflated layout's own colors show.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        final View rootView = layoutInflater.inflate(R.layout.ll_pop_choose, null, false);
        setContentView(rootView);

        // Tapping the root area dismisses without calling the callback, so the caller gets no
        // index at all in that case.
        getContentView().findViewById(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        tvCancel = getContentView().findViewById(R.id.tvPopupCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null)
                    callback.choose(-1);
            }
        });

        listView = getContentView().findViewById(R.id.listview);
        for (int i = 0; i < chooseList.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_choose, null, false);
            TextView tvItem = view.findViewById(R.id.textview);
            tvItem.setText(chooseList.get(i));
            // Copied into a final local for the click listener, so with three entries the rows
            // report 0, 1 and 2.
            int index = i;
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (callback != null)
                        callback.choose(index);
                }
            });
            listView.addView(view);
        }
    }

    /**
     * Fills the whole window from its top-left corner with clipping off, so the popup is not held
     * inside the screen bounds. The container only supplies the window to attach to.
     */
    public void show(View container) {
        this.setClippingEnabled(false);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.showAtLocation(container, Gravity.NO_GRAVITY, 0, 0);
    }

    public interface onChoose{
        void choose(int index);
    }

}
