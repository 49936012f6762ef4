package com.calmevel.zuhaobao.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The answer of the hero and prop detail requests (wzHeroDetail, wzPropDetail); no caller reads
 * its fields.
 */
@Keep
class MOBAPropDetailBean : Serializable
