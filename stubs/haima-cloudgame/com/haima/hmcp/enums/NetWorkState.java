// Stand-in for the Haima cloud game SDK (com.haima.hmcp), a vendor AAR that no registry serves.
package com.haima.hmcp.enums;

public enum NetWorkState { NOT_NETWORK, ISWIFI, ISMOBILE }
