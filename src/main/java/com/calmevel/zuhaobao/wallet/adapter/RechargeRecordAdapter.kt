/*
 * Fills recharge record rows in a BaseQuickAdapter list with gem count, money, payment method,
 * time and a refund status. Tapping a row passes that record's detail address to
 * RouteTo.baseAppWeb.
 */
package com.calmevel.zuhaobao.wallet.adapter

import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.basemodule.RouteTo
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.wallet.bean.RechargeRecordBean

class RechargeRecordAdapter(data: MutableList<RechargeRecordBean>) :
    BaseQuickAdapter<RechargeRecordBean, BaseViewHolder>(R.layout.item_recharge_record, data) {
    override fun convert(holder: BaseViewHolder,item: RechargeRecordBean) {
        // The title is 宝石* followed by the count, so a number of 30 shows as 宝石*30.
        holder.setText(androidx.work.R.id.title, "宝石*${item.number}")
        holder.setText(R.id.tv_money, item.money)
        holder.setText(R.id.tv_pay_type, item.payNameDesc)
        // A null time is shown as an empty string.
        holder.setText(R.id.tv_time, item.time ?: "")
        holder.setText(R.id.tv_refund_status, item.statusDesc)
        // TextUtils.isEmpty is true for null or "", so the status label is hidden whenever there
        // is no description.
        holder.setGone(R.id.tv_refund_status,TextUtils.isEmpty(item.statusDesc))
        // Statuses 0 and 1 colour the label main_theme_blue, and status 2 or any other value uses
        // black_50.
        when (item.status) {
            0->{
                holder.setTextColor(R.id.tv_refund_status, ContextCompat.getColor(context, R.color.main_theme_blue))

            }
            1->{
                holder.setTextColor(R.id.tv_refund_status, ContextCompat.getColor(context, R.color.main_theme_blue))

            }
            2->{
                holder.setTextColor(R.id.tv_refund_status, ContextCompat.getColor(context, com.calmevel.scan.code.login.R.color.black_50))

            }
            else->{
                holder.setTextColor(R.id.tv_refund_status, ContextCompat.getColor(context, com.calmevel.scan.code.login.R.color.black_50))

            }
        }
        // The listener is set again on each bind, so a click always uses the chargeRecordId of the
        // item now shown.
        holder.getView<ConstraintLayout>(R.id.item_root).setOnClickListener {
            RouteTo.baseAppWeb("https://app.rental.example/rentgame/topUpRefund/detail?chargeRecordId=" + item.chargeRecordId)

        }
    }
}
