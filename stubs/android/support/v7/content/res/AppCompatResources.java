/*
 * Stand-in for the Android support library's AppCompatResources (appcompat-v7), written for this app: colour
 * state lists come from the framework.
 */
package android.support.v7.content.res;

import android.content.Context;
import android.content.res.ColorStateList;

public final class AppCompatResources {

    public static ColorStateList getColorStateList(Context context, int resId) {
        return context.getColorStateList(resId);
    }
}
