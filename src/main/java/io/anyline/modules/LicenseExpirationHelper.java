/*
 * Shows a modal alert saying the license has expired, and runs the caller's listener when the user
 * presses OK.
 */
package io.anyline.modules;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import at.bravalia.anyline.R;

/**
 * Helper class that makes license expiration modal easier
 */
public final class LicenseExpirationHelper {

    private LicenseExpirationHelper() {
    }

    public static void showExpirationDialog(Context context, DialogInterface.OnClickListener onClickListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The dialog cannot be cancelled, so only the OK button closes it, and that button always
        // goes through the caller's listener.
        builder.setMessage(R.string.the_anyline_license_has_expired_please_contact_your_supplier)
                .setPositiveButton(android.R.string.ok, onClickListener)
                .setCancelable(false).create().show();
    }
}
