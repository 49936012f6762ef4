/*
 * Declares the interface through which screens report analytics events: one method per event, each
 * returning a DataTrackingBuilder. Every method takes pageName as a required non-null String, and
 * its other named parameters default to null, so callers pass only the fields they have, usually
 * by name. Most fields are typed Any?, so the compiler accepts any value and checks neither its
 * type nor its range. A few parameters are typed more narrowly: failReason is a FailReason?, and
 * isSuccess on trackOrderResult is a non-null Boolean with no default.
 */
package com.calmevel.tracking.v2

import com.calmevel.tracking.v2.bean.FailReason

/**
 * Default values are declared here, so implementations inherit them and Kotlin does not let an
 * override restate them. Adding a parameter anywhere but by name shifts positional arguments, and
 * because most types are Any? the compiler will not catch the shift.
 */
interface ITrackingApi {
    /**
     * extra is a nullable map of non-null values. It carries keys that have no named
     * parameter of their own, and it is the last parameter on every method.
     */
    fun trackHomeCoreAreaListView(
        pageName: String,
        gameId: Any? = null,
        gameType: Any? = null,
        areaId: Any? = null,
        title: Any? = null,
        sortMethod: Any? = null,
        filterStatus: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder



    /**
     * position is Any?, so nothing here fixes whether it counts from zero or one; callers and the
     * implementation must agree on that.
     */
    fun trackHomeCoreAreaClick(
        pageName: String,
        gameId: Any? = null,
        gameType: Any? = null,
        itemName: Any? = null,
        position: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    fun trackProductListView(
        pageName: String,
        gameId: Any? = null,
        gameType: Any? = null,
        sortMethod: Any? = null,
        filterStatus: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    /**
     * listPageName is a nullable field separate from the required pageName, so a click can carry
     * both the reporting page and the list it came from.
     */
    fun trackProductListClick(
        pageName: String,
        productId: Any? = null,
        price: Any? = null,
        priceHour: Any? = null,
        priceDay: Any? = null,
        gameId: Any? = null,
        gameType: Any? = null,
        listPageName: Any? = null,
        filterStatus: Any? = null,
        position: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    /**
     * Takes only a product id beyond pageName, so any other exposure detail has to be passed
     * through extra.
     */
    fun trackProductExpose(
        pageName: String,
        productId: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    fun trackSearchBoxClick(
        pageName: String,
        searchFrom: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    fun trackSearchSubmit(
        pageName: String,
        keyword: Any? = null,
        searchType: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    fun trackSearchResultView(
        pageName: String,
        keyword: Any? = null,
        searchType: Any? = null,
        resultCount: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    /**
     * Has no event fields of its own; anything beyond pageName goes through extra.
     */
    fun trackSearchExitClick(
        pageName: String,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    /**
     * pageDuration is Any?, so the signature fixes no unit or numeric type; a caller passing
     * seconds and another passing milliseconds would both compile.
     */
    fun trackProductDetailView(
        pageName: String,
        productId: Any? = null,
        price: Any? = null,
        priceHour: Any? = null,
        priceDay: Any? = null,
        gameId: Any? = null,
        gameType: Any? = null,
        previousPage: Any? = null,
        filterStatus: Any? = null,
        pageDuration: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    fun trackGameLaunchClick(
        pageName: String,
        orderId: Any? = null,
        productId: Any? = null,
        gameId: Any? = null,
        orderStatus: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    /**
     * hasPromotion is Any? rather than Boolean, so a caller may pass a Boolean, a flag string or a
     * number and the compiler will not reject it.
     */
    fun trackRechargeAmountClick(
        pageName: String,
        clickedAmount: Any? = null,
        position: Any? = null,
        hasPromotion: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    fun trackRechargeSubmit(
        pageName: String,
        rechargeAmount: Any? = null,
        optionType: Any? = null,
        payAmount: Any? = null,
        paymentMethod: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder


    /**
     * selectedAmount and paymentMethod can be left null on entry, for example before the user has
     * picked anything.
     */
    fun trackRechargePageView(
        pageName: String,
        previousPage: Any? = null,
        balance: Any? = null,
        selectedAmount: Any? = null,
        paymentMethod: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    fun trackRechargeSuccess(
        pageName: String,
        rechargeOrderId: Any? = null,
        rechargeAmount: Any? = null,
        payAmount: Any? = null,
        paymentMethod: Any? = null,
        paymentId: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder


    /**
     * balanceCoin is the only field besides pageName, so the balance shown here is the only
     * withdrawal value passed by name.
     */
    fun trackWithdrawPageView(
        pageName: String,
        balanceCoin: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    fun trackWithdrawAmountClick(
        pageName: String,
        clickedAmount: Any? = null,
        position: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    /**
     * withdrawalAccount is Any?, and nothing in the signature limits what form of account value is
     * passed.
     */
    fun trackWithdrawSubmit(
        pageName: String,
        withdrawalAmount: Any? = null,
        optionType: Any? = null,
        withdrawalAccount: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    fun trackWithdrawSuccess(
        pageName: String,
        recordNo: Any? = null,
        withdrawalAmount: Any? = null,
        withdrawalAccount: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    /**
     * couponCount is taken here, while trackOrderPayClick instead takes hasCoupon, discountAmount
     * and payableAmount, so the two steps of the same order report different coupon fields.
     */
    fun trackOrderConfirmView(
        pageName: String,
        productId: Any? = null,
        price: Any? = null,
        priceHour: Any? = null,
        priceDay: Any? = null,
        gameId: Any? = null,
        gameType: Any? = null,
        membership: Any? = null,
        rentalHours: Any? = null,
        orderAmount: Any? = null,
        couponCount: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    /**
     * failReason is typed FailReason?, unlike the Any? fields, so only that type or null compiles;
     * leaving it null is the default.
     */
    fun trackOrderPayClick(
        pageName: String,
        productId: Any? = null,
        price: Any? = null,
        priceHour: Any? = null,
        priceDay: Any? = null,
        gameId: Any? = null,
        gameType: Any? = null,
        membership: Any? = null,
        rentalHours: Any? = null,
        orderAmount: Any? = null,
        hasCoupon: Any? = null,
        discountAmount: Any? = null,
        payableAmount: Any? = null,
        payAmount: Any? = null,
        failReason: FailReason? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    /**
     * payRecordNo appears here, in trackPaymentBack and in trackOrderResult, so a caller can pass
     * the same value to each to tie the start, return and result of one payment together.
     */
    fun trackPaymentStart(
        pageName: String,
        payRecordNo: Any? = null,
        payAmount: Any? = null,
        paymentMethod: Any? = null,
        failReason: FailReason? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    /**
     * paymentResult is Any? while failReason is a typed FailReason?, so a failed return can carry
     * both a free-form result and a typed reason.
     */
    fun trackPaymentBack(
        pageName: String,
        payRecordNo: Any? = null,
        payAmount: Any? = null,
        paymentMethod: Any? = null,
        paymentResult: Any? = null,
        failReason: FailReason? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    /**
     * isSuccess has no default and comes after parameters that do, so callers must pass it by name
     * unless they spell out every earlier argument. Unlike its neighbours this method takes price
     * without priceHour or priceDay, and it takes useCoupon where trackOrderPayClick takes
     * hasCoupon.
     */
    fun trackOrderResult(
        pageName: String,
        productId: Any? = null,
        price: Any? = null,
        gameId: Any? = null,
        gameType: Any? = null,
        membership: Any? = null,
        rentalHours: Any? = null,
        orderAmount: Any? = null,
        useCoupon: Any? = null,
        discountAmount: Any? = null,
        payableAmount: Any? = null,
        payRecordNo: Any? = null,
        failReason: FailReason? = null,
        isSuccess: Boolean,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    fun trackOrderListView(
        pageName: String,
        previousPage: Any? = null,
        orderCount: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    fun trackCollectListView(
        pageName: String,
        previousPage: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    /**
     * Has the same parameter list as trackProductCollect, so a positional call compiles against
     * either method; naming the arguments keeps the two calls distinct.
     */
    fun trackCollectListClick(
        pageName: String,
        productId: Any? = null,
        price: Any? = null,
        priceHour: Any? = null,
        priceDay: Any? = null,
        gameId: Any? = null,
        gameType: Any? = null,
        category: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    fun trackProductCollect(
        pageName: String,
        productId: Any? = null,
        price: Any? = null,
        priceHour: Any? = null,
        priceDay: Any? = null,
        gameId: Any? = null,
        gameType: Any? = null,
        category: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    /**
     * rentalHours and orderAmount stay Any?, so a caller can pass the chosen duration and the
     * resulting amount in whatever numeric form it holds.
     */
    fun trackSelectDuration(
        pageName: String,
        productId: Any? = null,
        price: Any? = null,
        priceHour: Any? = null,
        priceDay: Any? = null,
        gameId: Any? = null,
        gameType: Any? = null,
        rentalHours: Any? = null,
        orderAmount: Any? = null,
        failReason: FailReason? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    /**
     * The order fields here come first, with productId near the end, whereas the product methods
     * put productId first. Positional callers must follow each method's own order.
     */
    fun trackOrderListClick(
        pageName: String,
        orderId: Any? = null,
        orderStatus: Any? = null,
        orderAmount: Any? = null,
        gameId: Any? = null,
        gameType: Any? = null,
        productId: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    /**
     * Adds previousPage to the fields of trackOrderListClick, so a caller can pass the same order
     * values and name the screen it came from.
     */
    fun trackOrderDetailView(
        pageName: String,
        orderId: Any? = null,
        orderStatus: Any? = null,
        orderAmount: Any? = null,
        gameId: Any? = null,
        gameType: Any? = null,
        productId: Any? = null,
        previousPage: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder

    /**
     * The rental length is named duration here but rentalHours in trackSelectDuration and the
     * order methods, so named arguments must use each method's own spelling.
     */
    fun trackDetailBuyClick(
        pageName: String,
        productId: Any? = null,
        price: Any? = null,
        priceHour: Any? = null,
        priceDay: Any? = null,
        gameId: Any? = null,
        gameType: Any? = null,
        previousPage: Any? = null,
        failReason: FailReason? = null,
        duration: Any? = null,
        extra: Map<String, Any>? = null
    ): DataTrackingBuilder
}
