/*
 * Queues enable/disable requests for third-party push and runs them strictly one at a time on a
 * handler thread. enqueueSwitch adds a SwitchTask and posts a scheduling step, which takes the
 * next task under the manager's lock only when none is running. A task finishes only when
 * replyTask runs, called from DisableMixPushTask, TokenEnableCallback or TimeoutTask. replyTask
 * replies the task's Transaction with the code, clears runningTask and schedules the next. The
 * static accessors let those package classes read and change runningTask and timeoutTask.
 */
package com.qiyukf.nimlib.mixpush;

import android.os.Handler;

import com.qiyukf.nimlib.log.SdkLogger;
import com.qiyukf.nimlib.log.core.tag.TagLogger;
import com.qiyukf.nimlib.transaction.Transaction;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 第三方推送开关管理
 */

public final class MixPushSwitchManager {

    /**
     * One queued request: the direction plus a Transaction to reply to. The callback may be null,
     * and then replyTask only logs.
     */
    public final class SwitchTask {

        public final boolean enable;

        public final Transaction callback;

        public SwitchTask(boolean enable, Transaction callback) {
            this.enable = enable;
            this.callback = callback;
        }
    }

    /**
     * INSTANCE is built when this holder class is first initialized, that is, on first access to
     * INSTANCE.
     */
    public static final class SingletonHolder {

        public static final MixPushSwitchManager INSTANCE = new MixPushSwitchManager();
    }

    /**
     * The LinkedList has no locking of its own. In the code here it is touched only inside methods
     * or blocks synchronized on the manager.
     */
    public Queue<SwitchTask> taskQueue = new LinkedList<>();

    public Handler handler;

    /**
     * While this is non-null, a task is in flight, and scheduling starts nothing until replyTask
     * resets it to null.
     */
    public SwitchTask runningTask;

    /**
     * TokenEnableCallback reads null here as "task already answered" and then drops a late token
     * result. Both replyTask and that callback set it back to null.
     */
    public Runnable timeoutTask = null;

    // 供回调及超时任务访问管理器状态
    public static SwitchTask getRunningTask(MixPushSwitchManager manager) {
        return manager.runningTask;
    }

    public static Queue getTaskQueue(MixPushSwitchManager manager) {
        return manager.taskQueue;
    }

    public static void executeRunningTask(MixPushSwitchManager manager) {
        manager.b();
    }

    public static Runnable getTimeoutTask(MixPushSwitchManager manager) {
        return manager.timeoutTask;
    }

    public static Handler getHandler(MixPushSwitchManager manager) {
        return manager.obtainHandler();
    }

    public static Runnable clearTimeoutTask(MixPushSwitchManager manager) {
        manager.timeoutTask = null;
        return null;
    }

    public static SwitchTask setRunningTask(MixPushSwitchManager manager, SwitchTask task) {
        manager.runningTask = task;
        return task;
    }

    public static void replyTaskOf(MixPushSwitchManager manager, int code) {
        manager.replyTask(code);
    }

    /**
     * 将开启/关闭第三方推送的任务加入到队列按序执行
     *
     * @param enable   开启/关闭
     * @param callback 回调
     */
    public final synchronized void enqueueSwitch(boolean enable, Transaction callback) {
        taskQueue.offer(new SwitchTask(enable, callback));
        // Posting means the task starts later on the handler's thread, not inside this
        // synchronized call.
        scheduleNext();
    }

    private void scheduleNext() {
        obtainHandler().post(new Runnable() {

            @Override
            public final void run() {
                synchronized (MixPushSwitchManager.this) {
                    // An extra post while a task runs does nothing. The queue then advances only
                    // through the scheduleNext at the end of replyTask.
                    if (runningTask == null && !taskQueue.isEmpty()) {
                        runningTask = taskQueue.poll();
                        // 触发完成后，在应用处理完成回调replyTask进行回调并继续下一个任务
                        b();
                    }
                }
            }
        });
    }

    /**
     * A second reply for a task already finished, such as a timeout after the response, finds
     * runningTask null and is only logged.
     */
    private synchronized void replyTask(int code) {
        if (runningTask == null) {
            TagLogger.log("MixPushSwitchManager", "replyTask but runningTask is null");
            return;
        }

        // Clearing this makes any later onTokenResult in TokenEnableCallback return early, so the
        // task cannot be answered twice by that path.
        timeoutTask = null;
        if (runningTask != null && runningTask.callback != null) {
            runningTask.callback.setResultCode(code).reply();
            SdkLogger.trace((runningTask.enable ? "enable" : "disable") + " mix push end");
        } else {
            // runningTask was checked non-null above, so this branch is reached only when the
            // callback is null.
            SdkLogger.log("runningTask with null: " + (runningTask == null ? "null" : String.format("[%s, %s]",
                    runningTask.enable, runningTask.callback)));
        }
        runningTask = null;
        scheduleNext();
    }

    /**
     * The handler is created on first call from the SDK context and reused for every later post
     * and removeCallbacks.
     */
    private Handler obtainHandler() {
        if (handler == null) {
            handler = com.qiyukf.nimlib.thread.handler.HandlerFactory.newHandler(com.qiyukf.nimlib.SdkContext.getContext());
        }

        return handler;
    }

    private native void b();

}
