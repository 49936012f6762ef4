/*
 * Converts TransportDataBean to and from bytes with Java object serialization, and builds it from
 * JSON with Gson. Serialization failures never propagate. generateData returns a zero-capacity
 * buffer and parsingData returns a default bean, each after logging the exception, so callers must
 * check for those empty results.
 */
package com.game.proxy.utils

import com.game.proxy.bean.TransportDataBean
import com.google.gson.Gson

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.nio.ByteBuffer

/** 转化和解析数据包
 */
class TransportUtils {
    companion object {

        private val LOG_TAG =  TransportUtils::class.java.simpleName

        /**
         * 转为数据包
         * @param bean 数据包
         */
        fun generateData(bean: TransportDataBean): ByteBuffer {
            return try {
                //字节数据输出流
                val bos = ByteArrayOutputStream()
                //建立对象输出流，并通过字节数据输出流初始化
                val oos = ObjectOutputStream(bos)
                //通过对象输出流的writeObject()方法写对象
                oos.writeObject(bean)
                //刷新
                oos.flush()
                //获取字节数组并释放资源
                val bytes = bos.toByteArray()

                bos.close()
                oos.close()
                // The wrapped buffer has position 0 and a limit equal to the serialized length,
                // ready for reading.
                return ByteBuffer.wrap(bytes)
            } catch (e: Exception) {
                LogUtils.loge(LOG_TAG, "转换数据包异常:$e")
                ByteBuffer.allocate(0)
            }

        }

        /**
         * 解析转化的数据包
         */
        fun parsingData(data: ByteBuffer?):TransportDataBean {
            return try {
                // Reads from index 0 of the whole backing array, ignoring position and limit, so
                // the serialized bytes must start there, as in generateData's output. A buffer
                // without an accessible array throws and falls into the catch.
                if(data != null){
                    //字节数据输入流
                    val bis = ByteArrayInputStream(data.array())
                    //建立对象输入流，并通过字节数据输入流初始化
                    val ois = ObjectInputStream(bis)
                    //通过对象输入流的readObject()方法读对象
                    ois.readObject() as TransportDataBean
                }else {
                    TransportDataBean()
                }
            } catch (e: Exception) {
                LogUtils.loge(LOG_TAG, "解析数据包异常:$e")
                TransportDataBean()
            }
        }
        /**
         * 解析数据体
         * @param json json数据
         */
        fun parsingJsonData(json: String?):TransportDataBean{
            if (json != null) {
                // Malformed JSON makes Gson throw here, because unlike the other parsers this one
                // has no catch.
                return Gson().fromJson(json,TransportDataBean::class.java)
            }else{
                return TransportDataBean()
            }
        }
    }

}
