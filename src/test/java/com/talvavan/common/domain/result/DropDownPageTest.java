/*
 * Checks DropDownPage's two properties. Offset returns whatever Integer, String, Date or null was
 * set, but a Timestamp is refused. Size defaults to 10, is clamped to the range 1 to 100, and a
 * null leaves the current value.
 */
package com.talvavan.common.domain.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Timestamp;
import java.util.Date;

import org.junit.Test;

public class DropDownPageTest {

    @Test
    public void offsetTakesIntegerStringDateAndNull() {
        DropDownPage page = new DropDownPage();
        Date date = new Date();
        page.setOffset(5);
        assertEquals(5, page.getOffset());
        page.setOffset("next");
        assertEquals("next", page.getOffset());
        page.setOffset(date);
        assertEquals(date, page.getOffset());
        page.setOffset(null);
        assertNull(page.getOffset());
    }

    @Test(expected = RuntimeException.class)
    public void offsetRefusesATimestamp() {
        // Timestamp extends Date, yet setOffset throws for it.
        new DropDownPage().setOffset(new Timestamp(0));
    }

    @Test
    public void sizeIsClampedAndNullIgnored() {
        DropDownPage page = new DropDownPage();
        page.setSize(null);
        assertEquals(Integer.valueOf(10), page.getSize());
        page.setSize(0);
        assertEquals(Integer.valueOf(1), page.getSize());
        page.setSize(500);
        assertEquals(Integer.valueOf(100), page.getSize());
        // After 500 was clamped to 100, setting null keeps 100 rather than restoring the default
        // of 10.
        page.setSize(null);
        assertEquals(Integer.valueOf(100), page.getSize());
    }
}
