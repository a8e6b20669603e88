package com.zaltabex.module_host

import android.view.LayoutInflater
import com.zaltabex.module_host.databinding.ActivityFyBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    @Test
    fun bindingFindsItsViewsByThePinnedIds() {
        val context = RuntimeEnvironment.getApplication()
        val binding = ActivityFyBinding.inflate(LayoutInflater.from(context))
        assertEquals(0x7f0d0026, R.layout.activity_fy)
        assertEquals(R.id.fl_container, binding.flContainer.id)
        assertEquals("com.zaltabex.libbasecoreui:id/fl_container", context.resources.getResourceName(R.id.fl_container))
    }
}
