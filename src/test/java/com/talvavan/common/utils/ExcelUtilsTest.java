/*
 * Writes Record beans into an in-memory jxl workbook with exportExcel, reads the bytes back and
 * checks the sheet. The sheet has a header row, one row per record numbered from 1 in column 0,
 * and a totals row after the last record. Null properties leave empty cells, and a bean whose
 * property cannot be read makes exportExcel throw.
 */
package com.talvavan.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import jxl.CellType;
import jxl.DateCell;
import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.junit.Test;

public class ExcelUtilsTest {

    /**
     * Casts to NumberCell, so a cell of any other type fails with ClassCastException. getCell
     * takes the column first, then the row.
     */
    private static double number(Sheet sheet, int column, int row) {
        return ((NumberCell) sheet.getCell(column, row)).getValue();
    }

    @Test
    public void exportsHeaderRecordsAndTotals() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date created = format.parse("2026-12-16 08:30:15");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        WritableWorkbook workbook = Workbook.createWorkbook(out);
        // The header names pick the Record properties for columns 1 to 6 in this order. Column 0
        // holds the row number.
        ExcelUtils.exportExcel(workbook, Arrays.asList("name", "count", "amount", "ratio", "enabled", "created"),
                Arrays.asList(new Record("apple", 3, 1250L, 0.5, true, created),
                        new Record("pear", 2, 800L, 0.25, false, created)));
        workbook.write();
        workbook.close();

        Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(out.toByteArray())).getSheet(0);
        assertEquals("\u5e8f\u53f7", sheet.getCell(0, 0).getContents());
        assertEquals("name", sheet.getCell(1, 0).getContents());
        assertEquals("created", sheet.getCell(6, 0).getContents());

        assertEquals(1, number(sheet, 0, 1), 0);
        assertEquals(2, number(sheet, 0, 2), 0);
        assertEquals("apple", sheet.getCell(1, 1).getContents());
        assertEquals(3, number(sheet, 2, 1), 0);
        // An amount of 1250 reads back as 12.5, so this column is divided by 100.
        assertEquals(12.5, number(sheet, 3, 1), 1e-6);
        assertEquals(0.5, number(sheet, 4, 1), 0);
        // true and false are written as two different fixed texts, not as Boolean cells.
        assertEquals("\u662f", sheet.getCell(5, 1).getContents());
        assertEquals("\u5426", sheet.getCell(5, 2).getContents());
        // jxl reads dates back as GMT wall-clock times.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        assertEquals("2026-12-16 08:30:15", format.format(((DateCell) sheet.getCell(6, 1)).getDate()));

        // The totals row is row 3, right after the two record rows. It sums count 3 + 2 = 5,
        // amount 12.5 + 8 = 20.5 and ratio 0.5 + 0.25 = 0.75, and puts 0 in the name and created
        // columns.
        assertEquals("\u5408\u8ba1", sheet.getCell(0, 3).getContents());
        assertEquals(0, number(sheet, 1, 3), 0);
        assertEquals(5, number(sheet, 2, 3), 0);
        assertEquals(20.5, number(sheet, 3, 3), 1e-6);
        assertEquals(0.75, number(sheet, 4, 3), 0);
        assertEquals(0, number(sheet, 6, 3), 0);
    }

    @Test
    public void nullValuesLeaveBlankCells() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        WritableWorkbook workbook = Workbook.createWorkbook(out);
        ExcelUtils.exportExcel(workbook, Arrays.asList("name", "count", "amount", "ratio", "enabled", "created"),
                Arrays.asList(new Record(null, null), new Record("pear", 2, 800L, 0.25, true, null)));
        workbook.write();
        workbook.close();

        Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(out.toByteArray())).getSheet(0);
        for (int column = 1; column <= 6; column++) {
            assertSame(CellType.EMPTY, sheet.getCell(column, 1).getType());
        }
        assertEquals("pear", sheet.getCell(1, 2).getContents());
        assertEquals("\u5408\u8ba1", sheet.getCell(0, 3).getContents());
        assertEquals(2, number(sheet, 2, 3), 0);
        assertEquals(8, number(sheet, 3, 3), 1e-6);
    }

    /**
     * Has a private field and no getter, so reading name fails and the failure reaches the caller
     * as RuntimeException.
     */
    public static class Unreadable {
        private String name = "hidden";
    }

    @Test(expected = RuntimeException.class)
    public void failureReachesTheCaller() throws Exception {
        ExcelUtils.exportExcel(Workbook.createWorkbook(new ByteArrayOutputStream()), Arrays.asList("name"),
                Arrays.asList(new Unreadable()));
    }
}
