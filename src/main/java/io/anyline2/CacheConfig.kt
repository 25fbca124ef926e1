/*
 * Holds the four event-cache settings with their defaults. The setters are internal, so outside
 * the module the values come only from a preset. Preset.Default keeps every default, while
 * OfflineLicenseEventCachingEnabled turns on both caching flags and sets the age and the batch
 * size to 0. AnylineSdk.init takes one of these presets and passes it to AppEnvironment.
 */
package io.anyline2

open class CacheConfig {

    companion object {
        const val CACHING_ENABLED_DEFAULT_VALUE = true
        const val OFFLINE_LICENSE_CACHING_ENABLED_DEFAULT_VALUE = false
        const val MAX_EVENT_AGE_IN_DAYS_DEFAULT_VALUE = 90
        const val CACHE_PULL_BATCH_SIZE_DEFAULT_VALUE = 10
    }

    /**
     * Turn on caching of events with this property.
     * Default value: [CACHING_ENABLED_DEFAULT_VALUE].
     */
    var cachingEnabled: Boolean = CACHING_ENABLED_DEFAULT_VALUE
        internal set

    /**
     * Enables caching of events when an offline license is used.
     *
     * Cached events can be exported manually:
     * [io.anyline2.AnylineSdk.exportCachedEvents] returns the path to the exported events, if any.
     *
     * Default value: [OFFLINE_LICENSE_CACHING_ENABLED_DEFAULT_VALUE].
     */
    var offlineLicenseCachingEnabled: Boolean = OFFLINE_LICENSE_CACHING_ENABLED_DEFAULT_VALUE
        internal set

    /**
     * Defines for how many days events will be cached.
     * Default value: [MAX_EVENT_AGE_IN_DAYS_DEFAULT_VALUE].
     */
    var maxEventAgeInDays: Int = MAX_EVENT_AGE_IN_DAYS_DEFAULT_VALUE
        internal set

    /**
     * Defines the size by which parts from the event cache should be pulled from cache.
     * Default value [CACHE_PULL_BATCH_SIZE_DEFAULT_VALUE].
     */
    var cachePullBatchSize: Int = CACHE_PULL_BATCH_SIZE_DEFAULT_VALUE
        internal set

    /**
     * Sealed, so the only presets are the two objects below, each a single shared instance.
     */
    sealed class Preset : CacheConfig() {
        /**
         * Preset of default values.
         */
        object Default : Preset()

        /**
         * Preset that enables caching of events together with offline license caching.
         */
        object OfflineLicenseEventCachingEnabled : Preset() {

            /**
             * Runs after the CacheConfig property initialisers have set the defaults, so these
             * assignments override them.
             */
            init {
                cachingEnabled = true
                offlineLicenseCachingEnabled = true
                maxEventAgeInDays = 0
                cachePullBatchSize = 0
            }
        }
    }

}
