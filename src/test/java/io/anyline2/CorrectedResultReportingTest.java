package io.anyline2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import io.anyline2.core.AppEnvironment;
import io.anyline2.di.context.ContextProvider;
import io.anyline2.image.AnylineImage;

import java.util.Collections;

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
        ContextProvider.setInstance(RuntimeEnvironment.getApplication());
        server = new LocalApiServer();
        System.setProperty(AppEnvironment.API_URL_PROPERTY, server.getUrl());
        image = new AnylineImage(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
    }

    @After
    public void stopServer() {
        System.clearProperty(AppEnvironment.API_URL_PROPERTY);
        server.close();
    }

    @Test
    public void postsBlobKeyAndCorrectedText() throws Exception {
        new ScanResult(image, "{\"pluginID\":\"meter\",\"blobKey\":\"blob-1\"}").reportCorrectedResult("12345");

        assertEquals(1, server.posted("/corrected-results").size());
        JSONObject posted = new JSONObject(server.posted("/corrected-results").get(0).bodyText());
        assertEquals("blob-1", posted.getString("blobKey"));
        assertEquals("12345", posted.getJSONObject("correctedResult").getString("result"));
    }

    @Test
    public void emptyBlobKeyOrEmptyCorrectionIsRefusedBeforeSending() {
        try {
            new ScanResult(image, "{\"pluginID\":\"meter\"}").reportCorrectedResult("12345");
            fail("reported without a blob key");
        } catch (IllegalArgumentException expected) {
        }
        try {
            CorrectedResultReporting.Factory.getInstance().reportCorrectedResult("blob-1", Collections.emptyMap());
            fail("reported an empty correction");
        } catch (IllegalArgumentException expected) {
        }
        assertTrue(server.received().isEmpty());
    }
}
