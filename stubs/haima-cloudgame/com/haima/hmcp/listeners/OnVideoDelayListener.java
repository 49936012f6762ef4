// Stand-in for the Haima cloud game SDK (com.haima.hmcp), a vendor AAR that no registry serves.
package com.haima.hmcp.listeners;

import com.haima.hmcp.beans.VideoDelayInfo;

public interface OnVideoDelayListener {
    void onVideoDelay(VideoDelayInfo info);
}
