package com.calmevel.zuhaobao.home.bean

/**
 * EventBus 事件：刷新首页数据。
 */
class RefreshHomeEvent
