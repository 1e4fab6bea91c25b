/*
 * Decodes a Glide input stream into a Palette by peeking at its first byte. A zero byte marks a
 * cached palette, which is skipped and handed to the wrapped palette decoder. Any other byte is
 * taken as image data: the wrapped bitmap decoder turns it into a Bitmap, and a palette is then
 * generated for the eight PaletteTargets. The zero marker is the one PaletteEncoder writes before
 * a cached palette.
 */
package com.mivorio.dev660523.app664861;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes palettes from either a compressable palette encoder, or a bitmap decoder
 */
public class PaletteDecoder implements ResourceDecoder<InputStream, Palette> {

    private final ResourceDecoder<InputStream, Palette> paletteDecoder;
    private final ResourceDecoder<InputStream, Bitmap> bitmapDecoder;

    public PaletteDecoder(ResourceDecoder<InputStream, Palette> paletteDecoder,
                          ResourceDecoder<InputStream, Bitmap> bitmapDecoder) {
        this.paletteDecoder = paletteDecoder;
        this.bitmapDecoder = bitmapDecoder;
    }

    private Resource<Palette> decodePalette(InputStream inputStream, int width, int height) throws IOException {
        BufferedInputStream markingStream;
        // A stream without mark support is wrapped in a BufferedInputStream, so its first byte can
        // be read and then rewound.
        if (!inputStream.markSupported()) {
            markingStream = new BufferedInputStream(inputStream);
            inputStream = markingStream;
        }
        // If marking is still unavailable after wrapping, peeking is impossible and decoding stops
        // with an exception.
        if (!inputStream.markSupported()) {
            throw new IllegalArgumentException("Cannot peek");
        }
        // A mark limit of one covers the single byte read before reset. An empty stream reads -1,
        // which counts as image data.
        inputStream.mark(1);
        // Cached palettes start with a zero marker byte; anything else is image data
        boolean isBitmap = (inputStream.read() != 0);
        inputStream.reset();

        Resource<Palette> resultValue;
        if (isBitmap) {
            // Decode bitmap
            Resource<Bitmap> bitmapRef = bitmapDecoder.decode(inputStream, width, height);
            try {
                Bitmap bitmap = bitmapRef.get();
                // Default targets are cleared, so the palette carries only the eight app targets,
                // all of which SerializablePalette can map back from their keys.
                Palette palette = new Palette.Builder(bitmap).clearTargets().addTarget(PaletteTargets.FIRST).addTarget(PaletteTargets.SECOND).addTarget(PaletteTargets.THIRD)
                        .addTarget(PaletteTargets.FOURTH).addTarget(PaletteTargets.FIFTH).addTarget(PaletteTargets.SIXTH).addTarget(PaletteTargets.SEVENTH).addTarget(PaletteTargets.EIGHTH).generate();
                // If the targeted palette comes out empty, it is built again with its colour filters
                // cleared.
                if (palette.getSwatches().isEmpty()) {
                    // The targets repeat the first attempt; the builder is kept in a variable so
                    // its filters can be cleared before generating.
                    Palette.Builder builder = new Palette.Builder(bitmap).clearTargets().addTarget(PaletteTargets.FIRST).addTarget(PaletteTargets.SECOND)
                            .addTarget(PaletteTargets.THIRD).addTarget(PaletteTargets.FOURTH).addTarget(PaletteTargets.FIFTH).addTarget(PaletteTargets.SIXTH).addTarget(PaletteTargets.SEVENTH).addTarget(PaletteTargets.EIGHTH);
                    builder.clearFilters();
                    palette = builder.generate();
                }
                resultValue = new SimpleResource<>(palette);
            } finally {
                // The bitmap resource is recycled on every path, including when palette generation
                // throws, because only the palette is returned.
                bitmapRef.recycle();
            }
        } else {
            // Decode cached palette after its marker byte
            if (inputStream.read() != 0) {
                // After the reset the marker byte is read again. This check consumes it, so the
                // palette decoder starts at the serialized data itself.
                throw new IOException("Cannot read palette magic.");
            }
            resultValue = paletteDecoder.decode(inputStream, width, height);
        }
        return resultValue;
    }

    @Override
    public final String getId() {
        // The id is the simple class name, so it is the same for every instance whatever decoders
        // are wrapped.
        return PaletteDecoder.class.getSimpleName();
    }

    @Override
    public final Resource<Palette> decode(InputStream source, int width, int height) throws IOException {
        // Width and height pass through unchanged to whichever wrapped decoder the first byte
        // selects.
        return decodePalette(source, width, height);
    }
}
