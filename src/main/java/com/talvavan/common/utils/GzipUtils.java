/*
 * Compresses strings, byte arrays and input streams to GZIP bytes in memory, and expands GZIP
 * bytes back into a String or a byte array. Each method wraps a ByteArrayOutputStream in a GZIP
 * stream, moves all the data through it, and returns the collected bytes. Null or empty input
 * returns an empty result rather than a GZIP stream. The String paths use the platform default
 * charset in both directions, so text only round-trips reliably when both sides share that
 * charset.
 */
package com.talvavan.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * gzip的压缩。 解压缩会提供两个方法, 返回值为String和返回值为byte[]
 *
 */
public final class GzipUtils {

    private static Logger logger =LoggerFactory.getLogger(GzipUtils.class);

    /**
     * Private so the class, which only has static methods, is never instantiated.
     */
    private GzipUtils() {
        super();
    }

    /**
     * 对字符串进行GZIP压缩。
     * 
     * @param str 处理的字符串.
     * @exception IOException 压缩异常.
     * @return byte[] 压缩后的字节直接返回。
     */
    public static byte[] compress(String str) throws IOException {
        // isBlank also matches whitespace-only text, so "   " compresses to an empty array and
        // decompress then gives "", not the spaces.
        if (StringUtils.isBlank(str)) {
            return new byte[0];
        }

        // getBytes() uses the default charset; decompress relies on out.toString() using the same
        // one.
        byte[] bytes = compress(str.getBytes());
        if (logger.isDebugEnabled()) {
            logger.debug("Compress string value(" + str.length() + ")("
                         + (str.length() > 50 ? str.substring(0, 50) : str) + ") to byte array(" + bytes.length + ")");
        }

        return bytes;
    }

    /**
     * 对字节数组进行GZIP压缩。
     *
     * @param inputBytes 需要压缩的字节数组.
     * @throws IOException 压缩异常.
     * @return byte[] .
     */
    public static byte[] compress(byte[] inputBytes) throws IOException {
        // Only null is short-circuited; an empty non-null array still yields a short GZIP stream
        // made of just the header and trailer.
        if (inputBytes == null) {
            return new byte[0];
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        GZIPOutputStream gzip = null;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(inputBytes);
            // Closing before toByteArray is required, because close writes the last deflated block
            // and the CRC/length trailer; without it the returned bytes would be truncated.
            gzip.close();

            out.flush();

            byte[] bytes = out.toByteArray();
            if (logger.isDebugEnabled()) {
                logger.debug("Compress input bytes:" + inputBytes.length + " to byte array(" + bytes.length + ")");
            }

            return bytes;
        } finally {
            if (gzip != null) {
                // Closing an already-closed GZIPOutputStream does nothing, so this only matters
                // when write threw before the close above.
                gzip.close();
            }
            out.close();
        }
    }

    /**
     * 对输入流进行GZIP压缩。
     *
     * @param istream 需要压缩的字节流.
     * @throws IOException 压缩异常.
     * @return byte[] .
     */
    public static byte[] compress(InputStream istream) throws IOException {
        // available() may report 0 while data is still pending, so the stream is read in any case;
        // a stream that gives no bytes is returned as empty.
        int length = istream.available();
        if (length == 0) {
            length = 1024;
        }

        // Buffer matches the available byte count (1024 when it reports 0), capped at 409600, so a
        // larger stream is copied in chunks.
        byte[] b = new byte[length > 409600 ? 409600 : length];

        ByteArrayOutputStream ostream = new ByteArrayOutputStream();

        GZIPOutputStream gzip = null;
        try {
            gzip = new GZIPOutputStream(ostream);

            int len = 0;
            int totalLen = 0;
            // istream is read to its end but never closed here; the caller owns it.
            while ((len = istream.read(b)) > 0) {
                gzip.write(b, 0, len);

                totalLen += len;
            }
            // With no input the method returns before gzip.close, which the finally block then
            // calls, so an empty stream gives an empty array and not a header-only GZIP stream.
            if (totalLen == 0) {
                return new byte[0];
            }
            gzip.close();

            ostream.flush();

            byte[] bytes = ostream.toByteArray();
            if (logger.isDebugEnabled()) {
                logger.debug("Compress " + totalLen + " input bytes to byte array(" + bytes.length + ")");
            }

            return bytes;
        } finally {
            if (gzip != null) {
                gzip.close();
            }
            ostream.close();
        }
    }

    /**
     * 对压缩内容进行解压缩。
     * 
     * @param bytes 待解压缩的字节.
     * @throws IOException GZIP操作产生的异常.
     * @return String 解压缩的String字符串。
     */
    public static String decompress(byte[] bytes) throws IOException {
        if (bytes == null || bytes.length == 0) { return ""; }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = null;
        GZIPInputStream gunzip = null;
        try {
            in = new ByteArrayInputStream(bytes);
            // The constructor reads the GZIP header at once and throws a ZipException (an
            // IOException) if the bytes are not GZIP data.
            gunzip = new GZIPInputStream(in);
            byte[] buffer = new byte[1024];
            int n;
            // read returns -1 at the end of the data; a return of 0 writes nothing and the loop
            // continues.
            while ((n = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            out.flush();
            String value = out.toString();
            if (logger.isDebugEnabled()) {
                logger.debug("Decompress byte array(" + bytes.length + ") to string value(" + value.length() + ")("
                             + (value.length() > 50 ? value.substring(0, 50) : value) + ")");
            }
            return value;
        } finally {
            if (gunzip != null) {
                gunzip.close();
            }
            if (in != null) {
                in.close();
            }
            out.close();
        }
    }

    /**
     * 对压缩内容进行解压缩。
     * 
     * @param bytes 待解压缩的字节.
     * @throws IOException GZIP操作产生的异常.
     * @return byte[]  解压缩后的字节码
     */
    public static byte[] decompressToBytes(byte[] bytes) throws IOException {
        // Returns raw bytes with no charset step, so compress(byte[]) followed by this method
        // gives back the exact input.
        if (bytes == null || bytes.length == 0) { return new byte[0]; }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPInputStream gunzip = null;
        ByteArrayInputStream in = null;
        try {
            in = new ByteArrayInputStream(bytes);
            gunzip = new GZIPInputStream(in);
            byte[] buffer = new byte[1024];
            int n;
            while ((n = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            out.flush();
            byte[] outBytes = out.toByteArray();
            if (logger.isDebugEnabled()) {
                logger.debug("Decompress byte array(" + bytes.length + ") to bytes value(" + outBytes.length + ")");
            }
            return outBytes;
        } finally {
            if (gunzip != null) {
                gunzip.close();
            }
            if (in != null) {
                in.close();
            }
            out.close();
        }
    }

}
