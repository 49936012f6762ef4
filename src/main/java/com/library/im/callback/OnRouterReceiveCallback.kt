package com.library.im.callback

/**
 * Listener slot for received routes (ImMessageService.onReceiveRouter); the code calls no member.
 */
interface OnRouterReceiveCallback
