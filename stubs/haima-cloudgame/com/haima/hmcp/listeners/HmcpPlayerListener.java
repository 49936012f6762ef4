// Stand-in for the Haima cloud game SDK (com.haima.hmcp), a vendor AAR that no registry serves.
package com.haima.hmcp.listeners;

import com.haima.hmcp.beans.PlayNotification;
import com.haima.hmcp.enums.CloudPlayerKeyboardStatus;
import com.haima.hmcp.enums.ErrorType;
import com.haima.hmcp.enums.NetWorkState;

public interface HmcpPlayerListener {
    void onSuccess();

    void onExitQueue();

    void onMessage(String message);

    void onSceneChanged(String sceneMessage);

    void onNetworkChanged(NetWorkState state);

    void onPlayStatus(int status, long value, String data);

    void onError(ErrorType errorType, String errorInfo);

    void onInputMessage(String message);

    void onInputDevice(int device, int operationType);

    void onPermissionNotGranted(String permission);

    void onCloudDeviceStatus(String status);

    void onInterceptIntent(String intentData);

    void onCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus status);

    void onMiscResponse(String response);

    void onUpdateCToken();

    void onPlayNotification(PlayNotification notification);

    void onSwitchConnectionCallback(int status, int code);

    void onAccProxyConnectStateChange(int connectStatus);

    void HmcpPlayerStatusCallback(String statusMessage);
}
