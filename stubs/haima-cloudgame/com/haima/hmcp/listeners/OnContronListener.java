// Stand-in for the Haima cloud game SDK (com.haima.hmcp), a vendor AAR that no registry serves.
package com.haima.hmcp.listeners;

import com.haima.hmcp.beans.ControlInfo;
import java.util.List;

public interface OnContronListener {
    void pinCodeResult(boolean succeed, String cid, String pinCode, String msg);

    void controlDistribute(boolean succeed, List<ControlInfo> controlInfos, String msg);

    void controlQuery(boolean succeed, List<ControlInfo> controlInfos, String msg);

    void contronLost();

    void contronResult(boolean succeed, String msg);
}
