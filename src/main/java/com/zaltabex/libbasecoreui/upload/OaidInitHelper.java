/*
 * Copies a cached OAID into UmOaidUtil at most once per process. ensureInitialized reads the cache
 * file only when the in-memory value is empty. getOaidOrEmpty then returns that value, giving an
 * empty string instead of null.
 */
package com.zaltabex.libbasecoreui.upload;

import android.content.Context;
import android.text.TextUtils;

/**
 * 若内存中尚无 OAID，则从应用私有目录缓存中读取一次并设置。
 */
public final class OaidInitHelper {

    private OaidInitHelper() {}

    /**
     * The flag is volatile so the unlocked first check sees a true written inside the lock. It is
     * set even when the file gave nothing, so the read is never retried.
     */
    private static volatile boolean initialized;

    public static void ensureInitialized(Context context) {
        if (initialized) {
            return;
        }
        synchronized (OaidInitHelper.class) {
            if (initialized) {
                return;
            }
            if (!TextUtils.isEmpty(UmOaidUtil.INSTANCE.getOaid())) {
                initialized = true;
                return;
            }
            // 仅读应用私有目录缓存
            String fromFile = UmOaidUtil.getCachedOaid(context.getApplicationContext());
            if (!TextUtils.isEmpty(fromFile)) {
                UmOaidUtil.INSTANCE.setOaid$lib_base_core_release(fromFile);
            }
            initialized = true;
        }
    }

    public static String getOaidOrEmpty() {
        String oaid = UmOaidUtil.INSTANCE.getOaid();
        return oaid != null ? oaid : "";
    }
}
