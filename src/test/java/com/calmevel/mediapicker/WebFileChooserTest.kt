package com.calmevel.mediapicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.fragment.app.FragmentActivity
import com.calmevel.mediapicker.permission.MediaPermissionCallback
import com.calmevel.mediapicker.permission.MediaPermissionRequest
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebFileChooserTest {

    private val noPermissions = object : MediaPermissionCallback {
        override fun onRequestPermissions(request: MediaPermissionRequest, callback: (granted: Boolean) -> Unit) =
            callback(false)
    }

    /** A page asks for any file: the system picker opens and the file picked there reaches the page's callback. */
    @Test
    fun pickedFileReachesThePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = File(activity.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val received = mutableListOf<Array<Uri>?>()

        val handled = WebFileChooser(activity)
            .onShowFileChooser(ValueCallback { received.add(it) }, null, noPermissions)

        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        assertEquals(true, handled)
        assertEquals(1, received.size)
        assertArrayEquals(arrayOf(Uri.fromFile(picked)), received[0])
    }
}
