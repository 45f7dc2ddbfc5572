/*
 * Puts a live-stream player (V2TXLivePlayer) and an on-demand player (TXVodPlayer) behind one set
 * of methods. init picks the kind from isLive, and play, pause, resume and isPlaying branch on
 * that flag, so init must come first. Only the on-demand path reports progress, forwarding each
 * progress event's position to the listener.
 */
package co.vallerel.plugins.floatwindow;

import android.content.Context;
import android.os.Bundle;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXPlayer {
    boolean isLive = false;
    V2TXLivePlayer mLivePlayer;
    TXVodPlayer mVodPlayer;
    TXCloudVideoView videoView;
    TXPlayerListener listener;

    public interface TXPlayerListener {
        void onPosition(long position);
    }

    public void setListener(TXPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a new player of the chosen kind each call, but a player of the other kind from an
     * earlier call stays in its field.
     */
    public void init(Context context, boolean isLive, TXCloudVideoView videoView) {
        this.isLive = isLive;
        this.videoView = videoView;

        if (isLive) {
            mLivePlayer = new V2TXLivePlayerImpl(context);
            mLivePlayer.setRenderView(this.videoView);
            mLivePlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit);
            mLivePlayer.setObserver(new V2TXLivePlayerObserver() {
                @Override
                public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
                    super.onStatisticsUpdate(player, statistics);
                }
            });
        } else {
            // On-demand playback loops, so progress events keep arriving after the end.
            mVodPlayer = new TXVodPlayer(context);
            mVodPlayer.setLoop(true);
            mVodPlayer.setPlayerView(videoView);
            mVodPlayer.setRenderMode(1);

            mVodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer txVodPlayer, int EvtID, Bundle bundle) {
                    // 播放进度事件
                    if (EvtID == 2005) {
                        bundle.getInt("EVT_PLAYABLE_DURATION_MS");
                        // listener is read when each event arrives, so a listener set after init
                        // still gets progress.
                        int progress = bundle.getInt("EVT_PLAY_PROGRESS_MS");
                        if (listener != null) {
                            listener.onPosition(progress);
                        }
                        bundle.getInt("EVT_PLAY_DURATION_MS");
                    }
                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
                }
            });
        }
    }

    /**
     * startTimeSec applies only to on-demand playback; live streams start at the live point.
     */
    public void play(String url, int startTimeSec) {
        if (this.isLive) {
            mLivePlayer.startLivePlay(url);
        } else {
            mVodPlayer.setStartTime(startTimeSec);
            mVodPlayer.startVodPlay(url);
        }
    }

    public void pause() {
        if (this.isLive) {
            mLivePlayer.pauseVideo();
            mLivePlayer.pauseAudio();
        } else {
            mVodPlayer.pause();
        }
    }

    public void resume() {
        if (this.isLive) {
            mLivePlayer.resumeVideo();
            mLivePlayer.resumeAudio();
        } else {
            mVodPlayer.resume();
        }
    }

    /**
     * Has no effect on live streams.
     */
    public void seek(int position) {
        if (!this.isLive) {
            mVodPlayer.seek(position);
        }
    }

    /**
     * Stops every player that exists, whatever isLive says, including one left from an earlier
     * init of the other kind.
     */
    public void stop() {
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay();
        }
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
        }
    }

    /**
     * The live player reports its state as an int, and only 1 counts as playing.
     */
    public boolean isPlaying() {
        if (isLive) {
            return this.mLivePlayer.isPlaying() == 1;
        } else {
            return this.mVodPlayer.isPlaying();
        }
    }

    /**
     * Stops playback first, then releases the render view given to init.
     */
    public void destroy() {
        this.stop();
        this.videoView.onDestroy();
    }
}
