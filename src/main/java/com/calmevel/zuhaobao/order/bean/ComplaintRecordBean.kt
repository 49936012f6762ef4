package com.calmevel.zuhaobao.order.bean

import androidx.annotation.Keep

/**
 * A complaint filed on an order and how customer service answered it; complaintImages is a
 * comma-separated list of urls.
 */
@Keep
class ComplaintRecordBean {
    var createTime: String? = null
    var complaintTitle: String? = null
    var complaintContent: String? = null
    var complaintImages: String? = null
    var serviceMsg: String? = null
    var serviceResult: String? = null
    var complaintStatusName: String? = null
}
