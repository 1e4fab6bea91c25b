package com.mivorio.dev660523.app664861;

import android.content.Context;

/**
 * Shared by the photo pages: one bitmap loader, so pages reuse each other's decoded photos.
 */
final class CaptionStore {

    private static CaptionStore instance;

    final BitmapLoader loader;

    private CaptionStore(Context context) {
        loader = BitmapLoader.create(context);
    }

    static CaptionStore getInstance(Context context) {
        if (instance == null) {
            instance = new CaptionStore(context.getApplicationContext());
        }
        return instance;
    }
}
