/*
 * Asks the scan engine which plugin type a pluginConfig JSON describes; a config that names no
 * known type is rejected with the engine's reason.
 */
package io.anyline2.di.plugintype;

import io.anyline2.core.AnylineException;
import io.anyline2.core.ScanController;

public class PluginTypeProviderImpl implements PluginTypeProvider {

    @Override
    public ScanController.PluginType providePluginType(String pluginConfig) {
        try {
            return ScanController.PluginType.fromConfig(pluginConfig);
        } catch (AnylineException e) {
            throw new IllegalArgumentException(e.reason(), e);
        }
    }
}
