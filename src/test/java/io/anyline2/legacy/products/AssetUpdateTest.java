/*
 * Exercises asset updates against a LocalApiServer that serves one project's manifest, which lists
 * two files, and the content of each file. AnylineUpdater.update and the AssetController classes
 * from both io.anyline2.legacy and io.anyline report progress, availability, errors and completion
 * to one Recorder, which logs each as a string so a test can compare the exact sequence. The tests
 * cover a full download, a server error and a cancel that both keep the earlier files and version,
 * an up-to-date context, a reset during the download, version parsing from JSON, and how the
 * target folder is named.
 */
package io.anyline2.legacy.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.anyline.products.Product;
import io.anyline2.core.AppEnvironment;
import io.anyline2.core.ScanController;
import io.anyline2.di.context.ContextProvider;
import io.anyline2.legacy.AnylineWorkerThreadPool;
import io.anyline2.legacy.Version;
import io.anyline2.legacy.trainer.AssetContext;
import io.anyline2.legacy.trainer.AssetController;
import io.anyline2.legacy.trainer.IAssetDelegate;
import io.anyline2.legacy.trainer.ProjectContext;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import localapi.LocalApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetUpdateTest {

    /**
     * Assets of project "proj-1" are fetched below this path: the manifest, and each file under
     * /files/.
     */
    private static final String BASE = "/projects/proj-1/assets";

    private LocalApiServer server;
    private Application app;

    /** Records the callbacks of either generation; done counts down on finished or error. */
    static class Recorder implements IAnylineUpdateDelegate, IAssetDelegate {
        /**
         * A thread-safe list, because the callbacks and the test's reads can run on different
         * threads.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Must be set by any test whose flow reaches onAssetUpdateAvailable, which runs it without
         * a null check.
         */
        Runnable onAvailable;

        @Override
        public void onUpdateProgress(String fileName, float progress) {
            events.add(fileName + " " + progress);
        }

        @Override
        public void onUpdateError(String message) {
            events.add("error " + message);
            done.countDown();
        }

        @Override
        public void onUpdateFinished() {
            events.add("finished");
            done.countDown();
        }

        /**
         * The asset callbacks forward to the update callbacks, so both generations log identical
         * entries.
         */
        @Override
        public void onAssetDownloadProgress(String fileName, float progress) {
            onUpdateProgress(fileName, progress);
        }

        @Override
        public void onAssetUpdateAvailable(boolean available) {
            events.add("available " + available);
            onAvailable.run();
        }

        @Override
        public void onAssetUpdateError(String message) {
            onUpdateError(message);
        }

        @Override
        public void onAssetUpdateFinished() {
            onUpdateFinished();
        }

        /** Waits for the end of the update and then for the file work it queued. */
        void await() throws Exception {
            assertTrue("no end of the update", done.await(20, TimeUnit.SECONDS));
            AnylineWorkerThreadPool.getInstance().execute(() -> null).get(20, TimeUnit.SECONDS);
        }
    }

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ContextProvider.setInstance(app);
        server = new LocalApiServer();
        System.setProperty(AppEnvironment.API_URL_PROPERTY, server.getUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty(AppEnvironment.API_URL_PROPERTY);
        server.close();
    }

    private void serve(String version, String a, String b) {
        // Calling serve again answers the same paths with the new version and contents, which the
        // tests use to stage a second update.
        server.answer(BASE + "/manifest", "{\"assetID\":\"asset-1\",\"assetVersion\":\"" + version + "\",\"files\":[\"a.any\",\"b.json\"]}")
                .answer(BASE + "/files/a.any", a)
                .answer(BASE + "/files/b.json", b);
    }

    private Recorder update(AssetContext context) throws Exception {
        Recorder recorder = new Recorder();
        // update returns before the download ends, so the recorder blocks until the end is
        // reported and the queued file work has run.
        AnylineUpdater.update(app, context, recorder, ScanController.PluginType.METER);
        recorder.await();
        return recorder;
    }

    private String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void updateDownloadsTheFilesAndRegistersTheController() throws Exception {
        serve("1.0.0", "A1", "{}");
        ProjectContext context = new ProjectContext(app, "meter-1", "proj-1", "key-1");
        Recorder recorder = update(context);

        // Progress is the share of files done: 1 of 2 gives 0.5 and 2 of 2 gives 1.0.
        assertEquals(List.of("a.any 0.5", "b.json 1.0", "finished"), recorder.events);
        // Files land in a folder under filesDir named after the project id.
        File folder = new File(app.getFilesDir(), "proj-1");
        assertEquals("A1", read(new File(folder, "a.any")));
        assertEquals("{}", read(new File(folder, "b.json")));
        // The key of the context goes to the server as a bearer token.
        assertEquals("Bearer key-1", server.received().get(0).header("Authorization"));

        AssetController controller = AnylineUpdater.getControllerForPluginId("meter-1");
        assertEquals(folder.getPath(), controller.getPath());
        assertEquals("asset-1", controller.getAssetId());
        assertEquals(List.of("a.any", "b.json"), controller.getAssetFiles());
        assertEquals("1.0.0", AnylineUpdater.getLocalAssetVersion(context));
    }

    @Test
    public void serverErrorRestoresTheEarlierFilesAndReportsTheError() throws Exception {
        serve("1.0.0", "A1", "{}");
        ProjectContext context = new ProjectContext(app, "meter-2", "proj-1", "key-1");
        update(context);
        serve("2.0.0", "A2", "{}");
        // The second file now fails with status 500, after a.any at version 2.0.0 has already
        // arrived.
        server.status(BASE + "/files/b.json", 500);

        Recorder recorder = update(context);

        assertEquals("a.any 0.5", recorder.events.get(0));
        assertTrue(recorder.events.get(1), recorder.events.get(1).startsWith("error ") && recorder.events.get(1).contains("500"));
        File folder = new File(app.getFilesDir(), "proj-1");
        assertEquals("A1", read(new File(folder, "a.any")));
        // The earlier files are back in place and the side folder named with "_bak" is gone.
        assertFalse(new File(folder.getPath() + "_bak").exists());
        assertEquals("1.0.0", AnylineUpdater.getLocalAssetVersion(context));
    }

    @Test
    public void cancelAfterTheFirstFileRestoresTheEarlierFilesAndReportsAnError() throws Exception {
        serve("1.0.0", "A1", "{}");
        ProjectContext context = new ProjectContext(app, "meter-5", "proj-1", "key-1");
        update(context);
        serve("2.0.0", "A2", "{}");
        // Slows the server's answers, so the cancel made on the first progress callback takes
        // effect before the second file arrives.
        server.delay(500);
        Recorder recorder = new Recorder() {
            @Override
            public void onUpdateProgress(String fileName, float progress) {
                super.onUpdateProgress(fileName, progress);
                // Cancels from inside the first progress callback.
                AnylineUpdater.cancelUpdate();
            }
        };

        AnylineUpdater.update(app, context, recorder, ScanController.PluginType.METER);
        recorder.await();

        assertEquals(List.of("a.any 0.5", "error The asset update was cancelled"), recorder.events);
        assertEquals("A1", read(new File(app.getFilesDir(), "proj-1/a.any")));
        assertEquals("1.0.0", AnylineUpdater.getLocalAssetVersion(context));
    }

    @Test
    public void noUpdateWithoutLocalFilesResetsTheController() throws Exception {
        serve("1.0.0", "A1", "{}");
        // The context already names local version 1.0.0, the same version the server offers.
        Recorder recorder = update(new ProjectContext(app, "meter-3", "proj-1", "key-1", new Version(1, 0, 0)));

        assertEquals(List.of("finished"), recorder.events);
        assertFalse(AnylineUpdater.getControllerForPluginId("meter-3").isActive());
        // Only the manifest was requested; no file was downloaded.
        assertEquals(1, server.received().size());
    }

    /** A reset while the files come in drops the later callbacks, and the download still ends. */
    @Test
    public void resetDuringTheDownloadDropsTheLaterCallbacks() throws Exception {
        serve("1.0.0", "A1", "{}");
        // Drives the controller by hand instead of through AnylineUpdater.
        AssetController controller = new AssetController(app, "unused");
        Recorder recorder = new Recorder() {
            @Override
            public void onUpdateProgress(String fileName, float progress) {
                super.onUpdateProgress(fileName, progress);
                // Resets from inside the first progress callback, which must silence every later
                // callback.
                controller.resetAssetUpdate();
            }
        };
        // Starts the download as soon as the check reports that an update is available.
        recorder.onAvailable = controller::updateAssets;
        controller.setupAssetUpdate(new ProjectContext(app, "meter-6", "proj-1", "key-1"), recorder);
        controller.checkForUpdates();

        File info = new File(app.getFilesDir(), "proj-1/asset.info");
        // Polls for asset.info for up to 400 × 50 ms = 20 seconds, since no finished callback
        // arrives to wait on after the reset.
        for (int i = 0; i < 400 && !info.exists(); i++) {
            Thread.sleep(50);
        }
        assertTrue(info.exists());
        // Only the callbacks from before the reset were logged, although the download went on to
        // write asset.info.
        assertEquals(List.of("available true", "a.any 0.5"), recorder.events);
    }

    /** Both generations' contexts read from JSON give the versions it names. */
    @Test
    public void contextFromJsonGivesItsVersions() throws Exception {
        JSONObject json = new JSONObject("{\"pluginID\":\"p\",\"projectID\":\"proj-1\",\"assetVersion\":\"1.2.3\",\"anylineVersion\":\"4.5\"}");
        ProjectContext context = new ProjectContext(app, json);
        assertEquals(new Version(1, 2, 3), context.getAssetVersion());
        // A two-part version string gives a two-part Version.
        assertEquals(new Version(4, 5), context.getAnylineVersion());
        // The io.anyline AssetContext reads the same JSON to the same asset version.
        assertEquals(new Version(1, 2, 3), new io.anyline.trainer.AssetContext(app, json).getAssetVersion());
    }

    @Test
    public void setupAssetUpdateNamesTheFolderByAssetIdElseProjectOrProductWithStage() {
        AssetController controller = new AssetController(app, "unused");
        Recorder recorder = new Recorder();
        String files = app.getFilesDir().getPath();

        // An asset id, when given, names the folder by itself.
        controller.setupAssetUpdate(new ProjectContext(app, "p", "proj-1", "key", "asset-7"), recorder);
        assertEquals(files + "/asset-7", controller.getPath());
        // Without an asset id, a stage gives the project id plus "_" plus the stage.
        controller.setupAssetUpdate(new ProjectContext(app, "p", "proj-1", "key", new Version(1), "beta"), recorder);
        assertEquals(files + "/proj-1_beta", controller.getPath());
        // A product context is named by its product, here "meter", plus the stage parameter.
        ProductContext product = new ProductContext(app, "p", Product.METER);
        product.setParameter("stage", "beta");
        controller.setupAssetUpdate(product, recorder);
        assertEquals(files + "/meter_beta", controller.getPath());
        // A plain AssetContext has no asset id, project or product, so the setup throws
        // NoSuchElementException.
        assertThrows(NoSuchElementException.class, () -> controller.setupAssetUpdate(new AssetContext(app, "p", new Version(1)), recorder));
    }

    @Test
    public void v1AssetControllerRunsTheUpdateForItsDelegate() throws Exception {
        serve("1.0.0", "A1", "{}");
        io.anyline.trainer.AssetController controller = new io.anyline.trainer.AssetController(app, "unused");
        Recorder recorder = new Recorder();
        // The same Recorder serves the io.anyline controller through its IAssetDelegate side.
        recorder.onAvailable = controller::updateAssets;

        controller.setupAssetUpdate(new io.anyline.trainer.ProjectContext(app, "meter-4", "proj-1", "key-1"), recorder);
        controller.checkForUpdates();
        recorder.await();

        assertEquals(List.of("available true", "a.any 0.5", "b.json 1.0", "finished"), recorder.events);
        assertEquals("A1", read(new File(app.getFilesDir(), "proj-1/a.any")));
        assertEquals("1.0.0", controller.getAssetVersion());
        // The reporting values hold just the asset id and version as JSON.
        assertEquals("{\"assetID\":\"asset-1\",\"assetVersion\":\"1.0.0\"}", controller.getReportingValues());
    }
}
