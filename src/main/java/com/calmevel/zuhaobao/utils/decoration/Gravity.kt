package com.calmevel.zuhaobao.utils.decoration

/**
 * Where an item sits in its row or column: first, middle, last, or the only item.
 */
enum class Gravity {
    Start,
    Center,
    End,
    Single
}
