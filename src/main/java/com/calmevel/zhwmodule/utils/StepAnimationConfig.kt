package com.calmevel.zhwmodule.utils

/**
 * 步骤动画配置数据类
 *
 * @param minStepDisplayMs 每个 Step 最小展示时间（毫秒），默认 500ms
 * @param catchUpDelayMs 跳过缩减间隔（毫秒），默认 50ms
 * @param normalMinDelayMs Normal 消费最小间隔（毫秒），默认 200ms
 * @param normalMaxDelayMs Normal 消费最大间隔（毫秒），默认 1000ms
 */
data class StepAnimationConfig(
    val minStepDisplayMs: Long = 500L,
    val catchUpDelayMs: Long = 50L,
    val normalMinDelayMs: Long = 200L,
    val normalMaxDelayMs: Long = 1000L
)
