/*
 * Turns MyBatis group-by rows, each a column-name to value map, into one map from the groupByName
 * column's value to the groupByValueName column's value.
 */
package com.talvavan.common.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MybatisUtils {


    /**
     *@Description 接收mybatis的groupby返回结果
     */
    public static Map getGroupByMap(List<Map<String, Object>> originMap, String groupByName, String groupByValueName) {
        Map<Object, Object> resultMap = new HashMap<>();
        for (Map<String, Object> map : originMap) {
            Object key = null, value = null;
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Both names must be non-null because equals is called on them. A row missing a
                // column contributes null for it, and rows sharing a key leave the last row's
                // value.
                if (groupByName.equals(entry.getKey())) {
                    key = entry.getValue();
                } else if (groupByValueName.equals(entry.getKey())) {
                    value = entry.getValue();
                }
            }
            resultMap.put(key, value);
        }
        return resultMap;
    }
}
