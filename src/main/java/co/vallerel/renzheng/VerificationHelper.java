/*
 * Holds the app settings and order data shared by the verification helpers. init sets appId,
 * keyLicence and openApiAppVersion, setOrder sets userId, orderNo and nonce, and subclasses read
 * these fields when requesting a sign or starting an SDK. prepared() is an empty hook that
 * subclasses call first in getSign.
 */
package co.vallerel.renzheng;

import java.security.SecureRandom;

public abstract class VerificationHelper {

    protected String appId;
    protected String userId;
    protected String nonce;
    protected String orderNo;
    protected String keyLicence;
    protected String openApiAppVersion;

    public void init(String appId, String keyLicence, String openApiAppVersion) {
        this.appId = appId;
        this.keyLicence = keyLicence;
        this.openApiAppVersion = openApiAppVersion;
    }

    public void setOrder(String userId, String orderNo, String nonce) {
        this.userId = userId;
        this.orderNo = orderNo;
        this.nonce = nonce;
    }

    protected void prepared() {}

    /**
     * Each character comes from a random int taken mod 52 and made non-negative; for example, an
     * int of -30 gives 30, which maps to 30 - 26 + 97 = 101, 'e'. Any exception returns an empty
     * string.
     */
    protected final String randomAlphabetic(int length) {
        String result = "";
        try {
            SecureRandom instance = SecureRandom.getInstance("SHA1PRNG");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < length; i++) {
                // 0..25 -> 'A'..'Z', 26..51 -> 'a'..'z'
                int hi = Math.abs(instance.nextInt() % 52);
                if (hi >= 26) {
                    hi = hi - 26 + 97;
                    sb.append((char) hi);
                } else {
                    hi = hi + 65;
                    sb.append((char) hi);
                }
            }
            result = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
