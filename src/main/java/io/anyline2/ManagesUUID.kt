/*
 * Keeps the identifier of this installation; the factory gives one shared ManagesUUIDImpl.
 */
package io.anyline2

interface ManagesUUID {

    fun getUUID(): String

    fun createUUID(): String

    class Factory {
        companion object {
            private var instance: ManagesUUID? = null

            fun getInstance(): ManagesUUID = instance ?: ManagesUUIDImpl().also { instance = it }
        }
    }
}
