package com.calmevel.tracking.v2.utils

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

internal object TrackingJson {
    val gson by lazy {
        GsonBuilder()
            .create()
    }

    /**
     * 递归地将 JsonElement 转换为 Kotlin 原生类型 (Map, List, String, Long, Double, Boolean)
     */
    private fun convertElement(element: JsonElement): Any? {
        return when {
            // 1. JSON null 转换为 Kotlin null
            element.isJsonNull -> null

            // 2. 原始类型 (String, Number, Boolean)
            element.isJsonPrimitive -> {
                val primitive = element.asJsonPrimitive
                when {
                    primitive.isBoolean -> primitive.asBoolean
                    primitive.isNumber -> {
                        // 数字统一转为 Long 或 Double
                        val bigDecimal = primitive.asBigDecimal // 尝试获取 BigDecimal 保持精度
                        // A value is a decimal only if a fraction survives stripping zeros. So
                        // 3.50 becomes Double 3.5, while 3.0 and 1e2 become Long 3 and 100. toLong
                        // keeps only the low 64 bits of larger integers.
                        if (bigDecimal.scale() > 0 && bigDecimal.stripTrailingZeros().scale() > 0) {
                            // 如果是小数，转Double
                            bigDecimal.toDouble()
                        } else {
                            // 如果是整数，转Long
                             bigDecimal.toLong()
                        }
                    }
                    // 默认为 String
                    else -> primitive.asString
                }
            }

            // 3. JSON Object 转换为 Map<String, Any>
            element.isJsonObject -> element.asJsonObject.toMapInternal()

            // 4. JSON Array 转换为 List
            element.isJsonArray -> {
                val array = element.asJsonArray
                mutableListOf<Any?>().apply {
                    for (item in array) {
                        // 递归转换数组中的每一个元素
                        val converted = convertElement(item)
                        // 仅当转换结果不是 null 时才添加到列表中
                        if (converted != null) {
                            add(converted)
                        }
                    }
                }
            }

            else -> null
        }
    }

    /**
     * 内部函数：将 JsonObject 转换为 MutableMap<String, Any>，值为 null 的键被忽略
     */
    private fun JsonObject.toMapInternal(): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()

        for ((key, value) in this.entrySet()) {
            // A null value drops its key, so {"a":null,"b":1} becomes {b=1}.
            convertElement(value)?.let { value -> map[key] = value }
        }

        return map
    }

    /**
     * 将 Kotlin 对象转换为 JSON 字符串，失败时返回空字符串。
     */
    fun toJson(obj: Any?): String {
        return try {
            // Gson writes null input as the text "null". An empty string comes only from the catch
            // below.
            gson.toJson(obj)!!
        } catch (e: Throwable) {
            TrackingLog.e("TrackingJson", "toJson failed", e)
            ""
        }
    }

    /**
     * 将 JSON 字符串转换为 Map<String, Any>。
     * 内部使用 Gson，但返回标准的 Kotlin Map。
     * @param json JSON 字符串
     * @return 转换后的 Map，如果解析失败则返回空 Map。
     */
    fun toMap(json: String?): Map<String, Any> {
        if (json.isNullOrEmpty()) return emptyMap()

        // 直接使用 JsonParser.parseString 获取 JsonElement，然后转换为 Map
        return try {
            val element = JsonParser.parseString(json)
            if (element.isJsonObject) {
                // 如果是JsonObject则使用内部函数转换
                element.asJsonObject.toMapInternal()
            } else {
                // A top-level array or primitive yields an empty map, just like a parse failure
                // does.
                emptyMap()
            }
        } catch (e: Throwable) {
            TrackingLog.e("TrackingJson", "toMap failed", e)
            emptyMap()
        }
    }
}
