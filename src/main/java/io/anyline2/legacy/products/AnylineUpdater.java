/*
 * Keeps a process-wide registry of asset update delegates, at most one per plugin id, each of
 * which starts its own asset update when created. update replaces an existing delegate for the
 * same plugin id after cancelling that delegate's update. Lookups by plugin id let scanning reuse
 * the controller of an updated asset set, and cancelUpdate asks every registered controller to
 * stop.
 */
package io.anyline2.legacy.products;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;

import io.anyline2.core.ScanController;
import io.anyline2.legacy.trainer.AssetContext;
import io.anyline2.legacy.trainer.AssetController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/*
 This class is used to update the products
 */

public class AnylineUpdater {

    /**
     * Delegates stay registered after their update finishes or fails; only a new update for the
     * same plugin id removes one.
     */
    private static final List<AssetUpdateDelegate> updaters = Collections.synchronizedList(new ArrayList<>());


    public static void cancelUpdate() {
        // This only asks each controller to stop; the delegates remain in the list, which is held
        // while it is walked, so an update on another thread can't change it meanwhile.
        synchronized (updaters) {
            for (AssetUpdateDelegate delegate: updaters) {
                AssetController controller = delegate.getAssetController();
                controller.cancelUpdate();
            }
        }
    }


    public static AssetController getControllerForPluginId(String pluginId) {
        // Picks the first delegate whose AssetContext has the given plugin id; delegates without a
        // context never match, and null is returned when nothing matches.
        synchronized (updaters) {
            Optional<AssetUpdateDelegate> optionalAssetUpdateDelegate = Iterables.tryFind(updaters, it -> {
                AssetContext  assetContext = it.getAssetContext();

                if(assetContext != null) {
                    return pluginId.equals(assetContext.getPluginId());
                }

                return false;
            });

            return optionalAssetUpdateDelegate.isPresent() ? optionalAssetUpdateDelegate.get().getAssetController() : null;
        }
    }

    public static String getLocalAssetVersion(AssetContext assetContext) {
        // Uses the same plugin-id lookup; it returns that controller's local asset version, or
        // null when no delegate is registered for the plugin.
        synchronized (updaters) {
            Optional<AssetUpdateDelegate> first = Iterables.tryFind(updaters, it -> Objects.equals(it.getAssetContext().getPluginId(), assetContext.getPluginId()));
            if (first.isPresent()) {
                return first.get().getAssetController().getAssetVersion();
            }
            return null;
        }
    }

    /**
     *  update assets with a callback for the status
     *
     * @param assetContext AssetContext holding the assets information, which are used to update the local assets.
     * @param updateDelegate status callback
     */
    public static void update(Context applicationContext, AssetContext assetContext, IAnylineUpdateDelegate updateDelegate, ScanController.PluginType plugin) {
        // Both null checks run before the registry is touched, so a rejected call leaves any
        // running update in place.
        if(assetContext == null) {
            throw new IllegalArgumentException("AssetContext is null");
        }

        if(updateDelegate == null) {
            throw new IllegalArgumentException("Update Delegate is null");
        }

        // The registry is held from the lookup to the add, so no other thread walks or changes it
        // in between.
        synchronized (updaters) {
            Optional<AssetUpdateDelegate> optionalAssetUpdateDelegate = Iterables.tryFind(updaters, it -> Objects.equals(it.getAssetContext().getPluginId(), assetContext.getPluginId()));

            // The older download is cancelled before its delegate is dropped, so two controllers never
            // update the same plugin's assets at once.
            if (optionalAssetUpdateDelegate.isPresent()) {
                //Cancel update
                optionalAssetUpdateDelegate.get().getAssetController().cancelUpdate();
                updaters.remove(optionalAssetUpdateDelegate.get());
            }

            // Creating the delegate starts its update check in the constructor, so registering and
            // starting happen together; the application context is stored because the registry lives
            // as long as the process.
            updaters.add(new AssetUpdateDelegate(applicationContext.getApplicationContext(), assetContext, updateDelegate, plugin));
        }
    }

}
