/*
 * Turns a JSON array into a List of Java objects according to a reflective Type. When the type is
 * a plain Class, each index and the class are passed to the index-based a overload. When it is a
 * parameterized List type, each element is read as a nested array and parsed recursively, with the
 * element type taken from getElementType.
 */
package com.qiyukf.nimlib.ysf.attach;

import com.qiyukf.nimlib.json.JsonArrayHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Json解析辅助类
 */
public final class AttachmentJsonParser {

    /**
     * 解析列表类型
     */
    public static List<Object> parseList(JSONArray array, Type clazz) {
        List<Object> attachmentList = new ArrayList<>();
        // A null or empty array yields a new empty mutable list rather than null.
        if (array == null || array.length() == 0) {
            return attachmentList;
        }
        if (clazz instanceof Class) {
            for (int i = 0; i < array.length(); i++) {
                attachmentList.add(a(array, i, (Class<?>) clazz));
            }
        } else if (clazz instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) clazz;
            // Only List-like raw types are handled, so a type such as Map<String, Foo> falls
            // through and returns an empty list.
            if ((pt.getRawType() instanceof Class) && List.class.isAssignableFrom((Class<?>) pt
                    .getRawType())) {
                for (int i = 0; i < array.length(); i++) {
                    JSONArray jsonArray = JsonArrayHelper.getJsonArray(array, i);
                    // For List<List<Foo>>, each element is read as a JSONArray and parsed with
                    // Foo, producing one inner list per element.
                    attachmentList.add(parseList(jsonArray, getElementType(pt)));
                }
            }
        }
        return attachmentList;
    }

    /**
     * 写入Json
     */
    public static native void a(Object obj, JSONObject jsonObj);

    /**
     * 获取列表的元素类型
     */
    public static Type getElementType(Type pt) {
        // Returns the first type argument, so List<Foo> gives Foo; a plain Class or any other
        // non-parameterized Type gives null.
        if (pt instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) pt).getActualTypeArguments();
            if (types != null && types.length > 0) {
                return types[0];
            }
        }
        return null;
    }

    /**
     * 解析数组中指定位置的元素
     */
    public static native Object a(JSONArray jsonArr, int index, Class<?> clazz);

}
