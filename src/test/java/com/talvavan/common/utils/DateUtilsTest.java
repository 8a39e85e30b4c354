/*
 * Checks the edges of the refusal window in isAllowedCallInterface: 21:59:59 and midnight are
 * allowed, while 22:00:00 and 23:59:59 are refused.
 */
package com.talvavan.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class DateUtilsTest {

    private static Date at(String time) throws Exception {
        // Builds a local-time Date on a fixed day, so only the time of day varies. For example,
        // 22:00:00 packs to 220000.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-16 " + time);
    }

    @Test
    public void callsAreRefusedFrom22To235959() throws Exception {
        assertTrue(DateUtils.isAllowedCallInterface(at("21:59:59")));
        assertFalse(DateUtils.isAllowedCallInterface(at("22:00:00")));
        assertFalse(DateUtils.isAllowedCallInterface(at("23:59:59")));
        assertTrue(DateUtils.isAllowedCallInterface(at("00:00:00")));
    }
}
