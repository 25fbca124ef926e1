/*
 * Hands on the AnylineUpdater, whose registry is static and shared by every instance.
 */
package io.anyline2.di.anylineupdater;

import io.anyline2.legacy.products.AnylineUpdater;

public class AnylineUpdaterProviderImpl implements AnylineUpdaterProvider {

    private final AnylineUpdater anylineUpdater = new AnylineUpdater();

    @Override
    public AnylineUpdater provideAnylineUpdater() {
        return anylineUpdater;
    }
}
