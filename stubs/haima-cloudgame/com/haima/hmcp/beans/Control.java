// Stand-in for the Haima cloud game SDK (com.haima.hmcp), a vendor AAR that no registry serves.
package com.haima.hmcp.beans;

import com.haima.hmcp.enums.ScreenOrientation;

public class Control {
    public String cid;
    public boolean cameraOpenPermissionCheck;
    public String accessKeyID;
    public String pinCode;
    public boolean isIPV6;
    public ScreenOrientation orientation;
}
