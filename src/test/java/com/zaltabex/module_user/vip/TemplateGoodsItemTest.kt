/*
 * Renders each goods item type in a LazyColumn inside a Robolectric activity and taps a row by the
 * name it shows, checking that the item's click callback gets that row's goods. render composes
 * one row per goods entry through the item under test. click finds the semantics node whose first
 * text is the name and sends a down and an up at the centre of its bounds.
 */
package com.zaltabex.module_user.vip

import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.Gson
import com.zaltabex.idle
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity
import com.zaltabex.module_user.network.model.template.NetworkTemplate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemplateGoodsItemTest {
    /**
     * Parsed with Gson, so the fields take their JSON names; ids 1 and 2 are what the callbacks
     * record into clicked.
     */
    private val goods = Gson().fromJson(
        """[{"id":1,"goods_name":"Monthly","goods_price":"18","vip_type":30},
           {"id":2,"goods_name":"Permanent","goods_price":"98","vip_type":999,"goods_badge":"Limited"}]""",
        Array<GoodsEntity>::class.java
    ).toList()
    private val template = NetworkTemplate(NetworkTemplate.Images("", "", ""))
    private val clicked = mutableListOf<Int>()

    @Test
    fun commonItemsListTheGoodsAndPassTheClickedOne() {
        val item = CommonTemplateGoodsItem(goods, goods[0], template) { clicked += it.id }
        render { with(item) { call(it) } }.click("Permanent")
        assertEquals(listOf(2), clicked)
    }

    @Test
    fun customItemsListTheGoodsAndPassTheClickedOne() {
        val item = CustomTemplateGoodsItem(goods, null, template) { clicked += it.id }
        render { with(item) { call(it) } }.click("Monthly")
        assertEquals(listOf(1), clicked)
    }

    private fun render(row: @Composable LazyItemScope.(Int) -> Unit): ViewRootForTest {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent { LazyColumn { items(goods.size) { row(it) } } }
        idle()
        // The ComposeView's first child is the composition's root view, which implements
        // ViewRootForTest and exposes the semantics tree that click reads.
        return view.getChildAt(0) as ViewRootForTest
    }

    /** Taps the centre of the row that shows the given name (both rows must be there). */
    private fun ViewRootForTest.click(name: String) {
        val rows = semanticsOwner.getAllSemanticsNodes(true)
            .associateBy { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }
        // Both names must be shown before the tap, since the row's bounds come from its node.
        assertEquals(true, rows.keys.containsAll(goods.map { it.goods_name }))
        val centre = rows.getValue(name).boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up share one time and spot, so they count as a tap; idle after each lets
            // the composition handle the event before the next.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, centre.x, centre.y, 0))
            idle()
        }
    }
}
