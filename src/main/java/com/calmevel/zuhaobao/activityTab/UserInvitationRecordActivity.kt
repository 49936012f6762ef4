/*
 * Shows invitation records as two swipeable pages, one for each RecordType, with a segment tab bar
 * kept in step with a ViewPager2. The caller picks the starting page through startActivity, which
 * puts a RecordType extra on the intent; initialize reads it back and opens that page. Tapping a
 * tab moves the pager, and swiping the pager updates the selected tab, so both always show the
 * same index.
 */
package com.calmevel.zuhaobao.activityTab

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseFragmentActivity
import com.calmevel.zuhaobao.common.widget.ScreenSlidePagerAdapter
import com.calmevel.zuhaobao.databinding.ActivityUserInvitationRecordBinding
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel

import com.flyco.tablayout.listener.OnTabSelectListener

class UserInvitationRecordActivity : BaseFragmentActivity() {

    private val binding by lazy { ActivityUserInvitationRecordBinding.inflate(layoutInflater) }
    private lateinit var viewModel: UserCenterViewModel

    /**
     * 从那个tab进入的，初始化置当前选中项
     */
    private lateinit var entryPosition: RecordType

    /**
     * Builds one fragment per RecordType in declaration order, so page index equals enum ordinal;
     * titles below uses the same order, keeping tab n matched to page n.
     */
    private val fragmentList: ArrayList<Fragment> by lazy {
        ArrayList<Fragment>().apply {
            RecordType.values().forEach {
                add(element = UserInvitationRecordFragment.newInstance(it))
            }
        }
    }

    private val titles: List<String> by lazy { RecordType.values().map { it.t } }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_invitation_record
    }

    override fun initialize() {
        viewModel = ViewModelProvider(this).get(UserCenterViewModel::class.java)
        // A missing intent or missing extra falls back to All, which is page 0.
        entryPosition = intent?.getParcelableExtra(SHOW_TYPE) ?: RecordType.All
        binding.segmentTab.setTabData(titles.toTypedArray())
        /**
         * tab 切换事件
         * */
        binding.segmentTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
                binding.viewPager.setCurrentItem(position, false)
            }

            override fun onTabSelect(position: Int) {
                binding.viewPager.setCurrentItem(position, false)
            }
        })
        binding.viewPager.adapter = ScreenSlidePagerAdapter(this, fragmentList)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only updates the tab when it differs, which skips redundant updates when the
                // page change came from a tab tap.
                if (binding.segmentTab.currentTab != position) {
                    binding.segmentTab.currentTab = position
                }
            }
        })
        // Relies on the page order in fragmentList: All opens page 0 and Renting opens page 1.
        binding.viewPager.setCurrentItem(entryPosition.ordinal, false)
    }


    @Keep
    enum class RecordType(val t: String, val rawValue: Int) : Parcelable {
        All("生效中", 1),
        Renting("已结束", 2);


        /**
         * Only the constant's name is written. createFromParcel turns it back into a constant with
         * valueOf, which throws IllegalArgumentException for an unknown name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RecordType> {
            override fun createFromParcel(parcel: Parcel): RecordType {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RecordType?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {
        private const val SHOW_TYPE = "position"

        /**
         * Java callers also get a one-argument overload that opens All.
         */
        @JvmOverloads
        fun startActivity(context: Context, position: RecordType = RecordType.All) {
            val intent = Intent(context, UserInvitationRecordActivity::class.java)
            // Enums are also Serializable, so this cast selects the Parcelable putExtra overload
            // that getParcelableExtra reads back.
            intent.putExtra(SHOW_TYPE, position as Parcelable)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }
}
