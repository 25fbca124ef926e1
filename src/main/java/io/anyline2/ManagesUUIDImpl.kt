/*
 * Keeps one random identifier in the "anyline.uuid" preferences under key "uuid", making and
 * storing a new one when none is stored yet or the stored value is empty.
 */
package io.anyline2

import java.util.UUID

class ManagesUUIDImpl : ManagesUUID {

    override fun getUUID(): String {

        val manager = SharedPreferencesProvider.provideSharePreferences(PREFERENCES_NAME)
        val uuid = manager.getString(UUID_KEY, "")
        // True when the stored value is null or the empty default, so both cases lead to a new
        // identifier.
        val isUUIDNullOrEmpty = uuid?.isNotEmpty() != true

        if(isUUIDNullOrEmpty) {
            return this.createUUID()
        }

        return uuid!!
    }

    /**
     * Each call replaces any stored identifier; apply saves it in the background.
     */
    override fun createUUID(): String {

        val manager = SharedPreferencesProvider.provideSharePreferences(PREFERENCES_NAME)
        val editor = manager.edit()
        val uuid = UUID.randomUUID().toString()

        editor.putString(UUID_KEY, uuid)
        editor.apply()

        return uuid
    }

    companion object {

        private const val PREFERENCES_NAME = "anyline.uuid"
        private const val UUID_KEY = "uuid"
    }
}
