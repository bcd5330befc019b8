/*
 * Forwards the context and the integer map unchanged and returns the creator's ResourcesLoader;
 * the class sits in this package only to reach that creator.
 */
package com.google.android.material.color;

import android.content.Context;
import android.content.res.loader.ResourcesLoader;

import java.util.Map;

/** Hands on to Material's package-private ColorResourcesLoaderCreator. */
public final class ColorResourcesLoaderAccess {

    private ColorResourcesLoaderAccess() {
    }

    public static ResourcesLoader create(Context context, Map<Integer, Integer> colorMapping) {
        return ColorResourcesLoaderCreator.create(context, colorMapping);
    }
}
