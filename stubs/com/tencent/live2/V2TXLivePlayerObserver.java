// Stand-in for the Tencent LiteAV player (a renderer; not served): hears a live player.
package com.tencent.live2;

public abstract class V2TXLivePlayerObserver {
    /**
     * The real observer has more callbacks, such as onError; only this one is kept here.
     */
    public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
    }
}
