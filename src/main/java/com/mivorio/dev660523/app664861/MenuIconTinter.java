/*
 * Tints a menu item's icon with one colour. It does nothing when the item or its icon is null.
 */
package com.mivorio.dev660523.app664861;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.MenuItem;

/*
 * Helper to tint menu icons
 */
public final class MenuIconTinter {

    public static void tint(MenuItem item, int color) {
        if (item != null) {
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon = DrawableCompat.wrap(icon);
                // Mutating gives this icon its own drawable state, so the tint does not spread to
                // other users of the same drawable resource.
                DrawableCompat.setTint(icon.mutate(), color);
                item.setIcon(icon);
            }
        }
    }
}
