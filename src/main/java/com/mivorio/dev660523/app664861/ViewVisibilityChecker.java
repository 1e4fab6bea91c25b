/*
 * Defines an AdProvider subclass whose overrides ignore their activity, view, group and index
 * arguments and return fixed constants.
 */
package com.mivorio.dev660523.app664861;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

// No-op implementation: every check reports false and the priority is zero.
public final class ViewVisibilityChecker extends AdProvider {
    @Override
    public boolean shouldSkipChild(Activity activity, ViewGroup group, int index) {
        // Neither group nor index is read, so the answer is the same for every child, even an
        // index outside the group's range.
        return false;
    }

    @Override
    protected boolean isViewHidden(Activity activity, View view) {
        // The view is never inspected, so a null view gets the same result.
        return false;
    }

    @Override
    protected boolean isEnabled() {
        return false;
    }

    @Override
    protected int getPriority() {
        return 0;
    }
}
