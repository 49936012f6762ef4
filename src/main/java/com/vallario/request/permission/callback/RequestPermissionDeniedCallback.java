package com.vallario.request.permission.callback;

import java.util.List;

/**
 * Called with the denied permissions; doNotAskAgain is true when the system will not ask again.
 */
public interface RequestPermissionDeniedCallback {

    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
