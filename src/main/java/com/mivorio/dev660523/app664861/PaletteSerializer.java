package com.mivorio.dev660523.app664861;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class PaletteSerializer implements com.bumptech.glide.load.f {

    private static boolean writePalette(com.bumptech.glide.load.b.l<android.support.v7.d.b> palette, OutputStream outputStream) {
        // Writes the object stream that PaletteDeserializer reads.
        SerializablePalette paletteEntries = new SerializablePalette(palette.a());
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(paletteEntries);
            objectOutputStream.flush();
            // flush() pushes buffered object data through before reporting success.
            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    @Override
    public final String a() {
        return PaletteSerializer.class.getSimpleName();
    }

    @Override
    public final boolean a(Object palette, OutputStream outputStream) {
        return writePalette((com.bumptech.glide.load.b.l<android.support.v7.d.b>) palette, outputStream);
    }
}
