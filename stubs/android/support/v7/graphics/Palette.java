/*
 * Stand-in for the support library's Palette and Palette.Builder (palette-v7), written for this app
 * from its callers: the main colours of a bitmap as swatches, and the swatch each target picks.
 */
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Palette {
    private final List<Swatch> swatches;
    private final List<Target> targets;
    /** The swatch each target picked (targets with no fitting swatch are absent). */
    private final Map<Target, Swatch> selected;

    Palette(List<Swatch> swatches, List<Target> targets, Map<Target, Swatch> selected) {
        this.swatches = swatches;
        this.targets = targets;
        this.selected = selected;
    }

    /** The swatches, most populous first. */
    public List<Swatch> getSwatches() {
        return Collections.unmodifiableList(swatches);
    }

    /** The targets the palette was generated with. */
    public List<Target> getTargets() {
        return Collections.unmodifiableList(targets);
    }

    /** The swatch the target picked, or null. */
    public Swatch getSwatchForTarget(Target target) {
        return selected.get(target);
    }

    /** One colour of the image and how many sampled pixels fell into it. */
    public static final class Swatch {
        private final int rgb;
        private final int population;

        public Swatch(int rgb, int population) {
            this.rgb = rgb;
            this.population = population;
        }

        public int getRgb() {
            return rgb;
        }

        public int getPopulation() {
            return population;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Swatch && ((Swatch) o).rgb == rgb && ((Swatch) o).population == population;
        }

        @Override
        public int hashCode() {
            return 31 * rgb + population;
        }
    }

    /** Decides whether a colour may become a swatch. */
    public interface Filter {
        boolean isAllowed(int rgb, float[] hsl);
    }

    /** Rejects near-black and near-white colours. */
    static final Filter DEFAULT_FILTER = new Filter() {
        @Override
        public boolean isAllowed(int rgb, float[] hsl) {
            // The support class's default filter also rejects colours near the red I-line; this
            // one checks lightness only.
            return hsl[2] > 0.05f && hsl[2] < 0.95f;
        }
    };

    static float[] hsl(int rgb) {
        float r = Color.red(rgb) / 255f, g = Color.green(rgb) / 255f, bl = Color.blue(rgb) / 255f;
        float max = Math.max(r, Math.max(g, bl)), min = Math.min(r, Math.min(g, bl));
        float l = (max + min) / 2f, d = max - min, h = 0f, s = 0f;
        if (d > 0f) {
            s = d / (1f - Math.abs(2f * l - 1f));
            if (max == r) h = ((g - bl) / d) % 6f;
            else if (max == g) h = (bl - r) / d + 2f;
            else h = (r - g) / d + 4f;
            h = (h * 60f + 360f) % 360f;
        }
        return new float[] {h, Math.min(s, 1f), l};
    }

    public static final class Builder {
        private static final int MAX_PIXELS = 112 * 112;
        private static final int MAX_SWATCHES = 16;

        private final Bitmap bitmap;
        private final List<Swatch> swatches;
        private final List<Target> targets = new ArrayList<>();
        /** The colour filters; the default one drops near-black and near-white. */
        private final List<Filter> filters = new ArrayList<>();

        public Builder(Bitmap bitmap) {
            this(bitmap, null);
        }

        /** Starts from swatches found earlier, most populous first, instead of a bitmap. */
        public Builder(List<Swatch> swatches) {
            this(null, swatches);
        }

        private Builder(Bitmap bitmap, List<Swatch> swatches) {
            this.bitmap = bitmap;
            this.swatches = swatches;
            filters.add(DEFAULT_FILTER);
            Collections.addAll(targets, Target.LIGHT_VIBRANT, Target.VIBRANT, Target.DARK_VIBRANT,
                    Target.LIGHT_MUTED, Target.MUTED, Target.DARK_MUTED);
        }

        /** Clears the filters. */
        public Builder clearFilters() {
            filters.clear();
            return this;
        }

        /** Clears the targets. */
        public Builder clearTargets() {
            targets.clear();
            return this;
        }

        /** Adds a target. */
        public Builder addTarget(Target target) {
            if (!targets.contains(target)) targets.add(target);
            return this;
        }

        /** The bitmap's main colours, most populous first. */
        private List<Swatch> quantize() {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            // Large bitmaps are scaled down by sampling every step-th pixel in both directions.
            int step = (int) Math.ceil(Math.sqrt((double) w * h / MAX_PIXELS));
            if (step < 1) step = 1;

            // Buckets of 4 bits per channel: population and channel sums for the average colour.
            Map<Integer, long[]> buckets = new HashMap<>();
            for (int y = 0; y < h; y += step) {
                for (int x = 0; x < w; x += step) {
                    int p = pixels[y * w + x];
                    // Buckets use 4 bits per channel here, where the support class runs a modified
                    // median cut on 5-bit channels.
                    int key = ((Color.red(p) >> 4) << 8) | ((Color.green(p) >> 4) << 4) | (Color.blue(p) >> 4);
                    long[] s = buckets.get(key);
                    if (s == null) buckets.put(key, s = new long[4]);
                    s[0]++;
                    s[1] += Color.red(p);
                    s[2] += Color.green(p);
                    s[3] += Color.blue(p);
                }
            }

            List<Swatch> swatches = new ArrayList<>();
            for (long[] s : buckets.values()) {
                int rgb = Color.rgb((int) (s[1] / s[0]), (int) (s[2] / s[0]), (int) (s[3] / s[0]));
                boolean allowed = true;
                for (Filter f : filters) allowed &= f.isAllowed(rgb, hsl(rgb));
                if (allowed) swatches.add(new Swatch(rgb, (int) s[0]));
            }
            Collections.sort(swatches, (s1, s2) -> s2.population != s1.population
                    ? Integer.compare(s2.population, s1.population) : Integer.compare(s1.rgb, s2.rgb));
            if (swatches.size() > MAX_SWATCHES) swatches = new ArrayList<>(swatches.subList(0, MAX_SWATCHES));
            return swatches;
        }

        /** Generates the palette. */
        public Palette generate() {
            List<Swatch> swatches = bitmap != null ? quantize() : this.swatches;
            int maxPopulation = swatches.isEmpty() ? 1 : swatches.get(0).population;
            Map<Target, Swatch> selected = new LinkedHashMap<>();
            List<Swatch> used = new ArrayList<>();
            for (Target t : targets) {
                Swatch best = null;
                float bestScore = -1f;
                for (Swatch s : swatches) {
                    float[] hsl = hsl(s.rgb);
                    if (used.contains(s) || hsl[1] < t.saturation[0] || hsl[1] > t.saturation[2]
                            || hsl[2] < t.lightness[0] || hsl[2] > t.lightness[2]) continue;
                    float score = t.weights[0] * (1f - Math.abs(hsl[1] - t.saturation[1]))
                            + t.weights[1] * (1f - Math.abs(hsl[2] - t.lightness[1]))
                            + t.weights[2] * s.population / maxPopulation;
                    if (score > bestScore) {
                        bestScore = score;
                        best = s;
                    }
                }
                if (best != null) {
                    selected.put(t, best);
                    if (t.exclusive) used.add(best);
                }
            }
            return new Palette(swatches, new ArrayList<>(targets), selected);
        }
    }
}
