/*
 * Tells where the assets of each plugin type are kept on the device.
 */
package io.anyline2;

import io.anyline2.core.ScanController;

public interface AssetUtil {

    String getAssetPathForPlugin(ScanController.PluginType plugin);
}
