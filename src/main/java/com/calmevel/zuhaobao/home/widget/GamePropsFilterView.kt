/*
 * Drives a filter panel where the user picks game items from category tabs, searches them by name
 * and sees a running count of picks. setData fills the panel from a GameSelectorItemBean in one of
 * two modes. When isGloryKing is 1, items sit under hero entries (category, then hero, then skin)
 * and show in vertical lists; otherwise they sit directly under each category and show in flexbox
 * grids. Selection lives in the isSelected flags of the beans themselves, so tabs, lists, search
 * results and getSelectCount all read and write the same objects. Typed text goes through a
 * PublishSubject debounced by 250 ms before the search list is rebuilt, and the lists get their
 * adapters only when setData runs.
 */
package com.calmevel.zuhaobao.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.calmevel.zuhaobao.databinding.ViewGamePropsFilterBinding
import com.calmevel.zuhaobao.home.adapter.PropSkinsAdapter
import com.calmevel.zuhaobao.home.adapter.PropsContentAdapter
import com.calmevel.zuhaobao.home.adapter.PropsTypesAdapter
import com.calmevel.zuhaobao.home.bean.FilterSelectorItemBean
import com.calmevel.zuhaobao.home.bean.GameSelectorItemBean
import com.calmevel.zuhaobao.home.bean.PropItem
import com.google.android.flexbox.FlexboxLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.observers.DisposableObserver
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * The layout is inflated once and added in init; all behaviour is wired per call of setData, which
 * may be called again to rebind the panel.
 */
@SuppressLint("NotifyDataSetChanged")
class GamePropsFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Callback for the back arrow, invoked after the search box is cleared and the keyboard
     * hidden.
     */
    interface OnFilterOperationListener {
        fun onBack()
    }

    /**
     * Inflated with attachToRoot false so that init can attach it explicitly with addView.
     */
    private val viewBinding: ViewGamePropsFilterBinding by lazy {
        ViewGamePropsFilterBinding.inflate(LayoutInflater.from(context), this, false)
    }
    /**
     * The lazy adapters read this value once, when first accessed; inside setData that happens
     * after it is assigned.
     */
    private var mGameId = ""
    private var mGameSelectorBean: GameSelectorItemBean? = null
    /**
     * Gson JSON snapshot of the selector, taken on entry to setData before any flag in it is
     * changed here.
     */
    private var backUpsJson = ""
    /**
     * Receives every edited search text; each setData subscribes a fresh observer to it with a 250
     * ms debounce.
     */
    private val mEditPublishSubject by lazy {
        PublishSubject.create<String>()
    }
    /**
     * Kept so that the previous search subscription and text watcher can be removed when setData
     * runs again, so handlers do not pile up on the same field.
     */
    private var mSearchObserver: DisposableObserver<String>? = null
    private var mSearchWatcher: TextWatcher? = null
    private var mHeroSkins: ArrayList<PropItem> = ArrayList()
    /**
     * Hero-grouped content list for glory-king mode; its rows are swapped with replaceData when a
     * category tab is tapped, and the trailing lambda recomputes the selection count.
     */
    val mPropsContentAdapter: PropsContentAdapter by lazy {
        PropsContentAdapter(
            mGameId,
            mHeroSkins
        ) {
            getSelectCount()
        }
    }
    /**
     * Every hero from every category in glory-king mode; search hides entries through isDismiss
     * instead of removing them.
     */
    var mSearchHeroSkin: ArrayList<PropItem> = ArrayList()
    val mSearchAdapter: PropsContentAdapter by lazy {
        PropsContentAdapter(
            mGameId,
            mSearchHeroSkin
        ) {
            getSelectCount()
        }
    }
    var mProps: ArrayList<FilterSelectorItemBean> = ArrayList()
    /**
     * Grid adapter for flat mode; a tap flips isSelected on that bean, redraws only that cell and
     * recounts.
     */
    val mPropsContentAdapter2: PropSkinsAdapter by lazy {
        PropSkinsAdapter(mGameId, mProps, 10f).apply {
            setOnItemClickListener { _, _, position ->
                mProps[position].isSelected =
                    !this.data[position].isSelected
                this.notifyItemChanged(position)
                getSelectCount()
            }
        }
    }
    /**
     * Every item of every category in flat mode; it holds the selector's own bean objects, so
     * selecting a search hit also selects it in the category grid and in the count.
     */
    var mSearchProps: ArrayList<FilterSelectorItemBean> = ArrayList()
    val mSearchAdapter2: PropSkinsAdapter by lazy {
        PropSkinsAdapter(mGameId, mSearchProps, 10f).apply {
            setOnItemClickListener { _, _, position ->
                this.data[position].isSelected =
                    !this.data[position].isSelected
                this.notifyItemChanged(position)
                getSelectCount()
            }
        }
    }

    init {
        addView(viewBinding.root)
    }

    /**
     * Counts selected items across all categories, not just the open tab, and shows the number in
     * tvSelect. Selections sharing a propId count once: if the same propId is selected under two
     * heroes, HashSet.add returns false for the second, so two selected beans give 1. Beans with a
     * null propId likewise collapse into one. With no selector the list is empty and the label
     * shows 0.
     */
    fun getSelectCount() {
        var count = 0
        val dataBean = mGameSelectorBean?.items ?: emptyList()
        // In glory-king mode only the skin beans under each hero are walked; the category-level
        // items list is not counted.
        if (mGameSelectorBean?.isGloryKing == 1) {
            val headSkinList = ArrayList<PropItem>()
            dataBean.forEach {
                headSkinList.addAll(it.heroSkins ?: emptyList())
            }
            val filterList = ArrayList<FilterSelectorItemBean>()
            headSkinList.forEach {
                filterList.addAll(it.items ?: emptyList())
            }
            val selectFilterList = ArrayList<FilterSelectorItemBean>()
            filterList.forEach { itr ->
                itr.takeIf { it.isSelected }?.let {
                    selectFilterList.add(it)
                }
            }
            val propIds = HashSet<Any?>()
            val filterFilterList = ArrayList<FilterSelectorItemBean>()
            selectFilterList.forEach {
                if (propIds.add(it.propId)) {
                    filterFilterList.add(it)
                }
            }
            count = filterFilterList.size
        } else {
            // Flat mode: the beans sit directly under each category.
            val propList = ArrayList<FilterSelectorItemBean>()
            dataBean.forEach {
                propList.addAll(it.items ?: emptyList())
            }
            val selectFilterList = ArrayList<FilterSelectorItemBean>()
            propList.forEach { itr ->
                itr.takeIf { it.isSelected }?.let {
                    selectFilterList.add(it)
                }
            }
            val propIds = HashSet<Any?>()
            val filterPropList = ArrayList<FilterSelectorItemBean>()
            selectFilterList.forEach {
                if (propIds.add(it.propId)) {
                    filterPropList.add(it)
                }
            }
            count = filterPropList.size
        }
        viewBinding.tvSelect.text = "已选($count)"
    }

    /**
     * A null selector returns before any state changes, leaving the previous binding in place. The
     * name argument only chooses the initially open tab in flat mode.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(
        gameId: String,
        selector: GameSelectorItemBean?,
        name: String,
        listener: OnFilterOperationListener,
    ) {
        selector ?: return
        LogUtils.i("进入" + GsonUtils.toJson(selector))
        mGameId = gameId
        val backUpsItemBean = GsonUtils.toJson(selector)
        backUpsJson = backUpsItemBean
        mGameSelectorBean = selector
        viewBinding.tvSelectHeroHint!!.text = "选择道具"
        // Clearing the text pushes an empty string through the search pipeline, which restores the
        // normal content after the debounce.
        viewBinding.imgBackFilter!!.setOnClickListener {
            viewBinding.etSearchHero!!.setText("")
            KeyboardUtils.hideSoftInput(this)
            listener.onBack()
        }
        if (selector.isGloryKing == 1) {
            // Clears selection on the skins of every hero in every category, not only the open
            // tab.
            viewBinding.tvCleanSelectSkin!!.setOnClickListener {
                selector.items?.forEach {
                    it.heroSkins?.forEach {
                        it.items?.filter {
                            it.isSelected
                        }?.forEach {
                            it.isSelected = false
                        }
                    }
                }
                mPropsContentAdapter.notifyDataSetChanged()
                getSelectCount()
            }
            // Gathers heroes from all categories so a search covers every tab.
            mSearchHeroSkin.clear()
            selector.items?.forEach {
                mSearchHeroSkin.addAll(it.heroSkins ?: emptyList())
            }
            viewBinding.rvSearch!!.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mSearchAdapter
            }
            viewBinding.rvHero!!.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mPropsContentAdapter
            }
            viewBinding.rvFilterType!!.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // Every category is deselected and the first one opened; with no categories the
                // content list is emptied.
                val items = selector.items ?: arrayListOf()
                items.forEach {
                    it.isSelected = false
                }
                items.safeGet(0)?.isSelected = true
                mPropsContentAdapter.replaceData(items.safeGet(0)?.heroSkins ?: listOf())
                val adapter = PropsTypesAdapter(items)
                // Only the tapped category stays selected, and the content list switches to that
                // category's heroes.
                adapter.setOnItemClickListener { adapter, view, position ->
                    selector.items?.forEach {
                        it.isSelected = false
                    }
                    items.safeGet(position)?.isSelected = true
                    adapter.notifyDataSetChanged()
                    mPropsContentAdapter.replaceData(
                        items.safeGet(position)?.heroSkins ?: listOf()
                    )
                }
                this.adapter = adapter
            }

            val observer = object : DisposableObserver<String>() {
                override fun onNext(word: String) {
                    // Empty text leaves search mode: every hero and skin becomes visible again and
                    // both lists redraw.
                    if (word.isEmpty()) {
                        viewBinding.rvSearch!!.visibility = GONE
                        viewBinding.llContent!!.visibility = View.VISIBLE
                        mSearchHeroSkin.forEach {
                            it.isDismiss = false
                            it.items?.forEach { books ->
                                books.isDismiss = false
                            }
                        }
                        mSearchAdapter.notifyDataSetChanged()
                        mPropsContentAdapter.notifyDataSetChanged()
                    } else {
                        viewBinding.rvSearch!!.visibility = View.VISIBLE
                        viewBinding.llContent!!.visibility = GONE
                        // Hide everything, then reveal heroes (and their skins) whose name or skin name matches
                        mSearchHeroSkin.forEach {
                            it.isDismiss = true
                            // A hero whose name matches is shown with all its skins, unless a hero
                            // with the same name is already visible. Example with word "A" and
                            // heroes "AB", "AB" in that order: the first is shown; for the second,
                            // the visible names already hold "AB", so it stays dismissed.
                            if (it.name?.contains(word) == true) {
                                val dataList = mSearchHeroSkin.filter {
                                    !it.isDismiss
                                }
                                val list: List<String?> = dataList.map {
                                    it.name
                                }

                                if (!list.contains(it.name)) {
                                    it.isDismiss = false
                                    it.items?.forEach { itt ->
                                        itt.isDismiss = false
                                    }
                                }
                            } else {
                                // Otherwise each skin is matched on its own. For hero "C" with
                                // skins "A1" and "X" and word "A": the hero starts dismissed, "A1"
                                // matches and no visible hero is named "C", so "A1" and the hero
                                // become visible, while "X" gets isDismiss true.
                                it.items?.forEach { bean ->
                                    if (bean.name?.contains(word) == true) {
                                        val dataList = mSearchHeroSkin.filter {
                                            !it.isDismiss
                                        }
                                        val list: List<String?> = dataList.map {
                                            it.name
                                        }

                                        // Once an earlier skin has revealed the hero, later
                                        // matching skins pass on the first condition; the name
                                        // check only guards the first reveal against duplicate
                                        // hero names.
                                        if (!it.isDismiss || !list.contains(it.name)) {
                                            bean.isDismiss = false
                                            it.isDismiss = false
                                        }
                                    } else {
                                        bean.isDismiss = true
                                    }
                                }
                            }
                        }
                        // The isDismiss flags live on the beans, so both lists are redrawn after
                        // each search.
                        mSearchAdapter.notifyDataSetChanged()
                        mPropsContentAdapter.notifyDataSetChanged()
                    }
                }

                // Errors and completion are ignored; the subject is not completed anywhere in this
                // class.
                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            }

            // Disposing the previous observer ends its subscription, so a repeated setData leaves
            // one live search handler.
            mSearchObserver?.dispose()
            mSearchObserver = observer
            // debounce emits only the last text after 250 ms without typing. Its timer fires off
            // the main thread, so observeOn moves delivery back to the main thread before views
            // are touched.
            mEditPublishSubject.debounce(250, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
            // Removes the watcher left by a previous setData before adding the new one, which also
            // stores.
            mSearchWatcher?.let { viewBinding.etSearchHero!!.removeTextChangedListener(it) }
            viewBinding.etSearchHero!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                @SuppressLint("CheckResult", "NotifyDataSetChanged")
                override fun afterTextChanged(s: Editable) {
                    LogUtils.i("关键字$s")
                    // Every edit is pushed; filtering waits for the debounce.
                    mEditPublishSubject.onNext(s.toString())
                }

            }.also { mSearchWatcher = it })
        } else {
            // Clears every item in every category and redraws both grids, since either may show
            // the changed beans.
            viewBinding.tvCleanSelectSkin!!.setOnClickListener {
                selector.items?.forEach {
                    it.items?.forEach {
                        it.isSelected = false
                    }
                }
                mPropsContentAdapter2.notifyDataSetChanged()
                mSearchAdapter2.notifyDataSetChanged()
                getSelectCount()
            }
            viewBinding.rvFilterType!!.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val items = selector.items ?: arrayListOf()
                items.forEach {
                    it.isSelected = false
                }
                // Opens the tab whose name equals name. With tabs A, B, C and name B the index is
                // 1; indexOfFirst gives -1 when nothing matches, which falls back to 0.
                val backupsIndex = items.indexOfFirst {
                    it.name == name
                }.let {
                    if (it != -1) it else 0
                }
                items.safeGet(backupsIndex)?.isSelected = true
                mPropsContentAdapter2.replaceData(items.safeGet(backupsIndex)?.items ?: listOf())

                val adapter = PropsTypesAdapter(items)
                // Same tab switching as in glory-king mode, but the grid shows the category's
                // items directly.
                adapter.setOnItemClickListener { adapter, view, position ->
                    selector.items?.forEach {
                        it.isSelected = false
                    }
                    items.safeGet(position)?.isSelected = true
                    adapter.notifyDataSetChanged()
                    mPropsContentAdapter2.replaceData(items.safeGet(position)?.items ?: listOf())
                }
                this.adapter = adapter
            }

            // Collects the items of all categories so search spans every tab.
            mSearchProps.clear()
            selector.items?.forEach {
                mSearchProps.addAll(it.items ?: emptyList())
            }
            viewBinding.rvSearch!!.apply {
                layoutManager = FlexboxLayoutManager(context)
                adapter = mSearchAdapter2
                // With no item animator, a toggled cell redraws through notifyItemChanged without
                // the change animation.
                itemAnimator = null
            }
            viewBinding.rvHero!!.apply {
                layoutManager = FlexboxLayoutManager(context)
                adapter = mPropsContentAdapter2
                itemAnimator = null
            }

            val observer = object : DisposableObserver<String>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onNext(word: String) {
                    // Empty text hands the full item list back to the search adapter and shows the
                    // category view again.
                    if (word.isEmpty()) {
                        viewBinding.rvSearch!!.visibility = GONE
                        viewBinding.llContent!!.visibility = View.VISIBLE
                        mSearchAdapter2.setNewData(mSearchProps)
                        mSearchAdapter2.notifyDataSetChanged()
                        mPropsContentAdapter2.notifyDataSetChanged()
                    } else {
                        viewBinding.rvSearch!!.visibility = View.VISIBLE
                        viewBinding.llContent!!.visibility = GONE
                        // filter keeps the same bean objects, so toggling a hit updates the
                        // selector and the count; the adapter receives a new list each time, and
                        // mSearchProps is left unchanged.
                        val getList =
                            mSearchProps.filter {
                                it.name?.contains(word) == true
                            }
                        mSearchAdapter2.setNewData(getList.toMutableList())
                        mSearchAdapter2.notifyDataSetChanged()
                        mPropsContentAdapter2.notifyDataSetChanged()
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            }

            // As in glory-king mode, the old subscription and watcher are dropped before new ones
            // are attached.
            mSearchObserver?.dispose()
            mSearchObserver = observer
            mEditPublishSubject.debounce(250, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
            mSearchWatcher?.let { viewBinding.etSearchHero!!.removeTextChangedListener(it) }
            viewBinding.etSearchHero!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                @SuppressLint("CheckResult", "NotifyDataSetChanged")
                override fun afterTextChanged(s: Editable) {
                    LogUtils.i("关键字$s")
                    mEditPublishSubject.onNext(s.toString())
                }

            }.also { mSearchWatcher = it })
        }
        // Refreshes the label for the new selector, whose beans may already carry selections.
        getSelectCount()
    }

}
