package com.calmevel.cloud.game

import android.content.res.Resources
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.callback.OnLaunchGameCallback
import com.calmevel.cloud.game.enums.LaunchTypeEnum
import com.haima.hmcp.HmcpManager
import com.vallario.network.NetworkLibrary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import pl.droidsonroids.gif.GifDrawable

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CloudGameActivityTest.ShadowGifDrawable::class], instrumentedPackages = ["pl.droidsonroids.gif"])
class CloudGameActivityTest {

    /** The loading GIF is decoded natively; under the JVM there is none to show. */
    @Implements(GifDrawable::class)
    class ShadowGifDrawable {
        companion object {
            @JvmStatic
            @Implementation
            fun createFromResource(res: Resources, id: Int): GifDrawable? = null
        }
    }

    /** Launch, the player's ready and started reports, the trial-over report, its dialog's button, exit. */
    @Test
    fun sessionGoesFromStartToExit() {
        System.setProperty(LaunchCloudGame.SAAS_AUTH_URL_PROPERTY, "http://127.0.0.1:9/saas")
        System.setProperty(NetworkLibrary.BASE_URL_PROPERTY, "http://127.0.0.1:9/")
        val events = mutableListOf<String>()
        CloudGameSDK.setOnLaunchGameCallback(object : OnLaunchGameCallback {
            override fun gameStop() {
                events += "stop"
            }

            override fun launchGameSucceed(config: CloudGameConfigBean) {
                events += "started ${config.orderId}"
            }

            override fun onRouter(router: String?) {}
        })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val config = CloudGameConfigBean().apply {
            orderId = "O1"
            userId = "u1"
            instantStatus = true
            launchType = LaunchTypeEnum.云游戏托管
        }

        CloudGameSDK.launchGame(host, config)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://127.0.0.1:9/saas", HmcpManager.getInstance().serviceUrl)

        val game = Robolectric.buildActivity(CloudGameActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("started O1"), events)

        game.get().HmcpPlayerStatusCallback("{\"status\":15}")
        shadowOf(Looper.getMainLooper()).idle()
        game.get().window.decorView.findViewById<View>(R.id.okBtn)!!.performClick()
        assertTrue(game.get().isFinishing)

        game.pause().stop().destroy()
        assertEquals(listOf("started O1", "stop"), events)
    }
}
