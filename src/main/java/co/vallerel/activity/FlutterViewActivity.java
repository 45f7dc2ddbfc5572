/*
 * Hosts Flutter content in an activity with parallax swipe-back. It passes method-channel calls to
 * the base class and refreshes user info through ToFlutterPlugins when it closes while logged in.
 * Subclasses can switch the swipe gesture off and on.
 */
package co.vallerel.activity;

import co.vallerel.base.BaseFlutterActivity;
import co.vallerel.plugins.ToFlutterPlugins;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.github.anzewei.parallaxbacklayout.ParallaxHelper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

@ParallaxBack
public class FlutterViewActivity extends BaseFlutterActivity implements MethodChannel.MethodCallHandler {

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        super.onMethodCall(methodCall, result);
    }

    @Override
    public void finish() {
        // The refresh runs before super.finish(), so it happens on every exit while the inherited
        // loginStatus is true.
        if(loginStatus){
            ToFlutterPlugins.refreshUserInfo();
        }
        super.finish();
    }

    // 禁用侧滑手势
    protected void disableSwipeBack() {
        ParallaxHelper.getParallaxBackLayout(this).setEnableGesture(false);
    }

    // 启用侧滑手势
    protected void enableSwipeBack() {
        ParallaxHelper.getParallaxBackLayout(this).setEnableGesture(true);
    }
}
