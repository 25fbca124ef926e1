/*
 * Manages one asset folder on disk and the native AssetService that checks for and downloads its
 * updates. setupAssetUpdate must run first: it derives the folder path from the context, creates
 * the service with this object as its AssetDelegate, and stores the IAssetDelegate to which every
 * service callback is forwarded. Checks, downloads, cancellation and all backup and delete work
 * are queued on the shared AnylineWorkerThreadPool, so these methods return before the work is
 * done. Backups sit beside the asset folder, at the same path with a _bak suffix.
 */
package io.anyline.trainer;

import android.content.Context;
import android.text.TextUtils;

import com.fullstory.FS;
import com.google.common.base.Preconditions;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import io.anyline.products.ProductContext;
import io.anyline.util.AssetUtil;
import io.anyline2.core.AssetDelegate;
import io.anyline2.core.AssetService;
import io.anyline2.legacy.AnylineWorkerThreadPool;
import io.anyline2.legacy.ArgumentException;
import io.anyline2.legacy.trainer.IAssetDelegate;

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
    private String filesDirectory;
    /**
     * Guards only the queuing of file tasks; the queued tasks themselves run outside the lock.
     */
    private final Object lock = new Object();
    /**
     * Set by the constructor, then overwritten by setupAssetUpdate with the files directory plus a
     * name derived from the context.
     */
    public String path;
    private AssetContext assetContext;
    private AssetService assetService;
    private IAssetDelegate assetDelegate;
    private boolean updateLocked = false;
    private String reportingValues;

    public AssetController(final Context context, String path) {
        this.filesDirectory = context.getFilesDir().getPath();
        this.path = path;
    }

    /**
     * Copies the folder into path_bak only when it is a directory. An IOException is only logged,
     * so callers are not told that the backup is missing.
     */
    private void copyToBackup(final File dir) {
        if (dir.isDirectory()) {
            try {
                File bak = new File(path + "_bak");
                AssetUtil.copyDirectory(dir, bak);
            } catch (IOException e) {
                FS.log_e(logTag, "Unable to create backup");
            }
        }
    }

    /**
     * With a service, assets count as present when its file list is a non-empty JSON array, and
     * malformed JSON leaves the result false. Without a service, the method looks for an
     * asset.info file directly in the folder, and a missing or unreadable folder gives false.
     */
    public boolean areLocalAssetsAvailable() {
        boolean isAssetAvailable = false;
        if (assetService != null) {
            String jsonFiles = assetService.getFilesJsonString();
            try {
                JSONArray jsonArray = new JSONArray(jsonFiles);
                isAssetAvailable = jsonArray.length() > 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            File assetDirectory = new File(path);
            File[] files = assetDirectory.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    FS.log_d("BLABLA", f.getName());
                    if (f.getName().equals("asset.info")) {
                        isAssetAvailable = true;
                        break;
                    }
                }
            }
        }

        return isAssetAvailable;
    }

    public void cancelUpdate() {
        AnylineWorkerThreadPool.getInstance().execute(() -> {
            // Reading the field once into a local keeps the null check and the cancel call on the
            // same object, even if resetAssetUpdate clears the field in the meantime.
            AssetService service = assetService;
            if (service != null) {
                service.cancel();
            }
        });
    }

    public void checkForUpdates() {
        AnylineWorkerThreadPool.getInstance().execute(() -> {
            try {
                // Needs a prior setupAssetUpdate. Any exception here goes to the listener as a
                // message; otherwise the result arrives later through onAssetUpdateAvailable.
                assetService.checkForUpdates();
            } catch (Exception e) {
                onAssetUpdateError(e.getMessage());
                e.printStackTrace();
            }
        });
    }

    public void createBackup() {
        synchronized (lock) {
            File assets = new File(path);
            AnylineWorkerThreadPool.getInstance().execute(() -> copyToBackup(assets));
        }
    }

    /**
     * Queues removal of path_bak if it exists and returns false in every case, so the return value
     * says nothing about the deletion.
     */
    public boolean deleteBackup() {
        synchronized (lock) {
            File backup = new File(path + "_bak");

            if (backup.exists()) {
                AnylineWorkerThreadPool.getInstance().execute(() -> {
                    AssetUtil.deleteDirectory(backup);
                });
            }

            return false;
        }
    }

    public boolean deleteLocalAssets() {
        synchronized (lock) {
            File assets = new File(path);

            if (assets.exists()) {
                AnylineWorkerThreadPool.getInstance().execute(() -> {
                    AssetUtil.deleteDirectory(assets);
                });
            }

            return false;
        }
    }

    /**
     * Each entry of the service's JSON file list becomes one string, and malformed JSON yields an
     * empty list instead of an exception. Requires setupAssetUpdate to have run.
     */
    public List<String> getAssetFiles() {
        ArrayList<String> assetFiles = new ArrayList<>();
        String jsonAssets = assetService.getFilesJsonString();
        try {
            JSONArray jsonArray = new JSONArray(jsonAssets);
            for (int i = 0; i < jsonArray.length(); i++) {
                String assetFileName = jsonArray.optString(i);
                assetFiles.add(assetFileName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return assetFiles;
    }

    public String getAssetId() {
        // Reads from the service's stored asset info, not from the AssetContext. It is null before
        // setupAssetUpdate has run and after a reset.
        return assetService != null ? assetService.getLocalValue("assetID") : null;
    }

    public String getAssetVersion() {
        return assetService != null ? assetService.getLocalValue("assetVersion") : null;
    }

    public String getPath() {
        return path;
    }

    public String getReportingValues() {
        // Refreshes the cached value from the service only while active. Otherwise it returns the
        // last cached value or whatever setReportingValues stored.
        if (assetService != null && assetContext != null) {
            reportingValues = assetService.getReportingValues();
        }

        return reportingValues;
    }

    public boolean isActive() {
        return assetContext != null && assetService != null;
    }

    public boolean isUpdateLocked() {
        return this.updateLocked;
    }

    public void lockUpdate() {
        // Locking an already locked controller throws IllegalStateException.
        if (!this.updateLocked) {
            this.updateLocked = true;
        } else {
            throw new IllegalStateException("The AssetController cannot be locked in this state.");
        }
    }

    // Callbacks that come after resetAssetUpdate has cleared the listener, from an update still
    // running, are dropped.
    @Override
    public void onAssetDownloadProgress(String filename, float progress) {
        IAssetDelegate assetDelegate = this.assetDelegate;
        if (assetDelegate != null) assetDelegate.onAssetDownloadProgress(filename, progress);
    }

    @Override
    public void onAssetUpdateAvailable(boolean updateAvailable) {
        IAssetDelegate assetDelegate = this.assetDelegate;
        if (assetDelegate != null) assetDelegate.onAssetUpdateAvailable(updateAvailable);
    }

    @Override
    public void onAssetUpdateError(String error) {
        IAssetDelegate assetDelegate = this.assetDelegate;
        if (assetDelegate != null) assetDelegate.onAssetUpdateError(error);
    }

    @Override
    public void onAssetUpdateFinished() {
        IAssetDelegate assetDelegate = this.assetDelegate;
        if (assetDelegate != null) assetDelegate.onAssetUpdateFinished();
    }

    public void resetAssetUpdate() {
        // Clears the service, context and delegate together, and only when all three are set, so a
        // partly set up controller is left as it is. Afterwards isActive returns false.
        if (assetService != null && assetContext != null && assetDelegate != null) {
            this.assetService = null;
            this.assetContext = null;
            this.assetDelegate = null;
        }
    }

    public void restoreBackup() {
        synchronized (lock) {
            final File backup = new File(path + "_bak");

            // Copies path_bak over the asset folder on a worker thread. If there is no backup
            // nothing is queued, and a copy failure is only logged.
            if (backup.exists()) {
                AnylineWorkerThreadPool.getInstance().execute(() -> {
                    File targetDirectory = new File(path);
                    try {
                        AssetUtil.copyDirectory(backup, targetDirectory);
                    } catch (IOException e) {
                        FS.log_e(logTag, "Unable to restore backup");
                    }
                });

            }
        }
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public void setReportingValues(String reportingValues) {
        this.reportingValues = reportingValues;
    }

    public void setupAssetUpdate(final AssetContext assetContext, IAssetDelegate assetDelegate) {
        // A null context or delegate fails with IllegalArgumentException, and a locked controller
        // fails with IllegalStateException.
        Preconditions.checkState(!updateLocked, "This AssetController is locked and cannot be updated.");
        Preconditions.checkArgument(assetContext != null, "AssetContext can't be null");
        Preconditions.checkArgument(assetDelegate != null);

        this.assetContext = assetContext;
        this.assetDelegate = assetDelegate;

        JSONObject assetContextJson = assetContext.toJSONObject();
        String jsonAssetContext = JSONObjectInstrumentation.toString(assetContextJson);
        String path = this.filesDirectory + "/";

        String assetFileName;
        Preconditions.checkNotNull(assetContext);
        String stage = assetContext.getStage();

        // The folder name is chosen in order: an asset ID wins, otherwise the project ID or the
        // product identifier is used, with _stage appended when a stage is set. For example,
        // product METER with stage beta gives filesDir/meter_beta. Any other context type throws
        // NoSuchElementException.
        if (!TextUtils.isEmpty(assetContext.getAssetId())) {
            assetFileName = assetContext.getAssetId();
        } else if (assetContext instanceof ProjectContext) {
            assetFileName = ((ProjectContext) assetContext).getProjectId();
            if (!TextUtils.isEmpty(stage)) {
                assetFileName = String.format("%s_%s", assetFileName, stage);
            }
        } else if (assetContext instanceof ProductContext) {
            assetFileName = ((ProductContext) assetContext).getProduct().getProduct();
            if (!TextUtils.isEmpty(stage)) {
                assetFileName = String.format("%s_%s", assetFileName, stage);
            }
        } else {
            throw new NoSuchElementException(String.format("The type %s is not supported", assetContext.getClass()));
        }

        this.path = path + assetFileName;
        try {
            this.assetService = new AssetService(jsonAssetContext, this.path, this);
        } catch (ArgumentException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Queues the download; progress, completion and errors, also one from starting it, come back
     * through the forwarding callbacks.
     */
    public void updateAssets() {
        synchronized (lock) {
            AnylineWorkerThreadPool.getInstance().execute(() -> {
                try {
                    assetService.update();
                } catch (Exception e) {
                    onAssetUpdateError(e.getMessage());
                    e.printStackTrace();
                }
            });
        }
    }
}
