/*
 * Converts date strings into java.util.Date values for Spring's converter mechanism, choosing the
 * pattern by the trimmed length of the input. A blank input yields null, and an input that does
 * not parse throws a RuntimeException. The shared static formats are cloned before each parse.
 */
package com.talvavan.common.spring;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.convert.converter.Converter;

public class StringToDateConverter implements Converter<String, Date> {

    // 设置时间格式
    public static final DateFormat standard = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final DateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
    public static final DateFormat simple_hour = new SimpleDateFormat("yyyy-MM-dd HH");
    public static final DateFormat simple_min = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public Date convert(String dateStrSource) {
        // Null, empty and whitespace-only strings are all treated as no value.
        if (StringUtils.isBlank(dateStrSource)) {
            return null;
        }
        dateStrSource = dateStrSource.trim();
        // 日期转换
        Date date = null;

        try {
            // Each call parses with its own copy of the shared formats, which are not thread-safe.
            // The format is picked by trimmed length: up to 10 means yyyy-MM-dd, 13 adds the hour,
            // 16 minutes, 19 seconds.
            if (dateStrSource.length() <= 10) {
                date = new Date(((DateFormat) simple.clone()).parse(dateStrSource).getTime());
            }else if (dateStrSource.length() == 16){
                date = new Date(((DateFormat) simple_min.clone()).parse(dateStrSource).getTime());
            }else if (dateStrSource.length() == 13) {
                date = new Date(((DateFormat) simple_hour.clone()).parse(dateStrSource).getTime());
            }else if (dateStrSource.length() == 19) {
                date = new Date(((DateFormat) standard.clone()).parse(dateStrSource).getTime());
            }
            // Any length that matches no branch, such as 11, 14, 17 or anything over 19, returns
            // null instead of failing.
            return date;
        } catch (ParseException ex) {
            // The ParseException is not attached as the cause, so only this message reaches the
            // caller.
            throw new RuntimeException("转换失败，错误的时间格式");
        }
    }
}
