/*
 * A checked exception type that extends Throwable directly, so catch (Exception) blocks miss it;
 * RequestService hands it to callbacks when a GET is attempted offline.
 */
package co.vallerel.net;

public class NetworkException extends Throwable {

    public NetworkException() {
        super();
    }

    public NetworkException(String detailMessage) {
        super(detailMessage);
    }

    public NetworkException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public NetworkException(Throwable throwable) {
        super(throwable);
    }
}
