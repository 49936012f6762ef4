package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calmevel.zuhaobao.base.BaseWebViewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the "base" group: the app's web page.
 */
public class ARouter$$Group$$base implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/base/app/web", RouteMeta.build(RouteType.ACTIVITY, BaseWebViewActivity.class, "/base/app/web", "base", new HashMap<String, Integer>() {
            {
                this.put("url", 8);
                this.put("showHeader", 0);
            }
        }, -1, Integer.MIN_VALUE));
    }
}
