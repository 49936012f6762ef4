package com.calmevel.zuhaobao.order.bean

/**
 * Posted when an order was created or changed, so order lists and cards reload.
 */
class OrderListChangeEvent
