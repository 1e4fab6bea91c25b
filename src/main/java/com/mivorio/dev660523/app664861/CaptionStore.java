package com.mivorio.dev660523.app664861;

import android.content.Context;

/**
 * Shared by the pages of one photo screen: one bitmap loader, so pages reuse each other's decoded
 * photos.
 */
final class CaptionStore {

    final BitmapLoader loader;

    private CaptionStore(Context context) {
        loader = BitmapLoader.create(context);
    }

    /**
     * Every call builds a new store with its own loader. Nothing is cached between calls.
     */
    static CaptionStore getInstance(Context context) {
        return new CaptionStore(context);
    }
}
