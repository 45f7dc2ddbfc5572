// Stand-in for the Flutter embedding (an engine; not served): a method name and its arguments.
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T arguments() {
        return (T) arguments;
    }

    /** As in Flutter: null arguments give null; arguments that are not a map fail the cast. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        // JSONObject arguments fail the cast in this stub, whereas Flutter reads the key from a
        // JSONObject too.
        return (T) ((Map<?, ?>) arguments).get(key);
    }

    public boolean hasArgument(String key) {
        if (arguments == null) {
            return false;
        }
        return ((Map<?, ?>) arguments).containsKey(key);
    }

    @Override
    public String toString() {
        return method + " " + arguments;
    }
}
