package com.calmevel.zuhaobao.common.event

/**
 * EventBus event: the user has logged out.
 */
class LogoutEvent
