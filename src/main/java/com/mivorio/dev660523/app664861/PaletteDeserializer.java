/*
 * Reads a Palette back from Java serialization data holding a SerializablePalette. It is a Glide
 * resource decoder that ignores the requested width and height.
 */
package com.mivorio.dev660523.app664861;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class PaletteDeserializer implements ResourceDecoder<InputStream, Palette> {

    private static Resource<Palette> readPalette(InputStream in) throws IOException {
        try {
            ObjectInputStream ois = new ObjectInputStream(in);
            // Any failure, including a wrong class or a class-not-found error, is rethrown as an
            // IOException with the cause kept, matching what the decode signature allows.
            SerializablePalette sp = (SerializablePalette)ois.readObject();
            return new SimpleResource<>(sp.palette);
        } catch (Exception e) {
            throw new IOException("Cannot read palette", e);
        }
    }

    @Override
    public final String getId() {
        return PaletteDeserializer.class.getSimpleName();
    }

    @Override
    public final Resource<Palette> decode(InputStream source, int width, int height) throws IOException {
        return readPalette(source);
    }
}
