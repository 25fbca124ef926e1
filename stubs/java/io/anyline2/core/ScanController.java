/*
 * Stand-in for the native core's scan engine. The plugin type comes from the pluginConfig's keys.
 * process reports the mean brightness of the frame's region of interest as info "$brightness";
 * for BARCODE plugins it decodes the barcodes inside the region with ZXing and reports a visual
 * feedback rect for each and one result (pluginID, blobKey: a random UUID of its own, cropRect,
 * barcodeResult) with the frame. Frames without a result, and plugin types that no served package
 * can read, are reported as run skipped. cancel drops the reports of a run still in progress.
 */
package io.anyline2.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanController {

    public enum PluginType {
        BARCODE("barcodeConfig"),
        METER("meterConfig", "odometerConfig"),
        OCR("ocrConfig", "vinConfig"),
        ID("mrzConfig", "universalIdConfig", "vehicleRegistrationCertificateConfig", "japaneseLandingPermissionConfig"),
        LICENSE_PLATE("licensePlateConfig"),
        TIRE("tireSizeConfig", "tireMakeConfig", "tinConfig");

        private final String[] configKeys;

        PluginType(String... configKeys) {
            this.configKeys = configKeys;
        }

        /**
         * The type whose config key the pluginConfig JSON holds.
         */
        public static PluginType fromConfig(String pluginConfig) throws AnylineException {
            JSONObject config = parse(pluginConfig);
            for (PluginType type : values()) {
                for (String key : type.configKeys) {
                    if (config.has(key)) return type;
                }
            }
            throw new AnylineException(reason(1002, "the pluginConfig names no known plugin type"));
        }
    }

    private final JSONObject pluginConfig;
    private final PluginType pluginType;
    private final PluginCallback callback;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    /** Counts cancel calls; a run reports only while it stays the same. */
    private final AtomicInteger cancels = new AtomicInteger();
    private volatile ROI roi;

    public ScanController(String pluginConfig, String assetPath, String schemaPath, PluginCallback callback, NetworkInterface network) throws AnylineException {
        this.pluginType = PluginType.fromConfig(pluginConfig);
        this.pluginConfig = parse(pluginConfig);
        this.callback = callback;
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (pluginType == PluginType.BARCODE) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, barcodeFormats(this.pluginConfig.optJSONObject("barcodeConfig")));
        }
    }

    private static JSONObject parse(String pluginConfig) throws AnylineException {
        try {
            return new JSONObject(pluginConfig);
        } catch (JSONException e) {
            throw new AnylineException(reason(1001, "invalid pluginConfig: " + e.getMessage()));
        }
    }

    /**
     * The formats listed in barcodeConfig.barcodeFormats that ZXing knows; all of them when the
     * list is missing, holds "ALL" or holds none that ZXing knows.
     */
    private static EnumSet<BarcodeFormat> barcodeFormats(JSONObject barcodeConfig) {
        EnumSet<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        JSONArray names = barcodeConfig == null ? null : barcodeConfig.optJSONArray("barcodeFormats");
        for (int i = 0; names != null && i < names.length(); i++) {
            String name = names.optString(i);
            if (name.equals("ALL")) return EnumSet.allOf(BarcodeFormat.class);
            for (BarcodeFormat format : BarcodeFormat.values()) {
                if (format.name().equals(name)) formats.add(format);
            }
        }
        return formats.isEmpty() ? EnumSet.allOf(BarcodeFormat.class) : formats;
    }

    public PluginType getPluginType() {
        return pluginType;
    }

    /**
     * Null until setROI: the whole frame is read.
     */
    public ROI getROI() {
        return roi;
    }

    public void setROI(ROI roi) {
        this.roi = roi;
    }

    /**
     * The core adds these values to its event reports; the stand-in sends none.
     */
    public void addReportingValues(String reportingValues) {
    }

    public void cancel() {
        cancels.incrementAndGet();
    }

    /**
     * Runs one frame. The flag that the callers pass has no effect here.
     */
    public void process(AnylineImage image, boolean flag) throws AnylineException {
        int[] pixels = image == null ? null : image.getBuffer();
        if (pixels == null) {
            throw new AnylineException(reason(1003, "the image was released"));
        }
        int run = cancels.get();
        int imageWidth = (int) image.getWidth();
        int imageHeight = (int) image.getHeight();
        ROI region = roi;
        int left = 0, top = 0, right = imageWidth, bottom = imageHeight;
        if (region != null) {
            left = Math.max(0, region.getX());
            top = Math.max(0, region.getY());
            right = Math.min(imageWidth, region.getX() + region.getWidth());
            bottom = Math.min(imageHeight, region.getY() + region.getHeight());
        }
        int width = right - left, height = bottom - top;
        if (width <= 0 || height <= 0) {
            report(run, () -> callback.onRunSkipped(reason(2001, "the region of interest lies outside the image")));
            return;
        }

        // Luminance of the region, one byte a pixel (ITU-R BT.601 weights).
        byte[] luminance = new byte[width * height];
        long sum = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = pixels[(top + y) * imageWidth + left + x];
                int luma = (299 * ((argb >> 16) & 0xff) + 587 * ((argb >> 8) & 0xff) + 114 * (argb & 0xff)) / 1000;
                luminance[y * width + x] = (byte) luma;
                sum += luma;
            }
        }
        long brightness = sum / ((long) width * height);
        report(run, () -> callback.onInfo("{\"name\":\"$brightness\",\"value\":" + brightness + "}"));

        if (pluginType != PluginType.BARCODE) {
            report(run, () -> callback.onRunSkipped(reason(2002, pluginType + " plugins can't be read by the stand-in engine")));
            return;
        }

        Result[] barcodes;
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)));
            barcodes = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints);
        } catch (NotFoundException e) {
            report(run, () -> callback.onRunSkipped(reason(2003, "no barcode found")));
            return;
        }

        try {
            JSONArray barcodeList = new JSONArray();
            for (Result barcode : barcodes) {
                int[] box = boundingBox(barcode.getResultPoints(), left, top);
                JSONArray coordinates = new JSONArray();
                for (int corner : new int[]{box[0], box[1], box[2], box[1], box[2], box[3], box[0], box[3]}) {
                    coordinates.put(corner);
                }
                barcodeList.put(new JSONObject()
                        .put("value", barcode.getText())
                        .put("format", barcode.getBarcodeFormat().name())
                        .put("coordinates", coordinates));
                String feedback = new JSONObject().put("rect", rect(box[0], box[1], box[2] - box[0], box[3] - box[1])).toString();
                report(run, () -> callback.onVisualFeedback(feedback));
            }
            String result = new JSONObject()
                    .put("pluginID", pluginConfig.optString("id"))
                    .put("blobKey", UUID.randomUUID().toString())
                    .put("cropRect", rect(left, top, width, height))
                    .put("barcodeResult", new JSONObject().put("barcodes", barcodeList))
                    .toString();
            report(run, () -> callback.onResult(image, result));
        } catch (JSONException e) {
            report(run, () -> callback.onError(reason(3001, e.getMessage())));
        }
    }

    /**
     * The smallest box around the points, moved from region to image coordinates: left, top,
     * right, bottom.
     */
    private static int[] boundingBox(ResultPoint[] points, int left, int top) {
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ResultPoint point : points) {
            if (point == null) continue;
            minX = Math.min(minX, point.getX());
            minY = Math.min(minY, point.getY());
            maxX = Math.max(maxX, point.getX());
            maxY = Math.max(maxY, point.getY());
        }
        if (minX > maxX) return new int[]{left, top, left, top};
        return new int[]{left + Math.round(minX), top + Math.round(minY), left + Math.round(maxX), top + Math.round(maxY)};
    }

    private static JSONObject rect(int x, int y, int width, int height) throws JSONException {
        return new JSONObject().put("x", x).put("y", y).put("width", width).put("height", height);
    }

    private static String reason(int code, String text) {
        try {
            return new JSONObject().put("code", code).put("reason", text).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void report(int run, Runnable report) {
        if (cancels.get() == run) report.run();
    }
}
