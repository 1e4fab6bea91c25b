/*
 * Carries a Palette through Java serialization with custom writeObject and readObject methods.
 * Writing stores each swatch's colour and population, then one settings-based string key per
 * target. Reading rebuilds the swatch list, resolves each key through the static map to a known
 * target, and regenerates the palette from those swatches. As a result, only targets present in
 * the map return, and each is scored again rather than restored.
 */
package com.mivorio.dev660523.app664861;

import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wrapper to allow palette serialization: the palette itself is not serializable, so its swatches
 * and the keys of its targets are written instead.
 */
final class SerializablePalette implements Serializable {
    /**
     * Maps keys to fourteen known targets: the six platform targets and the eight from
     * PaletteTargets. Targets with identical settings would share one key, and the later put wins.
     */
    private static final Map<String, Target> swatchMap;

    static {
        Map<String, Target> map = new HashMap<>();
        map.put(swatchKey(Target.VIBRANT), Target.VIBRANT);
        map.put(swatchKey(Target.LIGHT_VIBRANT), Target.LIGHT_VIBRANT);
        map.put(swatchKey(Target.DARK_VIBRANT), Target.DARK_VIBRANT);
        map.put(swatchKey(Target.MUTED), Target.MUTED);
        map.put(swatchKey(Target.DARK_MUTED), Target.DARK_MUTED);
        map.put(swatchKey(Target.LIGHT_MUTED), Target.LIGHT_MUTED);
        map.put(swatchKey(PaletteTargets.FIRST), PaletteTargets.FIRST);
        map.put(swatchKey(PaletteTargets.SECOND), PaletteTargets.SECOND);
        map.put(swatchKey(PaletteTargets.THIRD), PaletteTargets.THIRD);
        map.put(swatchKey(PaletteTargets.FOURTH), PaletteTargets.FOURTH);
        map.put(swatchKey(PaletteTargets.FIFTH), PaletteTargets.FIFTH);
        map.put(swatchKey(PaletteTargets.SIXTH), PaletteTargets.SIXTH);
        map.put(swatchKey(PaletteTargets.SEVENTH), PaletteTargets.SEVENTH);
        map.put(swatchKey(PaletteTargets.EIGHTH), PaletteTargets.EIGHTH);
        swatchMap = map;
    }

    /**
     * Transient because Palette is not serializable. writeObject and readObject carry its content
     * instead, and after reading, this holds the regenerated palette.
     */
    transient Palette palette;

    public SerializablePalette(Palette palette) {
        this.palette = palette;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Stream layout: swatch count, then rgb and population for each swatch, then target count
        // and one UTF key per target. readObject must read in exactly this order.
        out.writeInt(palette.getSwatches().size());
        for (Palette.Swatch swatch : palette.getSwatches()) {
            out.writeInt(swatch.getRgb());
            out.writeInt(swatch.getPopulation());
        }
        out.writeInt(palette.getTargets().size());
        for (Target target : palette.getTargets()) {
            out.writeUTF(swatchKey(target));
        }
    }

    /**
     * Builds the palette again from its swatches, with the targets that swatchMap gives for the
     * keys, so each target picks the swatch it picked before.
     */
    private void readObject(ObjectInputStream in) throws IOException {
        List<Palette.Swatch> swatches = new ArrayList<>();
        // A count of zero or less reads no swatches.
        for (int n = in.readInt(); n > 0; n--) {
            swatches.add(new Palette.Swatch(in.readInt(), in.readInt()));
        }
        // The builder starts from the stored swatches instead of a bitmap. Clearing the defaults
        // means only the written targets are scored.
        Palette.Builder builder = new Palette.Builder(swatches).clearTargets();
        for (int n = in.readInt(); n > 0; n--) {
            // Each key is resolved through swatchMap, so a target comes back only if a mapped
            // target has the same settings.
            builder.addTarget(swatchMap.get(in.readUTF()));
        }
        palette = builder.generate();
    }

    /**
     * Joins with underscores the target's exclusivity, its population, lightness and saturation
     * weights, and its minimum, target and maximum lightness and saturation. An exclusive target's
     * key begins "true_". Equal settings give equal keys, so targets are matched by what they ask
     * for, not by object identity.
     */
    private static String swatchKey(Target target) {
        StringBuilder sb = new StringBuilder();
        sb.append(target.isExclusive());
        sb.append("_");
        sb.append(target.getPopulationWeight());
        sb.append("_");
        sb.append(target.getLightnessWeight());
        sb.append("_");
        sb.append(target.getMinimumLightness());
        sb.append("_");
        sb.append(target.getTargetLightness());
        sb.append("_");
        sb.append(target.getMaximumLightness());
        sb.append("_");
        sb.append(target.getSaturationWeight());
        sb.append("_");
        sb.append(target.getMinimumSaturation());
        sb.append("_");
        sb.append(target.getTargetSaturation());
        sb.append("_");
        sb.append(target.getMaximumSaturation());
        return sb.toString();
    }
}
