// Stand-in for the Tencent face verification SDK (a licensed service; not served): the verification modes.
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    public enum Mode {
        ACT,
        NUM,
        REFLECTION,
        GRADE
    }
}
