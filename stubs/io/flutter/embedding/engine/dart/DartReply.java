// Stand-in for the Flutter embedding (an engine; not served): what Dart gets back from one
// method call, which the app may answer later or on another thread.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.MethodChannel;

public class DartReply implements MethodChannel.Result {
    public static final String SUCCESS = "success", ERROR = "error", NOT_IMPLEMENTED = "notImplemented";

    private volatile String kind;
    private volatile Object value;
    private volatile String errorCode;
    private volatile String errorMessage;

    @Override
    public void success(Object result) {
        answer(SUCCESS);
        value = result;
    }

    @Override
    public void error(String code, String message, Object details) {
        answer(ERROR);
        errorCode = code;
        errorMessage = message;
        value = details;
    }

    @Override
    public void notImplemented() {
        answer(NOT_IMPLEMENTED);
    }

    private void answer(String how) {
        if (kind != null) {
            throw new IllegalStateException("Reply already submitted");
        }
        kind = how;
    }

    public boolean isAnswered() {
        return kind != null;
    }

    /** SUCCESS, ERROR or NOT_IMPLEMENTED; null while unanswered. */
    public String getKind() {
        return kind;
    }

    /** The success value, or an error's details. */
    public Object getValue() {
        return value;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        if (kind == null) {
            return "(no reply yet)";
        }
        return ERROR.equals(kind) ? kind + " " + errorCode + ": " + errorMessage : kind + " " + value;
    }
}
