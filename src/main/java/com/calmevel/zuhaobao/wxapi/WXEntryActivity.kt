package com.calmevel.zuhaobao.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.login.bean.WxLoginBus
import com.calmevel.zuhaobao.login.utils.ThirdPartyLoginManager
import com.calmevel.zuhaobao.user.bean.WxBindBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

/**
 * WeChat answers here (the SDK opens <package>.wxapi.WXEntryActivity). An authorised sign-in is
 * posted with its code: a bind request (ThirdPartyLoginManager.STATE_BIND) as WxBindBus, a login
 * as WxLoginBus. Any other answer only closes this page.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent?) {
        val api = MainApplication.mWxApi ?: ThirdPartyLoginManager.regToWx(this)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp.state == ThirdPartyLoginManager.STATE_BIND) {
                EventBus.getDefault().post(WxBindBus(resp.code))
            } else {
                EventBus.getDefault().post(WxLoginBus(resp.code))
            }
        }
        finish()
    }
}
