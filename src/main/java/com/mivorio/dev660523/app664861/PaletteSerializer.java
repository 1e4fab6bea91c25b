/*
 * Encodes a Glide palette resource by wrapping it in SerializablePalette and writing it with Java
 * object serialization. PaletteDeserializer reads the same format back.
 */
package com.mivorio.dev660523.app664861;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class PaletteSerializer implements ResourceEncoder<Palette> {

    private static boolean writePalette(Resource<Palette> palette, OutputStream outputStream) {
        // The wrapper, not the Palette itself, is serialized; its custom writeObject decides which
        // bytes are written.
        SerializablePalette paletteEntries = new SerializablePalette(palette.get());
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(paletteEntries);
            // Flushing pushes the object stream's buffered bytes to the underlying stream without
            // closing it, so the caller's stream stays open.
            objectOutputStream.flush();
            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    @Override
    public final String getId() {
        return PaletteSerializer.class.getSimpleName();
    }

    @Override
    public final boolean encode(Resource<Palette> palette, OutputStream outputStream) {
        return writePalette(palette, outputStream);
    }
}
