/*
 * Shows the renter's orders as five swipeable list pages, one per OrderType, under a segmented tab
 * bar. The tab bar and the ViewPager2 keep each other in step in both directions. The starting
 * page comes from a parcelable "position" extra. Setup also asks the view model for the renter's
 * order count. Each count it emits is sent as an order-list view tracking event, together with the
 * "previous_page" extra.
 */
package com.calmevel.zuhaobao.user.activity

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseFragmentActivity
import com.calmevel.zuhaobao.common.widget.ScreenSlidePagerAdapter
import com.calmevel.zuhaobao.databinding.ActivityMyOrderBinding
import com.calmevel.zuhaobao.user.fragment.MyOrderListFragment
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel

import com.flyco.tablayout.listener.OnTabSelectListener

import kotlinx.android.parcel.Parcelize

class UserOrderActivity : BaseFragmentActivity() {

    @Keep
    @Parcelize
    enum class OrderType(val t: String, val index: Int) : Parcelable {
        All("全部", index = 0),
        Renting("租用中", index = 1),
        End("已结束", index = 2),
        Complain("投诉中", index = 4),
        Cancel("已撤单", index = 3),
    }
    private val binding : ActivityMyOrderBinding by lazy {
        ActivityMyOrderBinding.inflate(layoutInflater)
    }


    private lateinit var viewModel: UserCenterViewModel
    override fun getLayoutId() : Int = R.layout.activity_my_order
    override fun getViewBinding(): ViewBinding = binding
    override fun initialize() {
        viewModel = ViewModelProvider(this)[UserCenterViewModel::class.java]
        entryPosition = intent?.getParcelableExtra("position") ?: OrderType.All
        viewModel.getRenterOrderCount()

        // The event is submitted once for each value the LiveData delivers, not just once; a
        // missing "previous_page" extra is sent as an empty string.
        viewModel.renterOrderCountLiveData.observe(this) {
            val pageSource = intent.getStringExtra("previous_page")
            DataTrackingSDKV2.trackOrderListView(
                "UserOrderActivity",
                pageSource?: "", it
            ).submit()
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
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The page-to-tab update is made only on a change, so a tab tap that moves the
                // pager does not set the tab again.
                if (binding.segmentTab.currentTab != position) {
                    binding.segmentTab.currentTab = position
                }
            }
        })
        // The starting page uses the ordinal; for example, Cancel opens page 4, the fifth tab.
        binding.viewPager.setCurrentItem(entryPosition.ordinal, false)

    }

    companion object {
        fun startActivity(context: Context, position: OrderType, previousPage: String) {
            val intent = Intent(context, UserOrderActivity::class.java)
            // The cast selects the Parcelable putExtra overload, which matches getParcelableExtra
            // in initialize.
            intent.putExtra("position", position as Parcelable)
            intent.putExtra("previous_page", previousPage)
            context.startActivity(intent)
        }
    }



    private lateinit var entryPosition: OrderType
    private val titles: List<String>  by lazy {
        OrderType.values().map { it.t }
    }
    /**
     * The fragments are built lazily, in OrderType.values() order, when the adapter is created;
     * this keeps page i aligned with titles[i].
     */
    private val fragmentList: ArrayList<Fragment> by lazy {
        ArrayList<Fragment>().apply {
            OrderType.values().forEach {
                add(MyOrderListFragment.newInstance(it))
            }
        }
    }

}
