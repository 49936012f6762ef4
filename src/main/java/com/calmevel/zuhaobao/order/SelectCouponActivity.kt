/*
 * Shows the coupons passed in through the intent and lets the user pick at most one; the pick is
 * sent back as the activity result when the user presses back. startActivity packs the current
 * coupon, a flag, the order total and the list into extras, and initIntent reads them back under
 * the same keys. initIntent marks threshold coupons the total cannot reach as unusable, sorts
 * usable ones first and fills the shared mData list. Touching the adapter there creates it lazily,
 * and initRv then attaches it. A tap keeps each row's isSelected and mCurrentCoupon in step, so
 * the highlighted row is always the coupon that gets returned.
 */
package com.calmevel.zuhaobao.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.common.widget.EmptyCommonView
import com.calmevel.zuhaobao.databinding.ActivitySelectCouponBinding
import com.calmevel.zuhaobao.order.adapter.CouponListAdapter
import com.calmevel.zuhaobao.order.bean.CouponBean

@SuppressLint("NotifyDataSetChanged")
class SelectCouponActivity : BaseActivity() {
    /**
     * Holds the currently chosen coupon, or null for none; onBackPressed returns this value.
     */
    private var mCurrentCoupon: CouponBean? = null
    private var isOpenVip: Boolean = false
    /**
     * Holds the order total. A type 0 coupon whose fullCost is above it is unusable: a total of 50
     * against a fullCost of 100 disables the coupon.
     */
    private var mTotalFee: Float = 0f

    private val binding by lazy { ActivitySelectCouponBinding.inflate(layoutInflater) }
    override fun getLayoutId(): Int {
        return R.layout.activity_select_coupon
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * Backs the adapter directly, so changes here need a notifyDataSetChanged to show.
     */
    private val mData = ArrayList<CouponBean>()

    private val mCouponAdapter by lazy {
        CouponListAdapter(
            mData,
            type = CouponListAdapter.TYPE_SELECT_COUPON,
            endCallBack = {}).apply {
            // Taps on unusable coupons are ignored, and a tap on the selected row clears the
            // choice.
            setOnItemClickListener { _, _, i ->
                //当前项不可用的优惠券不能选择
                if (mData[i].cantUse) return@setOnItemClickListener
                //如果当前点击项是已选择项
                if (mData[i].isSelected) {
                    mData[i].isSelected = false
                    // Clearing this makes the back press return null, meaning no coupon is used.
                    mCurrentCoupon = null
                } else {
                    // Clearing every row first keeps at most one coupon selected.
                    mData.forEach {
                        it.isSelected = false
                    }
                    mData[i].isSelected = true
                    mCurrentCoupon = mData[i]
                }
                // Redraws the whole list because two rows can change: the old pick and the new
                // one.
                this.notifyDataSetChanged()
            }
            // This view shows whenever mData is empty, including when no list extra arrived.
            setEmptyView(EmptyCommonView(this@SelectCouponActivity).setUI(EmptyCommonView.Type.Coupon))
        }
    }

    private fun initIntent() {
        mCurrentCoupon = intent.getParcelableExtra("couponData")
        isOpenVip = intent.getBooleanExtra("boolean_type", false)
        mTotalFee = intent.getFloatExtra("type", 0f)
        val mList: ArrayList<CouponBean>? = intent.getParcelableArrayListExtra("KEY_LIST")
        // If the KEY_LIST extra is missing, mData stays empty.
        mList?.let {
            //遍历优惠券，判断是否可用
            for (bean in it) {
                if (bean.type == 0) {
                    // A null fullCost counts as 0, so it never disables the coupon. This step only
                    // ever sets cantUse to true, so a coupon that arrives unusable stays unusable.
                    if (mTotalFee < (bean.fullCost ?: 0f)) bean.cantUse = true
                }
            }
            //排序 将可用优惠券放在前面
            val sortedList = it.sortedWith(CouponCantUseComparator())
            //遍历，将已选优惠券进行选中
            for (bean in sortedList) {
                // Matches with == (CouponBean.equals). When mCurrentCoupon is null, every bean
                // ends up unselected.
                bean.isSelected = bean == mCurrentCoupon
            }

            // Replaces mData with the sorted copy. sortedWith is stable, so coupons keep their
            // incoming order within the usable group and within the unusable group.
            mData.clear()
            mData.addAll(sortedList)
            mCouponAdapter.notifyDataSetChanged()
        }
    }

    private fun initRv() {
        binding.apply {
            rvCoupon.layoutManager = LinearLayoutManager(rvCoupon.context)
            rvCoupon.adapter = mCouponAdapter
        }
    }

    companion object {
        /**
         * Does nothing if context is null. The list is copied into an ArrayList because
         * putParcelableArrayListExtra needs one, and the result comes back to the caller under
         * requestCode.
         */
        fun startActivity(context: Activity?, isOpenVip: Boolean,couponId: CouponBean?,totalFee:Float,list: List<CouponBean>,requestCode: Int) {
            context?.let {
                val intent = Intent(it, SelectCouponActivity::class.java)
                intent.putExtra("couponData", couponId)
                intent.putExtra("boolean_type", isOpenVip)
                intent.putExtra("type",totalFee)
                val mList = ArrayList<CouponBean>().apply {
                    list.forEach {
                        this.add(it)
                    }
                }
                intent.putParcelableArrayListExtra("KEY_LIST",mList)
                it.startActivityForResult(intent, requestCode)
            }
        }
    }

    override fun initialize() {
        initIntent()
        initRv()
    }

    /**
     * Always reports RESULT_OK, even when no coupon is chosen; in that case the couponData extra
     * is null.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("couponData", mCurrentCoupon)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }
}
