/*
 * Declares how the plugin type of a pluginConfig JSON is found. The factory creates the default
 * implementation on the first getInstance call unless setInstance stored another one first.
 */
package io.anyline2.di.plugintype;

import io.anyline2.core.ScanController;

public interface PluginTypeProvider {

    ScanController.PluginType providePluginType(String pluginConfig);

    class Factory {
        private static PluginTypeProvider instance;

        public static PluginTypeProvider getInstance() {
            if (instance == null) {
                instance = new PluginTypeProviderImpl();
            }
            return instance;
        }

        public static void setInstance(PluginTypeProvider provider) {
            instance = provider;
        }
    }
}
