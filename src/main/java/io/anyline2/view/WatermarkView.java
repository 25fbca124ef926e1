/*
 * Shows a logo image over the camera view and positions it relative to a given rectangle or a
 * flash alignment. The constructor reads a raw resource, Base64-decodes it into a bitmap and
 * compares the MD5 of the decoded bytes with a fixed value, throwing if they differ. Both layout
 * methods compute bounds for the drawable and then invalidate. The view must be a child of a
 * ScanView, because both layout methods cast its parent.
 */
package io.anyline2.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;

import at.bravalia.anyline.R;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import io.anyline.util.DimensUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class WatermarkView extends View {

    private BitmapDrawable logoDrawable;

    WatermarkView(final Context context) {
        super(context);

        try (InputStream is = context.getResources().openRawResource(R.raw.al_d6f3e042d13f4cc06b77dbdb2d2dcebaf46326e6);
             ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream()) {

            byte[] chunk = new byte[7137];
            int bytesRead;

            while ((bytesRead = is.read(chunk, 0, chunk.length)) != -1) {
                byteBuffer.write(chunk, 0, bytesRead);
            }

            byteBuffer.flush();
            byte[] imageBytes = Base64.decode(chunk, Base64.DEFAULT);
            Bitmap performImageDecoding = BitmapFactoryInstrumentation.decodeByteArray(imageBytes, 0, imageBytes.length);
            logoDrawable = new BitmapDrawable(context.getResources(), performImageDecoding);
            System.identityHashCode(logoDrawable);

            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(imageBytes);
                byte[] digest = md.digest();
                BigInteger bigInt = new BigInteger(1,digest);
                // BigInteger drops leading zero bytes, so the hex string can be shorter than 32
                // characters; padding restores the full MD5 length before the comparison.
                String hashText = bigInt.toString(16);
                // Zero pad to the full 32 chars.
                while(hashText.length() < 32 ){
                    hashText = "0" + hashText;
                }
                // A mismatch, or a missing MD5 algorithm, throws an unchecked exception from the
                // constructor, so construction fails instead of showing a different image.
                if (!hashText.equals("3733dfb0f3fbcaad7ee369b33e2296ad"))
                    throw new RuntimeException();
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException();
            }


            // Reached only when reading and checking succeed; an IOException is swallowed, which
            // leaves logoDrawable unset.
            setAlpha(0.6f);
        } catch (IOException ignored) {
        }
    }

    @Override
    protected final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        logoDrawable.draw(canvas);
    }

    final void layoutBesideRect(final RectF mainRect) {
        // All sizes are in pixels: padding is 8 dp, and the logo is 150 dp wide with its height
        // taken from the image's aspect ratio.
        int padding = DimensUtil.getPixFromDp(getContext(), 8);
        int halfPadding = padding / 2;
        int mainRectWidth = Math.round(mainRect.right - mainRect.left);
        int mainRectHeight = Math.round(mainRect.bottom - mainRect.top);
        View cameraView = ((ScanView) getParent()).getCameraView();
        int cameraBottom = cameraView.getHeight();

        // See if there is enough room below
        float logoAspectRatio = (float) logoDrawable.getIntrinsicWidth() / logoDrawable.getIntrinsicHeight();
        int width = DimensUtil.getPixFromDp(getContext(), 150);
        int height = Math.round(width / logoAspectRatio);
        int top = Math.round(mainRect.bottom + padding);
        int right = Math.round(mainRect.right - halfPadding);

        // When the logo is wider than the rectangle, it is centred under it and then clamped
        // inside the camera view's left and right edges. Example: a rectangle from 100 to 200 and
        // a 150-wide logo give right 150 + 75 = 225, so left is 75.
        if (width > mainRectWidth) {
            right = Math.round(Math.round(mainRect.right - (mainRectWidth / 2f)) + width / 2f);
            if (right > cameraView.getRight()) {
                right = Math.round(cameraView.getRight() - halfPadding);
            }

            if (right - width < cameraView.getLeft()) {
                right = Math.round(cameraView.getLeft() + halfPadding + width);
            }
        }

        // Triggers when the logo plus padding would extend past the camera view's height.
        if (top + padding + height > cameraBottom) {
            // If there's no space below, place the logo inside the bottom of the rect if it fits,
            // otherwise above the rect if there is room there.
            boolean widthFits = mainRectWidth >= halfPadding + width;
            boolean heightFits = mainRectHeight >= 3 * height;
            if (widthFits && heightFits) {
                top = Math.round(mainRect.bottom - height - halfPadding);
            } else {
                // If neither placement fits, top stays below the rectangle even though it
                // overflows.
                if (mainRect.top - (height + halfPadding) > cameraView.getTop()) {
                    top = Math.round(mainRect.top - (height + halfPadding));
                }
            }

        }

        int bottom = top + height;
        int left = right - width;

        // Final clamp keeps the left edge off the camera view's left edge, and right moves with it
        // to keep the width.
        if (left <= cameraView.getLeft()) {
            left = cameraView.getLeft() + halfPadding;
            right = left + width;
        }

        logoDrawable.setBounds(left, top, right, bottom);
        invalidate();
    }

    final void layoutAtAlignment(final FlashConfig.FlashAlignment flashAlignment) {
        int halfPadding = DimensUtil.getPixFromDp(getContext(), 8) / 2;
        View cameraView = ((ScanView) getParent()).getCameraView();
        int parentWidth = cameraView.getWidth();
        int parentHeight = cameraView.getHeight();

        float logoAspectRatio = (float) logoDrawable.getIntrinsicWidth() / logoDrawable.getIntrinsicHeight();
        int width = DimensUtil.getPixFromDp(getContext(), 150);
        int height = Math.round(width / logoAspectRatio);
        int left, top;
        // Any top alignment puts the logo at the bottom right of the camera view, and every other
        // alignment puts it at the top right, with a half-padding margin in both cases.
        switch (flashAlignment) {
            case TOP:
            case TOP_LEFT:
            case TOP_RIGHT:
                left = parentWidth - width - halfPadding;
                top = parentHeight - height - halfPadding;
                break;
            default:
                left = parentWidth - width - halfPadding;
                top = halfPadding;
                break;
        }
        int right = left + width;
        int bottom = top + height;
        logoDrawable.setBounds(left, top, right, bottom);
        invalidate();
    }
}
