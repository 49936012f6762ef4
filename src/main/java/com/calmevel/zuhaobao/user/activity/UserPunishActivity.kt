/*
 * Shows a segmented tab bar over a ViewPager2 holding one UserPunishListFragment per RecordType,
 * in declaration order, so tab index, page index and ordinal line up. The start page comes either
 * from an Int route extra or from a RecordType extra stored under the same key. The tab listener
 * and the page callback then keep both widgets in step.
 */
package com.calmevel.zuhaobao.user.activity

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calmevel.zuhaobao.common.widget.ScreenSlidePagerAdapter
import com.calmevel.zuhaobao.databinding.ActivityUserPunishBinding
import com.calmevel.zuhaobao.user.fragment.UserPunishListFragment
import com.calmevel.zuhaobao.user.viewModel.UserPunishDetailViewModel
import com.vallario.base.activity.BaseActivity

import com.flyco.tablayout.listener.OnTabSelectListener

import kotlinx.android.parcel.Parcelize

@Route(path = "/app/order/punishList")
class UserPunishActivity: BaseActivity<UserPunishDetailViewModel, ActivityUserPunishBinding>() {

    companion object{
        /**
         * Stores the enum itself as a Parcelable extra. The injector reads this key with
         * getIntExtra, which returns its default for a non-Int value, so position stays
         * All.ordinal and configUI uses the enum instead.
         */
        fun startActivity(context: Context, position: RecordType) {
            val intent = Intent(context, UserPunishActivity::class.java)
            intent.putExtra("position", position as Parcelable)
            context.startActivity(intent)
        }
    }

    /**
     * All.ordinal (0) also means "not given", so a route asking for page 0 falls through to
     * entryPosition, which also defaults to All.
     */
    @JvmField
    @Autowired(name = "position")
    var position: Int = RecordType.All.ordinal

    private lateinit var entryPosition: RecordType

    /**
     * Built in RecordType.entries order, the same order as titles, so fragmentList[i] matches tab
     * i and ordinal i.
     */
    private val fragmentList: ArrayList<Fragment> by lazy {
        ArrayList<Fragment>().apply {
            RecordType.entries.forEach {
                add(UserPunishListFragment.newInstance(it))
            }
        }
    }

    private val titles: List<String> by lazy {
        return@lazy RecordType.entries.map { it.t }
    }

    private fun configUI() {
        entryPosition = intent?.getParcelableExtra<RecordType>("position")?: RecordType.All
        viewBinding.segmentTab.setTabData(titles.toTypedArray())
        viewBinding.segmentTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewBinding.viewPager.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {
                viewBinding.viewPager.setCurrentItem(position, false)
            }
        })
        viewBinding.viewPager.apply {
            adapter = ScreenSlidePagerAdapter(this@UserPunishActivity, fragmentList)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                // Sets the tab only when it differs, so a page change started by the tab listener
                // does not select the tab again.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if(viewBinding.segmentTab.currentTab != position)
                        viewBinding.segmentTab.currentTab = position
                }
            })
            // Example: a route position of 2 opens Purchased. With no Int extra and a Canceled
            // extra, position is 0 and entryPosition.ordinal 3 opens Canceled.
            if (position != RecordType.All.ordinal)
                viewBinding.viewPager.setCurrentItem(position, false)
            else
                viewBinding.viewPager.setCurrentItem(entryPosition.ordinal, false)
        }
    }

    override fun createdObserve() {

    }

    override fun initData() {
        configBar(starStatusFromTop = true)
        // Must run before configUI so that position holds the route value when the start page is
        // chosen.
        ARouter.getInstance().inject(this)
        configUI()
    }

    @Parcelize
    @Keep
    enum class RecordType(val t: String, val index: Int?): Parcelable{
        All("全部", null),
        PendingPayment("待支付", 0),
        Purchased("已支付", 1),
        Canceled("已取消", 3)
    }
}
