package com.calmevel.zuhaobao.home

import com.calmevel.zuhaobao.home.bean.FilterPlan
import java.io.Serializable

/**
 * A saved filter plan as handed to PlanDetailActivity: its id, name and selector JSON.
 */
data class PlanDetailBean(val id: Int, val name: String, val selector: String) : Serializable {
    companion object {
        /**
         * null when the plan has no id (the "add" tile is never a saved plan).
         */
        fun deserializePlan(plan: FilterPlan): PlanDetailBean? {
            val id = plan.id ?: return null
            return PlanDetailBean(id, plan.name.orEmpty(), plan.selector.orEmpty())
        }
    }
}
