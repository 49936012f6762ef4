package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calmevel.zhwmodule.impl.ZhwProviderImpl;

import java.util.Map;

/**
 * Route table for the "module" group: the zhwmodule provider.
 */
public class ARouter$$Group$$module implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/module/zhw/action", RouteMeta.build(RouteType.PROVIDER, ZhwProviderImpl.class, "/module/zhw/action", "module", null, -1, Integer.MIN_VALUE));
    }
}
