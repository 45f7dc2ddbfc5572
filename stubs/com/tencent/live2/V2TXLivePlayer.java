// Stand-in for the Tencent LiteAV player (a renderer; not served): a live stream player.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {
    int setRenderView(TXCloudVideoView view);

    int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);

    int setObserver(V2TXLivePlayerObserver observer);

    int startLivePlay(String url);

    int stopPlay();

    int pauseVideo();

    int resumeVideo();

    int pauseAudio();

    int resumeAudio();

    /** 1 while playing, 0 otherwise. */
    int isPlaying();
}
