/*
 * Animates a 0–100 percentage across the constants of an enum that implements StepPhase, giving
 * each constant a slice of the range in proportion to its weight. goTo fires the step callback the
 * first time a step is named and posts the step's index into a one-slot shared flow. A worker
 * coroutine collects the latest request and plays each step from the current index up to that
 * target, raising currentPercentFlow one point at a time. A main-dispatcher collector turns each
 * percent change into an onProgress call. finish forces 100, sends at most one final callback and
 * cancels the shared supervisor, which stops both coroutines.
 */
package com.calmevel.scan.code.util

import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import com.blankj.utilcode.util.LogUtils
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.update

/**
 * 多步骤进度管理器。
 *
 * 设计要点：
 * 1. 百分比按枚举 weight 累计映射（weight <= 0 按 1 计）：
 *    - Step 区间 = [weight(0..index-1)/total .. weight(0..index)/total] × 100
 *
 * 2. 当调用 goTo(step) 时：
 *    - 展示层：
 *        a) 如果当前进度还没到该 step 的起点，先"追赶"到该起点（快速推进，每次 1%）；
 *        b) 然后在该 step 的区间里以"从该 step 起点到终点"做加减速推进；
 *    - 注意：不会因为 step 到达而立刻把进度拉满。
 *
 * 3. 进度上限被钳制到 100。
 */
class StepProgressManager<T>(
    enumClass: KClass<out T>,
    private val config: StepAnimationConfig = StepAnimationConfig(),
    private val onProgress: ((step: T, percent: Int, isFinished: Boolean) -> Unit)? = null,
    private val onStepCallback: ((step: T, index: Int, isFinishedStep: Boolean) -> Unit)? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) where T : Enum<T>, T : StepPhase {

    /**
     * enumConstants is in ordinal order, so step.ordinal indexes every per-step array; it is null
     * for a non-enum class, and requireNotNull then throws.
     */
    private val steps: Array<out T> = requireNotNull(enumClass.java.enumConstants)

    /**
     * Weights of zero or below count as 1, so totalWeight is at least the number of steps.
     */
    private val totalWeight: Int = steps.sumOf { it.weight.takeIf { w -> w > 0 } ?: 1 }

    // 累计权重：前 index 个（含自身） weight 的总和
    private val cumulativeWeights: IntArray = run {
        // Example: weights 2, 0, 3 give 2, 3, 6 with total 6, so percentEnd yields 33, 50 and 100.
        // The last entry equals totalWeight, so the final step always ends at 100.
        val arr = IntArray(steps.size)
        var acc = 0
        steps.forEachIndexed { i, step ->
            val w = step.weight.takeIf { it > 0 } ?: 1
            acc += w
            arr[i] = acc
        }
        arr
    }

    /**
     * Both scopes share one SupervisorJob, so a failing child does not cancel its siblings, and
     * supervisor.cancel in finish stops both collectors at once.
     */
    private val supervisor = SupervisorJob()
    private val workerScope = CoroutineScope(supervisor + dispatcher)
    private val mainScope = CoroutineScope(supervisor + mainDispatcher)

    private val currentPercentFlow = MutableStateFlow(0)
    /**
     * Step 0 is marked as entered at construction, so goTo on the first constant never fires
     * onStepCallback. An enum with no constants throws here.
     */
    private val stepEntered = BooleanArray(steps.size).also { it[0] = true }
    private val currentStepIndexFlow = MutableStateFlow(0)
    /**
     * With no replay, a value emitted while no collector is subscribed is not kept. The single
     * buffer slot lets tryEmit return without suspending.
     */
    private val stepRequests = MutableSharedFlow<Int>(
        replay = 0,
        extraBufferCapacity = 1
    )

    private val interpolator =
        AccelerateDecelerateInterpolator()

    private var finished = false

    // Read and written only on the main dispatcher.
    private var finishDelivered = false

    init {
        currentPercentFlow.value = 0
        observe()
    }

    /** 计算目标 step 在总进度内的结束百分比（上限钳到 100） */
    private fun percentEnd(index: Int): Int =
        (cumulativeWeights[index] * 100 / totalWeight).coerceAtMost(100)

    /** 计算目标 step 起始百分比（即前一个 step 的结束百分比） */
    private fun percentStart(index: Int): Int =
        if (index == 0) 0 else percentEnd(index - 1)

    private fun observe() {
        mainScope.launch {
            // StateFlow conflates values, so the UI can skip intermediate percents. isFinished
            // becomes true after finish, or once the last step reaches 100.
            currentPercentFlow.collectLatest { percent ->
                val step = steps[currentStepIndexFlow.value]
                val isFinished =
                    finished || (currentStepIndexFlow.value == steps.lastIndex && percent >= 100)
                // Recording the delivery here stops finish from sending a second final callback.
                if (isFinished) finishDelivered = true
                onProgress?.invoke(step, percent.coerceAtMost(100), isFinished)
            }
        }

        // takeWhile ends collection at the first request seen after finish. filter drops requests
        // for earlier steps. collectLatest cancels the running playback when a newer request
        // arrives. The loop then restarts from the index already switched to, plus one, so a step
        // cut off before its switch is replayed.
        workerScope.launch {
            stepRequests
                .takeWhile { !finished }
                .filter { it >= currentStepIndexFlow.value }
                .collectLatest { target ->
                    val start = currentStepIndexFlow.value + 1
                    for (index in start..target) {
                        if (finished) break
                        playStep(index)
                    }
                    // 已到最后一步但进度未满 100%，推进到 100% 后自动调用 finish()
                    if (target == steps.lastIndex && !finished && currentPercentFlow.value < 100) {
                        incrementTo(100, isCatchUp = true)
                        if (!finished) finish()
                    }
                }
        }
    }

    /**
     * 通知某步已开始（不会马上跳到该步的 100%）。
     * 流程：先追赶到该步起点（每次 1%），再以该步的 [start..end] 区间做加减速推进。
     */
    fun goTo(step: T, onDone: (() -> Unit)? = null) {
        LogUtils.i(step.title)
        if (finished) return
        val target = step.ordinal
        // Only the step passed to goTo gets its callback. Steps played on the way to it are never
        // flagged.
        if (!stepEntered[target]) {
            stepEntered[target] = true
            mainScope.launch {
                onStepCallback?.invoke(step, target, target == steps.lastIndex)
            }
        }
        // The result of tryEmit is ignored.
        stepRequests.tryEmit(target)
        // onDone runs on the main dispatcher as soon as the request is posted, not when its
        // animation ends.
        onDone?.let { cb ->
            mainScope.launch { cb() }
        }
    }

    /**
     * Cancelling reports the same finished 100% as a normal finish.
     */
    fun cancel() = finish()

    fun finish() {
        if (finished) return
        finished = true
        currentPercentFlow.value = 100
        mainScope.launch {
            if (!finishDelivered) {
                finishDelivered = true
                onProgress?.invoke(steps[currentStepIndexFlow.value], 100, true)
            }
            // Cancelling comes after the final callback. After that, goTo returns early because
            // finished is set.
            supervisor.cancel()
        }
    }

    val currentStepIndex: Int
        get() = currentStepIndexFlow.value

    /**
     * 进度推进到 target step 的完整过程：
     *  1. 如果当前 < step 起点：**追赶**至 step 起点（快速、每次 1%）；
     *  2. 再以 step 的 [起点..终点] 做加减速推进；
     *  3. 推进过程中的进度自增都通过 incrementTo 完成（统一处理 cancel/finished）。
     */
    private suspend fun playStep(targetIndex: Int) {
        if (finished) return
        val startPercent = percentStart(targetIndex)
        val endPercent = percentEnd(targetIndex)

        // 1) 追赶到 step 起点
        if (currentPercentFlow.value < startPercent) {
            incrementTo(startPercent, isCatchUp = true)
            if (finished) return
        }

        // 2) 切换当前 step，并记录进入时间
        val entryMs: Long
        // Only playStep writes the index, so the compare-and-set normally succeeds on the first
        // try.
        while (true) {
            val prev = currentStepIndexFlow.value
            if (currentStepIndexFlow.compareAndSet(prev, targetIndex)) {
                // 确保起点进度存在（防御性）
                currentPercentFlow.value = maxOf(currentPercentFlow.value, startPercent)
                entryMs = SystemClock.elapsedRealtime()
                break
            }
        }

        // 3) 推进到 step 终点
        if (currentPercentFlow.value < endPercent) {
            incrementTo(endPercent, isCatchUp = false)
            if (finished) return
        }

        // 4) 最小展示时长：不足 minStepDisplayMs 时补足等待
        val elapsed = SystemClock.elapsedRealtime() - entryMs
        if (elapsed < config.minStepDisplayMs) {
            delay(config.minStepDisplayMs - elapsed)
        }
    }

    /**
     * 统一进度自增路径：推进过程中的 currentPercentFlow++ 都通过此函数完成，
     * 在循环中插入 finished/cancel 检查，避免 finish/cancel 后仍推进。
     *
     *  - isCatchUp = true  ：追赶阶段，每次 1%（间隔 catchUpDelayMs，为 0 时改为 yield）。
     *  - isCatchUp = false ：正常阶段，使用加减速插值分配每点延迟。
     */
    private suspend fun incrementTo(target: Int, isCatchUp: Boolean) {
        if (target <= currentPercentFlow.value || finished) return
        // This local steps shadows the steps field, which is why the field is reached as
        // this.steps below.
        val steps = (target - currentPercentFlow.value)
        if (steps <= 0) return

        if (!isCatchUp) {
            // 正常加减速推进：normalMinDelayMs ↔ normalMaxDelayMs
            val minDelay = config.normalMinDelayMs
            val maxDelay = config.normalMaxDelayMs
            // Delays grow along the accelerate-decelerate curve, so progress slows toward the end
            // of the step. Example: for 4 points with a minimum of 10 and a maximum of 50, the
            // curve gives about 0.15, 0.5, 0.85 and 1. That makes delays of 15, 30, 44 and 50 ms
            // after toLong truncation.
            val delays = DoubleArray(steps) { i ->
                val linear = (i + 1).toFloat() / steps
                val interp = interpolator.getInterpolation(linear)
                (minDelay + (maxDelay - minDelay) * interp).toDouble()
            }
            for (i in 1..steps) {
                if (finished || currentStepIndexFlow.value >= this.steps.size) return
                val ms = delays[i - 1].toLong()
                if (ms > 0) delay(ms)
                if (finished) return
                currentPercentFlow.update { it + 1 }
            }
        } else {
            // 追赶：catchUpDelayMs 固定间隔，0 时退化为 yield（每次 1%）
            repeat(steps) {
                if (finished) return
                // A zero delay still yields between points, so other coroutines and cancellation
                // get a chance to run.
                if (config.catchUpDelayMs > 0) {
                    delay(config.catchUpDelayMs)
                } else {
                    yield()
                }
                if (finished) return
                currentPercentFlow.update { it + 1 }
            }
        }
    }
}
