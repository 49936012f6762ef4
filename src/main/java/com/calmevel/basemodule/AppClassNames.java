package com.calmevel.basemodule;

/**
 * 各模块Application类的完整类名
 */
public interface AppClassNames {

    /**
     * These are plain strings, so renaming a listed class leaves its entry stale.
     */
    String[] MODULES_LIST = {
            "com.calmevel.httpmodule.App",
            "com.calmevel.zhwmodule.ZhwApp"
    };
}
