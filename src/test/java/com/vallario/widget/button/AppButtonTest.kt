package com.vallario.widget.button

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppButtonTest {

    @Test
    fun disabledButtonIgnoresEnableClicks() {
        var clicks = 0
        val button = AppButton(RuntimeEnvironment.getApplication())
        button.setOnEnableClickEvent { clicks++ }
        button.setDisable(true)
        button.performClick()
        assertEquals(0, clicks)
        button.setDisable(false)
        button.performClick()
        assertEquals(1, clicks)
    }
}
