package com.talvavan.common.utils;

import java.util.Calendar;
import java.util.Date;

import com.talvavan.common.constants.Constant;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 当前时间是否允许调用接口
     */
    public static Boolean isAllowedCallInterface() {
        return isAllowedCallInterface(new Date());
    }

    /**
     * False while the time of day, packed as HHmmss like Constant, lies from
     * NOT_ALLOW_BE_CALLED_START_TIME to NOT_ALLOW_BE_CALLED_END_TIME, both included.
     */
    static Boolean isAllowedCallInterface(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int time = calendar.get(Calendar.HOUR_OF_DAY) * 10000 + calendar.get(Calendar.MINUTE) * 100
                + calendar.get(Calendar.SECOND);
        return time < Constant.NOT_ALLOW_BE_CALLED_START_TIME || time > Constant.NOT_ALLOW_BE_CALLED_END_TIME;
    }
}
