/*
 * Checks that a correction to a scan result is posted to a local API server together with the
 * result's blob key, and that an empty blob key or an empty correction is refused before any
 * request goes out. Each test starts a fresh LocalApiServer and points the API URL system property
 * at it, then clears the property and closes the server afterwards.
 */
package io.anyline2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import io.anyline2.core.AppEnvironment;
import io.anyline2.di.context.ContextProvider;
import io.anyline2.image.AnylineImage;
import io.anyline2.plugin.ScanPlugin;
import io.anyline2.plugin.ScanPluginTest;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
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
public class CorrectedResultReportingTest {

    private LocalApiServer server;
    private AnylineImage image;

    @Before
    public void startServer() throws Exception {
        // Registers the Robolectric application as the context that the code under test reads
        // through ContextProvider.
        ContextProvider.setInstance(RuntimeEnvironment.getApplication());
        server = new LocalApiServer();
        // Reporting calls read this property for their target, so it must be set before any of
        // them runs; stopServer clears it so no later test posts to a closed server.
        System.setProperty(AppEnvironment.API_URL_PROPERTY, server.getUrl());
        // A tiny 2 by 2 bitmap is enough here, because only the refusal test uses it, as the image
        // of a hand-built ScanResult.
        image = new AnylineImage(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
    }

    @After
    public void stopServer() {
        System.clearProperty(AppEnvironment.API_URL_PROPERTY);
        server.close();
    }

    @Test
    public void scannedResultIsPostedWithItsBlobKeyAndCorrectedText() throws Exception {
        // A barcode plugin with id "qr" and an empty barcodeConfig.
        ScanPlugin plugin = new ScanPlugin(new JSONObject("{\"viewPluginConfig\":{\"pluginConfig\":{\"id\":\"qr\",\"barcodeConfig\":{}}}}"));
        BlockingQueue<ScanResult> results = new LinkedBlockingQueue<>();
        plugin.resultReceived = results::add;
        plugin.start();
        plugin.processImage(new AnylineImage(ScanPluginTest.frame("1234S")));
        // If no result arrives within 20 seconds, poll returns null and the test fails with a
        // NullPointerException at the report call.
        ScanResult result = results.poll(20, TimeUnit.SECONDS);
        plugin.stop();

        // The correction differs from the scanned text "1234S" by one character, so the posted
        // value can only have come from the correction.
        result.reportCorrectedResult("12345");

        assertEquals(1, server.posted("/corrected-results").size());
        JSONObject posted = new JSONObject(server.posted("/corrected-results").get(0).bodyText());
        assertFalse(result.getBlobKey().isEmpty());
        assertEquals(result.getBlobKey(), posted.getString("blobKey"));
        assertEquals("12345", posted.getJSONObject("correctedResult").getString("result"));
    }

    @Test
    public void emptyBlobKeyOrEmptyCorrectionIsRefusedBeforeSending() {
        try {
            // The JSON carries a pluginID but no blob key, so the report must throw
            // IllegalArgumentException.
            new ScanResult(image, "{\"pluginID\":\"meter\"}").reportCorrectedResult("12345");
            fail("reported without a blob key");
        } catch (IllegalArgumentException expected) {
        }
        try {
            CorrectedResultReporting.Factory.getInstance().reportCorrectedResult("blob-1", Collections.emptyMap());
            fail("reported an empty correction");
        } catch (IllegalArgumentException expected) {
        }
        // Both refusals must happen before any request, so the server has received nothing at all.
        assertTrue(server.received().isEmpty());
    }
}
