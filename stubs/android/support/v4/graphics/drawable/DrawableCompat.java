/*
 * Stand-in for the Android support library's DrawableCompat (support-v4), written for this app: framework
 * drawables take a tint themselves, so wrapping keeps the drawable as it is.
 */
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableCompat {

    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
