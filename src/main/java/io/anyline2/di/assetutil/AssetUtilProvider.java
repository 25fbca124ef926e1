/*
 * Declares where the AssetUtil comes from. The factory creates the default implementation on the
 * first getInstance call unless setInstance stored another one first.
 */
package io.anyline2.di.assetutil;

import io.anyline2.AssetUtil;

public interface AssetUtilProvider {

    AssetUtil provideAssetUtil();

    class Factory {
        private static AssetUtilProvider instance;

        public static AssetUtilProvider getInstance() {
            if (instance == null) {
                instance = new AssetUtilProviderImpl();
            }
            return instance;
        }

        public static void setInstance(AssetUtilProvider provider) {
            instance = provider;
        }
    }
}
