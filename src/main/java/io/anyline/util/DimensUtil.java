/*
 * Converts density-independent pixels to pixels of the context's display.
 */
package io.anyline.util;

import android.content.Context;
import android.util.TypedValue;

public class DimensUtil {

    public static int getPixFromDp(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
