/*
 * Base for activity-bound view components. It holds the host activity, shared paging and loading
 * state, and optional loading and empty-state views that subclasses assign. Its lifecycle and
 * refresh hooks do nothing here and are meant to be overridden.
 */
package co.vallerel.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

public abstract class BaseView extends View {
    /**
     * Three distinct codes for load modes: 0, 1 and 2.
     */
    public final static int AllRefresh = 0, Refresh = 1, LoadMore = 2;

    /**
     * @Description 三个布局 整体 无网络 无数据 viewStub
     **/

    protected Activity mContext;
    protected View rootView;
    private ViewGroup decorView;
    protected ImageView ivNull;
    protected TextView tvNull, tvReload;
    protected LinearLayout llLoading;
    protected RelativeLayout rlNullData, rlNoInternet;
    protected LinearLayout uiNullData, uiNoNet, uiLoadError;
    protected View rlSearchNull;
    public int currentCustom = 0;
    public String maxTime = "", minTime;
    protected StyleNumbers style = StyleNumbers.I();
    public boolean hasLoad = false, isLoading = false;
    public int currentLoad = 0;
    public int sectionType;
    protected String millinsecond;

    public abstract View getView();

    public BaseView(Activity context) {
        // setFixAtionSize is called from this constructor, so a subclass override runs before that
        // subclass's own field initialisers and constructor body.
        super(context);
        mContext = context;
        // The activity must already have a window, since its decor view is read here.
        decorView = (ViewGroup) mContext.getWindow().getDecorView();
        setFixAtionSize();
    }

    public Activity getmContext() {
        return mContext;
    }

    protected void setFixAtionSize() {

    }

    public void initDatas() {

    }

    public void onResume() {
    }

    public void scrollTop() {
    }

    public void clear() {

    }

    public void onDestroy() {
        // Drops the activity reference; after this, getmContext returns null.
        mContext = null;
    }

    public void showToast(String s) {
        ToastUtils.showShort(s);
    }

    public void showLoading() {
        // Does nothing when no loading view was assigned or hasLoad is already true, so the
        // indicator appears only before the first completed load.
        if (llLoading == null || hasLoad) {
            return;
        }
        llLoading.setVisibility(VISIBLE);
    }

    /**
     * Hides the loading and empty-data views but leaves the no-network and load-error views as
     * they are.
     */
    public void closeRefresh() {
        if (llLoading != null) {
            llLoading.setVisibility(GONE);
        }
        if (rlNullData != null) {
            rlNullData.setVisibility(GONE);
        }
        if (uiNullData != null) {
            uiNullData.setVisibility(GONE);
        }
        if (rlSearchNull != null) {
            rlSearchNull.setVisibility(GONE);
        }
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    public void setRefreshEnabled(boolean b) {

    }

    public void notifyData() {

    }


    public void initDatas(boolean isFirst) {
    }

    public void notiftyAdapter() {

    }

    public void notiftyPlayer() {

    }

    public void forResult(int requestCode, int resultCode, Intent data) {

    }
}
