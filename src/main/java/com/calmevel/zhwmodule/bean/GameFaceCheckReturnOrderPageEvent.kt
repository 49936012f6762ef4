package com.calmevel.zhwmodule.bean

/**
 * EventBus event: the face check of a launched game asks the order page to come back.
 */
class GameFaceCheckReturnOrderPageEvent
