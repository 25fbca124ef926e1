/*
 * Stand-in for the native core's environment: it keeps the environment JSON that the SDK hands
 * over at init.
 */
package io.anyline2.core;

public final class AppEnvironment {
    private static volatile String jsonString;

    private AppEnvironment() {
    }

    public static void initWithJsonString(String json) {
        jsonString = json;
    }

    public static String getJsonString() {
        return jsonString;
    }
}
