/*
 * Wraps the system DownloadManager service in a builder: each setter stores an option and returns
 * the same instance, and start() reads those fields once to enqueue a request. Before enqueuing,
 * start() looks up a successful record with the same URL and either removes it or reports it as
 * complete when its file still exists. After enqueuing, a Timer polls the record by id every
 * callbackInterval milliseconds and turns its cursor row into a DownloadInfo. Progress, completion
 * and failure go to the callback, always posted to the main thread through a MainScope, so setters
 * must be called before start().
 */
package com.calmevel.common.utils

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import androidx.annotation.Keep
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 *
 * @Description: 下载管理
 *
 */
@Keep
class DownloadManage constructor(val context: Context) {

    /**
     * Parsed into the request and compared by exact string equality with each stored record's
     * COLUMN_URI when looking for an earlier download.
     */
    private var downloadUrl: String? = ""
    /**
     * When true, an earlier successful record for this URL is removed and the file fetched again;
     * when false, that record is returned as complete if its file still exists.
     */
    private var existFileReDownload = false
    /**
     * An empty value sends the file to the app-specific external Downloads directory; otherwise it
     * is the public directory type passed with fileName.
     */
    private var savePath = ""
    private var fileName = ""
    /**
     * Stays 0 until enqueue succeeds; start() returns it, so a failure before enqueue returns 0 or
     * the id from an earlier call.
     */
    private var downloadId: Long = 0L
    private var downloadCallback: OnDownloadCallback? = null
    private var networkType = NetworkType.ALL
    /**
     * A notification is requested only when both the title and the description are non-empty.
     */
    private var notificationTitle = ""
    private var notificationDesc = ""
    /**
     * Period in milliseconds between polls; the default 1000 gives one progress callback per
     * second.
     */
    private var callbackInterval = 1000L
    /**
     * Created on the first start() that reaches scheduling and cancelled once the download reaches
     * a final state.
     */
    private val timer by lazy { Timer() }

    /**
     * Used only to move callbacks onto the main dispatcher.
     */
    private var scope: CoroutineScope = MainScope()
    private val downloadManage: DownloadManager by lazy {
        // Looked up on first use, so the service is not touched until start() runs.
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    fun downloadUrl(downloadUrl: String): DownloadManage {
        this.downloadUrl = downloadUrl
        return this
    }

    fun savePath(savePath: String): DownloadManage {
        this.savePath = savePath
        return this
    }

    fun fileName(fileName: String): DownloadManage {
        this.fileName = fileName
        return this
    }

    fun networkType(networkType: NetworkType): DownloadManage {
        this.networkType = networkType
        return this
    }

    fun notificationInfo(notificationTitle: String, notificationDesc: String): DownloadManage {
        this.notificationTitle = notificationTitle
        this.notificationDesc = notificationDesc
        return this
    }

    fun callbackInterval(callbackInterval: Long): DownloadManage {
        this.callbackInterval = callbackInterval
        return this
    }

    fun downloadCallback(downloadCallback: OnDownloadCallback): DownloadManage {
        this.downloadCallback = downloadCallback
        return this
    }

    fun existFileReDownload(existFileReDownload: Boolean): DownloadManage {
        this.existFileReDownload = existFileReDownload
        return this
    }

    @SuppressLint("NewApi")
    fun start(): Long {
        // Any exception from lookup, request setup or enqueue is caught, reported through
        // onFailure on the main thread, and not rethrown.
        try {
            //查询下载列表中是否存在下载任务
            val localDownloadInfo = queryExistFile(downloadUrl)
            //允许重新下载
            if (existFileReDownload) {
                //如果存在下载记录则先删除
                if (null != localDownloadInfo) {
                    // DownloadManager.remove also deletes the downloaded file of that record, so
                    // the new request starts from nothing.
                    this.downloadManage.remove(localDownloadInfo.downloadId)
                }
            } else {
                //如果不重新下载并且存在下载记录，并且文件存在，直接返回下载完成
                if (null != localDownloadInfo && File(localDownloadInfo.path).exists()) {
                    // This path posts onComplete without any onDownloading call and starts no
                    // timer.
                    runUiThread {
                        downloadCallback?.onComplete(localDownloadInfo)
                    }
                    return localDownloadInfo.downloadId
                }
            }

            val request = DownloadManager.Request(Uri.parse(downloadUrl))
            when (networkType) {
                NetworkType.ALL -> request.setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI
                )
                NetworkType.WIFI -> request.setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI
                )
                NetworkType.MOBILE -> request.setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_MOBILE
                )
            }
            if (!TextUtils.isEmpty(notificationTitle) && !TextUtils.isEmpty(notificationDesc)) {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                request.setTitle(notificationTitle)
                request.setDescription(notificationDesc)
            }
            // For example, savePath "Download" with fileName "a.apk" writes to a.apk in the shared
            // Download directory.
            if (!TextUtils.isEmpty(savePath)) {
                //下载路径
                request.setDestinationInExternalPublicDir(savePath, fileName)
            } else {
                request.setDestinationInExternalFilesDir(
                    context,
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName
                )
            }
            downloadId = this.downloadManage.enqueue(request)
            // Zero delay makes the first poll run at once, then one poll every callbackInterval
            // milliseconds.
            timer.schedule(timeTask, 0, callbackInterval)

        } catch (e: Exception) {
            e.printStackTrace()
            runUiThread {
                downloadCallback?.onFailure(e)
            }
        }

        return downloadId
    }

    /**
     * Runs on the Timer thread, not the main thread. Progress is reported on every poll, including
     * the final one, so onDownloading precedes onComplete. Pending, running and paused states keep
     * polling; a null result stops polling and is reported as a failure.
     */
    private val timeTask: TimerTask = object : TimerTask() {
        // Cancelling the timer stops later runs, while the current run still finishes its posts.
        override fun run() {
            val dInfo = getDownloadInfo()

            if (null != dInfo) {
                //每次轮询都回调下载进度
                runUiThread { downloadCallback?.onDownloading(dInfo) }
                when (dInfo.downloadStatus) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        timer.cancel()
                        runUiThread { downloadCallback?.onComplete(dInfo) }
                    }
                    DownloadManager.STATUS_FAILED -> {
                        runUiThread { downloadCallback?.onFailure(Exception("download failed")) }
                        timer.cancel()
                    }
                }
            } else {
                timer.cancel()
                runUiThread { downloadCallback?.onFailure(Exception("download not found")) }
            }
        }
    }

    /**
     * Returns null when the query gives no cursor, when no row matches the id, for example after
     * the download is removed, or when reading the row throws.
     */
    private fun getDownloadInfo(): DownloadInfo? {
        //通过 DownloadManager.Query 指定多个条件查询 这里根据下载的id来查询
        //返回一个存储有下载相关信息的Cursor
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor: Cursor? = downloadManage.query(query)

        //下载状态
        cursor?.let {
            // use closes the cursor even on the early return from inside the block.
            it.use {
                try {
                    if (it.moveToFirst())
                    //下载信息实体类
                        return cursor2DownloadInfo(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
            }
        }
        return null
    }

    /**
     * 判断是否存在下载记录
     *
     * @return DownloadInfo?
     */
    private fun queryExistFile(url: String?): DownloadInfo? {
        // Only finished downloads are checked, and the first row whose URL matches wins.
        val query = DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
        var lastFileInfo: DownloadInfo?
        val cursor = downloadManage.query(query)
        try {
            while (cursor.moveToNext()) {
                lastFileInfo = cursor2DownloadInfo(cursor)
                if (lastFileInfo?.downloadUrl == url)
                    return lastFileInfo
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The cursor is closed on every path, including a match found partway through.
            cursor.close()
        }
        return null
    }


    /**
     * 保存下载信息
     *
     * @param cursor Cursor
     * @return DownloadInfo?
     */
    private fun cursor2DownloadInfo(cursor: Cursor?): DownloadInfo? {
        // A null cursor gives null, and any failed column read gives null rather than an
        // exception, so a bad row looks like no record to callers.
        return cursor?.let {
            try {
                DownloadInfo().apply {
                    path = getFilePath(cursor)
                    //已经下载的字节大小
                    downloadSize =
                        cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    //下载文件的总字节大小
                    totalSize =
                        cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    //下载文件的id
                    downloadId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                    //文件全名
                    fileName = getFileName(cursor)
                    //文件下载地址
                    downloadUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))
                    //下载状态
                    downloadStatus =
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }


    /**
     * COLUMN_LOCAL_URI is null until the system assigns a file location, which yields an empty
     * path here.
     */
    private fun getFilePath(cursor: Cursor): String {
        val localUri = cursor.getString(
            cursor.getColumnIndex(
                DownloadManager.COLUMN_LOCAL_URI
            )
        )
        return localUri?.let {
            Uri.parse(localUri).path ?: ""
        } ?: ""
    }


    private fun getFileName(cursor: Cursor): String {
        var fullName = ""
        // Above API 23 the name is the last segment of the local URI, so .../Download/a.apk gives
        // a.apk; at API 23 and below COLUMN_LOCAL_FILENAME is read, which may be null.
        fullName = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            val localUri = cursor.getString(
                cursor.getColumnIndex(
                    DownloadManager.COLUMN_LOCAL_URI
                )
            )

            localUri?.let {
                //下载文件所在本地路径
                Uri.parse(localUri).let {
                    //uri路径片段最后一段
                    it.lastPathSegment ?: ""
                }
            } ?: ""
        } else {
            cursor.getString(
                cursor.getColumnIndex(
                    DownloadManager.COLUMN_LOCAL_FILENAME
                )
            )
        }
        return fullName
    }

    /**
     * 下载信息封装类
     */
    @Keep
    class DownloadInfo {
        /**
         * 下载文件的存储路径
         */
        var path = ""

        /**
         * 下载文件的名字
         */
        var fileName: String? = ""

        /**
         * 文件下载的url
         */
        var downloadUrl: String = ""

        /**
         * 已下载的文件长度
         */
        var downloadSize: Long = 0L

        /**
         * 下载文件的总长度
         */
        var totalSize: Long = 0L

        /**
         * 下载文件的id
         */
        var downloadId: Long = 0L

        /**
         * 文件下载的状态 STATUS_PENDING = 1 STATUS_RUNNING = 2 STATUS_PAUSED = 4
         * STATUS_SUCCESSFUL = 8 STATUS_FAILED = 16
         */
        var downloadStatus: Int = 0

    }

    /**
     * 网络下载 ALL 任何网络 MOBILE 数据流量 WIFI wifi网络
     */
    @Keep
    enum class NetworkType {
        /**
         * start() maps ALL to the mobile and Wi-Fi flags together, and each other value to its
         * single flag.
         */
        ALL, MOBILE, WIFI
    }

    /**
     * Only onDownloading must be implemented; onFailure and onComplete default to doing nothing,
     * and every call arrives on the main thread.
     */
    @Keep
    abstract class OnDownloadCallback {
        abstract fun onDownloading(info: DownloadInfo)
        open fun onFailure(e: Exception) {}
        open fun onComplete(info: DownloadInfo) {}
    }

    private fun runUiThread(block: () -> Unit) {
        // Each block is launched on the main dispatcher, so it runs later even when the caller is
        // already on the main thread, and blocks posted from one thread keep their order.
        scope.launch(Dispatchers.Main) {
            block()
        }
    }
}
