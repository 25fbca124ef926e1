/*
 * The v1 name of the asset helpers: the same static helpers as io.anyline2.legacy.util.AssetUtil.
 */
package io.anyline.util;

public class AssetUtil extends io.anyline2.legacy.util.AssetUtil {
}
