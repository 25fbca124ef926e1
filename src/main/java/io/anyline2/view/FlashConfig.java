/*
 * The flash button of a ScanView: its mode (none, manual or auto, where the brightness of the
 * frames switches the torch), where it sits on the view, and the drawables it shows for the torch
 * on and off. Images are named by drawable resource name, e.g. "imageOn": "my_flash_on"; a name
 * the app doesn't hold keeps the bundled image.
 */
package io.anyline2.view;

import android.content.Context;

import at.bravalia.anyline.R;

import java.util.Locale;

import org.json.JSONObject;

public class FlashConfig {

    public enum FlashMode {
        NONE,
        MANUAL,
        AUTO
    }

    public enum FlashAlignment {
        TOP,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM,
        BOTTOM_LEFT,
        BOTTOM_RIGHT
    }

    private FlashMode mode = FlashMode.NONE;
    private FlashAlignment alignment = FlashAlignment.BOTTOM_RIGHT;
    private int imageOn = R.drawable.flash_on;
    private int imageOff = R.drawable.flash_off;

    public FlashConfig() {
    }

    /**
     * A flash section without "mode" asks for a manual button. Unknown mode or alignment names
     * (matched without regard to case, e.g. "auto", "top_left") throw IllegalArgumentException.
     */
    public FlashConfig(Context context, JSONObject json) {
        mode = FlashMode.valueOf(json.optString("mode", "manual").toUpperCase(Locale.ROOT));
        alignment = FlashAlignment.valueOf(json.optString("alignment", alignment.name()).toUpperCase(Locale.ROOT));
        imageOn = drawable(context, json.optString("imageOn"), imageOn);
        imageOff = drawable(context, json.optString("imageOff"), imageOff);
    }

    private static int drawable(Context context, String name, int fallback) {
        int id = name.isEmpty() ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : fallback;
    }

    public FlashMode getMode() {
        return mode;
    }

    public FlashAlignment getAlignment() {
        return alignment;
    }

    public int getImageOn() {
        return imageOn;
    }

    public int getImageOff() {
        return imageOff;
    }
}
