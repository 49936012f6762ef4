package com.calmevel.scan.code.util

/**
 * 步进动画配置
 */
data class StepAnimationConfig(
    val minStepDisplayMs: Long = 500L,          // 每个步骤最小展示时间
    val catchUpDelayMs: Long = 50L,             // 追赶模式下的间隔
    val normalMinDelayMs: Long = 200L,          // 正常模式最小间隔
    val normalMaxDelayMs: Long = 1000L,         // 正常模式最大间隔
)
