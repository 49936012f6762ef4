/*
 * Registers the "user" route group into the caller's map, keyed by path and tagged with group
 * "user". Five entries are activity routes, and two, the upgrade service and the login interface,
 * are PROVIDER routes that bind a service class rather than a screen. Parameter tables give each
 * name an integer type code, with null where a route takes none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calmevel.zuhaobao.common.activity.VersionUpgradeDialogActivity;
import com.calmevel.zuhaobao.common.manager.UpgradePretreatmentServiceImpl;
import com.calmevel.zuhaobao.login.activity.LoginInterface;
import com.calmevel.zuhaobao.user.activity.LoginBindPhoneActivity;
import com.calmevel.zuhaobao.user.activity.RealNameAuthActivity;
import com.calmevel.zuhaobao.wallet.GemRechargeActivity;
import com.calmevel.zuhaobao.wallet.GemWalletDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
    public ARouter$$Group$$user() {
    }

    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/user/auth/name", RouteMeta.build(RouteType.ACTIVITY, RealNameAuthActivity.class, "/user/auth/name", "user", null, -1, Integer.MIN_VALUE));
        map.put("/user/bind/phone", RouteMeta.build(RouteType.ACTIVITY, LoginBindPhoneActivity.class, "/user/bind/phone", "user", null, -1, Integer.MIN_VALUE));
        // Keys keep camel case (gemDetail, gemWallet, updateActivity) while the stored path is
        // lowercased, so lookups must use the key's exact casing.
        map.put("/user/common/gemDetail", RouteMeta.build(RouteType.ACTIVITY, GemWalletDetailActivity.class, "/user/common/gemdetail", "user", null, -1, Integer.MIN_VALUE));
        map.put("/user/common/gemWallet", RouteMeta.build(RouteType.ACTIVITY, GemRechargeActivity.class, "/user/common/gemwallet", "user", new HashMap<String, Integer>() {
            {
                this.put("desc", 8);
            }
        }, -1, Integer.MIN_VALUE));
        // This shares its path prefix with the update dialog route below but resolves to a service
        // implementation instead of an activity.
        map.put("/user/common/update", RouteMeta.build(RouteType.PROVIDER, UpgradePretreatmentServiceImpl.class, "/user/common/update", "user", null, -1, Integer.MIN_VALUE));
        map.put("/user/common/updateActivity", RouteMeta.build(RouteType.ACTIVITY, VersionUpgradeDialogActivity.class, "/user/common/updateactivity", "user", new HashMap<String, Integer>() {
            {
                this.put("appVersion", 8);
                this.put("size", 8);
                this.put("title", 8);
                this.put("url", 8);
                this.put("content", 8);
                // updateType is the only parameter in this table with code 3; the other five share
                // code 8.
                this.put("updateType", 3);
            }
        }, -1, Integer.MIN_VALUE));
        // The login route is a PROVIDER bound to an interface-named class and takes no parameter
        // table.
        map.put("/user/wx/login", RouteMeta.build(RouteType.PROVIDER, LoginInterface.class, "/user/wx/login", "user", null, -1, Integer.MIN_VALUE));
    }
}
