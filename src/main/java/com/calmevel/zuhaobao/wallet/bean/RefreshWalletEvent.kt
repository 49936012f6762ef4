package com.calmevel.zuhaobao.wallet.bean

/**
 * Posted when the gem balance may have changed (a web page finished a payment), so the wallet reloads.
 */
class RefreshWalletEvent
