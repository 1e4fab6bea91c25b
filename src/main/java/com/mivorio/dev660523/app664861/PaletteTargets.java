package com.mivorio.dev660523.app664861;

import android.support.v7.graphics.Target;

/**
 * The eight palette targets PaletteDecoder asks for: vibrant and muted colours in four lightness
 * bands, each distinct from the six standard targets.
 */
public final class PaletteTargets {
    // Vibrant: saturation min, target, max; then lightness min, target, max.
    public static final Target FIRST = target(0.35f, 1f, 1f, 0.7f, 0.85f, 1f);
    /**
     * The lightness bands overlap at their edges. SECOND spans 0.45 to 0.8 around 0.62 and meets
     * FIRST's 0.7 to 1.
     */
    public static final Target SECOND = target(0.35f, 1f, 1f, 0.45f, 0.62f, 0.8f);
    /**
     * THIRD spans 0.2 to 0.55 around 0.38, and FOURTH spans 0 to 0.3 around 0.15.
     */
    public static final Target THIRD = target(0.35f, 1f, 1f, 0.2f, 0.38f, 0.55f);
    public static final Target FOURTH = target(0.35f, 1f, 1f, 0f, 0.15f, 0.3f);
    // Muted.
    public static final Target FIFTH = target(0f, 0.3f, 0.4f, 0.7f, 0.85f, 1f);
    /**
     * Muted targets cap saturation at 0.4 and use the same four lightness bands as the vibrant
     * ones.
     */
    public static final Target SIXTH = target(0f, 0.3f, 0.4f, 0.45f, 0.62f, 0.8f);
    public static final Target SEVENTH = target(0f, 0.3f, 0.4f, 0.2f, 0.38f, 0.55f);
    public static final Target EIGHTH = target(0f, 0.3f, 0.4f, 0f, 0.15f, 0.3f);

    private PaletteTargets() {
    }

    /**
     * Only the ranges and targets are set. The weights stay at the Builder's own values.
     */
    private static Target target(float minSaturation, float targetSaturation, float maxSaturation,
                                 float minLightness, float targetLightness, float maxLightness) {
        return new Target.Builder().setMinimumSaturation(minSaturation).setTargetSaturation(targetSaturation)
                .setMaximumSaturation(maxSaturation).setMinimumLightness(minLightness)
                .setTargetLightness(targetLightness).setMaximumLightness(maxLightness).build();
    }
}
