/*
 * Declares a private Bundle key constant visible only in this file.
 */
package com.calmevel.zuhaobao.user.fragment

private const val ORDER_TYPE = "order_type"
