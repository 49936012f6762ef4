package com.calmevel.zuhaobao.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.UserDao
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseFragment
import com.calmevel.zuhaobao.common.event.HomeToTopEvent
import com.calmevel.zuhaobao.common.widget.navigation.NavigationItemData
import com.calmevel.zuhaobao.common.widget.navigation.NavigationUtils
import com.calmevel.zubajie.page.main.navigation.NavigationChangeListener
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.databinding.ViewBottomNavigationBinding
import com.calmevel.zuhaobao.user.bean.ActiveShowBean
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

class BottomNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var mFragments: Map<TabBarItems, BaseFragment> = emptyMap()
    private var mCurrentItem: TabBarItems = TabBarItems.Home
    private var mCurrentFragment: Fragment? = null
    private var mOnBottomTabSelectListener: OnBottomTabSelectListener? = null
    private lateinit var contentView: View
    private var isTop = true
    private val viewBinding: ViewBottomNavigationBinding by lazy {
        ViewBottomNavigationBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }


    init {
        addView(viewBinding.root)
        contentView = viewBinding.root
        viewBinding.clTab0?.setOnClickListener { setCurrentItem(TabBarItems.Home) }
        viewBinding.clTab1?.setOnClickListener { setCurrentItem(TabBarItems.Collect) }
        viewBinding.clTab2?.setOnClickListener { setCurrentItem(TabBarItems.Message) }
        viewBinding.clTab3?.setOnClickListener {
            setCurrentItem(TabBarItems.User)
        }
        viewBinding.clTab4?.setOnClickListener { setCurrentItem(TabBarItems.Activity) }
        // A previously saved config string is parsed back here, so tab 4 can appear before any new
        // config arrives. This view starts with tab 4 hidden: the shared config is applied to it
        // anew, even when an earlier view already applied the same one.
        val activeShowBeanStr = SPStaticUtils.getString(ACTIVE_BEAN)
        if (activeShowBeanStr != null) {
            mActiveShowBean = null
            config(Gson().fromJson(activeShowBeanStr, ActiveShowBean::class.java))
        }
    }


    companion object {
        //存储配置
        private const val ACTIVE_BEAN: String = "ACTIVE_BEAN"
        /**
         * Shared by every instance, and read by TabBarItems.setSelected to pick the Activity tab
         * images.
         */
        private var mActiveShowBean: ActiveShowBean? = null
    }

    /**
     * Applies a new tab-4 config; one equal to the current one is ignored entirely, including
     * visibility and image loading.
     */
    fun config(config: ActiveShowBean?) {
        if (mActiveShowBean != config) {
            mActiveShowBean = config
            // Saved even when null; Gson writes null as the JSON text "null", which parses back to
            // null.
            SPStaticUtils.put(
                ACTIVE_BEAN, Gson().toJson(mActiveShowBean)
            )
            // Only isShowTabActivity() == 1 shows tab 4; any other value or a null config hides
            // it.
            if (config != null && config.isShowTabActivity == 1) {
                viewBinding.clTab4.visibility = VISIBLE
                config.tabActivityImg?.let {
                    GlideManager.loadTabBarImage(
                        it,
                        viewBinding.imgNormal4,
                        R.drawable.ic_nav_active_nor
                    )
                }
                // Preloaded so the selected image is ready when the tab is later selected.
                config.tabActivitySelectedImg?.let {
                    GlideManager.preload(context, it)
                }
            } else if (viewBinding.clTab4.visibility != GONE) {
                viewBinding.clTab4.visibility = GONE
            }
        }
    }


    fun getCurrentIndex(): Int {
        return mCurrentItem.index
    }

    /** 当item tag选中的时候，改变item的按钮的颜色和字体 */
    private fun setBottomTabUi(item: TabBarItems) {
        // The old item is cleared before mCurrentItem moves; selecting the same tab again turns it
        // off and back on.
        mCurrentItem.setSelected(contentView, false)
        item.setSelected(contentView, true)
        mCurrentItem = item
    }

    /** 改变item选中 */
    private fun selectItem(items: TabBarItems) {
        setBottomTabUi(items)
        // The listener fires before the fragment switch, even for tabs with no mapped fragment.
        mOnBottomTabSelectListener?.onBottomTabSelect(items)
        mNavigationChangeListener?.onNavigationChange(mMenu.firstOrNull { it.id == items.navId() }
            ?: NavigationItemData().apply { id = items.navId() })
        switchContent(items)
    }

    /** 切换Fragment */
    private fun switchContent(tagPage: TabBarItems) {
        // A tab with no fragment, or any tab before setFragmentList, changes only the tab UI.
        val fragment = mFragments[tagPage] ?: return
        if (mCurrentFragment !== fragment) {
            val transaction = (context as FragmentActivity).supportFragmentManager.beginTransaction()
            if (mCurrentFragment != null) {
                transaction.hide(mCurrentFragment!!)
            }
            if (!fragment.isAdded) {
                // Tags are "TAG" plus the index, e.g. "TAG2" for Message; a fragment already
                // registered under that tag is not added a second time.
                if ((context as FragmentActivity).supportFragmentManager.findFragmentByTag("TAG" + tagPage.index) == null) {
                    transaction.add(R.id.fl_main_container, fragment, "TAG" + tagPage.index)
                        .commitAllowingStateLoss()
                } else {
                    transaction.show(fragment).commitAllowingStateLoss()
                }
            } else {
                transaction.show(fragment).commitAllowingStateLoss()
            }
            mCurrentFragment = fragment
        } else {
            // Tapping the tab already shown only matters on Home: it posts HomeToTopEvent with
            // styleType 0 unless the list is already at the top.
            when (mCurrentItem) {
                TabBarItems.Home -> {
                    if (!isTop) {
                        val message = HomeToTopEvent()
                        message.styleType = 0
                        EventBus.getDefault().post(message)
                    }
                }

                else -> {}
            }
        }
    }


    /**
     * Collect, Message and Activity need a login; when logged out this opens the login page and
     * the current tab stays selected.
     */
    fun setCurrentItem(item: TabBarItems) {
        when (item) {
            TabBarItems.Collect, TabBarItems.Message, TabBarItems.Activity -> {
                if (!UserDao.isLogin()) {
                    RouteTo.userWxLogin()
                    return
                }
            }

            else -> {}
        }
        selectItem(item)
    }


    /** 设置Fragment */
    fun setFragmentList(
        fragment: Map<TabBarItems, BaseFragment>,
        onBottomTabSelectListener: OnBottomTabSelectListener
    ) {
        mOnBottomTabSelectListener = onBottomTabSelectListener
        mFragments = fragment
    }


    /** 各个item的信息 */
    enum class TabBarItems(
        val index: Int,
        @StringRes private val titleId: Int,
        @IdRes private val imageId: Int,
        @DrawableRes private val normalIcon: Int,
        @DrawableRes private val selectedIcon: Int
    ) {
        Home(
            0, R.string.xhs_home, R.id.img_nav_main, R.drawable.ic_nav_main_nor, R.drawable.ic_nav_main_sel
        ),
        Collect(
            1, R.string.xhs_collect, R.id.img_nav_collect, R.drawable.ic_nav_collect_nor, R.drawable.ic_nav_collect_sel
        ),
        Message(
            2, R.string.xhs_message, R.id.img_nav_msg, R.drawable.ic_nav_msg_nor, R.drawable.ic_nav_msg_sel
        ),
        User(
            3, R.string.xhs_user, R.id.img_nav_user, R.drawable.ic_nav_user_nor, R.drawable.ic_nav_user_sel
        ),
        /**
         * Has no title string, and both local icons are the same drawable; its real images come
         * from mActiveShowBean.
         */
        Activity(
            4,
            0,
            R.id.img_normal_4,
            R.drawable.ic_nav_active_nor,
            R.drawable.ic_nav_active_nor
        ),

        ;

        /** 当选中的时候设置item的文字颜色 */
        fun setSelected(parentView: View, isSelected: Boolean) {
            val imageView = parentView.findViewById<ImageView>(imageId)
            if (imageView != null) {
                when (this) {
                    Home, Collect, Message, User -> {
                        if (isSelected) {
                            imageView.setImageResource(selectedIcon)
                        } else {
                            imageView.setImageResource(normalIcon)
                        }
                    }

                    Activity -> {
                        // The selected URL is used only when set; otherwise the normal URL serves
                        // both states, and with neither the local drawable is shown.
                        val imgUrl = if (isSelected && mActiveShowBean?.tabActivitySelectedImg != null) {
                            mActiveShowBean?.tabActivitySelectedImg
                        } else {
                            mActiveShowBean?.tabActivityImg
                        }
                        if (imgUrl != null) {
                            GlideManager.loadTabBarImage(
                                imgUrl,
                                imageView, R.drawable.ic_nav_active_nor
                            )
                        } else {
                            imageView.setImageResource(if (isSelected) selectedIcon else normalIcon)
                        }
                    }
                }
            }

            // Views not found under parentView are skipped, so an item with no title view gets
            // only its icon updated.
            val textView = parentView.findViewById<TextView>(titleId)
            if (textView != null) {
                if (isSelected) {
                    textView.setTextColor(
                        ColorResolver.resolveColor(R.color.color_7992FF)
                    )
                } else {
                    textView.setTextColor(
                        ColorResolver.resolveColor(R.color.color_606266)
                    )
                }
            }
        }
    }

    fun setUnReadNotify(unReadMsgNum: Int) {
        if (unReadMsgNum == 0) {
            viewBinding.tvUnread.visibility = GONE
        } else if (unReadMsgNum >= 99) {
            viewBinding.tvUnread.apply {
                visibility = VISIBLE
                text = "99"
            }
        } else {
            viewBinding.tvUnread.apply {
                visibility = VISIBLE
                text = unReadMsgNum.toString()
            }
        }
    }

    fun setUnReadQiYuNotify(unReadMsgNum: Int) {
        if (unReadMsgNum == 0) {
            viewBinding.tvUserUnread.visibility = GONE
        } else if (unReadMsgNum >= 99) {
            viewBinding.tvUserUnread.apply {
                visibility = VISIBLE
                text = "99"
            }
        } else {
            viewBinding.tvUserUnread.apply {
                visibility = VISIBLE
                text = unReadMsgNum.toString()
            }
        }
    }

    fun setTopChanged(isTop: Boolean) {
        // Read only when Home is tapped while already shown, to decide whether to post the
        // scroll-to-top event.
        this.isTop = isTop
    }

    // The calls of MainActivity (tabs keyed by NavigationUtils ids) on this view.
    private var mNavigationChangeListener: NavigationChangeListener? = null
    private var mMenu: List<NavigationItemData> = emptyList()

    private fun TabBarItems.navId(): String = NavigationUtils.getId(
        when (this) {
            TabBarItems.Home -> R.string.h5_bottom_nav_home
            TabBarItems.Collect -> R.string.h5_bottom_nav_collection
            TabBarItems.Message -> R.string.h5_bottom_nav_message
            TabBarItems.User -> R.string.h5_bottom_nav_user_center
            TabBarItems.Activity -> R.string.h5_bottom_nav_activity
        }
    )

    fun setOnNavigationChangeListener(listener: NavigationChangeListener) {
        mNavigationChangeListener = listener
    }

    fun initialize() {
        mNavigationChangeListener?.onNavigationInitializeComplete()
    }

    /** The server's menu; a tab change hands its entry to the listener. */
    fun setNewInstance(menu: List<NavigationItemData>) {
        mMenu = menu
    }

    fun checkedItem(id: String?) {
        TabBarItems.values().firstOrNull { it.navId() == id }?.let { setCurrentItem(it) }
    }

    fun configActivityItem(config: ActiveShowBean?) = config(config)

    fun setUnreadNumber(unReadMsgNum: Int) = setUnReadNotify(unReadMsgNum)

    fun setQiyuUnreadNumber(unReadMsgNum: Int) = setUnReadQiYuNotify(unReadMsgNum)

    /** Tab改变接口 */
    interface OnBottomTabSelectListener {
        fun onBottomTabSelect(index: TabBarItems)
    }
}
