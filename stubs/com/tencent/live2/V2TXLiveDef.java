// Stand-in for the Tencent LiteAV player (a renderer; not served): the live player's types.
package com.tencent.live2;

public class V2TXLiveDef {

    public enum V2TXLiveFillMode {
        V2TXLiveFillModeFill,
        V2TXLiveFillModeFit
    }

    /**
     * Empty here, while the real statistics carry figures such as frame rate and bitrates.
     */
    public static class V2TXLivePlayerStatistics {
    }
}
