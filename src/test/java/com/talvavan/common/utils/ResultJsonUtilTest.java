/*
 * Parses the output of returnJson with fastjson to check that it carries returnCode and
 * returnInfo, and that a null code is written as -1.
 */
package com.talvavan.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.alibaba.fastjson.JSONObject;

public class ResultJsonUtilTest {

    @Test
    public void returnsCodeAndInfoWithNullCodeAsMinusOne() {
        JSONObject json = JSONObject.parseObject(ResultJsonUtil.returnJson(0, "ok"));
        assertEquals(0, json.getIntValue("returnCode"));
        assertEquals("ok", json.getString("returnInfo"));
        assertEquals(-1, JSONObject.parseObject(ResultJsonUtil.returnJson(null, "x")).getIntValue("returnCode"));
    }
}
