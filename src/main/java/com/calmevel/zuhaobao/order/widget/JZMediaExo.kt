package com.calmevel.zuhaobao.order.widget

import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

/**
 * The media engine of the order guide videos (Jzvd builds it by reflection from the player). Plays
 * through the platform MediaPlayer engine of the player library.
 */
class JZMediaExo(jzvd: Jzvd) : JZMediaSystem(jzvd)
