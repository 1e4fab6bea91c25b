package com.mivorio.dev660523.app664861;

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
     * Maps each swatchKey string to its target. Two targets with identical fields would collide,
     * and the one put later would win.
     */
    private static final Map<String, android.support.v7.d.c> swatchMap;

    static {
        Map<String, android.support.v7.d.c> map = new HashMap<>();
        map.put(swatchKey(android.support.v7.d.c.b), android.support.v7.d.c.b);
        map.put(swatchKey(android.support.v7.d.c.a), android.support.v7.d.c.a);
        map.put(swatchKey(android.support.v7.d.c.c), android.support.v7.d.c.c);
        map.put(swatchKey(android.support.v7.d.c.e), android.support.v7.d.c.e);
        map.put(swatchKey(android.support.v7.d.c.f), android.support.v7.d.c.f);
        map.put(swatchKey(android.support.v7.d.c.d), android.support.v7.d.c.d);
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

    transient android.support.v7.d.b palette;

    public SerializablePalette(android.support.v7.d.b palette) {
        this.palette = palette;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeInt(palette.a.size());
        for (android.support.v7.d.b.Swatch swatch : palette.a) {
            out.writeInt(swatch.rgb);
            out.writeInt(swatch.population);
        }
        out.writeInt(palette.selected.size());
        for (android.support.v7.d.c target : palette.selected.keySet()) {
            out.writeUTF(swatchKey(target));
        }
    }

    /**
     * Builds the palette again from its swatches, with the targets that swatchMap gives for the
     * keys, so each target picks the swatch it picked before.
     */
    private void readObject(ObjectInputStream in) throws IOException {
        List<android.support.v7.d.b.Swatch> swatches = new ArrayList<>();
        for (int n = in.readInt(); n > 0; n--) {
            swatches.add(new android.support.v7.d.b.Swatch(in.readInt(), in.readInt()));
        }
        android.support.v7.d.b.a builder = new android.support.v7.d.b.a(swatches).a();
        for (int n = in.readInt(); n > 0; n--) {
            builder.a(swatchMap.get(in.readUTF()));
        }
        palette = builder.b();
    }

    /**
     * Joins the target's fields with "_" into a key; the field order must stay the same for keys
     * built earlier to still match.
     */
    private static String swatchKey(android.support.v7.d.c swatch) {
        StringBuilder sb = new StringBuilder();
        sb.append(swatch.j);
        sb.append("_");
        sb.append(swatch.i[2]);
        sb.append("_");
        sb.append(swatch.i[1]);
        sb.append("_");
        sb.append(swatch.h[0]);
        sb.append("_");
        sb.append(swatch.h[1]);
        sb.append("_");
        sb.append(swatch.h[2]);
        sb.append("_");
        sb.append(swatch.i[0]);
        sb.append("_");
        sb.append(swatch.g[0]);
        sb.append("_");
        sb.append(swatch.g[1]);
        sb.append("_");
        sb.append(swatch.g[2]);
        return sb.toString();
    }
}
