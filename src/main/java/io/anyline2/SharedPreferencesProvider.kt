/*
 * Opens the app's private shared preferences of a given name on the ContextProvider context.
 */
package io.anyline2

import android.content.Context
import android.content.SharedPreferences
import io.anyline2.di.context.ContextProvider

object SharedPreferencesProvider {

    fun provideSharePreferences(name: String): SharedPreferences =
        ContextProvider.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE)
}
