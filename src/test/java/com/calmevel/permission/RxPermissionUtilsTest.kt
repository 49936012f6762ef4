package com.calmevel.permission

import android.Manifest
import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.lxj.xpopup.impl.ConfirmPopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RxPermissionUtilsTest {

    private lateinit var activity: FragmentActivity
    private val results = mutableListOf<Boolean>()

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /** Answers the system permission prompt that the request opened. */
    private fun answer(grant: Int) {
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(grant))
    }

    @Test
    fun grantedInThePromptAnswersTrue() {
        RxPermissionUtils.requestPermission(activity, RxPermissionUtils.PermissionType.相机, { results.add(it) })
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        answer(PackageManager.PERMISSION_GRANTED)

        assertEquals(listOf(true), results)
    }

    @Test
    fun deniedAnswersFalseAndOffersTheSettingsPage() {
        RxPermissionUtils.requestPermission(activity, RxPermissionUtils.PermissionType.相机, { results.add(it) })

        answer(PackageManager.PERMISSION_DENIED)

        assertEquals(listOf(false), results)
        val decor = activity.window.decorView as ViewGroup
        assertTrue(decor.children.any { it is ConfirmPopupView })
    }
}
