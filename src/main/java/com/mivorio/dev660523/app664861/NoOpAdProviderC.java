package com.mivorio.dev660523.app664861;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ad stub
 */
public final class NoOpAdProviderC extends AdProvider {
    /**
     * Type 0; isAvailable() is false, so the provider never shows an ad.
     */
    @Override
    protected final int getType() {
        return 0;
    }

    @Override
    protected final boolean isAvailable() {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup adView, int contentId) {
        return false;
    }

    @Override
    protected final boolean canShow(Activity activity, View contentView) {
        return false;
    }
}
