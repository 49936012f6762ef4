package com.calmevel.zuhaobao.common.event

/**
 * EventBus event: web activity pages should refresh (posted after a share succeeds).
 */
class RefreshActivityBean
