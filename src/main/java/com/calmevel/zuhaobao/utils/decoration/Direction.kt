/*
 * Names the four sides of a rectangle: left, top, right and bottom.
 */
package com.calmevel.zuhaobao.utils.decoration

enum class Direction {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
