// Stand-in for the Alipay SDK (billing; not served): which Alipay environment payments go to.
package com.alipay.sdk.app;

public class EnvUtils {
    public enum EnvEnum {
        ONLINE,
        SANDBOX
    }

    private static EnvEnum env = EnvEnum.ONLINE;

    public static void setEnv(EnvEnum value) {
        env = value;
    }

    public static EnvEnum getEnv() {
        return env;
    }
}
