/*
 * Builds a scrollable user-centre page as a two-column grid of mixed rows: a profile header, an
 * optional membership card, order shortcuts, an optional banner, and recommended account cards.
 * `initialize` wires the list, the click routing and the LiveData observers, then asks the shared
 * view model for home data. The home-data observer rebuilds `listData` from scratch and starts a
 * recommendation request, whose observer then appends the header row and the card rows. The
 * fragment and `UserCenterAdapter` share the same `listData` instance, so a position means the
 * same row for span sizing, click routing and binding. EventBus events, becoming visible and
 * resuming all request data again, while pausing turns off rent-status redraws.
 */
package com.calmevel.zuhaobao.user.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.calmevel.zuhaobao.common.event.LogoutEvent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.router.RouterManage
import com.calmevel.zuhaobao.AppBus
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseFragment
import com.calmevel.zuhaobao.common.viewmodel.AccountStatusQueryViewModel
import com.calmevel.zuhaobao.common.viewmodel.AccountStatusQueryViewModel.AccountListType
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.common.widget.utils.div100
import com.calmevel.zuhaobao.databinding.FragmentUserCenterBinding
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.widget.AccountInfoViewV2
import com.calmevel.zuhaobao.login.bean.LoginSuccessBus
import com.calmevel.zuhaobao.order.bean.OrderListChangeEvent
import com.calmevel.zuhaobao.user.activity.EditUserIconActivity
import com.calmevel.zuhaobao.user.activity.SettingActivity
import com.calmevel.zuhaobao.user.activity.UserCouponActivity
import com.calmevel.zuhaobao.user.activity.UserCouponActivity.CouponType
import com.calmevel.zuhaobao.user.activity.UserOrderActivity
import com.calmevel.zuhaobao.user.activity.UserOrderActivity.OrderType
import com.calmevel.zuhaobao.user.bean.BannerListBean
import com.calmevel.zuhaobao.user.bean.UserHomeDetailBean
import com.calmevel.zuhaobao.user.view.MineVipView
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel
import com.calmevel.zuhaobao.utils.QiYuUtil
import com.calmevel.zuhaobao.wallet.GemRechargeActivity
import com.vallario.expand.dp
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.vallario.expand.safetyExecute
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment whose rows are driven entirely by `listData`; any change to that list must be followed
 * by an adapter notify call for the grid to match.
 */
class UserCenterFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = UserCenterFragment()
    }

    /**
     * Assigned in `getViewBinding`; every use goes through `?.`, so calls made before inflation
     * quietly do nothing.
     */
    internal var viewBinding: FragmentUserCenterBinding? = null
    /**
     * Scoped to the host activity, so the home-info and recommendation LiveData are shared with
     * anything else using the same activity-scoped model.
     */
    private val userCenterViewModel: UserCenterViewModel by activityViewModels()
    /**
     * Scoped to this fragment only; it drives the periodic rent-status query started in
     * `startRentAccountStatusQuery`.
     */
    private val statusQueryViewModel: AccountStatusQueryViewModel by viewModels()
    /**
     * This exact list object is passed to the adapter's constructor, so the rows added and removed
     * here are the rows the adapter shows.
     */
    private val listData: MutableList<UserCenterEntity<Any?>> = mutableListOf()
    /**
     * The span lookup reads `spanSize` by position, so a row with 2 fills the grid width and a row
     * with 1 takes one column. For example, recommendation cards (size 1) sit two per line under
     * full-width header rows (size 2).
     */
    internal val userAdapter by lazy {
        UserCenterAdapter()
            .apply { setGridSpanSizeLookup { _, _, position -> listData[position].spanSize } }
    }
    /**
     * True only between `onResume` and `onPause`; the rent-status observer checks it and skips
     * redraws while the page is paused.
     */
    private var mAutoFlash = true

    /**
     * 初始化监听
     */
    private fun initListener() {
        // Jumps straight to the top and hides the button at once, without waiting for the scroll
        // listener to reach an idle state.
        viewBinding?.imgToTop?.setOnClickListener {
            viewBinding?.recycleView?.scrollToPosition(0)
            showGoTop(false)
        }
    }

    /**
     * 初始化rv组件
     */
    private fun initRv() {
        // Only pull-to-refresh is enabled; a pull reloads home data with `refreshRecommendList =
        // true`, so recommendations are fetched again too.
        viewBinding?.refreshLayout?.setEnableLoadMore(false)
        viewBinding?.refreshLayout?.setOnRefreshListener { refreshData(true) }
        viewBinding?.recycleView?.apply {
            // Only views whose ids are registered here reach the child-click listener. The
            // `ll_item_*` ids appear in more than one row layout, which is why the handler
            // branches on row type before view id.
            userAdapter.addChildClickViewIds(
                R.id.tvUserIcon,
                R.id.tvUserName,
                R.id.tvUserId,
                R.id.tvServerName,
                R.id.tvCopyId,
                R.id.imgSetting,
                R.id.imgMsg,
                R.id.ll_coupon,
                R.id.ll_balance,
                R.id.ll_item_1,
                R.id.ll_item_2,
                R.id.ll_item_3,
                R.id.ll_item_4,
                R.id.allOrder,
            )
            // Span count 2 matches the `spanSize` values of 1 and 2 used in `UserCenterEntity`.
            layoutManager = GridLayoutManager(context, 2)
            adapter = userAdapter
            // Dispatches first on the row type at the clicked position, then on the view id. Most
            // actions first call `isNeedLogin`, which opens login for a logged-out user, and the
            // early return stops the action.
            userAdapter.setOnItemChildClickListener { _, view, position ->
                when (listData[position].type) {
                    UserCenterItemType.顶部信息 -> {
                        when (view.id) {
                            R.id.tvUserIcon, R.id.tvUserName, R.id.tvUserId -> {
                                if (isNeedLogin()) return@setOnItemChildClickListener
                                ActivityUtils.startActivity(EditUserIconActivity::class.java)
                            }

                            R.id.tvCopyId -> {
                                // Copies the user id from the activity-scoped user-info LiveData,
                                // not from the row's bean; the toast is shown even when that value
                                // is null.
                                ClipboardHelper().copyText(userCenterViewModel.mUserInfoLD.value?.data?.userId)
                                ToastUtils.showShort("内容复制成功")
                            }

                            R.id.ll_balance -> {
                                if (isNeedLogin()) return@setOnItemChildClickListener
                                GemRechargeActivity.startActivity(requireContext(), "个人中心")
                            }

                            R.id.imgMsg -> {
                                if (isNeedLogin()) return@setOnItemChildClickListener
                                QiYuUtil.start("我的")
                            }

                            R.id.ll_coupon -> {
                                if (isNeedLogin()) return@setOnItemChildClickListener
                                UserCouponActivity.startActivity(
                                    requireContext(),
                                    CouponType.Available
                                )
                            }

                            // This entry opens the login route directly, without the login check.
                            R.id.tvServerName -> {
                                RouteTo.userWxLogin()
                            }

                            R.id.imgSetting -> {
                                if (isNeedLogin()) return@setOnItemChildClickListener
                                this@apply.context?.startActivity(
                                    Intent(this@apply.context, SettingActivity::class.java)
                                )
                            }
                        }
                    }


                    UserCenterItemType.我的订单 -> {
                        // The whole order row is gated once, before any view id is checked, so
                        // every order shortcut needs a logged-in user.
                        if (isNeedLogin()) return@setOnItemChildClickListener
                        when (view.id) {
                            R.id.ll_item_1 -> {
                                showUserOrder(OrderType.Renting)
                            }

                            R.id.ll_item_2 -> {
                                showUserOrder(OrderType.End)
                            }

                            R.id.ll_item_3 -> {
                                showUserOrder(OrderType.Complain)
                            }

                            R.id.ll_item_4 -> {
                                showUserOrder(OrderType.Cancel)
                            }

                            R.id.allOrder -> {
                                showUserOrder(OrderType.All)
                            }
                        }
                    }

                    UserCenterItemType.帮助中心 -> {
                        if (isNeedLogin()) return@setOnItemChildClickListener
                        // The query suffix is built at click time from the current
                        // `UserDao.userId` and appended as-is to each help address.
                        val endUrl = "&userId=${UserDao.userId}&appType=2"
                        when (view.id) {
                            R.id.ll_item_1 -> {
                                RouteTo.baseAppWeb(H5Address.H5_COMMON_PROBLEM + endUrl)
                            }

                            R.id.ll_item_2 -> {
                                RouteTo.baseAppWeb(H5Address.H5_COMMON_PROBLEM1 + endUrl)
                            }

                            R.id.ll_item_3 -> {
                                RouteTo.baseAppWeb(H5Address.H5_COMMON_PROBLEM2 + endUrl)
                            }

                            R.id.ll_item_4 -> {
                                RouteTo.baseAppWeb(H5Address.H5_COMMON_PROBLEM3 + endUrl)
                            }
                        }
                    }

                    else -> {}
                }
            }

            // Pixel spacing: 14dp at the outer edges and 7dp on each side of the gap between the
            // two columns.
            val edgeSpace = 14.dp
            val middleSpace = 7.dp
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Views without grid layout params get no offsets at all. Full-width rows
                    // (span 2) also keep zero offsets, because only span-1 cards are adjusted
                    // below.
                    val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
                    // 单列卡片按所在列设置左右间距
                    if (params.spanSize == 1) {
                        // A left-column card gets 14dp on the left and 7dp on the right, and a
                        // right-column card gets the mirror image. The gap between two cards is
                        // therefore 7 + 7 = 14dp, the same as each outer margin.
                        if (params.spanIndex == 0) {
                            outRect.left = edgeSpace
                            outRect.right = middleSpace
                        } else {
                            outRect.left = middleSpace
                            outRect.right = edgeSpace
                        }
                    }
                }
            })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The offset is checked only when scrolling comes to rest. The button shows
                    // once the vertical offset passes 600dp and hides below that.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val computeVerticalScrollOffset =
                            viewBinding?.recycleView?.computeVerticalScrollOffset() ?: 0
                        if (computeVerticalScrollOffset > 600.dp) {
                            showGoTop(true)
                        } else {
                            showGoTop(false)
                        }
                    }
                }
            })
        }
    }

    /**
     * All order screens opened from here carry the same source label, with only the order tab type
     * changing.
     */
    private fun showUserOrder(type: OrderType) {
        UserOrderActivity.startActivity(requireContext(), type, "个人中心")
    }

    /**
     * Registers every observer; each full `notifyDataSetChanged` here exists because the number
     * and types of rows change.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initVm() {
        userCenterViewModel.apply {
            // 获取个人信息和列表信息
            mHomeInfoAndBlockVipZipLD.observe(this@UserCenterFragment) {
                // 个人信息
                val userHomeInfoBean = it?.data
                val userMemberInfo = userHomeInfoBean?.memberBaseVo
                listData.clear()
                listData.add(UserCenterEntity(UserCenterItemType.顶部信息, 2, userHomeInfoBean))
                if (userMemberInfo != null) {
                    listData.add(UserCenterEntity(UserCenterItemType.VIP, 2, userHomeInfoBean))
                }
                listData.add(UserCenterEntity(UserCenterItemType.我的订单, 2, userHomeInfoBean))
                userHomeInfoBean?.bannerList?.let {
                    if (it.isNotEmpty()) listData.add(UserCenterEntity(UserCenterItemType.BANNER, 2, userHomeInfoBean))
                }
                // The bean's flag picks the request. When it is true, the V2 recommendation call
                // runs. When it is false, the older recommendation call runs, but only for a
                // logged-in user.
                if (userHomeInfoBean?.isRefreshRecommendList == true) {
                    userCenterViewModel.getRecommendAccountsV2("", "HR")
                } else {
                    if (UserDao.isLogin()) {
                        userCenterViewModel.getOldRecommendAccount()
                    }
                }
                userAdapter.notifyDataSetChanged()
                // Ends the pull-to-refresh spinner once the rebuilt rows are on screen.
                mRefreshLayout?.finishRefresh()
            }

            // Appends to whatever rows are already in `listData`, without clearing them. A null
            // response returns early, and an empty list adds nothing, not even the header.
            mRecommendAccountsLDV2.observe(this@UserCenterFragment) {
                val list = it?.data ?: return@observe
                if (list.isNotEmpty()) {
                    //头部公告
                    listData.add(
                        UserCenterEntity(
                            UserCenterItemType.推荐Header, 2,
                            userCenterViewModel.mHomeInfoAndBlockVipZipLD.value?.data
                        )
                    )
                }
                // Each account becomes a span-1 row, so accounts fill the grid two per line.
                list.forEach { item ->
                    listData.add(
                        UserCenterEntity(UserCenterItemType.推荐列表, 1, item)
                    )
                }
                userAdapter.notifyDataSetChanged()
            }

            // Only whether the map is present matters; its contents are not read here. Each
            // recommendation row is rebound with the `updateRentStatus` payload, which reaches the
            // payload `convert` overload instead of a full rebind.
            statusQueryViewModel.updateAccountStatus.observe(this@UserCenterFragment) { statusMap ->
                safetyExecute {
                    // 仅在页面可见时刷新推荐卡片的租赁状态
                    if (!mAutoFlash || statusMap.isNullOrEmpty()) {
                        return@safetyExecute
                    }
                    listData.forEachIndexed { index, entity ->
                        if (entity.type == UserCenterItemType.推荐列表) {
                            // Uses the row index in `listData`, which matches the adapter position
                            // because both share one list.
                            userAdapter.notifyItemChanged(index, "updateRentStatus")
                        }
                    }
                }
            }

            // 消息通知变化
            autoDispose(
                AppBus.unReadQiYuNumberSubject
                    .subscribe {
                        // Each emitted unread count is stored and every row is redrawn, although
                        // only the header row shows the badge. The subscription is passed to
                        // `autoDispose` along with the others.
                        userAdapter.setUnReadNumber(it)
                    }
            )
        }
    }

    /**
     * Opens login when logged out, then reads the login state again. It returns true when the
     * caller must stop, and false when the user is logged in.
     */
    private fun isNeedLogin(): Boolean {
        if (UserDao.isLogin().not()) {
            RouteTo.userWxLogin()
        }
        return UserDao.isLogin().not()
    }

    /**
     * The default of false reloads home data only. The initial load, pull-to-refresh, login and
     * logout pass true so the recommendation list is requested again too.
     */
    private fun refreshData(refreshRecommendList: Boolean = false) {
        userCenterViewModel.getHomeDetailInfoAndBlockVip(refreshRecommendList)
    }

    private fun showGoTop(it: Boolean) {
        // Cancels any running animation first, so quick repeated calls start from the current
        // translation instead of stacking.
        viewBinding?.imgToTop?.clearAnimation()
        viewBinding?.imgToTop?.animate()?.apply {
            val decelerateInterpolator = DecelerateInterpolator()
            duration = 300
            // Sliding to 0 brings the button on screen; 100dp to the right moves it aside. Both
            // slides take 300ms and decelerate.
            if (it) {
                translationX(0f)
            } else {
                translationX(100f.dp)
            }
            interpolator = decelerateInterpolator
            start()
        }
    }


    /**
     * Layout id for the base class; the view itself comes from the binding below.
     */
    override fun getLayoutId(): Int = R.layout.fragment_user_center

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? {
        // Inflated without attaching to the container, and stored so every `viewBinding?.` access
        // in this class works.
        viewBinding = FragmentUserCenterBinding.inflate(inflater, container, false)
        return viewBinding
    }

    /**
     * The list and adapter are set up before the observers so the first emission has an adapter to
     * notify. Data is requested only after the observers exist, so no result is missed.
     */
    override fun initialize() {
        initRv()
        initListener()
        initVm()
        refreshData(refreshRecommendList = true)
        // Registered here and unregistered in `onDestroy`, so the three `@Subscribe` handlers are
        // live for that span.
        EventBus.getDefault().register(this)
        startRentAccountStatusQuery()
    }

    private fun startRentAccountStatusQuery() {
        safetyExecute {
            // Passes this fragment, the list view, the card list type and a source label to the
            // query that later posts to `updateAccountStatus`.
            statusQueryViewModel.startQueryCardStatus(
                this@UserCenterFragment,
                viewBinding?.recycleView,
                null,
                AccountListType.通用卡片,
                "我的推荐"
            )
        }
    }

    /**
     * A change to the order list reloads home data, for example the ongoing-order badge, without
     * refetching recommendations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateOrder(event: OrderListChangeEvent) {
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in `initialize`.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Used when the fragment is shown again after being hidden in a fragment transaction; it
     * reloads home data only.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            refreshData()
        }
    }


    /**
     * A login changes which user the data belongs to, so recommendations are refetched as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(loginSuccessBus: LoginSuccessBus) {
        refreshData(refreshRecommendList = true)
    }

    /**
     * A logout also resets the recommendation source, since logged-out users only get the V2
     * request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(logoutEvent: LogoutEvent) {
        refreshData(refreshRecommendList = true)
    }

    override fun onPause() {
        super.onPause()
        // Stops rent-status redraws while the page is not in the foreground.
        mAutoFlash = false
    }

    override fun onResume() {
        super.onResume()
        // Re-enables rent-status redraws and reloads home data every time the page returns to the
        // foreground.
        mAutoFlash = true
        refreshData()
    }


    /**
     * One grid row. `type` selects the layout, `spanSize` (1 or 2) sets its width, and `item`
     * holds either a `UserHomeDetailBean` or a `GameAccountBean`, depending on the type.
     */
    class UserCenterEntity<T>(val type: UserCenterItemType, val spanSize: Int, val item: T) :
        MultiItemEntity {
        /**
         * The ordinal is used as the view type on both sides, matching the `addItemType` keys, so
         * reordering the constants keeps the two consistent.
         */
        override val itemType: Int
            get() = type.ordinal
    }

    /**
     * Row kinds for the page; the order of the constants decides their view-type numbers.
     */
    enum class UserCenterItemType {
        // 头部信息
        顶部信息,
        VIP,
        我的订单,

        //广告图
        BANNER,
        帮助中心,
        推荐Header, 推荐列表,
    }

    /**
     * An inner class, so it can use the fragment's `listData`, which it receives as its data list.
     */
    inner class UserCenterAdapter :
        BaseMultiItemQuickAdapter<UserCenterEntity<Any?>, BaseViewHolder>(listData) {

        /**
         * Latest unread count from the app bus, shown as a badge in the header row.
         */
        var unReadMsgNum = 0

        /**
         * Maps each row type's ordinal to its item layout.
         */
        init {
            addItemType(UserCenterItemType.顶部信息.ordinal, R.layout.item_user_header)
            addItemType(UserCenterItemType.VIP.ordinal, R.layout.item_user_vip)
            addItemType(UserCenterItemType.我的订单.ordinal, R.layout.item_user_order)
            addItemType(UserCenterItemType.BANNER.ordinal, R.layout.banner_mine)
            addItemType(UserCenterItemType.帮助中心.ordinal, R.layout.item_user_help)
            addItemType(UserCenterItemType.推荐Header.ordinal, R.layout.item_recommend_header)
            addItemType(UserCenterItemType.推荐列表.ordinal, R.layout.item_recommend_item)
        }

        /**
         * Switches the membership view to its logged-out appearance.
         */
        private fun showNoIdentityHeader(holder: BaseViewHolder) {
            holder.getView<MineVipView>(R.id.vip_view).setNoLogin()
        }

        private fun showLoginUserHeader(
            holder: BaseViewHolder,
            userHomeInfoBean: UserHomeDetailBean?
        ) {
            // With a null bean, the membership view keeps whatever it showed before.
            userHomeInfoBean?.let {
                holder.getView<MineVipView>(R.id.vip_view).setData(userHomeInfoBean.memberBaseVo)
            }
        }

        /**
         * Redraws every row because the badge sits in the header, whose position is not tracked
         * here.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun setUnReadNumber(number: Int) {
            unReadMsgNum = number
            notifyDataSetChanged()
        }

        /**
         * Binds one row by its type, casting `item` to the expected bean. A failed cast leaves the
         * row as it was inflated or last bound.
         */
        override fun convert(helper: BaseViewHolder, item: UserCenterEntity<Any?>) {
            when (item.type) {
                UserCenterItemType.顶部信息 -> {
                    val userHomeInfoBean = item.item as? UserHomeDetailBean
                    if (userHomeInfoBean != null) {
                        if (UserDao.isLogin()) {
                            // For a logged-in user, `setGone(..., true)` hides a view and false
                            // shows it. Balance and coupon count fall back to "0" when null.
                            helper
                                .setGone(R.id.tvServerName, true)
                                .setText(R.id.tvUserName, userHomeInfoBean.nickname)
                                .setText(R.id.tvUserId, "用户ID: ${userHomeInfoBean.userId}")
                                .setGone(R.id.tvCopyId, false)
                                .setText(R.id.tvBalance, userHomeInfoBean.balance?.toString() ?: "0")
                                .setText(
                                    R.id.tvCompanyName,
                                    userHomeInfoBean.countAvailableCoupon?.toString() ?: "0"
                                )
                                .setGone(R.id.clGoCertification, false)
                                .apply {
                                    // A null balance counts as 0. A positive balance shows the
                                    // formatted amount with the recharge hint; zero or null hides
                                    // the hint.
                                    if ((userHomeInfoBean.balance ?: 0) > 0) {
                                        setText(
                                            R.id.tvRecharge,
                                            "¥${userHomeInfoBean.balance?.div100()}"
                                        )
                                            .setGone(R.id.tvRechargeDesc, false)
                                    } else {
                                        setGone(R.id.tvRechargeDesc, true)
                                    }
                                }

                            GlideManager.loadImage(
                                userHomeInfoBean.userIcon ?: "",
                                helper.getView<ImageView>(R.id.tvUserIcon)
                            )
                        } else {
                            // Logged-out placeholders: "--" values, the copy button and
                            // certification hidden, and a highlighted span built from
                            // `registerCouponFee`, which becomes empty text when null.
                            helper.setGone(R.id.tvServerName, true)
                                .setText(R.id.tvUserName, "登录/注册")
                                .setText(
                                    R.id.tvUserId, SpannableBuilders.create("首次登录送价值 ")
                                        .text(userHomeInfoBean.registerCouponFee ?: "")
                                        .foregroundColor(ColorResolver.getColor(R.color.text_pink_color))
                                        .text("元红包")
                                        .build()
                                )
                                .setGone(R.id.tvCopyId, true)
                                .setText(R.id.tvBalance, "--")
                                .setText(R.id.tvRecharge, "")
                                .setText(R.id.tvCompanyName, "--")
                                .setGone(R.id.clGoCertification, true)
                                .setGone(R.id.tvRechargeDesc, true)
                            // Uses the bundled default avatar in place of a loaded image.
                            helper.getView<ImageView>(R.id.tvUserIcon).setImageDrawable(
                                ColorResolver.getDrawable(
                                    R.mipmap.product_user_icon
                                )
                            )
                        }
                        // The badge is applied for both logged-in and logged-out users; a count of
                        // zero or less hides it.
                        if (unReadMsgNum > 0) {
                            helper.setText(R.id.unRead, unReadMsgNum.toString())
                            helper.setGone(R.id.unRead, false)
                        } else {
                            helper.setGone(R.id.unRead, true)
                        }
                    }

                }

                UserCenterItemType.VIP -> {
                    val userHomeInfoBean = item.item as? UserHomeDetailBean
                    if (userHomeInfoBean != null) {
                        // Without an identity, the membership view shows its logged-out state;
                        // otherwise it shows the member data.
                        if (UserDao.isNoIdentity()) {
                            showNoIdentityHeader(helper)
                            helper.getView<MineVipView>(R.id.vip_view).setNoLogin()
                        } else {
                            showLoginUserHeader(helper, userHomeInfoBean)
                        }
                    } else {
                        // A row whose item is not the home bean also falls back to the logged-out
                        // appearance.
                        showNoIdentityHeader(helper)
                    }
                }

                UserCenterItemType.我的订单 -> {
                    val userHomeInfoBean = item.item as? UserHomeDetailBean
                    if (userHomeInfoBean != null) {
                        // A null count is treated as 0. `setVisible(false)` keeps the badge's
                        // space in the layout instead of removing it.
                        if ((userHomeInfoBean.countDoingOrder ?: 0) > 0) {
                            helper.setVisible(R.id.hasCount, true)
                            helper.setText(R.id.hasCount, userHomeInfoBean.countDoingOrder.toString())
                        } else {
                            helper.setVisible(R.id.hasCount, false)
                        }
                    }

                }

                UserCenterItemType.BANNER -> {
                    val userHomeInfoBean = item.item as? UserHomeDetailBean
                    if (userHomeInfoBean != null) {
                        // Each bind sets a new indicator and a new banner adapter built from the
                        // current `bannerList`, or from an empty list when null.
                        val bannerView = helper.getView<Banner<BannerListBean, BannerImageAdapter<BannerListBean>>>(R.id.banner)
                        bannerView.setIndicator(CircleIndicator(mContext), true)
                        val currentBanner = bannerView.setAdapter(
                            object : BannerImageAdapter<BannerListBean>(
                                userHomeInfoBean.bannerList ?: listOf()
                            ) {
                                override fun onBindView(
                                    holder: BannerImageHolder,
                                    data: BannerListBean,
                                    position: Int,
                                    size: Int
                                ) {
                                    // A null picture URL is passed as an empty string.
                                    GlideManager.loadImage(data.pic ?: "", holder.imageView)
                                }
                            }
                        )
                        currentBanner
                            .setOnBannerListener { _, position ->
                                val bean = userHomeInfoBean.bannerList?.safeGet(position)
                                if (bean != null) {
                                    bean.route?.let {
                                        RouterManage.executeRouter(currentBanner.context, it)
                                    }
                                }
                            }
                    }
                }

                UserCenterItemType.推荐Header -> {
                    // Binds only when the row carries the home bean; the image comes from the
                    // system-config URL, or a bundled icon when that URL is null.
                    if (item.item is UserHomeDetailBean) {
                        val itemHeader = helper.getView<ImageView>(R.id.item_header)
                        val userAccountHeaderUrl =
                            SystemConfigUtils.sysConfigBean?.userAccountHeaderUrl
                        if (userAccountHeaderUrl != null) {
                            GlideManager.loadImage(userAccountHeaderUrl, itemHeader)
                        } else {
                            itemHeader.setImageResource(R.mipmap.ic_free_card_icon)
                        }
                    }
                }

                UserCenterItemType.推荐列表 -> {
                    val bean = item.item as? GameAccountBean
                    if (bean != null) {
                        // `clickUpdate` rebinds this card at its current layout position, so a
                        // click inside the card refreshes only its own row.
                        helper.getView<AccountInfoViewV2>(R.id.accountInfoView)
                            .setData(
                                bean = bean,
                                listType = 1,
                                source = "个人中心",
                                clickUpdate = { notifyItemChanged(helper.layoutPosition) }
                            )
                    }
                }

                else -> {}
            }
        }

        /**
         * Partial-bind path. It runs the base payload bind, then handles the `updateRentStatus`
         * payload sent by the status observer.
         */
        override fun convert(
            holder: BaseViewHolder,
            item: UserCenterEntity<Any?>,
            payloads: List<Any>
        ) {
            super.convert(holder, item, payloads)
            payloads.forEach { payload ->
                if (payload.toString() == "updateRentStatus")
                    if (item.type == UserCenterItemType.推荐列表) {
                        (item.item as? GameAccountBean)?.let {
                            val asInfoView =
                                holder.getView<AccountInfoViewV2>(R.id.accountInfoView)
                            asInfoView.updateAccountRentStatus(it)
                        }
                    }
            }
        }
    }


}
