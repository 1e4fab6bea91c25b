package com.mivorio.dev660523.app664861;

import android.support.v7.graphics.Palette;

/**
 * Used to accept generated palette
 */
public interface PaletteCallback {
    /**
     * Called once a palette has been produced.
     */
    void onPaletteReady(Palette palette);
}
