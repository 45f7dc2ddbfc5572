// Stand-in for the Tencent LiteAV player (a renderer; not served): a live player's state. It plays
// from startLivePlay until stopPlay, and counts as playing while its video or audio is not
// paused.
package com.tencent.live2.impl;

import android.content.Context;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {
    private TXCloudVideoView view;
    private V2TXLiveDef.V2TXLiveFillMode fillMode;
    private V2TXLivePlayerObserver observer;
    private String url;
    private boolean videoPaused;
    private boolean audioPaused;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        this.view = view;
        return 0;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        fillMode = mode;
        return 0;
    }

    @Override
    public int setObserver(V2TXLivePlayerObserver observer) {
        // Stored but never called in this stub, which sends no statistics or events, unlike the
        // real player, which reports to its observer.
        this.observer = observer;
        return 0;
    }

    @Override
    public int startLivePlay(String url) {
        if (url == null || url.isEmpty()) {
            return -2;
        }
        this.url = url;
        videoPaused = false;
        audioPaused = false;
        return 0;
    }

    @Override
    public int stopPlay() {
        url = null;
        return 0;
    }

    @Override
    public int pauseVideo() {
        videoPaused = true;
        return 0;
    }

    @Override
    public int resumeVideo() {
        videoPaused = false;
        return 0;
    }

    @Override
    public int pauseAudio() {
        audioPaused = true;
        return 0;
    }

    @Override
    public int resumeAudio() {
        audioPaused = false;
        return 0;
    }

    @Override
    public int isPlaying() {
        return url != null && !(videoPaused && audioPaused) ? 1 : 0;
    }
}
