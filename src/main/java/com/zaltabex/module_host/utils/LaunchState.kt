/*
 * Defines three singleton launch states, Default, Success and Fail, each of whose toString returns
 * its bare name.
 */
package com.zaltabex.module_host.utils

interface LaunchState {

    data object Default : LaunchState {
        override fun toString(): String {
            return "Default"
        }
    }

    data object Success: LaunchState {
        override fun toString(): String {
            return "Success"
        }
    }

    // 失败启动
    data object Fail: LaunchState {
        override fun toString(): String {
            return "Fail"
        }
    }

}
