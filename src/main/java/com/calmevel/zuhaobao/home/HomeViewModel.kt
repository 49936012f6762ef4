/*
 * Holds the home screen's state. Each loader forwards a HomeRepo Rx call into its own LiveData,
 * setting the response on success and null on failure, and hands the subscription to autoDispose.
 * The account filter lives in the selector schema held by mGameSelectorLD: the UI toggles
 * isSelected on its items, getFilterAccountInfo turns those flags plus custom ranges in mRangeMap
 * into a query object and a count, and filterAccount sends that query with paging and sort fields.
 * setGameSelectorByJson runs the other way, clearing the flags and restoring them from a saved
 * query string, and getPlanDetailSelectorByJson renders such a string as labels. All of these need
 * gameSelector to have loaded the schema first.
 */
package com.calmevel.zuhaobao.home

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.zuhaobao.base.RxViewModel
import com.calmevel.zuhaobao.base.autoDispose
import com.calmevel.zuhaobao.common.api.MainApiService
import com.calmevel.zuhaobao.home.bean.CardSelectorBean
import com.calmevel.zuhaobao.home.bean.CustomRange
import com.calmevel.zuhaobao.home.bean.FilterPlan
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.bean.GameBannerBean
import com.calmevel.zuhaobao.home.bean.GameSelectorBean
import com.calmevel.zuhaobao.home.bean.OrderNoticeBean
import com.calmevel.zuhaobao.home.bean.QuickLinkBean
import com.calmevel.zuhaobao.order.bean.NewCardV2Bean
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.library.im.livedata.SingleLiveEvent
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class HomeViewModel : RxViewModel() {
    private val captureApiService: MainApiService =
        ApiRequest.getApiService("CAPTURE_API_URL", MainApiService::class.java)
    private val mHomeRepo by lazy { HomeRepo() }
    /**
     * Custom min/max ranges keyed by propName, for range selectors whose values match no preset
     * item. setGameSelectorByJson fills it, and getFilterAccountInfo reads it only when no preset
     * item of that selector is selected.
     */
    val mRangeMap = ConcurrentHashMap<String, CustomRange>()
    /**
     * Starts visible. StateFlow drops a set that equals the current value, so collectors only see
     * changes.
     */
    private val _isParentVisible = MutableStateFlow(true)
    val isParentVisible: StateFlow<Boolean> = _isParentVisible.asStateFlow()
    /**
     * The current selector schema. Its items' isSelected flags are the live filter state, which
     * the filter methods read and write in place. A null value here yields an empty query.
     */
    var mGameSelectorLD: MutableLiveData<ResponseBean<GameSelectorBean>?> = MutableLiveData()
    /**
     * One-shot event, set to true only after a schema loads successfully. A failed load sends
     * nothing.
     */
    var mAccountRefreshLD: SingleLiveEvent<Boolean> = SingleLiveEvent()

    var mGameAccountLD: MutableLiveData<ResponseBean<List<GameAccountBean>>?> = MutableLiveData()
    var mOrderCardLD: MutableLiveData<ResponseBean<List<OrderDetailBean>>?> = MutableLiveData()
    var mNewUserGift: MutableLiveData<ResponseBean<NewCardV2Bean>?> = MutableLiveData()
    var mOrderNoticeLD: MutableLiveData<ResponseBean<List<OrderNoticeBean>>?> = MutableLiveData()
    var mQuickLinksLD: MutableLiveData<ResponseBean<List<QuickLinkBean>>?> = MutableLiveData()
    var mGameBannerListLD: MutableLiveData<ResponseBean<List<GameBannerBean>>?> = MutableLiveData()
    var mSaveUpdateSelectorLD: MutableLiveData<String?> = MutableLiveData()
    var mCustomSelectorLD: MutableLiveData<ResponseBean<List<FilterPlan>>?> = MutableLiveData()
    /**
     * One-shot event, set to 1 only by customSelector after a save.
     */
    var mJustFilterLD: SingleLiveEvent<Int?> = SingleLiveEvent()
    var mListSelectorsLD: MutableLiveData<ResponseBean<List<CardSelectorBean>>?> = MutableLiveData()

    /**
     * Result of getFilterAccountInfo: the query object keyed by propName, and the number of chosen
     * options it counted.
     */
    data class FilterAccountBean(var selectJson: JsonObject, var filterCount: Int)

    fun customSelector(gameId: String, isSave: Boolean = false) {
        (mHomeRepo.customSelector(gameId).subscribe({ bean ->
            // After a save the plan that matches the current selection shows as chosen, matched as
            // filterAccount matches it.
            if (isSave) {
                val selectJson = getFilterAccountInfo().selectJson.toString()
                bean.data?.forEach { it.isSelected = it.selector == selectJson }
            }
            mCustomSelectorLD.value = bean
            // Once the saved plan is listed, the filter dialog that saved it filters with it and closes.
            if (isSave) mJustFilterLD.value = 1
        }, {
            // On failure the plan list becomes null and mJustFilterLD is not fired, so nothing
            // filters after a failed reload.
            mCustomSelectorLD.value = null
        })).autoDispose(this)
    }

    fun filterAccount(
        gameId: String,
        pageNum: Int,
        pagerSize: Int,
        sortType: String,
        keyWord: String = "",
        quickLinkId: String = "",
        entry: Int = 0,
        sceneSource: String = "HG"
    ): Int {
        // The selection is read once, and that one object supplies queryJson, the plan match and
        // the returned count.
        val filterAccountBean = getFilterAccountInfo()
        val body = JsonObject().apply {
            addProperty("gameId", gameId)
            addProperty("pageNum", pageNum)
            addProperty("pageSize", pagerSize)
            addProperty("sceneSource", sceneSource)
            // entry is sent only when it is 1. Other values, including the default 0, leave the
            // field out.
            if (entry == 1) {
                addProperty("entry", entry)
            }
            if (keyWord.isNotEmpty())
                addProperty("keyword", keyWord)
            if (quickLinkId.isNotEmpty())
                addProperty("quickLinkId", quickLinkId)
            // With nothing selected the object prints as {} and queryJson is omitted. Otherwise
            // the whole selection is sent as a JSON string, not as a nested object.
            if ("{}" != filterAccountBean.selectJson.toString())
                addProperty("queryJson", filterAccountBean.selectJson.toString())
            addProperty("sortType", sortType)
        }

        // Plans match by exact string. A plan counts as chosen only if its saved selector prints
        // the same keys in the same order, and getFilterAccountInfo adds keys in the schema's
        // selector order.
        val selectJson = filterAccountBean.selectJson.toString()
        mCustomSelectorLD.value?.data?.forEach {
            if (it.selector == selectJson) {
                it.isSelected = true
            } else {
                it.isSelected = false
            }
        }
        // The list is changed in place, so the same object is posted again to make observers
        // redraw the flags. postValue hands the update to the main thread, so it can land after
        // getAccounts has started.
        mCustomSelectorLD.postValue(mCustomSelectorLD.value)
        getAccounts(body)
        // Returns the count of chosen options, e.g. 4 for two tags, one single choice and one
        // range.
        return filterAccountBean.filterCount
    }

    fun gameSelector(gameId: String) {
        (mHomeRepo.gameSelector(gameId).subscribe({ bean ->
            mGameSelectorLD.value = bean
            // Only a successful load fires the refresh. On failure the schema becomes null and
            // getFilterAccountInfo then builds an empty query.
            mAccountRefreshLD.value = true
        }, {
            mGameSelectorLD.value = null
        })).autoDispose(this)
    }

    /**
     * Like every loader here, the response replaces the LiveData value and a failure sets null.
     * Setting value directly assumes the callbacks run on the main thread, as LiveData.setValue
     * requires.
     */
    fun getAccounts(body: JsonObject) {
        (mHomeRepo.getAccounts(body).subscribe({ bean ->
            mGameAccountLD.value = bean
        }, {
            mGameAccountLD.value = null
        })).autoDispose(this)
    }

    /**
     * Builds the query from the schema's flags. Each selected option of a multi-select adds its
     * propId to an array and counts 1. A single-select adds its first selected propId and counts
     * 1. A range adds {min,max} from the selected preset, or from mRangeMap when none is selected,
     * and counts 1. Hero or skin ids go into one deduplicated array, each counting 1. Example: two
     * tags, one single choice, a range with min 100 and two distinct skins give a count of 6.
     */
    fun getFilterAccountInfo(): FilterAccountBean {
        var filterCount = 0
        val queryBody = JsonObject()
        val gameSelector = mGameSelectorLD.value?.data

        // A null schema or selector list leaves the object empty and the count at 0.
        gameSelector?.selector?.forEach {
            when (it.type) {
                0 -> {
                    if (it.multiple == 1) {
                        val propArray = JsonArray()
                        it.items?.forEach { select ->
                            if (select.isSelected) {
                                propArray.add(select.propId)
                                filterCount++
                            }
                        }
                        if (propArray.size() > 0) {
                            queryBody.add(it.propName, propArray)
                        }
                        // each selected option has already been counted
                        return@forEach
                    } else {
                        // With no selected item the selector is skipped and not counted. Otherwise
                        // control falls through to the count below.
                        it.items?.find { select ->
                            select.isSelected
                        }?.let { select ->
                            queryBody.addProperty(it.propName, select.propId)
                        } ?: return@forEach
                    }
                }

                1 -> {
                    val selectRang = it.items?.find { select ->
                        select.isSelected
                    }
                    if (selectRang != null) {
                        val min = selectRang.min ?: ""
                        val max = selectRang.max ?: ""
                        // A preset with both bounds null or empty adds nothing. Otherwise its raw
                        // bounds go in, and Gson writes a null bound as JSON null, e.g.
                        // {"min":"100","max":null}.
                        if (min.isEmpty() && max.isEmpty()) {
                            return@forEach
                        } else {
                            val rangeJson = JsonObject()
                            rangeJson.addProperty("min", selectRang.min)
                            rangeJson.addProperty("max", selectRang.max)
                            queryBody.add(it.propName, rangeJson)

                        }
                    } else {
                        // No preset is selected, so the typed range kept in mRangeMap is used. A
                        // missing entry, or one whose bounds are both empty, adds nothing.
                        val customRange = mRangeMap[it.propName] ?: return@forEach
                        if (customRange.min.isEmpty() && customRange.max.isEmpty()) {
                            return@forEach
                        } else {
                            val rangeJson = JsonObject()
                            rangeJson.addProperty("min", customRange.min)
                            rangeJson.addProperty("max", customRange.max)
                            queryBody.add(it.propName, rangeJson)
                        }
                    }
                }

                else -> return@forEach
            }
            // Only a single-select with a selection or a range that was added reaches this line,
            // so each counts once.
            filterCount++
        }

        // Hero and skin ids share one array. contains compares by value, so an id listed under
        // several items, which setGameSelectorByJson marks in every one, is added and counted
        // once.
        val heroArray = JsonArray()
        //皮肤
        gameSelector?.props?.items?.forEach { select ->
            if (gameSelector.props?.isGloryKing == 1) {
                // When isGloryKing is 1 the ids come from each item's heroSkins lists; otherwise
                // they come from the item's own items.
                select.heroSkins?.forEach {
                    it.items?.forEach { skin ->
                        if (skin.isSelected) {
                            if (!heroArray.contains(JsonPrimitive(skin.propId))) {
                                heroArray.add(skin.propId)
                                filterCount++
                            }
                        }
                    }
                }
            } else {
                select.items?.forEach {
                    if (it.isSelected) {
                        if (!heroArray.contains(JsonPrimitive(it.propId))) {
                            heroArray.add(it.propId)
                            filterCount++
                        }
                    }
                }
            }
        }
        if (heroArray.size() > 0) {
            // The array is keyed by props.propName, the same key that setGameSelectorByJson and
            // getPlanDetailSelectorByJson read back.
            queryBody.add(gameSelector?.props?.propName, heroArray)
        }
        return FilterAccountBean(queryBody, filterCount)
    }

    /**
     * Returns the selection as a string, or an empty string when nothing is selected, so callers
     * get "" rather than {}.
     */
    fun getFilterAccountInfoString(): String {
        val selectJson = getFilterAccountInfo().selectJson.toString()
        return if (selectJson.isEmpty() || "{}" == selectJson) "" else selectJson
    }

    fun getGameBannerList(gameId: String) {
        (mHomeRepo.getGameBannerList(gameId).subscribe({ bean ->
            mGameBannerListLD.value = bean
        }, {
            mGameBannerListLD.value = null
        })).autoDispose(this)
    }

    fun getNewUserGift() {
        (mHomeRepo.getNewUserGift().subscribe({ bean ->
            mNewUserGift.value = bean
        }, {
            mNewUserGift.value = null
        })).autoDispose(this)
    }

    fun getOrderCard() {
        (mHomeRepo.getOrderCard().subscribe({ bean ->
            mOrderCardLD.value = bean
        }, {
            mOrderCardLD.value = null
        })).autoDispose(this)
    }

    fun getOrderNotice() {
        (mHomeRepo.getOrderNotice().subscribe({ bean ->
            mOrderNoticeLD.value = bean
        }, {
            mOrderNoticeLD.value = null
        })).autoDispose(this)
    }

    /**
     * Turns a saved query string into labels joined by " / ": option names for chosen ids,
     * "name:min-max" for ranges, then hero or skin names. Labels follow the schema's selector
     * order, not the key order in the string. Ids the current schema lacks give no label, and
     * malformed JSON throws JSONException. Example:
     * {"tag":["a","b"],"price":{"min":"100","max":null}}, with options named Fast and Rare and a
     * range named Price, gives "Fast / Rare / Price:100-".
     */
    fun getPlanDetailSelectorByJson(json: String?): String {
        if (json.isNullOrEmpty()) {
            return ""
        }
        val gameDetailSelector = mGameSelectorLD.value?.data
        val keyList = mutableListOf<String>()
        val selectJsonObj = JSONObject(json)

        gameDetailSelector?.selector?.forEach {
            when (it.type) {
                0 -> {
                    if (it.multiple == 1) {
                        if (selectJsonObj.has(it.propName)) {
                            val propArray = selectJsonObj.getJSONArray(it.propName!!)
                            // Within one selector, labels follow the saved array's order. Every
                            // item with a matching id adds its name, and a null name adds an empty
                            // label.
                            for (i in 0 until propArray.length()) {
                                it.items?.forEach { select ->
                                    if (select.propId == propArray[i])
                                        keyList.add(select.name ?: "")
                                }
                            }
                        }
                    } else {
                        if (selectJsonObj.has(it.propName)) {
                            val propId = selectJsonObj.getString(it.propName!!)
                            it.items?.find { select ->
                                select.propId == propId
                            }?.let { select ->
                                keyList.add(select.name ?: "")
                            } ?: return@forEach
                        }
                    }
                }

                1 -> {
                    if (selectJsonObj.has(it.propName)) {

                        val propObj = selectJsonObj.getJSONObject(it.propName!!)
                        // getString throws JSONException when "min" or "max" is missing, so saved
                        // ranges must hold both keys.
                        // A null bound, saved as JSON null, shows as empty, not as "null".
                        val min = propObj.getString("min").takeUnless { propObj.isNull("min") } ?: ""
                        val max = propObj.getString("max").takeUnless { propObj.isNull("max") } ?: ""
                        keyList.add("${it.name}:$min-$max")
                    }

                }

                else -> {

                }
            }
        }

        // Hero names come last, after every selector label. With isGloryKing set to 1 they are
        // looked up among the skins; otherwise among each item's items.
        if (selectJsonObj.has(gameDetailSelector?.props?.propName)) {
            val propArray = selectJsonObj.getJSONArray(gameDetailSelector?.props?.propName!!)
            for (i in 0 until propArray.length()) {
                gameDetailSelector.props?.items?.forEach { select ->
                    if (gameDetailSelector.props?.isGloryKing == 1) {
                        select.heroSkins?.forEach { heroSkins ->
                            heroSkins.items?.forEach { skin ->
                                if (skin.propId == propArray[i])
                                    keyList.add(skin.name ?: "")
                            }
                        }
                    } else {
                        select.items?.forEach {
                            if (it.propId == propArray[i])
                                keyList.add(it.name ?: "")
                        }
                    }
                }
            }
        }

        return keyList.joinToString(" / ")
    }

    fun listSelectors(gameId: String) {
        (mHomeRepo.listSelectors(gameId).subscribe({ bean ->
            mListSelectorsLD.value = bean
        }, {
            mListSelectorsLD.value = null
        })).autoDispose(this)
    }

    fun quickLinks(gameId: String) {
        (mHomeRepo.quickLinks(gameId).subscribe({ bean ->
            mQuickLinksLD.value = bean
        }, {
            mQuickLinksLD.value = null
        })).autoDispose(this)
    }

    /**
     * The repo's response is not read. Success publishes and shows the toast text given by the
     * caller; failure publishes an empty string and shows no toast.
     */
    fun saveUpdateSelector(gameId: String, id: String, selector: String, toast: String) {
        (
            mHomeRepo.saveUpdateSelector(gameId, id, selector).subscribe({
                mSaveUpdateSelectorLD.value = toast
                ToastUtils.showShort(toast)
            }, {
                mSaveUpdateSelectorLD.value = ""
            })
        ).autoDispose(this)
    }

    /**
     * Restores a saved query string into the schema. Every flag is cleared and mRangeMap emptied
     * first, so an empty string or a missing schema leaves no filter selected. Ids in the string
     * then set flags again, and ranges that match no preset go into mRangeMap. A malformed string
     * throws JSONException after the reset.
     */
    fun setGameSelectorByJson(json: String) {
        mRangeMap.clear()
        val gameDetailSelector = mGameSelectorLD.value?.data

        gameDetailSelector?.selector?.forEach { selector ->
            selector.items?.forEach {
                it.isSelected = false
            }
        }
        gameDetailSelector?.props?.items?.forEach { select ->
            if (gameDetailSelector.props?.isGloryKing == 1) {
                select.heroSkins?.forEach {
                    it.items?.forEach { skin ->
                        skin.isSelected = false
                    }
                }
            } else {
                select.items?.forEach {
                    it.isSelected = false
                }
            }
        }

        if (json.isEmpty() || gameDetailSelector == null) {
            return
        }

        val selectJsonObj = JSONObject(json)
        gameDetailSelector?.selector?.forEach {
            when (it.type) {
                0 -> {
                    if (it.multiple == 1) {
                        if (selectJsonObj.has(it.propName)) {
                            val propArray = selectJsonObj.getJSONArray(it.propName!!)
                            for (i in 0 until propArray.length()) {
                                it.items?.forEach { select ->
                                    if (select.propId == propArray[i])
                                        select.isSelected = true
                                }
                            }
                        }
                    } else {
                        if (selectJsonObj.has(it.propName)) {
                            val propId = selectJsonObj.getString(it.propName!!)
                            it.items?.find { select ->
                                select.propId == propId
                            }?.let { select ->
                                select.isSelected = true
                            } ?: return@forEach
                        }
                    }
                }

                1 -> {
                    if (selectJsonObj.has(it.propName)) {
                        val propObj = selectJsonObj.getJSONObject(it.propName!!)
                        // Bounds are read null-aware, so a JSON null equals a preset's null bound.
                        // For example, {"min":"100","max":null} selects a preset with min "100"
                        // and max null, while {"min":"50","max":"200"} with no such preset becomes
                        // CustomRange("50","200").
                        val min = if (propObj.isNull("min")) null else propObj.getString("min")
                        val max = if (propObj.isNull("max")) null else propObj.getString("max")
                        it.items?.find { items ->
                            items.min == min && items.max == max
                        }?.let { select ->
                            select.isSelected = true
                        } ?: kotlin.run {
                            // Null bounds become empty strings, which getFilterAccountInfo treats
                            // as an open side, or as no range when both are empty.
                            mRangeMap[it.propName ?: ""] = CustomRange(min ?: "", max ?: "")
                        }
                    }
                }

                else -> {
                }
            }
        }

        //皮肤&下拉
        if (selectJsonObj.has(gameDetailSelector?.props?.propName)) {
            val propArray = selectJsonObj.getJSONArray(gameDetailSelector?.props?.propName!!)
            for (i in 0 until propArray.length()) {
                // Every item whose id is listed is marked, across all heroes, so one id can set
                // several flags.
                gameDetailSelector.props?.items?.forEach { select ->
                    if (gameDetailSelector.props?.isGloryKing == 1) {
                        select.heroSkins?.forEach { heroSkins ->
                            heroSkins.items?.forEach { skin ->
                                if (skin.propId == propArray[i])
                                    skin.isSelected = true
                            }
                        }
                    } else {
                        select.items?.forEach {
                            if (it.propId == propArray[i])
                                it.isSelected = true
                        }
                    }
                }
            }
        }
    }

    fun setParentVisible(visible: Boolean) {
        _isParentVisible.value = visible
    }
}
