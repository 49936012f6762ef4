package com.calmevel.download

import android.app.Application
import com.blankj.utilcode.util.AppUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.model.FileDownloadStatus
import com.liulishuo.filedownloader.util.FileDownloadUtils
import java.io.File

/**
 * Downloads installers (APKs) with FileDownloader. A task is known by its URL: each URL has one
 * output file, and its status is FileDownloader's status byte (0 none, 1/6/2/3/5 running, -2
 * paused, -1 error, -3 completed, -4 a second start of a running task).
 */
object DownloadManager {

    interface SimpleDownloadListener {
        fun onTaskStart()

        fun onTaskProgress(progress: Int)

        fun onTaskError()

        fun onTaskComplete(filePath: String)
    }

    @JvmStatic
    fun setupOnApplicationOnCreate(application: Application) {
        FileDownloader.setupOnApplicationOnCreate(application)
    }

    /** The file the URL is downloaded to. */
    @JvmStatic
    fun getDownloadOutputPath(url: String): String =
        FileDownloadUtils.getDefaultSaveRootPath() + File.separator + FileDownloadUtils.generateFileName(url) + ".apk"

    @JvmStatic
    fun getTaskStatus(url: String): Byte = FileDownloader.getImpl().getStatus(url, getDownloadOutputPath(url))

    @JvmStatic
    fun isDownloading(url: String): Boolean = FileDownloadStatus.isIng(getTaskStatus(url).toInt())

    /**
     * Starts (or resumes) the download of url; with isAutoInstall the installer is opened when it
     * completes. Returns the task id.
     */
    @JvmStatic
    @JvmOverloads
    fun startTask(url: String, listener: SimpleDownloadListener?, isAutoInstall: Boolean = false): Int =
        FileDownloader.getImpl().create(url)
            .setPath(getDownloadOutputPath(url))
            .setListener(object : FileDownloadSampleListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    listener?.onTaskStart()
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    if (totalBytes > 0) listener?.onTaskProgress((soFarBytes * 100L / totalBytes).toInt())
                }

                override fun completed(task: BaseDownloadTask) {
                    listener?.onTaskComplete(task.targetFilePath)
                    if (isAutoInstall) AppUtils.installApp(task.targetFilePath)
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    listener?.onTaskError()
                }
            })
            .start()

    @JvmStatic
    fun pauseTask(url: String) {
        FileDownloader.getImpl().pause(FileDownloadUtils.generateId(url, getDownloadOutputPath(url)))
    }

    /** Drops the task of url and its downloaded file. */
    @JvmStatic
    fun deleteApk(url: String) {
        val path = getDownloadOutputPath(url)
        FileDownloader.getImpl().clear(FileDownloadUtils.generateId(url, path), path)
        File(path).delete()
    }
}
