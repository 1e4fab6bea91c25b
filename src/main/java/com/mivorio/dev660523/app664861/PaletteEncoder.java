/*
 * Stores a palette for Glide by writing a zero marker byte, then delegating to the wrapped
 * encoder. PaletteDecoder reads that byte to tell a cached palette from image data.
 */
package com.mivorio.dev660523.app664861;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.OutputStream;

public class PaletteEncoder implements ResourceEncoder<Palette> {

    private final ResourceEncoder<Palette> paletteEncoder;

    public PaletteEncoder(ResourceEncoder<Palette> paletteEncoder) {
        this.paletteEncoder = paletteEncoder;
    }

    private boolean encodePalette(Resource<Palette> palette, OutputStream outputStream) {
        try {
            // Marker byte tells the decoder that a palette follows
            outputStream.write(0);
            return paletteEncoder.encode(palette, outputStream);
        } catch (IOException ignored) {
        }
        return false;
    }

    @Override
    public final String getId() {
        return PaletteEncoder.class.getSimpleName();
    }

    @Override
    public final boolean encode(Resource<Palette> data, OutputStream os) {
        return encodePalette(data, os);
    }
}
