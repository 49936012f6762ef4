/*
 * Hands out new 16 KB heap buffers and copies the filled prefix of a buffer into a byte array.
 */
package com.game.proxy.utils

import java.nio.ByteBuffer

/**
 * 获取缓冲区
 */
object ByteBufferPool {
   //缓存的大小
    private const val BUFFER_SIZE : Int = 8 * 2048//16kb

    /**
     * 分配一个新的buffer，@JvmStatic便于java调用
     */
    @JvmStatic
    fun acquire(): ByteBuffer {
        return ByteBuffer.allocate(BUFFER_SIZE)
    }

    /**
     *获取解析后数据包的实际数据
     * @param byteBuffer 需要解析的缓冲区
     * @param readSize 解析的数据字节大小
     *
     */
    fun getRealData(byteBuffer: ByteBuffer,readSize:Int):ByteArray{
        val array = byteBuffer.array()
          return if (array.isNotEmpty()){
              // Copies from index 0 of the backing array regardless of position, so readSize must
              // lie between 0 and the capacity; for example, 100 on a 16384-byte buffer yields 100
              // bytes.
              byteBuffer.array().slice(0 until readSize).toByteArray()
          }else{
              byteArrayOf()
          }

    }
}
