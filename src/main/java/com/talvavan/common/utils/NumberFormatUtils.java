/*
 * Converts the dividend to a BigDecimal and divides it by the divisor, rounding half up to scale
 * places, then returns the result as a double.
 */
package com.talvavan.common.utils;

import java.math.BigDecimal;

/**
 * 数字格式化工具
 */
public class NumberFormatUtils {

    /**
     * 相除并四舍五入保留scale位小数；任一为null或除数为0时返回0
     */
    public static double formatNumberDivide(Long dividend, Long divisor, int scale) {
        if (dividend == null || divisor == null || divisor == 0) {
            return 0;
        }
        BigDecimal val = new BigDecimal(dividend);
        // For example, 10 divided by 17 is 0.588..., which rounds half up at scale 2 to 0.59.
        val = val.divide(new BigDecimal(divisor), scale, BigDecimal.ROUND_HALF_UP);
        return val.doubleValue();
    }
}
