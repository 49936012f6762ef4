package com.vallario.request.permission.callback;

import java.util.List;

/**
 * Called with the granted permissions; granted is true when they are all of those requested.
 */
public interface RequestPermissionGrantedCallback {

    void onGranted(boolean granted, List<String> result);
}
