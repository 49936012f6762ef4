/*
 * Collects optional callbacks for face-verification outcomes and for a route string. Each builder
 * method stores its block in the matching internal property, and calling a method again replaces
 * the earlier block.
 */
package com.calmevel.zuhaobao.order.dsl

import com.calmevel.zhwmodule.bean.GameOrderFaceVo

class FaceStatusDsl  {

    /**
     * Unlike onFaceDismiss, onFacing and onNoFace, this property and onRoute keep an internal
     * setter, so they can be assigned directly as well.
     */
    internal var onFaceTimeOut: ((faceStatusVo: GameOrderFaceVo) -> Unit)? = null // 超过
    internal var onFaceDismiss:(()-> Unit)? = null
        private set
    internal var onFacing: ((faceStatusVo: GameOrderFaceVo) -> Unit)? = null // 解除中
        private set
    internal var onNoFace:(()-> Unit)? = null
        private set

    internal var onRoute:((route:String)-> Unit)? = null

    fun onFaceDismiss(block:()->Unit ){
        this.onFaceDismiss = block
    }

    fun onNoFace(block:()->Unit ){
        this.onNoFace = block
    }
    fun onFacing(block: (GameOrderFaceVo) -> Unit) {
        onFacing = block
    }

    fun onFaceTimeOut(block: (GameOrderFaceVo) -> Unit) {
        onFaceTimeOut = block
    }
    fun onRoute(block:(route:String)->Unit){
        this.onRoute = block
    }

}
