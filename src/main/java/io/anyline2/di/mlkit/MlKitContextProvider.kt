/*
 * Gives the detectors the ML Kit context of the app.
 */
package io.anyline2.di.mlkit

import android.content.Context
import com.google.mlkit.common.sdkinternal.MlKitContext

object MlKitContextProvider {

    fun provideMlKitContext(context: Context) = MlKitContext(context.applicationContext ?: context)
}
