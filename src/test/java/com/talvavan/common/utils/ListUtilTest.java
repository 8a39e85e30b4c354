/*
 * Groups Records by the name property. wrapHashMap keeps one record per key, wrapListHashMap keeps
 * every record per key in list order, and an empty list gives an empty map.
 */
package com.talvavan.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ListUtilTest {

    private final Record apple = new Record("apple", 3);
    private final Record pear = new Record("pear", 1);
    private final Record lateApple = new Record("apple", 2);
    private final List<Record> list = Arrays.asList(apple, pear, lateApple);

    @Test
    public void wrapHashMapKeepsTheLastOfEqualKeys() {
        // The list holds two apples, and lateApple comes last, so it replaces the first under key
        // apple.
        Map map = ListUtil.wrapHashMap(list, "name");
        assertEquals(2, map.size());
        assertSame(lateApple, map.get("apple"));
        assertSame(pear, map.get("pear"));
    }

    @Test
    public void wrapListHashMapGroupsInListOrder() {
        Map map = ListUtil.wrapListHashMap(list, "name");
        // Within a key, records keep their list order.
        assertEquals(Arrays.asList(apple, lateApple), map.get("apple"));
        assertEquals(Arrays.asList(pear), map.get("pear"));
    }

    @Test
    public void emptyListGivesEmptyMap() {
        assertTrue(ListUtil.wrapHashMap(new ArrayList(), "name").isEmpty());
        assertTrue(ListUtil.wrapListHashMap(new ArrayList(), "name").isEmpty());
    }
}
