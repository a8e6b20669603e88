/*
 * Keeps a type code, a value array and a j_2 built from an array; setResult replaces only the j_2,
 * while the array and the type stay as given.
 */
package com.bytedance.sdk.openadsdk.core.ch;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.i.j_2;

public class tl {
    private SparseArray<Object> cw;
    private j_2 xt;
    private int j;

    public tl(SparseArray<Object> values, int type) {
        this.j = type;
        // A null argument is swapped for an empty array here, yet the j_2 below is built from the
        // argument itself.
        this.cw = values!= null ?values:new SparseArray<>();
        xt = new j_2(values);
    }

    public void setResult(SparseArray<Object> result) {
        this.xt = new j_2(result);
    }

    public j_2 cw(){
        return xt;
    }

    public int getType() {
        return j;
    }

    public SparseArray<Object> r() {
        return cw;
    }
}
