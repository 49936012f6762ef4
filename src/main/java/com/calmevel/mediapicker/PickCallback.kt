package com.calmevel.mediapicker

/**
 * 选取结果回调（相册 / 拍照，单选 / 多选，可选裁剪）。
 *
 * 注意：
 *  - `onResult` 一定带列表。
 *  - `onCancel` 表示用户取消。
 */
interface PickCallback {
    fun onCancel()
    /**
     * The non-null List type rules out null, not an empty list.
     */
    fun onResult(items: List<PickedMedia>)
}
