/*
 * Stand-in for the support library's palette Target and Target.Builder (palette-v7), written for
 * this app from its callers: the ranges and weights a palette uses to pick one swatch.
 */
package android.support.v7.graphics;

public final class Target {
    public static final Target LIGHT_VIBRANT = new Target(0.35f, 1f, 1f, 0.55f, 0.74f, 1f);
    public static final Target VIBRANT = new Target(0.35f, 1f, 1f, 0.3f, 0.5f, 0.7f);
    public static final Target DARK_VIBRANT = new Target(0.35f, 1f, 1f, 0f, 0.26f, 0.45f);
    public static final Target LIGHT_MUTED = new Target(0f, 0.3f, 0.4f, 0.55f, 0.74f, 1f);
    public static final Target MUTED = new Target(0f, 0.3f, 0.4f, 0.3f, 0.5f, 0.7f);
    public static final Target DARK_MUTED = new Target(0f, 0.3f, 0.4f, 0f, 0.26f, 0.45f);

    /** Saturation min, target, max. */
    final float[] saturation;
    /** Lightness min, target, max. */
    final float[] lightness;
    /** Weights of saturation, lightness and population. */
    final float[] weights = {0.24f, 0.52f, 0.24f};
    /** Exclusive: a swatch picked for this target is not picked for a later one. */
    final boolean exclusive = true;

    private Target(float minSaturation, float targetSaturation, float maxSaturation,
                   float minLightness, float targetLightness, float maxLightness) {
        saturation = new float[] {minSaturation, targetSaturation, maxSaturation};
        lightness = new float[] {minLightness, targetLightness, maxLightness};
    }

    public float getMinimumSaturation() {
        return saturation[0];
    }

    public float getTargetSaturation() {
        return saturation[1];
    }

    public float getMaximumSaturation() {
        return saturation[2];
    }

    public float getMinimumLightness() {
        return lightness[0];
    }

    public float getTargetLightness() {
        return lightness[1];
    }

    public float getMaximumLightness() {
        return lightness[2];
    }

    public float getSaturationWeight() {
        return weights[0];
    }

    public float getLightnessWeight() {
        return weights[1];
    }

    public float getPopulationWeight() {
        return weights[2];
    }

    public boolean isExclusive() {
        return exclusive;
    }

    /** Builds a target from its saturation and lightness ranges. */
    public static final class Builder {
        private final float[] saturation = new float[3];
        private final float[] lightness = new float[3];

        public Builder setMinimumSaturation(float value) {
            saturation[0] = value;
            return this;
        }

        public Builder setTargetSaturation(float value) {
            saturation[1] = value;
            return this;
        }

        public Builder setMaximumSaturation(float value) {
            saturation[2] = value;
            return this;
        }

        public Builder setMinimumLightness(float value) {
            lightness[0] = value;
            return this;
        }

        public Builder setTargetLightness(float value) {
            lightness[1] = value;
            return this;
        }

        public Builder setMaximumLightness(float value) {
            lightness[2] = value;
            return this;
        }

        public Target build() {
            return new Target(saturation[0], saturation[1], saturation[2], lightness[0], lightness[1], lightness[2]);
        }
    }
}
