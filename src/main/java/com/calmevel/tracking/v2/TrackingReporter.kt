package com.calmevel.tracking.v2

import com.calmevel.tracking.v2.bean.FailReason
import com.calmevel.tracking.v2.utils.TrackingJson
import com.calmevel.tracking.v2.utils.TrackingLog

/**
 * tracking 方法实现
 */
object TrackingReporter : ITrackingApi {
    
    /**
     * 将额外的统计字段合并到 dataMap
     */
    private fun mergeExtra(
        target: MutableMap<String, Any>,
        extra: Map<String, Any>?
    ) {
        // A null or empty extra adds nothing and leaves the named fields as they are.
        if (extra.isNullOrEmpty()) return
        // Every public method calls this after all its named fields are set, so an extra entry
        // with the same key replaces the named value. For example, price = 3900 plus extra =
        // {"price": "free"} sends price = "free".
        extra.forEach { (key, value) ->
            // 保持原始数据类型（Boolean/Number 保留类型，其他转为字符串）
            target[key] = when (value) {
                is Boolean -> value
                is Number -> value
                else -> value.toString()
            }
        }
    }

    /**
     * 将 FailReason 对象序列化为 JSON 字段
     */
    private fun putFailReason(
        target: MutableMap<String, Any>,
        failReason: FailReason?
    ) {
        // With no failure object the "failReason" key is left out entirely. A "failReason" entry
        // in extra can still add it later.
        if (failReason != null) {
            // The failure object is stored as a JSON string built by TrackingJson. An object
            // passed through extra or putIfNotNull is only turned into text with toString(), so
            // the same FailReason sent as extra would look different.
            target["failReason"] = TrackingJson.toJson(failReason)
        }
    }

    /**
     * Adds one named field. A null value is skipped, so the key is absent rather than present with
     * a null value. Booleans and numbers keep their runtime type, and anything else becomes its
     * toString() text.
     */
    private fun putIfNotNull(
        target: MutableMap<String, Any>,
        key: String,
        value: Any?
    ) {
        // Only null is filtered. A zero, false or empty string is still a value and is kept. For
        // example, resultCount = 0 is sent as 0, and hasCoupon = false is sent as false.
        if (value != null) {
            // 保持原始数据类型，Boolean/Number 直接保存，其他转为字符串
            target[key] = when (value) {
                is Boolean -> value
                is Number -> value
                else -> value.toString()
            }
        }
    }

    /**
     * 选项列表中的点击事件
     * 事件ID: collect_list_click
     * 
     * 记录用户在选项列表中的点击行为
     * @param productId 产品 ID
     * @param price 商品售价（单位：分），示例：3900（表示 39 元）
     * @param priceHour 商品小时售价（单位：分）
     * @param priceDay 商品天售价（单位：分）
     * @param gameId 游戏 ID
     * @param gameType 游戏类型，示例：游戏标签如 "moba"、"fps" 等
     * @param category 产品分类，示例："type_collect"（收藏类型）
     * @param extra 额外的统计字段
     */
    override fun trackCollectListClick(
        pageName: String,
        productId: Any?,
        price: Any?,
        priceHour: Any?,
        priceDay: Any?,
        gameId: Any?,
        gameType: Any?,
        category: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        // The try wraps the whole build-and-send, including every toString(), the JSON step and
        // trackEvent. It catches Throwable, not only Exception, so no failure here ever reaches
        // the caller.
        return try {
            // A new map is built on every call, so nothing carries over between events. pageName
            // is never put in this map; it only reaches the event through setPageName on the
            // returned builder.
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "productId", productId)
            // No unit conversion is done. A price of 3900 (fen, per the doc) is sent as the number
            // 3900, not 39. The string "3900" is sent as a string, because only Number keeps its
            // numeric type.
            putIfNotNull(dataMap, "price", price)
            putIfNotNull(dataMap, "priceHour", priceHour)
            putIfNotNull(dataMap, "priceDay", priceDay)
            putIfNotNull(dataMap, "gameId", gameId)
            putIfNotNull(dataMap, "gameType", gameType)
            // category is sent as passed. This event and product_collect both use the key
            // "category", with different example values.
            putIfNotNull(dataMap, "category", category)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("collect_list_click", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            // The exception is only logged under the shared "DataTrackSDK_V2" tag with the method
            // name. It is not rethrown, so the event is lost without any sign to the caller.
            TrackingLog.e("DataTrackSDK_V2", "trackCollectListClick failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 选项列表浏览事件
     * 事件ID: collect_list_view
     * 
     * 记录用户访问选项列表页面的操作
     * @param previousPage 前页面。示例："order_fragment_tab"、"product_detail_activity"、"search_fragment_normal_tab"
     * @param extra 额外的统计字段
     */
    override fun trackCollectListView(
        pageName: String,
        previousPage: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "previousPage", previousPage)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("collect_list_view", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackCollectListView failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 选项详情购买按钮点击事件
     * 事件ID: detail_buy_click
     * 
     * @param productId 产品 ID
     * @param price 商品售价（单位：分），示例：3900（表示 39 元）
     * @param priceHour 商品小时售价（单位：分）
     * @param priceDay 商品天售价（单位：分）
     * @param gameId 游戏 ID
     * @param gameType 游戏类型，示例：游戏标签如 "moba"、"fps" 等
     * @param previousPage 前一个页面。示例："order_fragment_tab"、"product_detail_activity"、"search_fragment_normal_tab"
     * @param failReason 详细失败原因（对象）
     * @param duration 点击耗时
     * @param extra 额外的统计字段
     */
    override fun trackDetailBuyClick(
        pageName: String,
        productId: Any?,
        price: Any?,
        priceHour: Any?,
        priceDay: Any?,
        gameId: Any?,
        gameType: Any?,
        previousPage: Any?,
        failReason: FailReason?,
        duration: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "productId", productId)
            putIfNotNull(dataMap, "price", price)
            putIfNotNull(dataMap, "priceHour", priceHour)
            putIfNotNull(dataMap, "priceDay", priceDay)
            putIfNotNull(dataMap, "gameId", gameId)
            putIfNotNull(dataMap, "gameType", gameType)
            putIfNotNull(dataMap, "previousPage", previousPage)
            // failReason goes through its own helper because it is serialized to JSON rather than
            // sent through toString(). Its key never clashes with the fields around it, so its
            // place in this list does not change the result.
            putFailReason(dataMap, failReason)
            // duration is stored as passed. No unit is applied or checked, so callers must agree
            // on one.
            putIfNotNull(dataMap, "duration", duration)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("detail_buy_click", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackDetailBuyClick failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 进入游戏按钮点击事件
     * 事件ID: game_launch_click
     * 
     * @param orderId 订单 ID（对应 orderNo/refId）
     * @param productId 产品 ID（对应 pid）
     * @param gameId 游戏 ID（对应 gameDid）
     * @param orderStatus 订单状态：pending_action, game_playing 等
     * @param extra 额外的统计字段
     */
    override fun trackGameLaunchClick(
        pageName: String,
        orderId: Any?,
        productId: Any?,
        gameId: Any?,
        orderStatus: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "orderId", orderId)
            putIfNotNull(dataMap, "productId", productId)
            putIfNotNull(dataMap, "gameId", gameId)
            // orderStatus is sent as given. The values named in the doc are not enforced, and an
            // object becomes its toString() text.
            putIfNotNull(dataMap, "orderStatus", orderStatus)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("game_launch_click", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackGameLaunchClick failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 首页核心区域点击事件
     * 事件ID: home_core_area_click
     * 
     * @param gameId 游戏 ID
     * @param gameType 游戏类型，示例：游戏标签如 "moba"、"fps" 等
     * @param itemName 推荐内容类别，示例："popular_products"、"new_releases"、"recommended_games"
     * @param position 项目位置，示例："position_1"、"position_2"、"position_3"
     * @param extra 额外的统计字段
     */
    override fun trackHomeCoreAreaClick(
        pageName: String,
        gameId: Any?,
        gameType: Any?,
        itemName: Any?,
        position: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "gameId", gameId)
            putIfNotNull(dataMap, "gameType", gameType)
            putIfNotNull(dataMap, "itemName", itemName)
            // position is passed through. A string like "position_1" stays a string, and an Int
            // stays an Int.
            putIfNotNull(dataMap, "position", position)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("home_core_area_click", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackHomeCoreAreaClick failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 首页核心区域列表浏览事件
     * 事件ID: home_core_area_list_view
     * 
     * @param gameId 游戏 ID
     * @param gameType 游戏类型，示例：游戏标签如 "moba"、"fps" 等
     * @param areaId 模块 ID
     * @param title 列表标题，示例："热门推荐"、"最新发布"、"精选游戏"
     * @param sortMethod 筛选方式，示例："sort_by_price"、"sort_by_rating"、"sort_by_popularity"
     * @param filterStatus 筛选状态，示例："filter_by_category"、"filter_by_price"、"filter_by_rating"
     * @param extra 额外的统计字段
     */
    override fun trackHomeCoreAreaListView(
        pageName: String,
        gameId: Any?,
        gameType: Any?,
        areaId: Any?,
        title: Any?,
        sortMethod: Any?,
        filterStatus: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "gameId", gameId)
            putIfNotNull(dataMap, "gameType", gameType)
            // sortMethod is inserted before areaId and title, unlike the parameter order.
            // mutableMapOf keeps insertion order, so the map lists the keys in this order.
            putIfNotNull(dataMap, "sortMethod", sortMethod)
            putIfNotNull(dataMap, "areaId", areaId)
            putIfNotNull(dataMap, "title", title)
            putIfNotNull(dataMap, "filterStatus", filterStatus)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("home_core_area_list_view", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackHomeCoreAreaListView failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 订单确认页面浏览事件
     * 事件ID: order_confirm_view
     * 
     * @param productId 产品 ID
     * @param price 商品售价（单位：分），示例：3900（表示 39 元）
     * @param priceHour 商品小时售价（单位：分）
     * @param priceDay 商品天售价（单位：分）
     * @param gameId 游戏 ID
     * @param gameType 游戏类型，示例：游戏标签如 "moba"、"fps" 等
     * @param membership 无门槛 或 级别门槛
     * @param rentalHours 租赁时长
     * @param orderAmount 订单金额
     * @param couponCount 可用优惠券数量
     * @param extra 额外的统计字段
     */
    override fun trackOrderConfirmView(
        pageName: String,
        productId: Any?,
        price: Any?,
        priceHour: Any?,
        priceDay: Any?,
        gameId: Any?,
        gameType: Any?,
        membership: Any?,
        rentalHours: Any?,
        orderAmount: Any?,
        couponCount: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "productId", productId)
            putIfNotNull(dataMap, "price", price)
            putIfNotNull(dataMap, "priceHour", priceHour)
            putIfNotNull(dataMap, "priceDay", priceDay)
            putIfNotNull(dataMap, "gameId", gameId)
            putIfNotNull(dataMap, "gameType", gameType)
            putIfNotNull(dataMap, "membership", membership)
            putIfNotNull(dataMap, "rentalHours", rentalHours)
            putIfNotNull(dataMap, "orderAmount", orderAmount)
            // couponCount of 0 is kept as 0. Only a null count is omitted.
            putIfNotNull(dataMap, "couponCount", couponCount)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("order_confirm_view", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackOrderConfirmView failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 订单详情浏览事件
     * 事件ID: order_detail
     * 
     * @param orderId 订单 ID（对应 orderNo/refId）
     * @param orderStatus 订单状态：pending_action, game_playing 等
     * @param orderAmount 订单金额
     * @param gameId 游戏 ID（对应 gameDid）
     * @param gameType 游戏类型，示例：游戏标签如 "moba"、"fps" 等
     * @param productId 产品 ID（对应 pid）
     * @param previousPage 前页面。示例："order_fragment_tab"、"product_detail_activity"、"search_fragment_normal_tab"
     * @param extra 额外的统计字段
     */
    override fun trackOrderDetailView(
        pageName: String,
        orderId: Any?,
        orderStatus: Any?,
        orderAmount: Any?,
        gameId: Any?,
        gameType: Any?,
        productId: Any?,
        previousPage: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            // The event ID sent is "order_detail". It is written out here, not built from the
            // method name, so renaming the method does not change it.
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "orderId", orderId)
            putIfNotNull(dataMap, "orderStatus", orderStatus)
            putIfNotNull(dataMap, "orderAmount", orderAmount)
            putIfNotNull(dataMap, "gameId", gameId)
            putIfNotNull(dataMap, "gameType", gameType)
            putIfNotNull(dataMap, "productId", productId)
            putIfNotNull(dataMap, "previousPage", previousPage)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("order_detail", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackOrderDetailView failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 订单列表中的点击事件
     * 事件ID: order_list_click
     * 
     * @param orderId 订单 ID（对应 orderNo/refId）
     * @param orderStatus 订单状态：pending_action, game_playing 等
     * @param orderAmount 订单金额
     * @param gameId 游戏 ID（对应 gameDid）
     * @param gameType 游戏类型，示例：游戏标签如 "moba"、"fps" 等
     * @param productId 产品 ID（对应 pid）
     * @param extra 额外的统计字段
     */
    override fun trackOrderListClick(
        pageName: String,
        orderId: Any?,
        orderStatus: Any?,
        orderAmount: Any?,
        gameId: Any?,
        gameType: Any?,
        productId: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "orderId", orderId)
            putIfNotNull(dataMap, "orderStatus", orderStatus)
            putIfNotNull(dataMap, "orderAmount", orderAmount)
            putIfNotNull(dataMap, "gameId", gameId)
            putIfNotNull(dataMap, "gameType", gameType)
            putIfNotNull(dataMap, "productId", productId)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("order_list_click", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackOrderListClick failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 订单列表浏览事件
     * 事件ID: order_list
     * 
     * @param previousPage 前页面。示例："order_fragment_tab"、"product_detail_activity"、"search_fragment_normal_tab"
     * @param orderCount 订单数
     * @param extra 额外的统计字段
     */
    override fun trackOrderListView(
        pageName: String,
        previousPage: Any?,
        orderCount: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            // The event ID for this view is "order_list", with no "_view" suffix. Dashboards match
            // on this exact string.
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "previousPage", previousPage)
            // orderCount = 0 is non-null and is sent as 0, which is distinct from a missing count
            // when the value is null.
            putIfNotNull(dataMap, "orderCount", orderCount)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("order_list", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackOrderListView failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 支付按钮点击事件
     * 事件ID: order_pay_click
     * 
     * @param productId 产品 ID
     * @param price 商品售价（单位：分），示例：3900（表示 39 元）
     * @param priceHour 商品小时售价（单位：分）
     * @param priceDay 商品天售价（单位：分）
     * @param gameId 游戏 ID
     * @param gameType 游戏类型，示例：游戏标签如 "moba"、"fps" 等
     * @param membership 无门槛 或 级别门槛
     * @param rentalHours 租赁时长
     * @param orderAmount 订单金额
     * @param hasCoupon 是否有优惠券
     * @param discountAmount 折扣金额
     * @param payableAmount 应付金额
     * @param payAmount 实付金额
     * @param failReason 详细失败原因（对象）
     * @param extra 额外的统计字段
     */
    override fun trackOrderPayClick(
        pageName: String,
        productId: Any?,
        price: Any?,
        priceHour: Any?,
        priceDay: Any?,
        gameId: Any?,
        gameType: Any?,
        membership: Any?,
        rentalHours: Any?,
        orderAmount: Any?,
        hasCoupon: Any?,
        discountAmount: Any?,
        payableAmount: Any?,
        payAmount: Any?,
        failReason: FailReason?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "productId", productId)
            putIfNotNull(dataMap, "price", price)
            putIfNotNull(dataMap, "priceHour", priceHour)
            putIfNotNull(dataMap, "priceDay", priceDay)
            putIfNotNull(dataMap, "gameId", gameId)
            putIfNotNull(dataMap, "gameType", gameType)
            putIfNotNull(dataMap, "membership", membership)
            putIfNotNull(dataMap, "rentalHours", rentalHours)
            putIfNotNull(dataMap, "orderAmount", orderAmount)
            putIfNotNull(dataMap, "hasCoupon", hasCoupon)
            putIfNotNull(dataMap, "discountAmount", discountAmount)
            putIfNotNull(dataMap, "payableAmount", payableAmount)
            // payAmount sits beside payableAmount and discountAmount. No relation between them is
            // computed or checked here, so each is sent exactly as given.
            putIfNotNull(dataMap, "payAmount", payAmount)
            putFailReason(dataMap, failReason)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("order_pay_click", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackOrderPayClick failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 订单结果浏览事件
     * 事件ID: order_result
     * 
     * @param productId 产品 ID
     * @param price 商品售价（单位：分），示例：3900（表示 39 元）
     * @param gameId 游戏 ID
     * @param gameType 游戏类型，示例：游戏标签如 "moba"、"fps" 等
     * @param membership 无门槛 或 级别门槛
     * @param rentalHours 租赁时长
     * @param orderAmount 订单金额
     * @param useCoupon 是否有优惠券
     * @param discountAmount 折扣金额
     * @param payableAmount 应付金额
     * @param payRecordNo 支付ID
     * @param failReason 详细失败原因（对象）
     * @param isSuccess 订单是否创建成功
     * @param extra 额外的统计字段
     */
    override fun trackOrderResult(
        pageName: String,
        productId: Any?,
        price: Any?,
        gameId: Any?,
        gameType: Any?,
        membership: Any?,
        rentalHours: Any?,
        orderAmount: Any?,
        useCoupon: Any?,
        discountAmount: Any?,
        payableAmount: Any?,
        payRecordNo: Any?,
        failReason: FailReason?,
        isSuccess: Boolean,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "productId", productId)
            putIfNotNull(dataMap, "price", price)
            putIfNotNull(dataMap, "gameId", gameId)
            putIfNotNull(dataMap, "gameType", gameType)
            putIfNotNull(dataMap, "membership", membership)
            putIfNotNull(dataMap, "rentalHours", rentalHours)
            putIfNotNull(dataMap, "orderAmount", orderAmount)
            // The parameter is named useCoupon, but it is sent under "hasCoupon", the same key
            // trackOrderPayClick uses for hasCoupon.
            putIfNotNull(dataMap, "hasCoupon", useCoupon)
            putIfNotNull(dataMap, "discountAmount", discountAmount)
            putIfNotNull(dataMap, "payableAmount", payableAmount)
            putIfNotNull(dataMap, "payRecordNo", payRecordNo)
            // The failure object is added only when non-null. It comes before orderCreate, and
            // extra is merged after both, so an extra key of the same name overrides either.
            putFailReason(dataMap, failReason)
            // isSuccess is a non-null Boolean, so "orderCreate" is always present, including when
            // it is false. The other fields of this event are dropped when null.
            putIfNotNull(dataMap, "orderCreate", isSuccess)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("order_result", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackOrderResult failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 支付回调事件
     * 事件ID: payment_back
     * 
     * @param payRecordNo 支付ID
     * @param payAmount 用于支付的金额
     * @param paymentMethod 支付方式：radish_coin, google_play, alipay, wechat, other
     * @param paymentResult 支付结果：success, fail, cancel
     * @param failReason 详细失败原因（对象）
     * @param extra 额外的统计字段
     */
    override fun trackPaymentBack(
        pageName: String,
        payRecordNo: Any?,
        payAmount: Any?,
        paymentMethod: Any?,
        paymentResult: Any?,
        failReason: FailReason?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "payRecordNo", payRecordNo)
            putIfNotNull(dataMap, "payAmount", payAmount)
            // paymentMethod is not checked against the documented list. Any non-null value is
            // sent: a string as is, an enum or other object as its toString() text.
            putIfNotNull(dataMap, "paymentMethod", paymentMethod)
            putIfNotNull(dataMap, "paymentResult", paymentResult)
            putFailReason(dataMap, failReason)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("payment_back", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackPaymentBack failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 支付请求事件
     * 事件ID: payment_start
     * 
     * @param payRecordNo 支付ID
     * @param payAmount 用于支付的金额
     * @param paymentMethod 支付方式：radish_coin, google_play, alipay, wechat, other
     * @param failReason 详细失败原因（对象）
     * @param extra 额外的统计字段
     */
    override fun trackPaymentStart(
        pageName: String,
        payRecordNo: Any?,
        payAmount: Any?,
        paymentMethod: Any?,
        failReason: FailReason?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "payRecordNo", payRecordNo)
            putIfNotNull(dataMap, "payAmount", payAmount)
            // Same handling as payment_back: the method value is passed through unchecked, and
            // null leaves the key out.
            putIfNotNull(dataMap, "paymentMethod", paymentMethod)
            putFailReason(dataMap, failReason)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("payment_start", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackPaymentStart failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 产品收藏事件
     * 事件ID: product_collect
     * 
     * 记录用户的产品收藏操作
     * @param productId 产品 ID
     * @param price 商品售价（单位：分），示例：3900（表示 39 元）
     * @param priceHour 商品小时售价（单位：分）
     * @param priceDay 商品天售价（单位：分）
     * @param gameId 游戏 ID
     * @param gameType 游戏类型，示例：游戏标签如 "moba"、"fps" 等
     * @param category 产品分类，示例："type_favorite"（收藏类型）
     * @param extra 额外的统计字段
     */
    override fun trackProductCollect(
        pageName: String,
        productId: Any?,
        price: Any?,
        priceHour: Any?,
        priceDay: Any?,
        gameId: Any?,
        gameType: Any?,
        category: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "productId", productId)
            putIfNotNull(dataMap, "price", price)
            putIfNotNull(dataMap, "priceHour", priceHour)
            putIfNotNull(dataMap, "priceDay", priceDay)
            putIfNotNull(dataMap, "gameId", gameId)
            putIfNotNull(dataMap, "gameType", gameType)
            // Same "category" key as collect_list_click, so the event ID is what tells the two
            // apart.
            putIfNotNull(dataMap, "category", category)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("product_collect", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackProductCollect failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 产品详情浏览事件
     * 事件ID: product_detail_view
     * 
     * @param productId 产品 ID
     * @param price 商品售价（单位：分），示例：3900（表示 39 元）
     * @param priceHour 商品小时售价（单位：分）
     * @param priceDay 商品天售价（单位：分）
     * @param gameId 游戏 ID
     * @param gameType 游戏类型，示例：游戏标签如 "moba"、"fps" 等
     * @param previousPage 来源页面。示例："product_filter_results_fragment_tab"、"collect_fragment_tab"、"filter_fragment_normal_tab"
     * @param filterStatus 筛选状态，示例："filter_by_price_low_to_high"、"filter_by_rating_high"、"filter_by_new"
     * @param pageDuration 粗略页面停留时长，单位秒，示例：15
     * @param extra 额外的统计字段
     */
    override fun trackProductDetailView(
        pageName: String,
        productId: Any?,
        price: Any?,
        priceHour: Any?,
        priceDay: Any?,
        gameId: Any?,
        gameType: Any?,
        previousPage: Any?,
        filterStatus: Any?,
        pageDuration: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "productId", productId)
            putIfNotNull(dataMap, "price", price)
            putIfNotNull(dataMap, "priceHour", priceHour)
            putIfNotNull(dataMap, "priceDay", priceDay)
            putIfNotNull(dataMap, "gameId", gameId)
            putIfNotNull(dataMap, "gameType", gameType)
            putIfNotNull(dataMap, "previousPage", previousPage)
            putIfNotNull(dataMap, "filterStatus", filterStatus)
            // pageDuration is stored as passed, in seconds per the doc. The value is not rounded
            // or checked to be positive.
            putIfNotNull(dataMap, "pageDuration", pageDuration)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("product_detail_view", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackProductDetailView failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 产品曝光事件
     * 事件ID: product_expose
     * 
     * @param productId 产品 ID
     * @param extra 额外的统计字段
     */
    override fun trackProductExpose(
        pageName: String,
        productId: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "productId", productId)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("product_expose", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackProductExpose failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 产品列表中的点击事件
     * 事件ID: product_list_click
     * 
     * @param productId 产品 ID
     * @param price 商品售价（单位：分），示例：3900（表示 39 元）
     * @param priceHour 商品小时售价（单位：分）
     * @param priceDay 商品天售价（单位：分）
     * @param gameId 游戏 ID
     * @param gameType 游戏类型，示例：游戏标签如 "moba"、"fps" 等
     * @param listPageName 列表页面名称。示例："product_list_fragment_tab"、"product_filter_results_fragment_tab"、"product_favorite_list_fragment_tab"
     * @param filterStatus 筛选状态，示例："filter_popular"、"filter_new"、"filter_discount"
     * @param position 列表位置。示例："position_1"、"position_2"、"position_3"
     * @param extra 额外的统计字段
     */
    override fun trackProductListClick(
        pageName: String,
        productId: Any?,
        price: Any?,
        priceHour: Any?,
        priceDay: Any?,
        gameId: Any?,
        gameType: Any?,
        listPageName: Any?,
        filterStatus: Any?,
        position: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "productId", productId)
            putIfNotNull(dataMap, "price", price)
            putIfNotNull(dataMap, "priceHour", priceHour)
            putIfNotNull(dataMap, "priceDay", priceDay)
            putIfNotNull(dataMap, "gameId", gameId)
            putIfNotNull(dataMap, "gameType", gameType)
            // listPageName is sent under the key "listPage", not under its parameter name.
            putIfNotNull(dataMap, "listPage", listPageName)
            putIfNotNull(dataMap, "filterStatus", filterStatus)
            putIfNotNull(dataMap, "position", position)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("product_list_click", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackProductListClick failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 产品列表浏览事件
     * 事件ID: product_list_view
     * 
     * @param gameId 游戏 ID
     * @param gameType 游戏类型，示例：游戏标签如 "moba"、"fps" 等
     * @param sortMethod 排序方式，示例："sort_by_price_low_to_high"、"sort_by_rating_high"、"sort_by_sales"
     * @param filterStatus 筛选状态，示例："filter_by_category"、"filter_by_price"、"filter_by_rating"
     * @param extra 额外的统计字段
     */
    override fun trackProductListView(
        pageName: String,
        gameId: Any?,
        gameType: Any?,
        sortMethod: Any?,
        filterStatus: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "gameId", gameId)
            putIfNotNull(dataMap, "gameType", gameType)
            putIfNotNull(dataMap, "sortMethod", sortMethod)
            putIfNotNull(dataMap, "filterStatus", filterStatus)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("product_list_view", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackProductListView failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 充值金额点击事件
     * 事件ID: recharge_amount_click
     * 
     * 记录用户在充值金额选择界面的点击行为
     * @param clickedAmount 点击的X币数量 [主要，即X币数量]。示例："1", "10", "100"
     * @param position 点击位置。示例："100020303"（自定义位置ID）
     * @param hasPromotion 是否有满减赠送 [是/否]
     * @param extra 额外的统计字段
     */
    override fun trackRechargeAmountClick(
        pageName: String,
        clickedAmount: Any?,
        position: Any?,
        hasPromotion: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "clickedAmount", clickedAmount)
            putIfNotNull(dataMap, "position", position)
            // A Boolean true or false is sent as a Boolean. A text answer such as a yes/no string
            // stays a string, so both forms can reach the backend under one key.
            putIfNotNull(dataMap, "hasPromotion", hasPromotion)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("recharge_amount_click", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackRechargeAmountClick failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 充值页面浏览事件
     * 事件ID: recharge_page_view
     * 
     * 记录用户进入充值页面的浏览行为
     * @param previousPage 前页面。示例："order_fragment_tab"、"product_detail_activity"、"search_fragment_normal_tab"
     * @param balance 余额（金币余额）。示例："1", "10", "100"
     * @param selectedAmount 选择金额（[主要，即X币数量]）。示例："1", "10", "100"
     * @param paymentMethod 支付方式。示例："alipay", "wxpay", "unionpay"
     * @param extra 额外的统计字段
     */
    override fun trackRechargePageView(
        pageName: String,
        previousPage: Any?,
        balance: Any?,
        selectedAmount: Any?,
        paymentMethod: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "previousPage", previousPage)
            putIfNotNull(dataMap, "balance", balance)
            // selectedAmount is sent as "rechargeAmount", the same key trackRechargeSubmit and
            // trackRechargeSuccess use for their recharge amount.
            putIfNotNull(dataMap, "rechargeAmount", selectedAmount)
            putIfNotNull(dataMap, "paymentMethod", paymentMethod)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("recharge_page_view", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackRechargePageView failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 充值提交事件
     * 事件ID: recharge_submit
     * 
     * 记录用户在充值付钱页面提交订单的行为
     * @param rechargeAmount 充值金额（即X币数量）。示例："100", "200", "300"
     * @param optionType 选项类型：free, fixed, discount
     * @param payAmount 支付金额（仅对整体）。示例："1", "10", "100"
     * @param paymentMethod 支付方式。示例："alipay", "wxpay", "unionpay"
     * @param extra 额外的统计字段
     */
    override fun trackRechargeSubmit(
        pageName: String,
        rechargeAmount: Any?,
        optionType: Any?,
        payAmount: Any?,
        paymentMethod: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "rechargeAmount", rechargeAmount)
            putIfNotNull(dataMap, "optionType", optionType)
            // payAmount is sent as passed; there is no rounding or unit conversion.
            putIfNotNull(dataMap, "payAmount", payAmount)
            putIfNotNull(dataMap, "paymentMethod", paymentMethod)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("recharge_submit", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackRechargeSubmit failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 充值付钱完成浏览事件
     * 事件ID: recharge_success
     * 
     * 记录用户在充值付钱完成时的浏览行为
     * @param rechargeOrderId 充值订单ID。示例："recharge_20231101_123456", "order_789012"
     * @param rechargeAmount 充值金额（即X币数量）。示例："1", "10", "100"
     * @param payAmount 支付金额（货币，仅对付钱）。示例："1", "10", "100"
     * @param paymentMethod 支付方式（付钱）。示例："alipay", "wxpay"
     * @param paymentId 支付ID。示例："pay_20231101_456789"
     * @param extra 额外的统计字段
     */
    override fun trackRechargeSuccess(
        pageName: String,
        rechargeOrderId: Any?,
        rechargeAmount: Any?,
        payAmount: Any?,
        paymentMethod: Any?,
        paymentId: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "orderId", rechargeOrderId)
            // rechargeAmount and payAmount are both passed through unchanged. The coin count and
            // the money amount are not converted into each other here.
            putIfNotNull(dataMap, "rechargeAmount", rechargeAmount)
            putIfNotNull(dataMap, "payAmount", payAmount)
            putIfNotNull(dataMap, "paymentMethod", paymentMethod)
            // paymentId is sent under "payRecordNo", the key the payment events and
            // withdraw_success also use.
            putIfNotNull(dataMap, "payRecordNo", paymentId)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("recharge_success", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackRechargeSuccess failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 搜索框点击事件
     * 事件ID: search_box_click
     * 
     * @param searchFrom 来源标识。示例："button1", "campaignA", "homePage", "productList"
     * @param extra 额外的统计字段
     */
    override fun trackSearchBoxClick(
        pageName: String,
        searchFrom: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "searchFrom", searchFrom)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("search_box_click", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackSearchBoxClick failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 退出搜索点击事件
     * 事件ID: search_exit_click
     * 
     * @param extra 额外的统计字段
     */
    override fun trackSearchExitClick(
        pageName: String,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            // There are no named fields. When extra is null or empty, the event is still sent with
            // an empty map and only the page name set on the builder.
            val dataMap = mutableMapOf<String, Any>()
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("search_exit_click", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackSearchExitClick failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 搜索结果浏览事件
     * 事件ID: search_result_view
     * 
     * @param keyword 搜索关键词。示例："父亲节", "智能手机", "返利", "商圈1"
     * @param searchType 搜索类型。示例："all"（全部）, "products"（产品）, "coupons"（优惠券）, "stores"（商店）, "filter"（筛选）
     * @param resultCount 有效结果数量（0 代表无）
     * @param extra 额外的统计字段
     */
    override fun trackSearchResultView(
        pageName: String,
        keyword: Any?,
        searchType: Any?,
        resultCount: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "searchKeyword", keyword)
            putIfNotNull(dataMap, "searchType", searchType)
            // resultCount 0 means no results and is kept as the number 0. Only a null count drops
            // the key.
            putIfNotNull(dataMap, "resultCount", resultCount)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("search_result_view", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackSearchResultView failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 搜索提交事件
     * 事件ID: search_submit
     * 
     * @param keyword 搜索关键词。示例："父亲节", "智能手机", "返利", "商圈1"
     * @param searchType 搜索类型。示例："products"（产品）, "coupons"（优惠券）, "stores"（商店）
     * @param extra 额外的统计字段
     */
    override fun trackSearchSubmit(
        pageName: String,
        keyword: Any?,
        searchType: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "searchKeyword", keyword)
            putIfNotNull(dataMap, "searchType", searchType)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("search_submit", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackSearchSubmit failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 选择租赁时长事件
     * 事件ID: select_duration
     * 
     * 记录用户在选择租赁时长时的操作
     * @param productId 产品 ID
     * @param price 商品售价（单位：分），示例：3900（表示 39 元）
     * @param priceHour 商品小时售价（单位：分）
     * @param priceDay 商品天售价（单位：分）
     * @param gameId 游戏 ID
     * @param gameType 游戏类型，示例：游戏标签如 "moba"、"fps" 等
     * @param rentalHours 租赁时长
     * @param orderAmount 订单金额
     * @param failReason 详细失败原因（对象）
     * @param extra 额外的统计字段
     */
    override fun trackSelectDuration(
        pageName: String,
        productId: Any?,
        price: Any?,
        priceHour: Any?,
        priceDay: Any?,
        gameId: Any?,
        gameType: Any?,
        rentalHours: Any?,
        orderAmount: Any?,
        failReason: FailReason?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "productId", productId)
            putIfNotNull(dataMap, "price", price)
            putIfNotNull(dataMap, "priceHour", priceHour)
            putIfNotNull(dataMap, "priceDay", priceDay)
            putIfNotNull(dataMap, "gameId", gameId)
            putIfNotNull(dataMap, "gameType", gameType)
            // rentalHours is sent unchanged. No hours-to-days conversion happens, and priceHour
            // and priceDay are not derived from it.
            putIfNotNull(dataMap, "rentalHours", rentalHours)
            putIfNotNull(dataMap, "orderAmount", orderAmount)
            putFailReason(dataMap, failReason)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("select_duration", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackSelectDuration failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 提现金额点击事件
     * 事件ID: withdraw_amount_click
     * 
     * 记录用户在提现金额选择界面的点击行为
     * @param clickedAmount 点击的金额（即风毫/C实数量）。示例："100", "200", "300"
     * @param position 点击位置。示例："100020303"（自定义位置ID）
     * @param extra 额外的统计字段
     */
    override fun trackWithdrawAmountClick(
        pageName: String,
        clickedAmount: Any?,
        position: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "clickedAmount", clickedAmount)
            // position may be a numeric-looking string such as "100020303". It stays a string
            // unless the caller passes a Number.
            putIfNotNull(dataMap, "position", position)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("withdraw_amount_click", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackWithdrawAmountClick failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 提现页面浏览事件
     * 事件ID: withdraw_page_view
     * 
     * 记录用户进入提现页面的浏览行为
     * @param balanceCoin 余额（风毫/C实余额）。示例："100", "200", "300"
     * @param extra 额外的统计字段
     */
    override fun trackWithdrawPageView(
        pageName: String,
        balanceCoin: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            // balanceCoin is sent under the key "coinValue", not under its parameter name.
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "coinValue", balanceCoin)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("withdraw_page_view", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackWithdrawPageView failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 提现提交事件
     * 事件ID: withdraw_submit
     * 
     * 记录用户在提现交易页面提交提现申请的行为
     * @param withdrawalAmount 提现金额（即余额金额）。示例："0.01"
     * @param optionType 选项类型：free, fixed, discount
     * @param withdrawalAccount 提现账户（即微信/支付宝账户）。示例："wechat", "alipay"
     * @param extra 额外的统计字段
     */
    override fun trackWithdrawSubmit(
        pageName: String,
        withdrawalAmount: Any?,
        optionType: Any?,
        withdrawalAccount: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "withdrawalAmount", withdrawalAmount)
            putIfNotNull(dataMap, "optionType", optionType)
            // withdrawalAccount is sent as passed. A null account leaves the key out rather than
            // sending an empty value.
            putIfNotNull(dataMap, "withdrawalAccount", withdrawalAccount)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("withdraw_submit", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackWithdrawSubmit failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

    /**
     * 提现完成浏览事件
     * 事件ID: withdraw_success
     * 
     * 记录用户在提现完成时的浏览行为
     * @param recordNo 提现记录号。示例："ABC123456", "XYZ987654"
     * @param withdrawalAmount 提现金额（即余额金额）。示例："100", "200", "300"
     * @param withdrawalAccount 提现账户（即微信/支付宝账户）
     * @param extra 额外的统计字段
     */
    override fun trackWithdrawSuccess(
        pageName: String,
        recordNo: Any?,
        withdrawalAmount: Any?,
        withdrawalAccount: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder {
        return try {
            // recordNo is sent as "payRecordNo" below, so withdraw records share that key with the
            // payment and recharge events.
            val dataMap = mutableMapOf<String, Any>()
            // 添加业务参数（过滤 null 值）
            putIfNotNull(dataMap, "payRecordNo", recordNo)
            // withdrawalAmount keeps the caller's type. "100" and 100 are sent differently.
            putIfNotNull(dataMap, "withdrawalAmount", withdrawalAmount)
            putIfNotNull(dataMap, "withdrawalAccount", withdrawalAccount)
            // 合并额外的统计字段
            mergeExtra(dataMap, extra)
            // 发送事件
            DataTrackingSDKV2.trackEvent("withdraw_success", dataMap)
                .setPageName(pageName)
        } catch (e: Throwable) {
            TrackingLog.e("DataTrackSDK_V2", "trackWithdrawSuccess failed", e)
            DataTrackingBuilder() // 出错时返回空 Builder，不阻塞业务
        }
    }

}
