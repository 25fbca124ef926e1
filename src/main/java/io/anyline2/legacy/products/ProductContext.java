/*
 * Asset context for a product, adding the product entry so that AssetController names the asset
 * folder after the product, plus any stage, when no asset id is set.
 */
package io.anyline2.legacy.products;

import android.content.Context;

import io.anyline.products.Product;
import io.anyline2.legacy.trainer.AssetContext;

public class ProductContext extends AssetContext {

    public ProductContext(final Context context, String pluginId, Product product) {
        super(context, pluginId);
        this.setParameter(k_productName, product);
    }

    public Product getProduct() {
        return (Product) contextParams.get(k_productName);
    }
}
