/*
 * Checks the plugin result model against JSON read and written by a Moshi adapter, and against the
 * text its toString gives. The first test parses a barcode result, reads back each field, then
 * sends the result through toJson and fromJson and compares it by equals. The second test builds
 * objects by hand and expects the class name, '@', the identity hash in hex, then each field in
 * brackets, with <null> for fields never set.
 */
package io.anyline.plugin.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.anyline.plugin.config.MrzMinFieldConfidences;

import java.util.Arrays;

import org.junit.Test;

public class PluginResultTest {

    private final JsonAdapter<PluginResult> adapter = new Moshi.Builder().build().adapter(PluginResult.class);

    @Test
    public void parsesBarcodeResultWithCropRectAndWritesItBack() throws Exception {
        PluginResult result = adapter.fromJson("{\"pluginID\":\"barcode\",\"blobKey\":\"k1\","
                + "\"cropRect\":{\"x\":10,\"y\":20,\"width\":300,\"height\":200},"
                + "\"barcodeResult\":{\"barcodes\":[{\"value\":\"hello\",\"format\":\"QR_CODE\",\"coordinates\":[1,2,3,4]}]}}");

        assertEquals("barcode", result.getPluginID());
        assertEquals("k1", result.getBlobKey());
        CropRect crop = result.getCropRect();
        assertEquals(Arrays.asList(10, 20, 300, 200), Arrays.asList(crop.getX(), crop.getY(), crop.getWidth(), crop.getHeight()));
        Barcode barcode = result.getBarcodeResult().getBarcodes().get(0);
        assertEquals("hello", barcode.getValue());
        assertEquals("QR_CODE", barcode.getFormat());
        assertEquals(Arrays.asList(1, 2, 3, 4), barcode.getCoordinates());
        // The JSON holds no meterResult, so that field stays null.
        assertNull(result.getMeterResult());
        // A field that toJson drops, or that equals leaves out, would fail the test here.
        assertEquals(result, adapter.fromJson(adapter.toJson(result)));
    }

    @Test
    public void toStringListsEveryFieldInBrackets() {
        Barcode barcode = new Barcode();
        barcode.setValue("x");
        barcode.setFormat("QR_CODE");
        barcode.setCoordinates(Arrays.asList(1, 2));
        assertEquals("io.anyline.plugin.result.Barcode@" + hex(barcode)
                + "[value=x,format=QR_CODE,coordinates=[1, 2],base64value=<null>,aamva=<null>]", barcode.toString());

        VinResult vin = new VinResult();
        assertEquals("io.anyline.plugin.result.VinResult@" + hex(vin) + "[text=<null>]", vin.toString());

        JapaneseLandingPermissionResultField field = new JapaneseLandingPermissionResultField();
        field.setText("NRT");
        // Only text is set, so confidence shows the object's own default of -1.
        assertEquals("io.anyline.plugin.result.JapaneseLandingPermissionResultField@" + hex(field)
                + "[text=NRT,confidence=-1]", field.toString());

        MrzMinFieldConfidences confidences = new MrzMinFieldConfidences();
        confidences.setSurname(70);
        String text = confidences.toString();
        // The middle of the text is not checked, only its start and its end.
        assertTrue(text, text.startsWith("io.anyline.plugin.config.MrzMinFieldConfidences@" + hex(confidences)
                + "[surname=70,givenNames=<null>,"));
        assertTrue(text, text.endsWith(",vizDateOfBirth=<null>,vizDateOfExpiry=<null>]"));
    }

    private static String hex(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}
