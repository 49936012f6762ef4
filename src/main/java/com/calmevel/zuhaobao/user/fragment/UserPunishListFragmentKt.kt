package com.calmevel.zuhaobao.user.fragment

/**
 * Bundle key under which newInstance stores the RecordType that initialize reads back.
 */
const val RECORD_TYPE = "record_type"
