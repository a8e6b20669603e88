/*
 * Offers the ad and pay entry points as static methods for Java callers. Every action runs at once
 * on the calling thread, and the ad methods draw nothing into their containers.
 */
package com.zaltabex.libbasecoreui.utils

import android.app.Activity
import android.view.ViewGroup

/**
 * Stand-in for the ad service, which is not part of this build: it shows no ad, and every action
 * that would wait for an ad or a payment runs at once.
 */
object AdUtil {

    @JvmStatic
    fun clickAdAndPay(activity: Activity, type: Int, action: () -> Unit) = action()

    @JvmStatic
    @JvmOverloads
    fun clickAdAndPayWithIncentiveMode(activity: Activity, type: Int, incentiveType: Int = type, action: () -> Unit) = action()

    @JvmStatic
    fun countClick(activity: Activity, count: Int, action: (() -> Unit)?) {
        // A null action is allowed, and then nothing happens.
        action?.invoke()
    }

    @JvmStatic
    @JvmOverloads
    fun showBannerAd(activity: Activity, container: ViewGroup, key: String = "") {
    }

    @JvmStatic
    fun showInformationAd(activity: Activity, container: ViewGroup, key: String) {
    }
}
