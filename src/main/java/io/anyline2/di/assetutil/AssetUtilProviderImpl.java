/*
 * Gives an AssetUtilImpl, which reads the context from ContextProvider when it is made.
 */
package io.anyline2.di.assetutil;

import io.anyline2.AssetUtil;
import io.anyline2.AssetUtilImpl;

public class AssetUtilProviderImpl implements AssetUtilProvider {

    @Override
    public AssetUtil provideAssetUtil() {
        return new AssetUtilImpl();
    }
}
