/*
 * Shows a video player in a floating system overlay window that can be dragged with one finger and
 * resized with a pinch. Clients bind to the service and drive it through LocalBinder.
 * initFloatWindow must run first because it reads the screen size and builds the window
 * parameters. startPlay then removes any window already shown, inflates fresh views, wires the
 * gesture handling, prepares a TXPlayer, attaches the window and starts playback. hasAdded records
 * whether the container is attached and guards every add and remove. Playback progress from
 * TXPlayer is cached in currentVideoPosition.
 */
package co.vallerel.plugins.floatwindow;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.vallerel.R;

import com.blankj.utilcode.util.RomUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class FloatWindowService extends Service {
    static final String TAG = FloatWindowService.class.getSimpleName();
    private IBinder mBinder = new LocalBinder();

    /**
     * Read once in initWindowParams and used as the bounds for the player width; both stay 0 until
     * then.
     */
    private int mScreenWidth = 0, mScreenHeight = 0;
    /**
     * True only between a successful WindowManager.addView and the matching removeView, so neither
     * call is repeated.
     */
    private boolean hasAdded = false;
    private WindowManager mWindowManager;
    private FrameLayout mContainer;
    private ConstraintLayout clContainer;
    private ImageView ivClose;
    private TXCloudVideoView playerView;
    private WindowManager.LayoutParams wmParams;
    private TXPlayer player;
    private Context mContext;
    private Handler mHandler;
    private final int MSG_HIDE_BTN = 1;

    /**
     * Written by the touch listener and the scale callbacks, and read in onScroll to decide
     * between moving and resizing.
     */
    private int gestureMode = 0;
    // 手势
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int SCALE = 2;
    /**
     * Raw screen coordinates of the last point used for a drag step; each onScroll measures its
     * movement from here.
     */
    private PointF lastPoint = new PointF();
    /**
     * Span change reported by the latest onScale call only, not the total since the pinch began.
     */
    private float scaleSpan = 0;
    /**
     * Player width captured when a pinch starts; resizing adds scaleSpan to it.
     */
    private int scaleStartW = 0;
    /**
     * Height over width, so a width of 360 gives a height of 202.
     */
    private Float mAspectRatio = 9.f / 16; // 默认的播放窗比例 9/16

    @Override
    public void onCreate() {
        super.onCreate();
        mHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    private void sendHideMsg() {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_HIDE_BTN);
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_BTN, 3 * 1000);
        }
    }

    /**
     * Routes touches on clContainer through a GestureDetector and a ScaleGestureDetector, while
     * gestureMode picks whether scroll events move the window or resize the player. Needs
     * clContainer and playerView, so initView must run first.
     */
    private void initGestureListener(Context context) {
        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                lastPoint.set(e.getRawX(), e.getRawY());
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                listener.onFullScreenClick();
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Moves the window by the finger's raw movement, so it tracks the finger across
                // the whole screen. Example: lastPoint (100, 200) and finger at (130, 190) shift x
                // by +30 and y by -10.
                if (gestureMode == DRAG) {
                    float dx = e2.getRawX() - lastPoint.x;
                    float dy = e2.getRawY() - lastPoint.y;
                    lastPoint.set(e2.getRawX(), e2.getRawY());
                    setPlayerPosition(wmParams.x + dx, wmParams.y + dy);
                } else if (gestureMode == SCALE) {
                    // Example: a pinch starting at width 360 whose last event grew the span by 12
                    // px asks for width 372, which setPlayerSize then clamps.
                    setPlayerSize((int)(scaleStartW + scaleSpan));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });

        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                gestureMode = SCALE;
                scaleSpan = detector.getCurrentSpan() - detector.getPreviousSpan();
                return false;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                gestureMode = SCALE;
                scaleStartW = playerView.getLayoutParams().width;
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        });

        clContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Both detectors see every event before the switch below updates gestureMode, so
                // they act on the mode left by earlier events.
                gestureDetector.onTouchEvent(motionEvent);
                scaleDetector.onTouchEvent(motionEvent);
                int action = motionEvent.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        lastPoint.set(motionEvent.getRawX(), motionEvent.getRawY());
                        gestureMode = DRAG;
                        break;
                    // A second finger switches to resizing, so later scroll events resize the
                    // player instead of moving the window.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        lastPoint.set(motionEvent.getRawX(), motionEvent.getRawY());
                        gestureMode = SCALE;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                    // Lifting any finger ends the gesture, and further moves do nothing until the
                    // next first-finger down.
                    case MotionEvent.ACTION_UP:
                        gestureMode = NONE;
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Fills mWindowManager, the screen size and wmParams, which showFloatView, setPlayerPosition
     * and setPlayerSize all depend on.
     */
    private void initWindowParams() {
        mWindowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        mScreenWidth = mWindowManager.getDefaultDisplay().getWidth();
        mScreenHeight = mWindowManager.getDefaultDisplay().getHeight();

        wmParams = new WindowManager.LayoutParams();
        // 设置悬浮窗类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // From API 25 (N_MR1) onward, setWMTypeCompat picks the type by API level.
            setWMTypeCompat();
        } else {
            // Below API 25, devices for which RomUtils.isXiaomi() is true use TYPE_PHONE (directly
            // or through setWMTypeCompat), and all other devices use TYPE_TOAST.
            if (RomUtils.isXiaomi()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setWMTypeCompat();
                } else {
                    wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
            } else {
                wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }
        // 设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.RGBA_8888;
        // 设置浮动窗口不可聚焦
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 调整悬浮窗显示的停靠位置为左侧垂直居中
        wmParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        // 设置悬浮窗的位置
        wmParams.x = 15;
        // Wrap-content lets the window follow the player size set by setPlayerSize. y is left at
        // 0, which under CENTER_VERTICAL means vertically centred.
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Uses TYPE_APPLICATION_OVERLAY on API 26 and above and TYPE_PHONE below. Callers reach it
     * only at API 23 or higher.
     */
    private void setWMTypeCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 26
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else { // [23, 26)
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
    }

    public interface OnClickListener {
        void onFullScreenClick();
        void onCloseClick();
    }

    private OnClickListener listener = null;

    /**
     * Tap and close handlers call the listener without a null check, so set it before the window
     * can be touched.
     */
    void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Builds fresh views on every startPlay, replacing mContainer and the view fields. It needs
     * mScreenWidth, so initFloatWindow must have run before it.
     */
    private void initView(Context context) {
        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(Color.parseColor("#00000000"));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContainer.setLayoutParams(lp);

        // Inflated with no parent. clContainer is placed into mContainer later, in showFloatView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_float_window, null);
        clContainer = view.findViewById(R.id.cl_parent);
        ivClose = view.findViewById(R.id.iv_close);
        playerView = view.findViewById(R.id.player_view);

        // 设置当前窗大小
        setPlayerSize(mScreenWidth / 3);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first, and removing the window then stops the player.
                listener.onCloseClick();
                removeWindowView();
            }
        });
    }

    /**
     * Last VOD progress in milliseconds. It stays at its previous value for live streams, which
     * send no progress.
     */
    private long currentVideoPosition;
    /**
     * Keeps one TXPlayer across calls, but each init builds a new underlying player bound to the
     * playerView just inflated.
     */
    void initPlayer(Context context, boolean isLive) {
       if (this.player == null) {
           this.player = new TXPlayer();
       }
       this.player.init(context, isLive, playerView);
       this.player.setListener(new TXPlayer.TXPlayerListener() {
           @Override
           public void onPosition(long position) {
               currentVideoPosition = position;
           }
       });
    }

    /**
     * Clamps the width to between a third of the screen and the full screen. Example: on a 1080 px
     * screen, 200 becomes 360 (height 202) and 2000 becomes 1080 (height 607).
     */
    void setPlayerSize(int width) {
        width = Math.max(mScreenWidth / 3, width);
        width = Math.min(mScreenWidth, width);

        ViewGroup.LayoutParams lp = playerView.getLayoutParams();
        lp.width = width;
        lp.height = (int)(lp.width * mAspectRatio);
        playerView.setLayoutParams(lp);
    }

    /**
     * Called only from drag gestures, which happen only while mContainer is attached, as
     * updateViewLayout requires.
     */
    void setPlayerPosition(float x, float y) {
        wmParams.x = (int) x;
        wmParams.y = (int) y;
        mWindowManager.updateViewLayout(mContainer, wmParams); //刷新显示
    }

    /**
     * Does nothing when already attached. Any old children are cleared so the container holds only
     * the current clContainer.
     */
    void showFloatView() {
        if (!hasAdded) {
            try {
                if (mContainer.getChildCount() > 0) {
                    mContainer.removeAllViews();
                }
                mContainer.addView(clContainer);
                mWindowManager.addView(mContainer, wmParams);
                hasAdded = true;
            } catch (Exception e) {
                // If the window manager rejects the window, hasAdded stays false, nothing is
                // shown, and a later call can try again.
                hasAdded = false;
            }
        }
    }
    /**
     * Stops playback before detaching; when nothing is attached it does nothing, not even stop.
     */
    private void removeWindowView() {
        if (hasAdded) {
            if (player != null) {
                player.stop();
            }
            mWindowManager.removeView(mContainer);
            hasAdded = false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class LocalBinder extends Binder {
        public FloatWindowService getService() {
            return FloatWindowService.this;
        }

        /**
         * Must be called before startPlay, since later steps use the stored context, window
         * manager and parameters.
         */
        void initFloatWindow(Context context) {
            mContext = context;
            initWindowParams();
        }

        boolean isShowing() {
            return hasAdded;
        }

        public boolean isPlaying() {
            return player != null && player.isPlaying();
        }

        void startPlay(String url, boolean isLive, long position) {
            // A window still shown holds the old views, so it goes before new ones are made.
            removeWindowView();
            initView(mContext);
            initGestureListener(mContext);
            initPlayer(mContext, isLive);
            showFloatView();
            if (FloatWindowService.this.player != null) {
                // The position arrives in milliseconds and TXPlayer takes whole seconds, so 65500
                // ms starts at 65 s.
                player.play(url, (int) (position / 1000));
            }
        }

        void pausePlay() {
            // Pauses only when the player reports it is playing.
            if (this.isPlaying()) {
                player.pause();
            }
        }

        void resumePlay() {
            if (player != null) {
                player.resume();
            }
        }

        /**
         * Releases the player and its render view but leaves the window attached;
         * removeFloatWindow detaches it.
         */
        void destroy() {
            if (player != null) {
                player.destroy();
            }
        }

        void removeFloatWindow() {
            removeWindowView();
        }

        /**
         * Milliseconds from the last progress event, or 0 before any event.
         */
        long getVideoPosition() {
            return FloatWindowService.this.currentVideoPosition;
        }
    }

}
