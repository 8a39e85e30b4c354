/*
 * Checks that getGroupByMap turns a list of rows into one map from each row's category value to
 * its total value.
 */
package com.talvavan.common.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MybatisUtilsTest {

    /**
     * Builds one row as a column-name map with the two columns the test reads.
     */
    private static Map<String, Object> row(Object category, Object total) {
        Map<String, Object> row = new HashMap<String, Object>();
        row.put("category", category);
        row.put("total", total);
        return row;
    }

    @Test
    public void groupByRowsBecomeKeyValueMap() {
        List<Map<String, Object>> rows = Arrays.asList(row(1, 5L), row(2, 7L));
        Map expected = new HashMap();
        expected.put(1, 5L);
        expected.put(2, 7L);
        assertEquals(expected, MybatisUtils.getGroupByMap(rows, "category", "total"));
    }
}
