package com.vallario.request.permission.callback;

import java.util.List;

/**
 * Called once every requested permission is granted.
 */
public interface RequestPermissionAllGrantedCallback {

    void onAllGranted(List<String> permissions);
}
