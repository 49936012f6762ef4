package com.calmevel.common.game

/**
 * The game list lives once, in scan.code.enums.GameEnum (same constants, ids and package names);
 * this name points at it.
 */
typealias GameEnum = com.calmevel.scan.code.enums.GameEnum
