package com.calmevel.zuhaobao.common.cbean

/**
 * EventBus event: the user declined the version upgrade.
 */
class DoNotUpgradeBus
