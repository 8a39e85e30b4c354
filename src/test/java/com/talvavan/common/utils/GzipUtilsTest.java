/*
 * Round-trips text, raw bytes and an InputStream through GzipUtils. It also checks a stream whose
 * available() reports nothing, and that null, blank or empty input gives an empty result.
 */
package com.talvavan.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.channels.Channels;

import org.junit.Test;

public class GzipUtilsTest {

    @Test
    public void roundTripsStringBytesAndStream() throws Exception {
        String text = "hello gzip, hello gzip, hello gzip";
        assertEquals(text, GzipUtils.decompress(GzipUtils.compress(text)));

        // Includes 0 and 255 to show that arbitrary byte values survive.
        byte[] bytes = {0, 1, 2, (byte) 255, 3};
        assertArrayEquals(bytes, GzipUtils.decompressToBytes(GzipUtils.compress(bytes)));
        assertArrayEquals(bytes, GzipUtils.decompressToBytes(GzipUtils.compress(new ByteArrayInputStream(bytes))));
    }

    @Test
    public void compressesStreamThatReportsNothingAvailable() throws Exception {
        // A stream wrapped around a non-seekable channel reports available() as 0. compress still
        // gets all the data back, so it reads to the end of the stream.
        byte[] bytes = "pending data".getBytes();
        assertArrayEquals(bytes, GzipUtils.decompressToBytes(GzipUtils.compress(
                Channels.newInputStream(Channels.newChannel(new ByteArrayInputStream(bytes))))));
        // An empty stream compresses to zero bytes, not to a bare gzip header.
        assertEquals(0, GzipUtils.compress(new ByteArrayInputStream(new byte[0])).length);
    }

    @Test
    public void emptyInputsGiveEmptyResults() throws Exception {
        // A whitespace-only string compresses to an empty array. A null or empty array
        // decompresses to an empty string or an empty array.
        assertEquals(0, GzipUtils.compress("  ").length);
        assertEquals("", GzipUtils.decompress(null));
        assertEquals("", GzipUtils.decompress(new byte[0]));
        assertEquals(0, GzipUtils.decompressToBytes(null).length);
    }
}
