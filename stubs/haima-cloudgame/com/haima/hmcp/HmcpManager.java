// Stand-in for the Haima cloud game SDK (com.haima.hmcp), a vendor AAR that no registry serves.
// Nothing is reached over the network: init succeeds locally, no archive and no running game are found.
package com.haima.hmcp;

import android.content.Context;
import android.os.Bundle;
import com.haima.hmcp.beans.CheckCloudServiceResult;
import com.haima.hmcp.beans.UserInfo;
import com.haima.hmcp.listeners.OnGameIsAliveListener;
import com.haima.hmcp.listeners.OnInitCallBackListener;
import com.haima.hmcp.listeners.OnSaveGameCallBackListener;
import java.util.ArrayList;

public class HmcpManager {
    public static final String BUNDLE_HMCP_SAAS_AUTH_URL = "saasAuthUrl";
    public static final String ACCESS_KEY_ID = "accessKeyId";
    public static final String CHANNEL_ID = "channelId";

    private static final HmcpManager INSTANCE = new HmcpManager();

    private String serviceUrl;
    private String cloudId = "";

    public static HmcpManager getInstance() {
        return INSTANCE;
    }

    public void setServiceUrl(Bundle bundle) {
        serviceUrl = bundle.getString(BUNDLE_HMCP_SAAS_AUTH_URL);
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void init(Bundle bundle, Context context, OnInitCallBackListener listener, boolean a, boolean b) {
        listener.success();
    }

    public void gameArchived(String packageName, UserInfo userInfo, OnSaveGameCallBackListener listener) {
        listener.success(false);
    }

    public void checkPlayingGame(UserInfo userInfo, OnGameIsAliveListener listener) {
        listener.success(new ArrayList<CheckCloudServiceResult.ChannelInfo>());
    }

    public String getCloudId() {
        return cloudId;
    }

    public void setCloudId(String cid) {
        cloudId = cid;
    }
}
