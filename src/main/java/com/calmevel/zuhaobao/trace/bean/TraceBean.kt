/*
 * Holds one trace record, and treats two records as equal by their content whatever their
 * createTime.
 */
package com.calmevel.zuhaobao.trace.bean

import androidx.annotation.Keep

@Keep
data class TraceBean(
    var accountId: String?,
    var bhvType: String?,
    var bhvValue: String? = "",
    var trace: String? = "",
    var createTime: Long = 0,
) {
    /**
     * createTime is left out, so beans that differ only in timestamp (say 0 and 5) compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is TraceBean) {
            other.accountId == accountId && other.bhvType == bhvType && other.bhvValue == bhvValue && other.trace == trace
        } else {
            false
        }
    }

    /**
     * Hashes the same four fields as equals, so equal beans get equal hashes; a null field's
     * hashCode gives 0.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + bhvType.hashCode()
        result = 31 * result + bhvValue.hashCode()
        result = 31 * result + trace.hashCode()
        return result
    }

    override fun toString(): String {
        return "TraceBean(accountId=$accountId, bhvType=$bhvType, bhvValue=$bhvValue, trace=$trace, createTime=$createTime)"
    }
}
