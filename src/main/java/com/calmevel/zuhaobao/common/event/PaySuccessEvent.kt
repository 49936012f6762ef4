package com.calmevel.zuhaobao.common.event

/**
 * EventBus event: a payment has succeeded.
 */
class PaySuccessEvent
