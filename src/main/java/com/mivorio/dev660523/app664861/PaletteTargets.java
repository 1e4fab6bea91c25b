package com.mivorio.dev660523.app664861;

import android.support.v7.d.c;

/**
 * The eight palette targets PaletteDecoder asks for: vibrant and muted colours in four lightness
 * bands, each distinct from the six standard targets.
 */
public final class PaletteTargets {
    // Vibrant: saturation min, target, max; then lightness min, target, max.
    public static final c FIRST = new c(0.35f, 1f, 1f, 0.7f, 0.85f, 1f);
    public static final c SECOND = new c(0.35f, 1f, 1f, 0.45f, 0.62f, 0.8f);
    public static final c THIRD = new c(0.35f, 1f, 1f, 0.2f, 0.38f, 0.55f);
    public static final c FOURTH = new c(0.35f, 1f, 1f, 0f, 0.15f, 0.3f);
    // Muted.
    public static final c FIFTH = new c(0f, 0.3f, 0.4f, 0.7f, 0.85f, 1f);
    public static final c SIXTH = new c(0f, 0.3f, 0.4f, 0.45f, 0.62f, 0.8f);
    public static final c SEVENTH = new c(0f, 0.3f, 0.4f, 0.2f, 0.38f, 0.55f);
    public static final c EIGHTH = new c(0f, 0.3f, 0.4f, 0f, 0.15f, 0.3f);

    private PaletteTargets() {
    }
}
