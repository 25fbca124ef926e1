/*
 * Stand-in for ML Kit's MlKitContext (ML Kit's detectors are Android-native and can't load
 * here): a plain holder of the app context.
 */
package com.google.mlkit.common.sdkinternal;

import android.content.Context;

public class MlKitContext {

    final Context applicationContext;

    public MlKitContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
