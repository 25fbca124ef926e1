/*
 * Declares where the AnylineUpdater comes from, so that its registry of asset updates can be
 * looked up. The factory creates the default implementation on the first getInstance call unless
 * setInstance stored another one first.
 */
package io.anyline2.di.anylineupdater;

import io.anyline2.legacy.products.AnylineUpdater;

public interface AnylineUpdaterProvider {

    AnylineUpdater provideAnylineUpdater();

    class Factory {
        private static AnylineUpdaterProvider instance;

        public static AnylineUpdaterProvider getInstance() {
            if (instance == null) {
                instance = new AnylineUpdaterProviderImpl();
            }
            return instance;
        }

        public static void setInstance(AnylineUpdaterProvider provider) {
            instance = provider;
        }
    }
}
