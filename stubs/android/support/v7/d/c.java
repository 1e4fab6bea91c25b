/*
 * Stand-in for the support library's palette Target (palette-v7, shrunk name android.support.v7.d.c),
 * written for this app from its callers: the ranges and weights a palette uses to pick one swatch.
 */
package android.support.v7.d;

public final class c {
    public static final c a = new c(0.35f, 1f, 1f, 0.55f, 0.74f, 1f);   // light vibrant
    public static final c b = new c(0.35f, 1f, 1f, 0.3f, 0.5f, 0.7f);   // vibrant
    public static final c c = new c(0.35f, 1f, 1f, 0f, 0.26f, 0.45f);   // dark vibrant
    public static final c d = new c(0f, 0.3f, 0.4f, 0.55f, 0.74f, 1f);  // light muted
    public static final c e = new c(0f, 0.3f, 0.4f, 0.3f, 0.5f, 0.7f);  // muted
    public static final c f = new c(0f, 0.3f, 0.4f, 0f, 0.26f, 0.45f);  // dark muted

    /** Saturation min, target, max. */
    public final float[] g;
    /** Lightness min, target, max. */
    public final float[] h;
    /** Weights of saturation, lightness and population. */
    public final float[] i = {0.24f, 0.52f, 0.24f};
    /** Exclusive: a swatch picked for this target is not picked for a later one. */
    public boolean j = true;

    public c(float minSaturation, float targetSaturation, float maxSaturation,
             float minLightness, float targetLightness, float maxLightness) {
        g = new float[] {minSaturation, targetSaturation, maxSaturation};
        h = new float[] {minLightness, targetLightness, maxLightness};
    }
}
