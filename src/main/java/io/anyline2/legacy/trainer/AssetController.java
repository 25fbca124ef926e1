/*
 * Drives asset downloads and local asset folder handling for one asset at a time. setupAssetUpdate
 * must run first: it stores the context and listener, turns the context into JSON, derives the
 * asset folder under the app files directory and builds an AssetService that reports back to this
 * object. checkForUpdates, updateAssets and cancelUpdate then run that service on the shared
 * worker pool, and the service's progress, availability, error and finished callbacks are passed
 * on to the listener. Backup, restore and delete work on the folder in path and a sibling with
 * "_bak" appended, also on the worker pool, so they return before any file work is done.
 */
package io.anyline2.legacy.trainer;

import android.content.Context;
import android.text.TextUtils;

import com.fullstory.FS;
import com.google.common.base.Preconditions;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import io.anyline2.core.AssetDelegate;
import io.anyline2.core.AssetService;
import io.anyline2.core.TrainerUtil;
import io.anyline2.di.reporting.NetworkInterfaceProvider;
import io.anyline2.legacy.AnylineWorkerThreadPool;
import io.anyline2.legacy.ArgumentException;
import io.anyline2.legacy.products.ProductContext;
import io.anyline2.legacy.util.AssetUtil;
import io.anyline2.reporting.NetworkImplementation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssetController extends AssetDelegate {


    private final String logTag = this.getClass().getName();
    /**
     * Held only while a folder job is submitted to the pool, not while the worker copies or
     * deletes.
     */
    private final Object lock = new Object();
    private String reportingValues;
    private String filesDir;
    /**
     * Replaced by setupAssetUpdate with the derived folder, so the constructor's value only lasts
     * until then.
     */
    public String path; //path to the downloaded files
    private String schemaPath;
    /**
     * Set once by lockUpdate and never cleared here; while set, setupAssetUpdate fails its state
     * check.
     */
    private boolean updateLocked = false;
    private IAssetDelegate delegate;
    private AssetService assetService;
    private AssetContext assetContext;
    private NetworkImplementation networkInterface;

    public AssetController(Context context, String path) {
        filesDir = context.getFilesDir().getPath();
        this.path = path;
        this.schemaPath = context.getFilesDir().getPath() + "/anyline/schemas";
        networkInterface = NetworkInterfaceProvider.INSTANCE.provideNetworkInterface();
    }

    /**
     * Only directories are copied; the target is path plus "_bak" as path stands when the worker
     * runs, and a failed copy is only logged.
     */
    private void copyToBackup(File file) {
        if (file.isDirectory()) {
            try {
                AssetUtil.copyDirectory(file, new File(path + "_bak"));
            } catch (IOException e) {
                FS.log_e(logTag, "Unable to create backup");
            }
        }
    }

    /**
     * With a service, assets count as present when its files JSON is a non-empty array, and
     * unparseable JSON counts as none; without a service, the path folder must contain an entry
     * named asset.info.
     */
    public boolean areLocalAssetsAvailable() {

        if (assetService != null) {
            String assetFilesJson = assetService.getFilesJsonString();
            try {
                JSONArray files = new JSONArray(assetFilesJson);
                if (files.length() > 0) {
                    return true;
                }
                return false;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            File dir = new File(path);
            File[] directoryListing = dir.listFiles();

            if (directoryListing != null && directoryListing.length > 0) {
                // check for asset.info
                for (File child : directoryListing) {
                    FS.log_d("BLABLA", child.getName());

                    if (child.getName().equals("asset.info")) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * The null check happens on the worker, so a service cleared before the job runs is skipped.
     */
    public void cancelUpdate() {
        final Runnable runnable = () -> {
            if (assetService != null) {
                assetService.cancel();
            }
        };
        AnylineWorkerThreadPool.getInstance().execute(runnable);
    }

    /**
     * Needs a prior setupAssetUpdate; any exception, including one from a missing service, goes to
     * the listener as a message.
     */
    public void checkForUpdates() {
        Runnable runnable = () -> {
            try {
                assetService.checkForUpdates();
            } catch (Exception e) {
                delegate.onAssetUpdateError(e.getMessage());
                e.printStackTrace();
            }
        };
        AnylineWorkerThreadPool.getInstance().execute(runnable);
    }

    /**
     * The source folder is fixed now, but copyToBackup reads path again for the target when it
     * runs.
     */
    public void createBackup() {
        synchronized (lock) {
            final File dir = new File(path);
            Runnable backupRunnable = () -> copyToBackup(dir);
            AnylineWorkerThreadPool.getInstance().execute(backupRunnable);
        }
    }

    /**
     * Returns false in every case; the deletion only runs later on the worker pool.
     */
    public boolean deleteBackup() {
        synchronized (lock) {
            File dir = new File(path + "_bak");
            if (dir.exists()) {
                AnylineWorkerThreadPool.getInstance().execute(() -> AssetUtil.deleteDirectory(dir));
            }
            return false;
        }
    }

    /**
     * Like deleteBackup, returns false in every case, and the directory is removed later on a
     * worker thread.
     */
    public boolean deleteLocalAssets() {
        synchronized (lock) {
            File dir = new File(path);
            if (dir.exists()) {
                AnylineWorkerThreadPool.getInstance().execute(() -> AssetUtil.deleteDirectory(dir));
            }
            return false;
        }
    }

    /**
     * Needs a service; if the JSON can't be parsed, the list comes back empty, and non-string
     * entries are added in their string form.
     */
    public List<String> getAssetFiles() {
        List<String> assetFiles = new ArrayList<>();

        String assetFilesJson = assetService.getFilesJsonString();
        try {
            JSONArray files = new JSONArray(assetFilesJson);
            for (int i = 0; i < files.length(); i++) {
                assetFiles.add(files.optString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return assetFiles;
    }

    public String getAssetId() {
        if (assetService != null) {
            return assetService.getLocalValue(TrainerUtil.k_assetID);
        } else {
            return null;
        }
    }

    public String getAssetVersion() {
        if (assetService != null) {
            return assetService.getLocalValue(TrainerUtil.k_assetVersion);
        } else {
            return null;
        }
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Refreshes the cached value from the service only when both service and context are set;
     * otherwise returns the last fetched or set value.
     */
    public String getReportingValues() {
        if (assetService != null && assetContext != null) {
            reportingValues = assetService.getReportingValues();
        }
        return reportingValues;
    }

    public void setReportingValues(String reportingValues) {
        this.reportingValues = reportingValues;
    }

    public String getSchemaPath() {
        return schemaPath;
    }

    /**
     * True from a successful setupAssetUpdate until resetAssetUpdate clears the fields.
     */
    public boolean isActive() {
        if (assetContext != null && assetService != null) {
            return true;
        }
        return false;
    }

    public boolean isUpdateLocked() {
        return updateLocked;
    }

    /**
     * A second call while locked throws IllegalStateException instead of being ignored.
     */
    public void lockUpdate() {
        if (!updateLocked) {
            updateLocked = true;
        } else {
            throw new IllegalStateException("The AssetController cannot be locked in this state.");
        }
    }

    /**
     * Callbacks from the service are passed on to the listener stored by setupAssetUpdate; those
     * that come after resetAssetUpdate has cleared it, from an update still running, are dropped.
     */
    @Override
    public void onAssetDownloadProgress(String progressType, float progress) {
        IAssetDelegate delegate = this.delegate;
        if (delegate != null) delegate.onAssetDownloadProgress(progressType, progress);
    }

    @Override
    public void onAssetUpdateAvailable(boolean available) {
        IAssetDelegate delegate = this.delegate;
        if (delegate != null) delegate.onAssetUpdateAvailable(available);
    }

    @Override
    public void onAssetUpdateError(String message) {
        IAssetDelegate delegate = this.delegate;
        if (delegate != null) delegate.onAssetUpdateError(message);
    }

    @Override
    public void onAssetUpdateFinished() {
        IAssetDelegate delegate = this.delegate;
        if (delegate != null) delegate.onAssetUpdateFinished();
    }

    /**
     * Clears the fields only when all three are set; path and the lock flag stay as they are.
     */
    public void resetAssetUpdate() {
        if (assetService != null && assetContext != null && delegate != null) {
            assetService = null;
            assetContext = null;
            delegate = null;
        }
    }

    /**
     * The backup is copied onto the current folder on a worker thread; nothing happens if no
     * backup folder exists, and a failed copy is only logged.
     */
    public void restoreBackup() {
        synchronized (lock) {
            File dir = new File(path + "_bak");
            if (dir.exists()) {
                AnylineWorkerThreadPool.getInstance().execute(() -> {
                    try {
                        AssetUtil.copyDirectory(dir, new File(path));
                    } catch (IOException e) {
                        FS.log_e(logTag, "Unable to restore backup");
                    }
                });
            }
        }
    }

    public void setupAssetUpdate(AssetContext assetContext, IAssetDelegate delegate) {
        Preconditions.checkState(!updateLocked, "This AssetController is locked and cannot be updated.");
        Preconditions.checkArgument(assetContext != null, "AssetContext can't be null");
        Preconditions.checkArgument(delegate != null);

        this.assetContext = assetContext;
        this.delegate = delegate;

        // The context is serialized once here, so keys changed on it afterwards never reach the
        // service.
        JSONObject jsonObject = assetContext.toJSONObject();
        String json = JSONObjectInstrumentation.toString(jsonObject);

        // An asset id wins; otherwise the project id or product name is used, with "_stage"
        // appended when a stage is set. Example: project "p1" with stage "beta" gives filesDir +
        // "/p1_beta".
        String rootPath = filesDir + "/";

        Preconditions.checkNotNull(assetContext);
        String fileName;
        String stage = assetContext.getStage();
        if (!TextUtils.isEmpty(assetContext.getAssetId())) {
            fileName = assetContext.getAssetId();
        } else if (assetContext instanceof ProjectContext) {
            fileName = ((ProjectContext) assetContext).getProjectId();
            if (!TextUtils.isEmpty(stage)) {
                fileName = String.format("%s_%s", fileName, stage);
            }
        } else if (assetContext instanceof ProductContext) {
            fileName = ((ProductContext) assetContext).getProduct().getProduct();
            // If the stage is set then we treat it as a different product with the same id
            if (!TextUtils.isEmpty(stage)) {
                fileName = String.format("%s_%s", fileName, stage);
            }
        } else {
            // Any other context type without an asset id is rejected.
            throw new NoSuchElementException(String.format("The type %s is not supported", assetContext.getClass()));
        }
        path = rootPath + fileName;
        try {
            // ArgumentException is rethrown unchecked, keeping only its message.
            assetService = new AssetService(json, path, this, networkInterface);
        } catch (ArgumentException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Like checkForUpdates, any exception from starting the update goes to the listener as a
     * message.
     */
    public void updateAssets() {
        synchronized (lock) {
            Runnable runnable = () -> {
                try {
                    assetService.update();
                } catch (Exception e) {
                    onAssetUpdateError(e.getMessage());
                    e.printStackTrace();
                }
            };
            AnylineWorkerThreadPool.getInstance().execute(runnable);
        }
    }
}
