package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.calmevel.zhwmodule.impl.ZhwProviderImpl;
import com.calmevel.zuhaobao.common.manager.UpgradePretreatmentServiceImpl;
import com.calmevel.zuhaobao.common.widget.IProviderImpl;
import com.calmevel.zuhaobao.login.activity.LoginInterface;

import java.util.Map;

/**
 * Provider table: navigation(SomeService.class) finds the implementation under the name of the
 * provider interface it implements.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.alibaba.android.arouter.facade.service.PretreatmentService", RouteMeta.build(RouteType.PROVIDER, UpgradePretreatmentServiceImpl.class, "/user/common/update", "user", null, -1, Integer.MIN_VALUE));
        providers.put("com.calmevel.basemodule.IProviderInterface", RouteMeta.build(RouteType.PROVIDER, IProviderImpl.class, "/common/service/action", "common", null, -1, Integer.MIN_VALUE));
        providers.put("com.calmevel.basemodule.ILoginService", RouteMeta.build(RouteType.PROVIDER, LoginInterface.class, "/user/wx/login", "user", null, -1, Integer.MIN_VALUE));
        providers.put("com.calmevel.basemodule.ZhwProviderInterface", RouteMeta.build(RouteType.PROVIDER, ZhwProviderImpl.class, "/module/zhw/action", "module", null, -1, Integer.MIN_VALUE));
    }
}
