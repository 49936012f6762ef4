/*
 * Feeds the home list with four card kinds. init maps each HomeCardType ordinal to a layout, and
 * convert dispatches on the row's view type. Each branch checks the runtime type of the item's
 * payload t and leaves the row as it is when the type does not match. The payload overload
 * refreshes only an account's rent status without a full rebind. The constructor supplies the
 * filter text, the page name and the selector callback that the cards use.
 */
package com.calmevel.zuhaobao.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.router.RouterManage
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.home.bean.CardSelectorBean
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.widget.AccountInfoViewV2
import com.calmevel.zuhaobao.home.widget.HomeQuickLinkView
import com.calmevel.zuhaobao.home.widget.SelectorCardView

/**
 * filterAccountInfoProvider is called on every bind, so each card receives the filter in effect at
 * that moment. previousPage is passed to account cards as their source.
 */
class GameAccountsAdapter(
    data: MutableList<MultiItemEntityBean<Any>>,
    var filterAccountInfoProvider: (() -> String?)? = null,
    var previousPage: String,
    var selectCardCallBack: ((CardSelectorBean) -> Unit)
) :
    BaseMultiItemQuickAdapter<MultiItemEntityBean<Any>, BaseViewHolder>(data), LoadMoreModule {
    /**
     * Created on first use, which is the first bind of a selector card.
     */
    private val mCommonRepo: CommonRepo by lazy { CommonRepo() }

    /**
     * View type ids are enum ordinals, so reordering HomeCardType changes which layout a data item
     * with a given item type gets.
     */
    init {
        addItemType(HomeCardType.游戏卡片.ordinal, R.layout.item_home_game_card)
        addItemType(HomeCardType.穿搭卡片.ordinal, R.layout.item_great_dressing_accounts)
        addItemType(HomeCardType.筛选卡片.ordinal, R.layout.item_card_selector)
        addItemType(HomeCardType.商店评价卡片.ordinal, R.layout.item_game_comment)
    }

    public override fun convert(helper: BaseViewHolder, item: MultiItemEntityBean<Any>) {
        if (helper.itemViewType == HomeCardType.游戏卡片.ordinal) {
            val accountInfo = item.t
            if (accountInfo is GameAccountBean) {
                val accountInfoWidget = helper.getView<AccountInfoViewV2>(R.id.accountInfoView)
                accountInfoWidget.setData(
                    accountInfo,
                    source = previousPage,
                    filterAccountInfo = filterAccountInfoProvider?.invoke()
                ) {
                    // The position is read when the callback fires, not at bind time, because
                    // earlier removals shift rows after they were bound.
                    val position = helper.absoluteAdapterPosition
                    remove(position)
                }
            }
        } else if (helper.itemViewType == HomeCardType.穿搭卡片.ordinal) {
            val accountInfo = item.t
            if (accountInfo is GameAccountBean) {
                helper.getView<HomeQuickLinkView>(R.id.homeQuickLinkView).apply {
                    this.setData(accountInfo)
                }
            }
        } else if (helper.itemViewType == HomeCardType.筛选卡片.ordinal) {
            val selectCard = item.t
            if (selectCard is CardSelectorBean) {
                helper.getView<SelectorCardView>(R.id.cardView).apply {
                    this.setData(selectCard) {
                        selectCardCallBack(selectCard)
                    }

                }
            }
            // This is recorded on every bind of a selector row, including rebinds after scrolling
            // back, even when t is not a CardSelectorBean.
            mCommonRepo.userBehaviorV2(UserBehaviorEnum.信息流筛选浏览用户uv)
        } else if (helper.itemViewType == HomeCardType.商店评价卡片.ordinal) {
            val t = item.t
            if (t is GameAccountBean) {
                helper.getView<ImageView>(R.id.img).apply {
                    // A null gameImg is passed as an empty string, with pic_comment_error given as
                    // the third argument.
                    GlideManager.loadImage(t.gameImg ?: "", this, R.mipmap.pic_comment_error)
                    setOnClickListener {
                        // The route is run with the adapter's context when the image is clicked; a
                        // null route becomes an empty string.
                        RouterManage.executeRouter(this@GameAccountsAdapter.context, t.route ?: "")
                    }
                }
            }
        }
    }

    /**
     * This overload handles partial rebinds that come with a payload list.
     */
    public override fun convert(
        holder: BaseViewHolder,
        item: MultiItemEntityBean<Any>,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            // Payloads are matched by their string form, so any object whose toString is
            // "updateRentStatus" triggers the update. All other payloads are ignored.
            if (it.toString() == "updateRentStatus") {
                if (holder.itemViewType == HomeCardType.游戏卡片.ordinal) {
                    val accountInfo = item.t
                    if (accountInfo is GameAccountBean) {
                        val accountInfoWidget =
                            holder.getView<AccountInfoViewV2>(R.id.accountInfoView)
                        accountInfoWidget.updateAccountRentStatus(accountInfo)
                    }
                }
            }
        }
    }

}
