/*
 * Holds one app-wide SoundPool with three short sound effects and plays them on request.
 * initSoundPool must run first: it builds the pool, starts loading the three raw resources and
 * records their sample ids. Until then the ids are null and every play method does nothing. Each
 * play method first checks a boolean preference that defaults to true. It then plays its sample
 * once at full volume, or shows a short toast if no load has finished yet.
 */
package com.calmevel.zuhaobao.common.widget.utils

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.zuhaobao.R

object SoundPoolUtils {

    /**
     * Sample ids returned by SoundPool.load; they stay null until initSoundPool runs.
     */
    private var mDownloadSoundId: Int? = null

    private var mCoinSoundId: Int? = null

    private var mKeySoundId: Int? = null

    /**
     * Set to true by the load-complete listener on the first callback for any of the three
     * samples, whatever its status. It is not tracked per sound and is never set back to false
     * here.
     */
    private var isLoadComplete: Boolean = false

    private var mSoundPool: SoundPool? = null;


    @SuppressLint("NewApi")
    fun initSoundPool(context: Context) {

        // At most two streams play at the same time.
        val builder = SoundPool.Builder()
                .setMaxStreams(2)

        val attrBuilder = AudioAttributes.Builder()
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC)

        builder.setAudioAttributes(attrBuilder.build())

        mSoundPool = builder.build()

        // Loading is asynchronous, so the returned id only becomes playable after the listener
        // below has fired.
        mDownloadSoundId = mSoundPool?.load(context.applicationContext, R.raw.download, 1)

        mCoinSoundId = mSoundPool?.load(context.applicationContext, R.raw.coin, 2)

        mKeySoundId = mSoundPool?.load(context.applicationContext, R.raw.key_sound, 1)

        mSoundPool?.setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener { soundPool, sampleId, status -> isLoadComplete = true })

    }

    /**
     * 播放金币声音
     */
    fun playCoinSound(){
        if (SPStaticUtils.getBoolean("local_sound_coin", true)) {
            mCoinSoundId?.let {
                if (isLoadComplete) {
                    // Plays at full left and right volume with priority 999, loop 0 so it plays
                    // once, and normal rate 1.
                    mSoundPool?.play(it, 1f, 1f, 999, 0, 1f)
                } else {
                    ToastUtils.showShort("\u97f3\u9891\u64ad\u653e\u5668\u8fd8\u6ca1\u521d\u59cb\u5316\u5b8c\u6210,\u8bf7\u7a0d\u7b49")
                }
            }
        }
    }

    /**
     * 播放下载声音
     */
    fun playDownloadSound(){
        if (SPStaticUtils.getBoolean("local_sound_download", true)) {
            mDownloadSoundId?.let {
                if (isLoadComplete) {
                    mSoundPool?.play(it, 1f, 1f, 999, 0, 1f)
                } else {
                    ToastUtils.showShort("\u97f3\u9891\u64ad\u653e\u5668\u8fd8\u6ca1\u521d\u59cb\u5316\u5b8c\u6210,\u8bf7\u7a0d\u7b49")
                }
            }
        }
    }

    /**
     * 播放键盘声音
     */
    fun playKeySound(){
        if (SPStaticUtils.getBoolean("local_sound_coin", true)) {
            mKeySoundId?.let {
                if (isLoadComplete) {
                    mSoundPool?.play(it, 1f, 1f, 999, 0, 1f)
                } else {
                    ToastUtils.showShort("\u97f3\u9891\u64ad\u653e\u5668\u8fd8\u6ca1\u521d\u59cb\u5316\u5b8c\u6210,\u8bf7\u7a0d\u7b49")
                }
            }
        }
    }

}
