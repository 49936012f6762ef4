package com.calmevel.pay

import android.content.pm.PackageInfo
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayEntryTest {

    /** WeChat is installed, the pay SDK answers its not-paid code: the caller gets onFailure with the SDK's message. */
    @Test
    fun unionWechatPayThatIsNotPaidEndsInFailure() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        var failure: String? = null
        var succeeded = false
        var finalTrade: String? = null

        PayEntry.pay(activity, PayEntry.PayChannel.UNION_WECHAT, "T100", "{\"appPayRequest\":1}", 9.9) {
            onSuccess { _, _ -> succeeded = true }
            onFailure { _, _, msg, _ -> failure = msg }
            onFinally { tradeNo, _ -> finalTrade = tradeNo }
        }

        assertEquals("未支付", failure)
        assertFalse(succeeded)
        assertEquals("T100", finalTrade)
    }
}
