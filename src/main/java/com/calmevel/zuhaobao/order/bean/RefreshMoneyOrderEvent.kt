package com.calmevel.zuhaobao.order.bean

/**
 * Posted when the balance or an order's money changed, so the pages showing them reload.
 */
class RefreshMoneyOrderEvent
