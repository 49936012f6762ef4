// Stand-in for the Haima cloud game SDK (com.haima.hmcp), a vendor AAR that no registry serves.
package com.haima.hmcp.beans;

public class PlayNotification {
    public String message;
}
