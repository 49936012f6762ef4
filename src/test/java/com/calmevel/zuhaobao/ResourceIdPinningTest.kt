package com.calmevel.zuhaobao

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The generated R keeps the hand-written scheme-B values (res/values/public.xml). */
@RunWith(RobolectricTestRunner::class)
class ResourceIdPinningTest {

    @Test
    fun generatedIdsKeepTheHandWrittenValues() {
        // com/calmevel/zhwmodule/R$id.java: BOTTOM_END = 2131296260
        assertEquals(2131296260, R.id.BOTTOM_END)
        assertEquals(2131296260, com.calmevel.zhwmodule.R.id.BOTTOM_END)
        // com/vallario/dimens/R.java: dp_12 = 2131165387
        val context = RuntimeEnvironment.getApplication()
        val byName = context.resources.getIdentifier("dp_12", "dimen", context.packageName)
        assertEquals(2131165387, byName)
        assertEquals(12f * context.resources.displayMetrics.density, context.resources.getDimension(byName), 0.01f)
    }
}
