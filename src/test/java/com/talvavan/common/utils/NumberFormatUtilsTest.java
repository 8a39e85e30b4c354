/*
 * Checks half-up rounding in formatNumberDivide and its 0 result for a zero divisor.
 */
package com.talvavan.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFormatUtilsTest {

    @Test
    public void dividesRoundingHalfUp() {
        assertEquals(0.59, NumberFormatUtils.formatNumberDivide(10L, 17L, 2), 0);
        // 1 / 8 = 0.125 lies exactly halfway, and half up gives 0.13.
        assertEquals(0.13, NumberFormatUtils.formatNumberDivide(1L, 8L, 2), 0);
    }

    @Test
    public void zeroDivisorGivesZero() {
        assertEquals(0, NumberFormatUtils.formatNumberDivide(10L, 0L, 2), 0);
    }
}
