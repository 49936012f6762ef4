/*
 * Registers the "app" route group: loadInto fills the caller's map with one RouteMeta per path,
 * each binding an activity class to its path, the group name and a table of parameter names with
 * integer type codes. Entries are only added, so a path already in the map is overwritten by the
 * value here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calmevel.zuhaobao.detail.activity.AccountDetailActivity;
import com.calmevel.zuhaobao.home.QuickLinkActivity;
import com.calmevel.zuhaobao.order.ConfirmOrderActivity;
import com.calmevel.zuhaobao.order.OrderDetailActivity;
import com.calmevel.zuhaobao.user.activity.UserCouponActivity;
import com.calmevel.zuhaobao.user.activity.UserPunishActivity;
import com.calmevel.zuhaobao.user.activity.UserPunishDetailActivity;
import com.calmevel.zuhaobao.wallet.RechargeRecordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
    public ARouter$$Group$$app() {
    }

    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // Every entry passes -1 and Integer.MIN_VALUE as the last two build arguments, the
        // priority and extra slots. Parameter tables use double-brace initialisation, so each one
        // is an instance of an anonymous HashMap subclass.
        map.put("/app/account/detail", RouteMeta.build(RouteType.ACTIVITY, AccountDetailActivity.class, "/app/account/detail", "app", new HashMap<String, Integer>() {
            {
                this.put("accountId", 8);
            }
        }, -1, Integer.MIN_VALUE));
        // The map key keeps the camel-case form while the path held by the RouteMeta is all
        // lowercase, so a lookup by key needs the exact casing; the recharge-record and
        // punish-list routes split the same way.
        map.put("/app/account/quickLink", RouteMeta.build(RouteType.ACTIVITY, QuickLinkActivity.class, "/app/account/quicklink", "app", new HashMap<String, Integer>() {
            {
                this.put("gameId", 8);
                // fromBanner is the only parameter in this group with code 0; the other three here
                // share code 8.
                this.put("fromBanner", 0);
                this.put("title", 8);
                this.put("quickLinkId", 8);
            }
        }, -1, Integer.MIN_VALUE));
        // Routes without parameters pass null instead of an empty table.
        map.put("/app/common/rechargeRecordList", RouteMeta.build(RouteType.ACTIVITY, RechargeRecordActivity.class, "/app/common/rechargerecordlist", "app", null, -1, Integer.MIN_VALUE));
        map.put("/app/order/confirm", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderActivity.class, "/app/order/confirm", "app", new HashMap<String, Integer>() {
            {
                this.put("accountId", 8);
                this.put("trace", 8);
            }
        }, -1, Integer.MIN_VALUE));
        map.put("/app/order/detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/app/order/detail", "app", new HashMap<String, Integer>() {
            {
                this.put("orderNo", 8);
            }
        }, -1, Integer.MIN_VALUE));
        map.put("/app/order/punish", RouteMeta.build(RouteType.ACTIVITY, UserPunishDetailActivity.class, "/app/order/punish", "app", new HashMap<String, Integer>() {
            {
                this.put("id", 8);
            }
        }, -1, Integer.MIN_VALUE));
        map.put("/app/order/punishList", RouteMeta.build(RouteType.ACTIVITY, UserPunishActivity.class, "/app/order/punishlist", "app", new HashMap<String, Integer>() {
            {
                // position carries code 3, unlike the code 8 used by every other parameter in this
                // group except fromBanner.
                this.put("position", 3);
            }
        }, -1, Integer.MIN_VALUE));
        map.put("/app/user/coupon", RouteMeta.build(RouteType.ACTIVITY, UserCouponActivity.class, "/app/user/coupon", "app", null, -1, Integer.MIN_VALUE));
    }
}
