/*
 * Maps a plugin config JSON into ScanPluginConfig and back, covering the top-level flags, the
 * nested OCR and universal ID configs with their lower-case enum strings, and the defaults when
 * flags are left out. The round trip is checked by giving the JSON from toJsonObject to
 * PluginConfigProvider and comparing the model it builds with the original.
 */
package io.anyline2.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.anyline.plugin.config.OcrConfig;
import io.anyline.plugin.config.UniversalIdConfig;
import io.anyline2.di.config.PluginConfigProvider;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanPluginConfigTest {

    @Test
    public void mapsPluginConfigJsonWithNestedConfigToModelAndBack() throws Exception {
        JSONObject json = new JSONObject("{\"id\":\"ocr\",\"cancelOnResult\":true,\"startScanDelay\":500,"
                + "\"ocrConfig\":{\"scanMode\":\"grid\",\"models\":[\"a.any\"],\"minConfidence\":60},"
                + "\"universalIdConfig\":{\"alphabet\":\"arabic\",\"faceDetectionEnabled\":true}}");
        ScanPluginConfig config = new ScanPluginConfig(json);

        assertEquals("ocr", config.getId());
        assertTrue(config.shouldCancelOnResult());
        assertEquals(500, config.getStartScanDelay());
        OcrConfig ocr = config.getPluginConfig().getOcrConfig();
        // The lower-case "grid" in the JSON maps to the GRID constant, and toJsonObject writes it
        // back in lower case.
        assertEquals(OcrConfig.ScanMode.GRID, ocr.getScanMode());
        assertEquals(Arrays.asList("a.any"), ocr.getModels());
        // The expected value is boxed to match the Integer that getMinConfidence returns.
        assertEquals(Integer.valueOf(60), ocr.getMinConfidence());
        UniversalIdConfig id = config.getPluginConfig().getUniversalIdConfig();
        assertEquals(UniversalIdConfig.Alphabet.ARABIC, id.getAlphabet());
        assertTrue(id.getFaceDetectionEnabled());
        // mrzConfig is absent from the JSON, so it reads as null.
        assertNull(config.getPluginConfig().getMrzConfig());

        JSONObject back = config.toJsonObject();
        assertEquals("grid", back.getJSONObject("ocrConfig").getString("scanMode"));
        assertEquals("arabic", back.getJSONObject("universalIdConfig").getString("alphabet"));
        // The comparison relies on the equals method of the plugin config model.
        assertEquals(config.getPluginConfig(), PluginConfigProvider.Factory.getInstance().providePluginConfig(back));
    }

    @Test
    public void leftOutFlagsReadAsNoCancelAndNoDelay() throws Exception {
        // Only the id is given, so cancelOnResult reads as false and startScanDelay as 0.
        ScanPluginConfig config = new ScanPluginConfig(new JSONObject("{\"id\":\"meter\"}"));

        assertFalse(config.shouldCancelOnResult());
        assertEquals(0, config.getStartScanDelay());
    }
}
