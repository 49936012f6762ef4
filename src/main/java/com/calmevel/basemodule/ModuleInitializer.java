package com.calmevel.basemodule;

import android.app.Application;

/**
 * 组件SDK端 Applicaton初始化调用接口
 */
public interface ModuleInitializer {
    /**
     * Takes the Application and a channel string for module setup.
     */
    void init(Application app, String channel);
}
