/*
 * Holds the web page addresses the app opens. Properties with a t timestamp compute it once, when
 * the object is first touched, so every later read in that process returns the same t. The
 * functions instead build a fresh string with a new timestamp on each call. Properties declared
 * var can be reassigned at runtime, while val and const ones stay fixed.
 */
package com.calmevel.zuhaobao

import com.calmevel.basemodule.utils.ChannelUtils

object H5Address {

    /**
     * The channel value is read once at initialization and baked into the string.
     */
    var AGREEMENT_URL = "https://app.gamerent.example/agreement/useragreement.html?t=${System.currentTimeMillis()}&channel=${ChannelUtils.getChannel()}"

    var PRIVACY_URL = "https://app.gamerent.example/agreement/privacyPolicyNew.html?t=${System.currentTimeMillis()}&channel=${ChannelUtils.getChannel()}"

    var WITHDRAW_URL = "https://app.gamerent.example/agreement/share-economics.html?t=${System.currentTimeMillis()}"

    var RENT_AGREEMENT_URL = "https://app.gamerent.example/agreement/serviceNotice.html?t=${System.currentTimeMillis()}"

    var USER_INFO_COLLECT_LIST = "https://app.gamerent.example/rentgame/set/infoCollectList"

    var THIRD_PARTY_COLLECT_LIST = "https://app.gamerent.example/agreement/tripartiteInformationSharing.html?t=${System.currentTimeMillis()}"

    var PERSONALIZED_RECOMMENDATIONS_URL = "https://app.gamerent.example/rentgame/recInfo/index"

    val H5_COMMON_PROBLEM = "https://api-game.gameservice.example/web/quGame/helpCenter?t=${System.currentTimeMillis()}"

    /**
     * Initializers run in declaration order, so the base must stay above these. The base already
     * has a query, hence the ampersand: base?t=123 becomes base?t=123&activeIdx=1.
     */
    val H5_COMMON_PROBLEM1 = "$H5_COMMON_PROBLEM&activeIdx=1"

    val H5_COMMON_PROBLEM2 = "$H5_COMMON_PROBLEM&activeIdx=2"

    val H5_COMMON_PROBLEM3 = "$H5_COMMON_PROBLEM&activeIdx=3"

    var ABOUT_US = "https://app.gamerent.example/rentgame/about?t=${System.currentTimeMillis()}"

    var LAUNCH_GAME_GUIDE = "https://app.gamerent.example/rentgame/topGuide"

    var NO_ICON_GUIDE = "https://app.gamerent.example/rentgame/rentGuide"

    var PDD_PAY = "https://app.gamerent.example/rentgame/shop/pddCard"

    var PDD_ACCOUNT_LIST = "https://app.gamerent.example/rentgame/shop/account?t=${System.currentTimeMillis()}"

    var ACCOUNT_CANCEL = "https://app.gamerent.example/agreement/accountCancellation.html?t=${System.currentTimeMillis()}"

    var SMALL_GAME = "https://gamerent.example/html-game/jumpGame/index.html?t=${System.currentTimeMillis()}"

    var VOICE_CAPTCHA = "https://app.gamerent.example/rentgame/voiceCaptcha/"

    var VIP_PROTOCOL = "https://app.gamerent.example/rentgame/vipProtocol"

    var ALL_GAME = "https://app.gamerent.example/rentgame/allGame"

    var BLOCK_VIP = "https://app.gamerent.example/rentgame/playFreelyVIP/index"


    var OPEN_VIP = "https://app.gamerent.example/rentgame/vip"

    /**
     * 果园
     */
    const val ORCHARD = "https://app.gamerent.example/rentgame/activity/orchard"

    fun feedback(userId: String) =
        "https://api-game.gameservice.example/web/feedback?appType=4&userId=${userId}&t=${System.currentTimeMillis()}"

    fun h5GameLoginGuide(gameId: String) =
        "https://app.gamerent.example/rentgame/scanLoginGuide?gameId=${gameId}&t=${System.currentTimeMillis()}"

    /**
     * A null orderNo is interpolated as the literal text null.
     */
    fun refundDetail(orderNo: String?) =
        "https://app.gamerent.example/rentgame/user/refund/detail?orderNo=${orderNo}&t=${System.currentTimeMillis()}"

    /**
     * Unlike the functions above, this timestamp is fixed when the object initializes.
     */
    val GAME_REPORT =
        "https://api-game.gameservice.example/web/accountOwner/feedback/newGameFeedback?fromType=2&appType=4&t=${System.currentTimeMillis()}"

}
