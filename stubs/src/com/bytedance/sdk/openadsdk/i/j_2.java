package com.bytedance.sdk.openadsdk.i;

import android.util.SparseArray;

/**
 * Stand-in for a class of the ad SDK, which is not part of this build: it holds the values it is
 * built from.
 */
public class j_2 {
    private final SparseArray<Object> values;

    public j_2(SparseArray<Object> values) {
        this.values = values;
    }
}
