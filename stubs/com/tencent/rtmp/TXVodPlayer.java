// Stand-in for the Tencent LiteAV player (a renderer; not served): a VOD player's state. It decodes
// nothing: while playing, its position runs with the clock from the start time, and every second
// it sends the progress event (2005, EVT_PLAY_PROGRESS_MS) on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    private static final long TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private boolean loop;
    private int renderMode;
    private float startTime;
    private String url;
    private boolean playing;
    private long positionMs;
    private long resumedAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            if (listener != null) {
                Bundle bundle = new Bundle();
                // Only the millisecond position is put, so a listener reading the real player's
                // duration keys from this bundle gets 0.
                bundle.putInt("EVT_PLAY_PROGRESS_MS", (int) getCurrentPlaybackTime());
                listener.onPlayEvent(TXVodPlayer.this, PLAY_EVT_PLAY_PROGRESS, bundle);
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setLoop(boolean loop) {
        // Stored but unused, since with no media the position never reaches an end; nor are begin
        // or end events ever sent, only progress.
        this.loop = loop;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /** In seconds, for the next startVodPlay. */
    public void setStartTime(float seconds) {
        startTime = seconds;
    }

    public int startVodPlay(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        this.url = url;
        positionMs = (long) (startTime * 1000);
        startTime = 0;
        playing = false;
        resume();
        return 0;
    }

    public void pause() {
        if (playing) {
            positionMs = getCurrentPlaybackTime();
            playing = false;
            handler.removeCallbacks(tick);
        }
    }

    public void resume() {
        if (url != null && !playing) {
            playing = true;
            resumedAt = SystemClock.uptimeMillis();
            handler.postDelayed(tick, TICK_MS);
        }
    }

    /** In seconds. */
    public void seek(float seconds) {
        positionMs = (long) (seconds * 1000);
        resumedAt = SystemClock.uptimeMillis();
    }

    public int stopPlay(boolean clearLastFrame) {
        pause();
        url = null;
        positionMs = 0;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** The position in milliseconds. */
    public long getCurrentPlaybackTime() {
        // Milliseconds as a long here, whereas the real player's getCurrentPlaybackTime gives
        // seconds as a float; the position also grows without bound, as no media length caps it.
        return playing ? positionMs + SystemClock.uptimeMillis() - resumedAt : positionMs;
    }
}
