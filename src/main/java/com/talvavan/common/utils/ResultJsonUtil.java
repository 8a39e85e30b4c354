/*
 * Serializes a return code and message into a fastjson object string, substituting -1 for a null
 * code.
 */
package com.talvavan.common.utils;

import com.alibaba.fastjson.JSONObject;

public class ResultJsonUtil {

	/**
	 * return json
	 * @param returnCode
	 * @param returnInfo
	 * @return
	 */
	public static String returnJson(Integer returnCode,String returnInfo){
		returnCode=returnCode==null?-1:returnCode;
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("returnCode", returnCode);
		jsonObject.put("returnInfo",returnInfo);
		return jsonObject.toJSONString();
	}
	

}
