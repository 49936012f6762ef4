package com.calmevel.zuhaobao.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.calmevel.zuhaobao.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each binding finds every view it binds in its layout (a missing id throws in bind()). */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun bindingsInflateTheirLayouts() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        ItemviewUserIconBinding.inflate(inflater)
        ItemviewUserPunishBinding.inflate(inflater)
        ItemviewUserPunishOrderBinding.inflate(inflater)
        ItemviewUserCenterHeaderBinding.inflate(inflater)
        ItemviewUserCenterOrderBinding.inflate(inflater)
        ItemviewInvitationRecordBinding.inflate(inflater)
        ViewHomeNavigationItemBinding.inflate(inflater)
        ViewEmptyBinding.inflate(inflater)
        ViewNetErrorBinding.inflate(inflater)
        ViewLoadingBinding.inflate(inflater)
        FragmentUserRedBagBinding.inflate(inflater)
        // Inflated by R.layout.activity_splash (pinned in public.xml).
        ActivitySplashBinding.inflate(inflater)
    }
}
