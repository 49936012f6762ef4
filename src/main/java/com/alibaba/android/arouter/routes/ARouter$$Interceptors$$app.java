package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.calmevel.basemodule.ARouterPathInterceptor;

import java.util.Map;

/**
 * Interceptor table: priority to interceptor class.
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
    @Override
    public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
        interceptors.put(1, ARouterPathInterceptor.class);
    }
}
