/*
 * Shows the user's coupons as two swipeable list pages, one per CouponType, under a segmented tab
 * bar, and shows a badge with the count of available coupons. The caller passes the starting page
 * as a parcelable CouponType extra, and each enum constant's ordinal is both its tab index and its
 * page index. The tab bar and the ViewPager2 keep each other in step: a tab tap moves the pager,
 * and a page change moves the tab. The badge is filled from the view model's home detail LiveData,
 * which is requested at the end of setup.
 */
package com.calmevel.zuhaobao.user.activity

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.common.widget.ScreenSlidePagerAdapter
import com.calmevel.zuhaobao.databinding.ActivityUserCouponListBinding
import com.calmevel.zuhaobao.user.fragment.UserCouponListFragment
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel

import com.flyco.tablayout.listener.OnTabSelectListener

import kotlinx.android.parcel.Parcelize

/**
 * @des 红包
 */

@Route(path = "/app/user/coupon")
class UserCouponActivity : BaseActivity() {

    private val binding: ActivityUserCouponListBinding by lazy {
        ActivityUserCouponListBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding = binding

    override fun getLayoutId(): Int = R.layout.activity_user_coupon_list

    companion object {
        fun startActivity(context: Context, position: CouponType = CouponType.Available) {
            val intent = Intent(context, UserCouponActivity::class.java)
            // The cast picks the Parcelable overload of putExtra, because an enum is also
            // Serializable; initialize reads the value back with getParcelableExtra, so both sides
            // must use the same overload.
            intent.putExtra("position", position as Parcelable)
            context.startActivity(intent)
        }
    }

    private var entryPosition: CouponType = CouponType.Available

    private lateinit var viewModel: UserCenterViewModel

    override fun initialize() {
        // The ARouter injection runs before the intent extras are read.
        ARouter.getInstance().inject(this)
        viewModel = ViewModelProvider(this)[UserCenterViewModel::class.java]
        // If the extra is missing, entryPosition keeps its default of Available, which is page 0.
        intent?.getParcelableExtra<CouponType>("position")?.let {
            entryPosition = it
        }
        viewModel.mHomeDetailInfoLD.observe(this) {
            // A null response or null data counts as 0, so the badge is hidden.
            val countAvailableCoupon: Int = it?.data?.countAvailableCoupon ?: 0
            if (countAvailableCoupon > 0) {
                binding.cdMsg.visibility = View.VISIBLE
                binding.tvMsg.text = countAvailableCoupon.toString()
            } else {
                binding.cdMsg.visibility = View.GONE
            }

        }
        binding.segmentTab.setTabData(titles.toTypedArray())
        binding.segmentTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.setCurrentItem(position, false)
            }
            override fun onTabReselect(position: Int) {
                binding.viewPager.setCurrentItem(position, false)
            }
        })

        binding.viewPager?.adapter = ScreenSlidePagerAdapter(this, fragmentList)
        binding.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This guard stops a loop: a tab tap calls setCurrentItem, which fires
                // onPageSelected; the tab is updated here only when it differs from the page.
                if (binding.segmentTab.currentTab != position) {
                    binding.segmentTab.currentTab = position
                }
            }
        })
        // The starting page is the enum ordinal; for example, UnAvailable gives 1, the second
        // page, shown without a scroll animation.
        binding.viewPager.setCurrentItem(entryPosition.ordinal, false)
        // This request is made after the observer is registered, so its result updates the badge.
        viewModel.getHomeDetailInfo()
    }


    /**
     * Both this list and fragmentList come from CouponType.values() in the same order, so the tab
     * title at index i belongs to the fragment at index i.
     */
    private val titles: List<String> by lazy {
        CouponType.values().map { it.t }
    }




    private val fragmentList: ArrayList<Fragment> by lazy {
        ArrayList<Fragment>().apply {
            CouponType.values().forEach {
                add(UserCouponListFragment.newInstance(it))
            }
        }
    }

    @Keep
    @Parcelize
    enum class CouponType(val t: String, val rawValue: Int) : Parcelable {
        Available("可用红包", rawValue = 1),
        UnAvailable("失效红包", rawValue = 2),
    }
}
