/*
 * Holds integer codes for a page's load state: first-load spinner, retryable error, error offering
 * retry or back, and empty data with retry.
 */
package com.calmevel.common.pagestatus

class PageStatus {

    companion object{

        /**
         * 首次加载中loading
         */
        const val STATUS_LOADING = 1

        /**
         * 首次加载错误，点击重试
         */
        const val STATUS_ERROR_RETRY = 2

        /**
         * 首次加载错误，点击重试或返回
         */
        const val STATUS_ERROR_RETRY_BACK = 3

        /**
         * 数据为空，可重试重新请求
         */
        const val STATUS_EMPTY_DATA_RETRY = 4
    }


}
