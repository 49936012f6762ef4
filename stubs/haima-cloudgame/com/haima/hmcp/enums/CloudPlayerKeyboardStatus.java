// Stand-in for the Haima cloud game SDK (com.haima.hmcp), a vendor AAR that no registry serves.
package com.haima.hmcp.enums;

public enum CloudPlayerKeyboardStatus { CLOUD_PLAYER_KEYBOARD_STATUS_HIDE, CLOUD_PLAYER_KEYBOARD_STATUS_SHOW }
