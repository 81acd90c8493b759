/*
 * Turns any Drawable into a Bitmap. A BitmapDrawable's own bitmap is returned directly; any other
 * drawable is drawn into a new ARGB_8888 bitmap of its intrinsic size.
 */
package com.synovan.synovan.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBitmap {
    static public final Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            // Drawables with no intrinsic size, such as ColorDrawable, report -1. Falling back to
            // 96 pixels keeps createBitmap, which rejects non-positive sizes, from failing.
            if (intrinsicWidth <= 0) {
                intrinsicWidth = 96;
            }

            int intrinsicHeight = drawable.getIntrinsicHeight();
            if (intrinsicHeight <= 0) {
                intrinsicHeight = 96;
            }

            Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The drawable's bounds are changed to fill the new bitmap and are not restored after
            // drawing.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }
}
