/*
 * Pins the output of NumberTool: fen and yuan conversions, money and percent text, weight units,
 * date text and the integer check, each with worked inputs.
 */
package com.talvavan.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import org.junit.Test;

public class NumberToolTest {

    @Test
    public void fenAndYuanConversions() {
        // 1234 fen gives 12.34, while 100 fen gives 1 with no decimals. A null Long gives 0.0.
        assertEquals("12.34", NumberTool.toYuanNumber(1234L));
        assertEquals("1", NumberTool.toYuanNumber(100L));
        assertEquals("0.0", NumberTool.toYuanNumber((Long) null));
        // With scale 0, 666 fen (6.66 yuan) rounds to 7.
        assertEquals("7", NumberTool.toYuanNumber(666L, 0));
        assertEquals("0.00", NumberTool.toYuanNumber(null, 2));
        // 2500000 fen is 25000 yuan, which is 2.5 in units of ten thousand yuan.
        assertEquals("2.5", NumberTool.toTenThousandNumber(2500000L));
        assertEquals(12.35f, NumberTool.toYuanNumberFloat(1235L), 0);
        assertEquals(Long.valueOf(1200), NumberTool.toFenNumber(12L));
        // The text 12.345 becomes 1235 fen, rounded. str2Float rounds the same text to 12.35 and
        // turns blank text into 0.
        assertEquals(Long.valueOf(1235), NumberTool.str2Double2Fen("12.345"));
        assertEquals(12.35f, NumberTool.str2Float("12.345"), 0);
        assertEquals(0f, NumberTool.str2Float(" "), 0);
    }

    @Test
    public void moneyFormats() {
        // 123456789 fen gives 1,234,567.89 with grouping. 100000 fen gives 1,000, with no zero
        // decimals.
        assertEquals("1,234,567.89", NumberTool.formatMoney(123456789L));
        assertEquals("1,000", NumberTool.formatMoney(100000L));
        assertEquals("0", NumberTool.formatMoney((Long) null));
        // formatMoneyV2 rounds to whole units: 1234567.89 gives 1,234,568.
        assertEquals("1,234,568", NumberTool.formatMoneyV2(123456789L));
        // 2560000 fen is 2.56 ten-thousand yuan, which is shown with one decimal as 2.6.
        assertEquals("2.6", NumberTool.formatMoneyV3(2560000L));
        // The int overload groups the number as given, with no division by 100.
        assertEquals("1,234,567", NumberTool.formatMoney(1234567));
    }

    @Test
    public void percents() throws Exception {
        // For nearly the same input, turn gives 12.00% while toPersent gives 12.35%.
        assertEquals("12.00%", NumberTool.turn(0.12345));
        assertEquals("12.35%", NumberTool.toPersent(0.123456));
        // With the flag set, formatPercent adds a + before positive values.
        assertEquals("+12.34%", NumberTool.formatPercent(0.1234, true));
        assertEquals("-12.34%", NumberTool.formatPercent(-0.1234, true));
        assertEquals("12.0", NumberTool.formatPercent1(0.12));
        assertEquals(12.35, NumberTool.formatPercent2(0.123456), 0);
        // 2.675 gives 2.67, not 2.68, and NaN gives 0.
        assertEquals(2.67, NumberTool.formatTwoDecimal(2.675), 0);
        assertEquals(0.0, NumberTool.formatTwoDecimal(Double.NaN), 0);
    }

    @Test
    public void weights() {
        // 5 jin gives 2.5 kilos and 3000 jin gives 1.5 tons. jinToBaiKilo maps 2 to 400 and
        // BaiKiloToJin maps 300 to 2. Null gives 0.
        assertEquals(2.5, NumberTool.jinToKilo(5L), 0);
        assertEquals(1.5, NumberTool.jinToTon(3000L), 0);
        assertEquals(Long.valueOf(400), NumberTool.jinToBaiKilo(2L));
        assertEquals(Long.valueOf(2), NumberTool.BaiKiloToJin(300L));
        assertEquals(0.0, NumberTool.jinToKilo(null), 0);
    }

    @Test
    public void dateTextAndIntegerCheck() throws Exception {
        String text = "2026-12-16 08:30:15";
        assertEquals(text, NumberTool.date2Str(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text)));
        assertEquals("", NumberTool.date2Str(null));
        assertTrue(NumberTool.isInteger("-42"));
        // 2147483648 is one more than Integer.MAX_VALUE, so it is not accepted.
        assertFalse(NumberTool.isInteger("2147483648"));
    }
}
