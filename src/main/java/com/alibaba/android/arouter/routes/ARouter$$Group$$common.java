package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calmevel.zuhaobao.common.widget.IProviderImpl;

import java.util.Map;

/**
 * Route table for the "common" group: the provider the modules call for app dialogs and actions.
 */
public class ARouter$$Group$$common implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/common/service/action", RouteMeta.build(RouteType.PROVIDER, IProviderImpl.class, "/common/service/action", "common", null, -1, Integer.MIN_VALUE));
    }
}
