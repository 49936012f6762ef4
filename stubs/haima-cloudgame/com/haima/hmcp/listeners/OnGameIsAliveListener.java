// Stand-in for the Haima cloud game SDK (com.haima.hmcp), a vendor AAR that no registry serves.
package com.haima.hmcp.listeners;

import com.haima.hmcp.beans.CheckCloudServiceResult;
import java.util.List;

public interface OnGameIsAliveListener {
    void success(List<CheckCloudServiceResult.ChannelInfo> channels);

    void fail(String msg);
}
