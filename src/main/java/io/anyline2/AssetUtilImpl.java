/*
 * Maps each scanner plugin type to a module folder under the app's private files directory. The
 * Context is fetched once, at construction, so ContextProvider must already hold a context before
 * this class is created.
 */
package io.anyline2;

import android.content.Context;

import io.anyline2.core.ScanController;
import io.anyline2.di.context.ContextProvider;

/**
 * An implementation of {@link AssetUtil}, using the device's internal storage.
 */
 public class AssetUtilImpl implements AssetUtil {

    /**
     * Held for the object's whole lifetime; every returned path is resolved against this context's
     * files directory.
     */
    private Context context;

    public AssetUtilImpl() {
        this.context = ContextProvider.getInstance();
    }

    @Override
    public String getAssetPathForPlugin(ScanController.PluginType plugin) {
        String assetFolder = null;
        // Only the six listed plugin types get a module folder. For example, METER yields
        // "<filesDir>/anyline/module_energy", not a folder named after the enum.
        switch (plugin) {
            case ID:
                assetFolder = "anyline/module_id";
                break;
            case OCR:
                assetFolder = "anyline/module_anyline_ocr";
                break;
            case TIRE:
                assetFolder = "anyline/module_tire";
                break;
            case METER:
                assetFolder = "anyline/module_energy";
                break;
            case LICENSE_PLATE:
                assetFolder = "anyline/module_license_plate";
                break;
            case BARCODE:
                assetFolder = "anyline/module_barcode";
                break;
            default:
                break;
        }
        return (context.getFilesDir() + "/" + assetFolder);
    }

}
