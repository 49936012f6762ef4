// Stand-in for the ChinaUMS unified pay SDK (com.chinaums.pppay.unify), not served by any registry.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
