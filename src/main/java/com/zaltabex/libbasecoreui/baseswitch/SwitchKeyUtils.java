/*
 * Reads pay.status on every call; any set value other than "true", in any case, turns the switch
 * off.
 */
package com.zaltabex.libbasecoreui.baseswitch;

/**
 * The app's remote switches. The switch service is not part of this build: the pay switch is the
 * system property "pay.status", on unless it is set to false.
 */
public class SwitchKeyUtils {

    public static boolean getPayStatus() {
        return Boolean.parseBoolean(System.getProperty("pay.status", "true"));
    }
}
