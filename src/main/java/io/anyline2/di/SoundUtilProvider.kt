/*
 * Hands out the SoundUtil in use, or a SoundUtil built on the ContextProvider instance when none
 * has been set.
 */
package io.anyline2.di

import io.anyline.util.SoundUtil
import io.anyline2.di.context.ContextProvider

object SoundUtilProvider {
    private var soundUtil: SoundUtil? = null

    fun provideSoundUtil(): SoundUtil {
        // The default is not stored, so each call without an injected instance builds a new
        // SoundUtil.
        return soundUtil ?: SoundUtil(ContextProvider.getInstance())
    }

    internal fun setInstance(soundUtil: SoundUtil) {
        this.soundUtil = soundUtil
    }
}
