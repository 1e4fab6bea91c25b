package com.mivorio.dev660523.app664861;

/**
 * Used to accept generated palette
 */
public interface PaletteCallback {
    /**
     * Called once a palette has been produced.
     */
    void onPaletteReady(android.support.v7.d.b palette);
}
