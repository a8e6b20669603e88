/*
 * Holds a compile-time constant, which the compiler inlines into its callers.
 */
package com.zaltabex.libbasecoreui.constants;

public class AppConfigInfo {
    /** Debug logging of the network clients. */
    public static final boolean APP_DEBUG = false;
}
