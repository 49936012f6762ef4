/*
 * Pairs a ResolutionInfo with a mutable selection flag, and stores the info in a nullable field.
 */
package com.calmevel.cloud.game.bean

import androidx.annotation.Keep
import com.haima.hmcp.beans.ResolutionInfo

@Keep
class ResolutionInfoBean(data : ResolutionInfo, var isSelect:Boolean){
    var data  :ResolutionInfo? = data
}
