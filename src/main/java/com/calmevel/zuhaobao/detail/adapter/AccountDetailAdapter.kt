/*
 * Binds the rows of an account detail screen, where each row wraps one shared AccountDetailBean
 * and its itemType, an ItemType ordinal, picks both the layout registered in init and the branch
 * of convert that fills it. The base row shows prices, banner, labels, discount lists and red
 * packets; other rows show props and stats, a countdown, a login-type tip or a template block with
 * images. Nested lists are rebuilt on every bind, and their old item decorations are cleared first
 * so spacing does not stack. Template images load in a coroutine, resize their views, then call
 * notifyItemChanged with the "updateImage" payload, which the payload overload of convert answers
 * by requesting a new layout.
 */
package com.calmevel.zuhaobao.detail.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.common.expand.toPrice
import com.calmevel.common.game.GameEnum
import com.calmevel.zuhaobao.R
import com.calmevel.zhwmodule.utils.BitmapUtils
import com.calmevel.zuhaobao.common.ItemType
import com.calmevel.zuhaobao.common.removeLastZero
import com.calmevel.zuhaobao.common.activity.ViewBigPictureActivity
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.widget.AccountTagsView
import com.calmevel.zuhaobao.common.widget.LoginTypeTipsView
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zuhaobao.detail.bean.Label
import com.calmevel.zuhaobao.detail.bean.LongPrice
import com.calmevel.zuhaobao.detail.bean.PropCount
import com.calmevel.zuhaobao.detail.view.AccountDetailPropView
import com.calmevel.zuhaobao.extension.removeAllItemDecoration
import com.calmevel.zuhaobao.home.PayReBackRuleDialog
import com.calmevel.zuhaobao.utils.decoration.GridItemDecoration
import com.fondesa.recyclerviewdivider.Divider
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.fondesa.recyclerviewdivider.Grid
import com.fondesa.recyclerviewdivider.Orientation
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.vallario.base.activity.BaseActivity
import com.vallario.expand.dp
import com.vallario.expand.getResColor
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.vallario.widget.image.RoundImageView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * redPacketClickCallback is invoked for a tap on any red packet item in the base row; which item
 * was tapped is not passed on.
 */
class AccountDetailAdapter(
    data: MutableList<MultiItemEntityBean<AccountDetailBean>>,
    var redPacketClickCallback: () -> Unit
) : BaseMultiItemQuickAdapter<MultiItemEntityBean<AccountDetailBean>, BaseViewHolder>(data) {

    /**
     * Each ordinal registered here must match a branch in convert; the ordinal is the value the
     * adapter later compares against item.itemType.
     */
    init {
        addItemType(ItemType.账号详情基础信息.ordinal, R.layout.app_item_base_account_detail_info)
        addItemType(ItemType.账号详情账号道具信息.ordinal, R.layout.app_item_account_detail_property)
        addItemType(ItemType.上号方式.ordinal, R.layout.app_item_account_detail_tip)
        addItemType(ItemType.账号详情常见问题特别说明.ordinal, R.layout.app_item_account_detail_common_problem)
        addItemType(ItemType.账号详情全额返活动.ordinal, R.layout.app_item_account_detail_full_pay_back)
        addItemType(ItemType.账号详情通用模版信息.ordinal, R.layout.app_item_account_detail_universal_template)
    }

    /**
     * Clears every decoration on the flex list, then adds one vertical and one horizontal
     * FlexboxItemDecoration whose drawables set the gaps; clearing first keeps a rebind from
     * adding two more decorations each time.
     */
    private fun addFlexSpacing(view: RecyclerView) {
        while (view.itemDecorationCount > 0) {
            view.removeItemDecorationAt(0)
        }
        view.addItemDecoration(FlexboxItemDecoration(view.context).apply {
            setOrientation(FlexboxItemDecoration.VERTICAL)
            setDrawable(ColorResolver.getDrawable(R.drawable.account_detail_vertical))
        })
        view.addItemDecoration(FlexboxItemDecoration(view.context).apply {
            setOrientation(FlexboxItemDecoration.HORIZONTAL)
            setDrawable(ColorResolver.getDrawable(R.drawable.account_detail_horizontal))
        })
    }

    // 通用模版描述 加载图片
    private fun loadUniversalTemplateImage(images: MutableList<String>?, layout: ViewGroup, itemPosition: Int) {
        (context as? BaseActivity<*, *>)?.launch(Dispatchers.Main) {
            // 先加载所有图片占位
            layout.removeAllViews()
            // One placeholder view per URL is added before any bitmap exists, so child index i
            // lines up with URL i.
            images?.forEachIndexed { index: Int, _ ->
                layout.addView(RoundImageView(context).also {
                    val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // A 2dp top margin separates each image from the one above it; the first image
                    // gets none.
                    layoutParams.setMargins(0, if (index != 0) 2.dp else 0, 0, 0)
                    it.layoutParams = layoutParams
                    // 处理首尾图片圆角问题
                    if (images.size <= 1) {
                        // A single image is rounded 8dp on all four corners; with several, the
                        // first gets the top corners, the last the bottom corners and the middle
                        // ones none.
                        it.setRadius(8f.dp, 8f.dp, 8f.dp, 8f.dp)
                    } else {
                        if (index == 0) {
                            it.setRadius(8f.dp, 8f.dp, 0f, 0f)
                        }
                        if (index == images.size - 1) {
                            it.setRadius(0f, 0f, 8f.dp, 8f.dp)
                        }
                    }

                    it.scaleType = ImageView.ScaleType.CENTER_CROP
                })
            }
            // Bitmaps that come back null are dropped by filterNotNull.
            val bitmaps = images?.map { url ->
                BitmapUtils.urlToBitmap(context, url)
            }?.filterNotNull()
            // Each bitmap resizes the child at the same index to the container width and a height
            // that keeps the bitmap's aspect ratio.
            bitmaps?.forEachIndexed { index: Int, bitmap: Bitmap ->
                try {
                    val width = bitmap.width
                    val height = bitmap.height

                    // 计算合适的宽高
                    val viewWidth = layout.width
                    // 根据图片的宽高比，适应容器宽度的高度
                    val viewHeight = (viewWidth.toFloat() / width * height).toInt()

                    layout.getChildAt(index)
                    (layout.getChildAt(index) as? RoundImageView)?.let {
                        val params = it.layoutParams
                        params.width = viewWidth
                        params.height = viewHeight
                        it.layoutParams = params
                        it.scaleType = ImageView.ScaleType.FIT_CENTER
                        // The tag stores the index that the click handler below reads as the
                        // viewer's start position.
                        it.tag = index
                        Glide.with(it)
                            .load(bitmap)
                            .into(it)
                    }
                } catch (e: Exception) {
                    // A failure on one bitmap is printed and the loop continues with the next.
                    e.printStackTrace()
                }
            }
            // 刷新当前位置item
            notifyItemChanged(itemPosition, "updateImage")

            // 添加点击查看大图的功能
            layout.children.forEach {
                // Opens an XPopup image viewer over all URLs, starting at the tapped view's tagged
                // index; a view with no tag starts at 0.
                it.setOnClickListener { view ->
                    val position = view.tag as? Int ?: 0
                    XPopup.Builder(context)
                        .asImageViewer(view as ImageView, position, images, { popupView, position ->
                            popupView.updateSrcView(layout.getChildAt(position) as? ImageView)
                        }, SmartGlideImageLoader(true, R.color.halfOpacityGray2))
                        .show()
                }
            }
        }
    }

    /**
     * Every payload whose string is "updateImage" triggers requestLayout on the row so the resized
     * image children are measured again; other payloads get no handling here beyond the super
     * call.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntityBean<AccountDetailBean>, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            if (it.toString() == "updateImage") {
                holder.itemView.requestLayout()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: MultiItemEntityBean<AccountDetailBean>) {
        val bean = item.t
        when (item.itemType) {
            // 账号详情基础信息
            ItemType.账号详情基础信息.ordinal -> {
                // A non-empty coupon hourly price wins and is paired with orange; otherwise
                // priceHour is formatted and paired with black_50.
                val hourData =
                    if (!TextUtils.isEmpty(bean.couponHourPrice)) Pair(
                        (bean.couponHourPrice ?: "0.0").toPrice(),
                        context.getResColor(R.color.orange)
                    ) else
                        Pair(
                            bean.priceHour.toString().toPrice() ?: "0.0",
                            context.getResColor(R.color.black_50)
                        )
                // Same choice for the daily price: couponDayPrice in orange if present, else
                // price24 in black_50.
                val dayData =
                    if (!TextUtils.isEmpty(bean.couponDayPrice)) Pair(
                        (bean.couponDayPrice ?: "0.0").toPrice(),
                        context.getResColor(R.color.orange)
                    ) else
                        Pair(
                            bean.price24.toString().toPrice() ?: "0.0",
                            context.getResColor(R.color.black_50)
                        )
                // Only the hourly price block is hidden when priceHour is null, even if a coupon
                // hourly price exists.
                if (bean.priceHour == null) {
                    helper.setGone(R.id.ll_hour_price_not_enough, true)
                } else {
                    helper.setGone(R.id.ll_hour_price_not_enough, false)
                    // The chosen color goes to the unit label, while the price text holds the
                    // chosen value.
                    helper.setText(R.id.tv_account_detail_price_hour, hourData.first)
                        .setTextColor(R.id.tv_app_sub_unit, hourData.second)
                }
                if (bean.price24 == null) {
                    helper.setGone(R.id.ll_price_not_enough, true)
                } else {
                    helper.setGone(R.id.ll_price_not_enough, false)
                    helper.setText(R.id.tv_account_detail_price_day, dayData.first)
                        .setTextColor(R.id.tv_account_detail_price_day_unit, dayData.second)
                }

                // The long-rent hourly equivalent shows only when there is no hourly price, there
                // is a daily price, and there is no daily coupon; in every other case it is
                // hidden.
                if (bean.priceHour == null && bean.price24 != null && TextUtils.isEmpty(bean.couponDayPrice)) {
                    // 无时租价格时显示长租包折合时价
                    helper.setGone(R.id.tv_sub_title_long_price, false)
                        .setText(
                            R.id.tv_sub_title_long_price, SpannableBuilders.create("约¥${bean.longPriceHour}")
                                .append("/小时")
                                .setForegroundColor(ColorResolver.getColor(R.color.single_bg))
                                .build()
                        )
                } else {
                    helper.setGone(R.id.tv_sub_title_long_price, true)
                }

                // The coupon type tag hides only when both coupon price strings are empty or null.
                helper.setGone(R.id.tv_coupon_type, TextUtils.isEmpty(bean.couponHourPrice ?: "")
                            && TextUtils.isEmpty(bean.couponDayPrice ?: ""))
                // A null worth counts as 0, so the recharge button shows only for a positive
                // amount.
                if ((bean.worth ?: 0f) > 0f) {
                    helper.setText(R.id.tv_recharge_amount, "充值金额¥${bean.worth?.removeLastZero()}")
                    helper.setGone(R.id.btn_detail_recharge, false)
                } else
                    helper.setGone(R.id.btn_detail_recharge, true)
                // The rent count is shown only for a positive orderNum; null and 0 hide it.
                if (bean.orderNum != null && bean.orderNum!! > 0) {
                    helper.setGone(R.id.tv_rent_num, false)
                    helper.setText(R.id.tv_rent_num, "已租${bean.orderNum}单")
                } else
                    helper.setGone(R.id.tv_rent_num, true)
                // 账号名称
                helper.setText(R.id.tv_account_detail_title, bean.title)
                // 服务端
                helper.setText(R.id.tv_account_detail_server, bean.serverName.toString())
                // 轮播图
                val banner = helper.getView<Banner<String, BannerImageAdapter<String>>>(R.id.app_banner)
                // A new BannerImageAdapter is built on each bind with bean.images, or an empty
                // list when that is null.
                if (banner != null) {
                    val imagesList = bean.images ?: listOf()
                    val bannerImageAdapter: BannerImageAdapter<String> =
                        object : BannerImageAdapter<String>(imagesList) {
                            override fun onBindView(
                                holder: BannerImageHolder,
                                data: String,
                                position: Int,
                                size: Int
                            ) {
                                GlideManager.loadImage(data, holder.imageView, R.drawable.placeholder)
                            }
                        }
                    // A banner tap opens ViewBigPictureActivity with the bean's image list and the
                    // tapped position.
                    bannerImageAdapter.setOnBannerListener { data: String?, position: Int ->
                        val imgs =
                            bean.images
                        ViewBigPictureActivity.startActivity(banner.context, imgs as ArrayList<String>, position)
                    }
                    banner.apply {
                        setAdapter(bannerImageAdapter)
                        // The banner is tied to the hosting context's lifecycle, so that context
                        // must be a LifecycleOwner or the cast throws.
                        addBannerLifecycleObserver(banner.context as LifecycleOwner)
                        setIndicator(CircleIndicator(banner.context), true)
                    }
                }
                // 标签
                val atvLabels: AccountTagsView = helper.getView(R.id.atv_labels)
                // Labels are hidden when the list is null or empty; otherwise the tags view is
                // updated with them.
                if ((bean.labels ?: listOf<Label>()).isEmpty()) atvLabels.visibility =
                    View.GONE else {
                    atvLabels.visibility = View.VISIBLE
                    atvLabels.update(bean.labels)
                }

                // 时租优惠
                if (bean.hourDiscount?.isNotEmpty() == true) {
                    helper.setGone(R.id.ll_rent_hour, false)
                    helper.getView<RecyclerView>(R.id.rv_rent_hour)?.apply {
                        // Hourly discounts lay out as wrapping rows in a flexbox list, with gaps
                        // from addFlexSpacing.
                        adapter = RentHourAdapter(bean.hourDiscount.toMutableList())
                        layoutManager =
                            FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                        addFlexSpacing(this)
                    }
                } else {
                    helper.setGone(R.id.ll_rent_hour, true)
                }
                // Long-rent prices use the same wrapping flexbox layout and spacing as the hourly
                // discounts.
                if (!bean.longPrice.isNullOrEmpty()) {
                    helper.setGone(R.id.ll_rent_long, false)
                    helper.getView<RecyclerView>(R.id.rv_rent_long)?.apply {
                        adapter = RentLongAdapter(bean.longPrice.toMutableList())
                        layoutManager =
                            FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                        addFlexSpacing(this)
                    }
                } else {
                    helper.setGone(R.id.ll_rent_long, true)
                }

                // The red packet bar is hidden when coupons is null or empty.
                if ((bean.coupons ?: listOf()).isEmpty()) {
                    helper.setGone(R.id.ll_coupons, true)
                } else {
                    helper.setGone(R.id.ll_coupons, false)
                    // 红包bar
                    val couponsRv = helper.getView<RecyclerView>(R.id.rv_coupons)
                    // Coupons scroll horizontally in a single row.
                    couponsRv.layoutManager = LinearLayoutManager(couponsRv.context, RecyclerView.HORIZONTAL, false)
                    val redPacketHorizontalAdapter = RedPacketHorizontalAdapter((bean.coupons ?: ArrayList()).toMutableList())
                    redPacketHorizontalAdapter.setOnItemClickListener { _, _, _ ->
                        redPacketClickCallback.invoke()
                    }
                    couponsRv.adapter = redPacketHorizontalAdapter
                }
            }
            // Only this tip's text is set; the word WiFi is drawn in main_color.
            ItemType.账号详情云游戏上号标签.ordinal -> helper.setText(
                R.id.tv_tips_content,
                SpannableBuilders.create("云游戏对网络要求较高，请在")
                    .append("WiFi")
                    .setForegroundColor(ColorResolver.getColor(R.color.main_color))
                    .append("环境下体验。若在游戏过程中出现卡顿现象，可尝试调整网络或降低游戏配置。")
                    .build()
            )

            ItemType.账号详情账号道具信息.ordinal -> {
                // 展示内容
                helper.getView<RecyclerView>(R.id.atv_labels)?.apply {
                    // Prop counts fill a 4-column grid with 10dp spacing, drawn at the side edges
                    // but not the top; an empty or null list hides the grid.
                    if (!bean.propCounts.isNullOrEmpty()) {
                        adapter = DetailAdapter((bean.propCounts ?: ArrayList()).toMutableList())
                        layoutManager = GridLayoutManager(this.context, 4)
                        // Old decorations are removed before the new one is added, so rebinding
                        // does not grow the gaps.
                        removeAllItemDecoration()
                        val space = 10.dp
                        val gridItemDecoration = GridItemDecoration(0, space)
                        gridItemDecoration.setIncludeEdge(true)
                        gridItemDecoration.setIncludeTopEdge(false)
                        addItemDecoration(gridItemDecoration)
                        visibility = View.VISIBLE
                    } else visibility = View.GONE
                }

                // 道具顶部总结文字
                if (!bean.propCountDesc.isNullOrEmpty()) {
                    helper.setText(R.id.tv_account_detail_property_detail, bean.propCountDesc)
                    helper.setGone(R.id.tv_account_detail_property_detail, false)
                } else {
                    if (!bean.propDesc.isNullOrEmpty()) {
                        helper.setText(R.id.tv_account_detail_property_detail, bean.propDesc)
                        helper.setGone(R.id.tv_account_detail_property_detail, false)
                    } else {
                        helper.setGone(R.id.tv_account_detail_property_detail, true)
                    }
                }

                // 道具分类列表
                val layout: LinearLayout = helper.getView(R.id.ll_custom)
                if (layout != null) {
                    // Category views are rebuilt from scratch on every bind.
                    layout.removeAllViews()
                    if (!bean.propList.isNullOrEmpty()) {
                        bean.propList?.forEach { propBean ->
                            // 过滤掉没有道具的分类
                            if (!propBean.items.isNullOrEmpty()) {
                                layout.addView(
                                    AccountDetailPropView(
                                        layout.context,
                                    ).apply {
                                        // Each category view gets the category together with the
                                        // account id, plus the category's h5Route.
                                        setProp(propBean to bean.id)
                                        setH5Route(propBean.h5Route)
                                    }, LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    ).apply { setMargins(0, 10.dp, 0, 0) })
                            }
                        }
                    }
                    if (layout.childCount > 0) {
                        layout.visibility = View.VISIBLE
                    } else {
                        layout.visibility = View.GONE
                    }
                }

                // 段位 / 皮肤统计列表
                val peaceDanRv = helper.getView<RecyclerView>(R.id.rv_pe_dan)
                val wzJadeCarRv = helper.getView<RecyclerView>(R.id.rv_wz_jade_car)
                // The game id picks which stats list shows: peaceHonour in 3 columns for
                // GameEnum.和平精英, skinTypeCounts in 2 columns for GameEnum.王者荣耀, and neither for
                // other games.
                when (bean.gameId) {
                    GameEnum.和平精英.id -> {
                        // 和平段位
                        if ((bean.peaceHonour ?: listOf()).isNotEmpty()) {
                            // With dan data present, the skin list is hidden and the dan list
                            // shown.
                            wzJadeCarRv.visibility = View.GONE
                            peaceDanRv.visibility = View.VISIBLE
                            peaceDanRv.layoutManager = GridLayoutManager(context, 3)
                            val mAdapter = AccountDetailPropsInfoDanAdapter()
                            mAdapter.setNewData(bean.peaceHonour?.toMutableList())
                            peaceDanRv.adapter = mAdapter
                        } else
                            peaceDanRv.visibility = View.GONE
                    }

                    GameEnum.王者荣耀.id -> {
                        // 王者的皮肤统计
                        if ((bean.skinTypeCounts ?: listOf()).isNotEmpty()) {
                            // With skin counts present, the skin list is shown and the dan list
                            // hidden.
                            wzJadeCarRv.visibility = View.VISIBLE
                            peaceDanRv.visibility = View.GONE
                            wzJadeCarRv.layoutManager = GridLayoutManager(context, 2)
                            val mAdapter = AccountDetailPropsInfoSkinCountAdapter()
                            mAdapter.setNewData(bean.skinTypeCounts?.toMutableList())
                            wzJadeCarRv.adapter = mAdapter
                        } else {
                            wzJadeCarRv.visibility = View.GONE
                        }
                    }

                    else -> {
                        wzJadeCarRv.visibility = View.GONE
                        peaceDanRv.visibility = View.GONE
                    }
                }

                // 国服英雄列表
                if (bean.wzNationalHeroes.isNullOrEmpty()) {
                    helper.setGone(R.id.acc_info_normal_heroes_layout, true)
                } else {
                    helper.setGone(R.id.acc_info_normal_heroes_layout, false)
                    // The list is looked up with com.library.im.R.id.content and shown as one
                    // horizontal row.
                    helper.getView<RecyclerView>(com.library.im.R.id.content)?.run {
                        layoutManager =
                            LinearLayoutManager(this@AccountDetailAdapter.context, LinearLayoutManager.HORIZONTAL, false)
                        val adapter: AccountDetailPropsInfoGbHeroAdapter =
                            AccountDetailPropsInfoGbHeroAdapter()
                        adapter.setNewData(item.t.wzNationalHeroes?.toMutableList())
                        setAdapter(adapter)

                        // Decorations are cleared and a 10dp space divider is added, including the
                        // side edges.
                        removeAllItemDecoration()
                        DividerDecoration.builder(this@AccountDetailAdapter.context)
                            .asSpace()
                            .size(10.dp).showSideDividers()
                            .build().addTo(this)
                    }
                }

            }

            ItemType.账号详情全额返活动.ordinal -> {
                helper.setGone(R.id.ll_full_back, false)
                // stop runs before start so a rebind restarts the timer from the current value;
                // countdown is in seconds, so 90 gives 90000 ms, and null starts it at 0.
                helper.getView<CountdownView>(R.id.tv_active_time).apply {
                    stop()
                    start((bean.countdown ?: 0) * 1000L)
                }
                // 返活动规则点击
                helper.getView<FrameLayout>(R.id.ll_full_back).setOnClickListener {
                    // A tap opens the rule dialog with bean.rule, or an empty string when it is
                    // null.
                    PayReBackRuleDialog(
                        context,
                        bean.rule ?: ""
                    ).showDialog()
                }
            }

            ItemType.账号详情通用模版信息.ordinal -> {

                val recyclerView = helper.getView<RecyclerView>(R.id.atv_labels)
                // The grid's visibility depends only on propCountList, so a propDesc entry added
                // below stays hidden when that list is empty.
                recyclerView.visibility = if (!bean.propCountList.isNullOrEmpty()) View.VISIBLE else View.GONE
                val spanCount = bean.propSpanCount
                val layoutManager = GridLayoutManager(context, spanCount)
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // An item of type 2 (the description item) takes the full row; all others, and
                    // positions for which safeGet gives null, take one column. Example: spanCount
                    // 3 with four common items and a description gives rows of 3, then 1, then the
                    // description alone.
                    override fun getSpanSize(position: Int): Int {
                        // 描述项占满整行
                        return when ((recyclerView.adapter as? HireAccountDetailPropDescAdapter)?.data?.safeGet(position)?.type) {
                            2 -> spanCount
                            else -> 1
                        }
                    }
                }
                recyclerView.layoutManager = layoutManager
                // The adapter data is rebuilt as one common item per propCountList entry (up and
                // down text), followed by one description item if propDesc is not empty.
                recyclerView.adapter = HireAccountDetailPropDescAdapter().apply {
                    setNewData(ArrayList())
                    bean.propCountList?.forEach {
                        addData(HireAccountDetailPropDescAdapter.Data().commonItem(it?.upContent, it?.downContent))
                    }
                    if (!TextUtils.isEmpty(bean.propDesc)) addData(HireAccountDetailPropDescAdapter.Data().descItem(bean.propDesc))
                }
                recyclerView.removeAllItemDecoration()
                // Space dividers are 16dp at the top, 12dp at the start and end edges, 14dp at the
                // bottom, 0 between columns and 14dp between rows.
                DividerDecoration.builder(context)
                    .asSpace()
                    .sizeProvider { _: Grid, divider: Divider, _: Drawable ->
                        when {
                            divider.isTopDivider -> 16.dp
                            divider.isStartDivider -> 12.dp
                            divider.isEndDivider -> 12.dp
                            divider.isBottomDivider -> 14.dp
                            divider.orientation == Orientation.VERTICAL -> 0
                            else -> 14.dp
                        }
                    }
                    .showLastDivider()
                    .showFirstDivider()
                    .showSideDividers()
                    .build().addTo(recyclerView)

                // 号主描述
                helper.setText(R.id.tv_desc, "号主描述：${bean.describe ?: ""}")
                    .setGone(R.id.tv_desc, TextUtils.isEmpty(bean.describe ?: ""))
                    .setGone(R.id.tv_desc_title, TextUtils.isEmpty(bean.describe ?: ""))
                // 图片
                helper.setGone(R.id.ll_image_content, (bean.detailImages?.size ?: 0) <= 0)
                val contentLayout = helper.getView<LinearLayout>(R.id.ll_image_content)
                contentLayout.removeAllViews()
                // The row's layoutPosition is passed so the image loader can notify this row once
                // the bitmaps are sized.
                loadUniversalTemplateImage(bean.detailImages ?: ArrayList(), contentLayout, helper.layoutPosition)
            }

            ItemType.上号方式.ordinal -> {
                val tipsLayout = helper.getView<LoginTypeTipsView>(R.id.totv_tip_type)
                // startType 9 calls showCloudGame, 10 calls showSandboxGame, 1 calls
                // showInputAccountGame, and any other value, including null, falls through to
                // showScanQrGame.
                if (bean.startType == 9) {
                    tipsLayout.showCloudGame()
                } else if (bean.startType == 10) {
                    tipsLayout.showSandboxGame()
                } else if (bean.startType == 1) {
                    tipsLayout.showInputAccountGame()
                } else {
                    tipsLayout.showScanQrGame()
                }
            }
        }
    }

    /**
     * Shows each long-rent option as its description and its price passed through removeLastZero.
     */
    class RentLongAdapter(data: MutableList<LongPrice>) :
        BaseQuickAdapter<LongPrice, BaseViewHolder>(R.layout.app_item_rent_long, data) {
        override fun convert(helper: BaseViewHolder, item: LongPrice) {
            helper.setText(R.id.tv_title, item.priceDesc)
            helper.setText(R.id.tv_price, item.price?.removeLastZero())
        }
    }

    class DetailAdapter(data: MutableList<PropCount>) :
        BaseQuickAdapter<PropCount, BaseViewHolder>(R.layout.app_item_acc_detail_count, data) {
        override fun convert(helper: BaseViewHolder, item: PropCount) {
            helper.setText(R.id.tv_up_content, item.upContent)
            // The top text is recolored only when upColor is non-empty; a string that
            // Color.parseColor rejects throws, the exception is caught, and the text keeps its
            // current color.
            if ((item.upColor ?: "").isNotEmpty()) {
                try {
                    helper.setTextColor(R.id.tv_up_content, Color.parseColor(item.upColor))
                } catch (e: Exception) {
                }
            }
            helper.setText(R.id.tv_down_content, item.downContent)
        }
    }
}
