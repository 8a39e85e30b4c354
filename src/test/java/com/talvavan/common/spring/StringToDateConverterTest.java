/*
 * Registers StringToDateConverter in one shared DefaultConversionService and checks it. Date-only,
 * hour, minute and second forms are converted, and surrounding spaces are trimmed. Blank text or
 * text of another length gives null, and unparsable text of an accepted length throws
 * ConversionFailedException. Eight threads converting at once must each get their own date back.
 */
package com.talvavan.common.spring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.springframework.core.convert.ConversionFailedException;
import org.springframework.core.convert.support.DefaultConversionService;

public class StringToDateConverterTest {

    /**
     * Static, so every test and every pool thread goes through the same converter instance.
     */
    private static final DefaultConversionService service = new DefaultConversionService();

    static {
        service.addConverter(new StringToDateConverter());
    }

    private static Date parse(String text) throws Exception {
        // Builds a new SimpleDateFormat on each call, so the expected values are computed without
        // any shared formatter state.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
    }

    @Test
    public void convertsEachAcceptedLength() throws Exception {
        assertEquals(parse("2026-12-16 00:00:00"), service.convert("2026-12-16", Date.class));
        assertEquals(parse("2026-12-16 08:00:00"), service.convert("2026-12-16 08", Date.class));
        // After trimming, the text is 16 characters long and is read down to the minute.
        assertEquals(parse("2026-12-16 08:30:00"), service.convert(" 2026-12-16 08:30 ", Date.class));
        assertEquals(parse("2026-12-16 08:30:15"), service.convert("2026-12-16 08:30:15", Date.class));
    }

    @Test
    public void convertsOnManyThreadsAtOnce() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(8);
        List<Future<?>> tasks = new ArrayList<Future<?>>();
        for (int t = 0; t < 8; t++) {
            // Each thread gets its own date: t = 0 gives 2026-01-10 08:30:15 and t = 7 gives
            // 2026-08-17 08:30:15. Any crossing of parse state between threads therefore shows up
            // as a wrong date.
            String text = "2026-0" + (t + 1) + "-1" + t + " 08:30:15";
            Date expected = parse(text);
            tasks.add(pool.submit(() -> {
                for (int i = 0; i < 2000; i++) {
                    assertEquals(expected, service.convert(text, Date.class));
                }
                return null;
            }));
        }
        for (Future<?> task : tasks) {
            // get rethrows any assertion failure from a task, wrapped in ExecutionException, which
            // fails the test.
            task.get();
        }
        pool.shutdown();
    }

    @Test
    public void blankAndOtherLengthsGiveNull() {
        assertNull(service.convert("  ", Date.class));
        // This text is 12 characters long, which is not an accepted length, so the result is null
        // rather than an exception.
        assertNull(service.convert("2026-12-16 8", Date.class));
    }

    @Test(expected = ConversionFailedException.class)
    public void unparsableDateFails() {
        // "not a date" is 10 characters, the same length as yyyy-MM-dd, so it reaches the parser
        // and fails there.
        service.convert("not a date", Date.class);
    }
}
