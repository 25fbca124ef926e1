package example;

import android.app.Activity;
import android.os.Bundle;

import io.anyline.plugin.result.Barcode;
import io.anyline2.AnylineSdk;
import io.anyline2.core.LicenseException;
import io.anyline2.view.ScanView;
import io.anyline2.viewplugin.ViewPluginBase;

/**
 * The start: a screen that shows a ScanView set up from the QR code config in its assets, scans
 * while it is in front, and prints each result's plugin id and barcode value, and each error.
 * The first result closes it; results that were already on their way are dropped.
 */
public class ScanExampleActivity extends Activity {

    ScanView scanView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            AnylineSdk.init("YOUR LICENSE KEY", this);
        } catch (LicenseException e) {
            System.out.println("licence refused: " + e.getMessage());
        }
        scanView = new ScanView(this);
        setContentView(scanView);
        scanView.init("example_qr_config.json");

        ViewPluginBase plugin = scanView.getScanViewPlugin();
        plugin.resultReceived = result -> {
            if (isFinishing()) return;
            for (Barcode barcode : result.getPluginResult().getBarcodeResult().getBarcodes()) {
                System.out.println(result.getPluginId() + ": " + barcode.getValue());
            }
            finish();
        };
        plugin.errorReceived = error -> System.out.println("error: " + error);
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanView.start();
    }

    @Override
    protected void onPause() {
        scanView.stop();
        super.onPause();
    }
}
