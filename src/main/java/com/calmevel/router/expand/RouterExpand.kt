package com.calmevel.router.expand

fun String.toRouter(): String =
    "qugame://game.com${this}"
