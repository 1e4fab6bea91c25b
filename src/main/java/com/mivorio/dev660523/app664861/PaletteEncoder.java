package com.mivorio.dev660523.app664861;

import java.io.IOException;
import java.io.OutputStream;

public class PaletteEncoder implements com.bumptech.glide.load.f {

    private final com.bumptech.glide.load.f<android.support.v7.d.b> paletteEncoder;

    public PaletteEncoder(com.bumptech.glide.load.f<android.support.v7.d.b> paletteEncoder) {
        this.paletteEncoder = paletteEncoder;
    }

    private boolean encodePalette(com.bumptech.glide.load.b.l<android.support.v7.d.b> palette, OutputStream outputStream) {
        try {
            // Marker byte tells the decoder that a palette follows
            outputStream.write(0);
            return paletteEncoder.a(palette, outputStream);
        } catch (IOException ignored) {
        }
        return false;
    }

    @Override
    public final String a() {
        return PaletteEncoder.class.getSimpleName();
    }

    @Override
    public final boolean a(Object data, OutputStream os) {
        return encodePalette((com.bumptech.glide.load.b.l<android.support.v7.d.b>)data, os);
    }
}
