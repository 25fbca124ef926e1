/*
 * Shared base for view plugins, holding single-listener event fields: the public ones are set by
 * consumers, and the protected ones are filled by subclasses to drive UI feedback. Its constructor
 * loads the beep sound, so every subclass instance fails to build if that asset cannot be opened.
 * It also offers result feedback helpers (beep, vibrate) and a shortcut to the first active scan
 * view plugin.
 */
package io.anyline2.viewplugin;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.util.Pair;

import io.anyline.plugin.barcode.BarcodeFormat;
import io.anyline.util.SoundUtil;
import io.anyline2.Event;
import io.anyline2.ScanResult;
import io.anyline2.di.SoundUtilProvider;
import io.anyline2.di.context.ContextProvider;
import io.anyline2.image.ImageProvider;
import io.anyline2.image.NativeBarcodeProvider;
import io.anyline2.model.ALGeometry;
import io.anyline2.view.UIChangeListener;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public abstract class ViewPluginBase {

    public Event<ScanResult> resultReceived;
    public Event<List<ScanResult>> resultsReceived;
    public Event<JSONObject> errorReceived;
    public Event<JSONObject> scanInfoReceived;
    public Event<JSONObject> visualFeedbackReceived;
    public Event<JSONObject> runSkippedReceived;
    /**
     * Raw Event type, so any payload can be passed; ScanViewPlugin sends the ScanResult and
     * ignores it.
     */
    protected Event resultBeepTriggeredEvent;
    protected Event resultBlinkTriggeredEvent;
    protected Event<Integer> brightnessUpdatedEvent;
    protected Event<List<String>> cutoutVisibilityChangedEvent;
    protected Event<Pair<ScanViewPlugin, ALGeometry>> visualFeedbackReceivedEvent;

    protected final static String SOUND_BEEP = "anyline/sounds/beep.wav";

    private SoundUtil soundUtil;

    public ViewPluginBase() {
        loadBeepSound();
    }

    public abstract String id();

    public abstract void setUIChangeListener(UIChangeListener changeListener);

    public abstract boolean isScanPluginRunning();

    public abstract boolean isStarted();

    public abstract void start();

    public abstract void stop();

    public abstract void dispose();

    public abstract List<ScanViewPlugin> children();

    public abstract List<ScanViewPlugin> getActiveScanViewPlugin();

    public abstract void subscribeToImageProvider(ImageProvider imageProvider);

    public abstract void subscribeToNativeBarcodeProvider(NativeBarcodeProvider nativeBarcodeProvider, List<BarcodeFormat> barcodeFormatList);

    public abstract void unsubscribeFromImageProvider(ImageProvider imageProvider);

    public abstract void unsubscribeFromNativeBarcodeProvider(NativeBarcodeProvider nativeBarcodeProvider);

    /**
     * An IOException here is rethrown as IllegalArgumentException without the cause, which aborts
     * the constructor.
     */
    private void loadBeepSound() {
        try {
            soundUtil = SoundUtilProvider.INSTANCE.provideSoundUtil();
            soundUtil.loadSoundFromAssets(SOUND_BEEP);
        } catch (IOException e) {
            throw new IllegalArgumentException("Sound file (" + SOUND_BEEP + ")could not be opened or does not exist.");
        }
    }

    /**
     * Returns null when no plugin is active instead of throwing.
     */
    public ScanViewPlugin getFirstActiveScanViewPlugin() {
        List<ScanViewPlugin> res = this.getActiveScanViewPlugin();
        if (!res.isEmpty()) {
            return res.get(0);
        } else {
            return null;
        }
    }

    public void playBeepSound() {
        if (soundUtil != null) {
            soundUtil.playSound(SOUND_BEEP);
        }
    }

    /**
     * Throws when the VIBRATE permission is denied and otherwise vibrates for 200 ms,
     * but only on devices that report a vibrator.
     */
    public void vibrate() {
        Context context = ContextProvider.getInstance();
        int res = context.getPackageManager().checkPermission(Manifest.permission.VIBRATE, context.getPackageName());
        if (res == PackageManager.PERMISSION_DENIED) {
            throw new RuntimeException("Vibrate on result enabled, but vibrate permission missing. Add permission <uses-permission android:name=\"android.permission.VIBRATE\"/>");
        } else {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(200);
            }
        }
    }
}
