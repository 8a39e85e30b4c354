/*
 * Checks CommonUtil's helpers: null-to-default conversions, emptiness checks, order-number
 * increment, price text, the password rule, paging arithmetic, and the reflection-based indexing
 * and sorting of Record beans by property name.
 */
package com.talvavan.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CommonUtilTest {

    @Test
    public void nullSafeDefaultsAndEmptinessChecks() {
        assertEquals(0, CommonUtil.notNullInt(null));
        assertEquals(Integer.valueOf(0), CommonUtil.notNull(null));
        assertEquals("kept", CommonUtil.notNull("kept"));
        assertEquals(0.0, CommonUtil.notNullDouble((Double) null), 0);
        assertEquals(0.0, CommonUtil.notNullDouble((BigDecimal) null), 0);
        assertFalse(CommonUtil.notNullBoolean(null));
        assertEquals(0L, CommonUtil.notNullLong(null));
        assertEquals(0L, CommonUtil.notNullBigInteger((BigInteger) null));
        // notNullBigDecimal returns text: null becomes the empty string, and trailing zeros are
        // dropped, so 1.50 gives 1.5.
        assertEquals("", CommonUtil.notNullBigDecimal(null));
        assertEquals("1.5", CommonUtil.notNullBigDecimal(new BigDecimal("1.50")));

        assertFalse(CommonUtil.listNotEmpty(new ArrayList<Object>()));
        // validEmptyOrAll returns false for -1, whether int or "-1", and for null. Other values
        // such as 5 or "a" give true.
        assertFalse(CommonUtil.validEmptyOrAll(-1));
        assertFalse(CommonUtil.validEmptyOrAll((Integer) null));
        assertTrue(CommonUtil.validEmptyOrAll(5));
        assertFalse(CommonUtil.validEmptyOrAll("-1"));
        assertTrue(CommonUtil.validEmptyOrAll("a"));
        // validEmpty returns false for a zero Long, Integer or Double and for the empty string.
        assertFalse(CommonUtil.validEmpty(0L));
        assertFalse(CommonUtil.validEmpty(Integer.valueOf(0)));
        assertFalse(CommonUtil.validEmpty(0.0));
        assertFalse(CommonUtil.validEmpty((Object) ""));
        assertTrue(CommonUtil.validEmpty((Object) "a"));
        assertTrue(CommonUtil.isEmpty(null));
        assertTrue(CommonUtil.isEmpty(""));
        assertFalse(CommonUtil.isEmpty("a"));
        assertTrue(CommonUtil.isNull(null));
        // isNotNull is false as soon as any argument is null, and true when it is given no
        // arguments.
        assertFalse(CommonUtil.isNotNull(1, null));
        assertTrue(CommonUtil.isNotNull());
    }

    @Test
    public void orderNumbersPricesPasswordsAndPaging() {
        // orderIncrease adds one and keeps the scale of the text, so 41 gives 42 and 1.50 gives
        // 2.50.
        assertEquals("42", CommonUtil.orderIncrease("41"));
        assertEquals("2.50", CommonUtil.orderIncrease("1.50"));
        assertEquals("0.00", CommonUtil.formatPriceString(null));
        // formatPriceString always gives two decimals and turns null into 0.00.
        assertEquals("1.50", CommonUtil.formatPriceString(1.5));

        // abc123 and abc_ pass, while letters alone and digits with symbols fail.
        assertTrue(CommonUtil.verifyPassword("abc123"));
        assertTrue(CommonUtil.verifyPassword("abc_"));
        assertFalse(CommonUtil.verifyPassword("abcdef"));
        assertFalse(CommonUtil.verifyPassword("123#$%"));

        // page turns null or 0 into 1, and pageSize turns -1 into 10. page2start gives the
        // zero-based start, (3 - 1) * 15 = 30.
        assertEquals(1, CommonUtil.page(null));
        assertEquals(1, CommonUtil.page(0));
        assertEquals(3, CommonUtil.page(3));
        assertEquals(10, CommonUtil.pageSize(-1));
        assertEquals(15, CommonUtil.pageSize(15));
        assertEquals(30, CommonUtil.page2start(3, 15));
    }

    @Test
    public void listToMapFirstAndSortByField() {
        Record apple = new Record("apple", 3);
        Record pear = new Record("pear", 1);
        Record plum = new Record("plum", 2);
        List<Record> list = Arrays.asList(apple, pear, plum);

        // Each record is keyed by its count property, so pear, with count 1, is found under key 1.
        Map<Integer, Record> byCount = CommonUtil.list2Map("count", list);
        assertEquals(3, byCount.size());
        assertSame(pear, byCount.get(1));
        // getListFirstObejct returns the first element, or null for an empty list.
        assertSame(apple, CommonUtil.getListFirstObejct(list));
        assertNull(CommonUtil.getListFirstObejct(Collections.<Record>emptyList()));

        // ASC sorts counts 1, 2, 3. Lowercase asc gives the reverse order 3, 2, 1, so the match is
        // case-sensitive.
        assertEquals(Arrays.asList(pear, plum, apple), CommonUtil.orderByField("count", list, "ASC"));
        assertEquals(Arrays.asList(apple, plum, pear), CommonUtil.orderByField("count", list, "asc"));
        // The input list is unchanged after both sorts.
        assertEquals(Arrays.asList(apple, pear, plum), list);
    }
}
