/*
 * Holds the context that AnylineSdk.init registers, for the classes that need one later.
 */
package io.anyline2.di.context;

import android.content.Context;

public class ContextProvider {

    private static Context instance;

    public static Context getInstance() {
        return instance;
    }

    public static void setInstance(Context context) {
        instance = context;
    }
}
