/*
 * Contract that receives a Session and answers with a Boolean, registered through
 * NetflowMonitorSDK.setRequestIntercept.
 */
package com.vallario.netflow.monitor.core.gateway

import com.vallario.netflow.monitor.core.net.Session

interface BaseRequestIntercept {

    fun isIntercept(session: Session): Boolean
}
