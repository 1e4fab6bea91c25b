/*
 * Contract for returning an array of class names for a given Context.
 */
package com.mivorio.dev660523.app664861;

import android.content.Context;

public interface AdSource {
    String[] getClassNamesArray(Context context);
}
