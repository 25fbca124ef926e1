/*
 * Base for Runnable detectors, which each get an MlKitContext from MlKitContextProvider when
 * constructed.
 */
package io.anyline2.camera

import android.content.Context
import com.google.mlkit.common.sdkinternal.MlKitContext
import io.anyline2.di.mlkit.MlKitContextProvider

abstract class AbstractMlKitDetector(context: Context) : Runnable {

    val mlKitContext: MlKitContext = MlKitContextProvider.provideMlKitContext(context)

}
