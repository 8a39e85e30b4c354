/*
 * Converts amounts in fen to yuan strings and floats and back, converts jin amounts by fixed
 * divisors, and turns ratios into percent text. Most paths go through BigDecimal and round with
 * ROUND_HALF_UP wherever a scale is set. A null Long yields a zero value in most methods.
 */
package com.talvavan.common.utils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数字转化工具
 *
 */
public class NumberTool {

    static Logger logger = LoggerFactory.getLogger(NumberTool.class);

    /**
     * 分转换为元
     * 
     * @param price
     * @return String
     */
    public static String toYuanNumber(Long price) {
        // null gives "0.0" but 0 gives "0". Division by 100 is exact: 12345 gives "123.45", 150
        // gives "1.5" and 100 gives "1".
        if (price == null)
            return "0.0";
        BigDecimal val = new BigDecimal(price);
        val = val.divide(new BigDecimal(100));
        return val.toString();
    }

    public static String toTenThousandNumber(Long price) {
        if (price == null) {
            return "0.0";
        }
        BigDecimal val = new BigDecimal(price);
        // Division by 1000000 always terminates, so it never throws; 2500000 gives "2.5".
        val = val.divide(new BigDecimal(1000000));
        return val.toString();
    }

    /**
     * 分转换为元 四舍五入 roundingModel=BigDecimal.ROUND_HALF_UP相当于加一半
     */
    public static String toYuanNumber(Long price,int scale){
        // Example: 666 with scale 0 is 6.66, which rounds half-up to "7".
        return toYuanNumber(price, scale,BigDecimal.ROUND_HALF_UP);
    }
    public static String toYuanNumber(Long price, int scale, int roundingMode) {
        // null is treated as 0, so scale 2 gives "0.00".
        if (price == null ) {
            price = 0L;
        }
        BigDecimal bigDecimal =  new BigDecimal(price);
        bigDecimal = bigDecimal.divide(new BigDecimal(100));
        bigDecimal = bigDecimal.setScale(scale, roundingMode);
        return bigDecimal.toString();
    }

    public static Float toYuanNumberFloat(Long price) {
        if (price == null)
            return 0f;
        BigDecimal val = new BigDecimal(price);
        val = val.divide(new BigDecimal(100));
        val = val.setScale(2, BigDecimal.ROUND_HALF_UP);
        return val.floatValue();
    }

    /**
     * 元转化为分
     * 
     * @param price
     * @return Long
     */
    public static Long toFenNumber(Long price) {
        // Unboxes price, so null throws a NullPointerException.
        return price * 100;
    }

    public static Long str2Double2Fen(String price) {
        // Rounds to two decimals before scaling: "12.345" becomes 12.35, then 1235. A null or
        // non-numeric string throws.
        BigDecimal val = new BigDecimal(price);
        val = val.setScale(2, BigDecimal.ROUND_HALF_UP);
        val = val.multiply(new BigDecimal(100));
        return val.longValue();
    }

    public static String date2Str(Date time) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = "";
        try {
            // A null time makes format throw; the exception is printed and "" is returned.
            date = df.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String turn(double data) {
        // Example: 0.12345 keeps two significant figures as 0.12, and times 100 that gives
        // "12.00%".
        BigDecimal bd = toSignificantFigures(data, 2);
        return bd.multiply(new BigDecimal(100)).toString() + "%";
    }

    public static BigDecimal toSignificantFigures(double data, int significantFigures) {
        // %G switches to scientific notation for large values (12345 gives "1.2E+04"); BigDecimal
        // parses that form too.
        String s = String.format("%." + significantFigures + "G", BigDecimal.valueOf(data));
        return new BigDecimal(s);
    }

    public static Float str2Float(String data) {
        if (StringUtils.isBlank(data)) {
            return 0.00f;
        }
        // Round-trips through fen to round to two decimals: "12.345" becomes 1235, then 12.35f.
        return toYuanNumberFloat(str2Double2Fen(data));
    }

    public static boolean isInteger(String value) {
        try {
            // null, blank, decimal and out-of-int-range text all throw NumberFormatException, so
            // they return false.
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    public static Double accurate(Double value, int scale, int roundingMode) throws Exception {
        if (value == null || value == 0) {
            return 0.0;
        }

        // new BigDecimal(double) takes the exact binary value, so 2.675, stored slightly below it,
        // rounds half-up at scale 2 to 2.67.
        BigDecimal bigDecimal =new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(scale, roundingMode);
        return bigDecimal.doubleValue();
    }

    public static String toPersent(double data) throws Exception{
        // Example: 0.5 becomes 50.0, then "50.0%".
        return accurate(data*100, 2, BigDecimal.ROUND_HALF_UP).toString() + "%";
    }



    public static Double jinToKilo(Long jin) {
        if (jin == null) {
            return 0d;
        }
        BigDecimal val = new BigDecimal(jin);
        // Example: 5 is divided by 2 to give 2.5.
        val = val.divide( new BigDecimal(2));
        val = val.setScale(2, BigDecimal.ROUND_HALF_UP);
        return val.doubleValue();
    }

    public static Double jinToTon(Long jin) {
        if (jin == null) {
            return 0d;
        }
        BigDecimal val = new BigDecimal(jin);
        // Example: 3000 is divided by 2000 to give 1.5.
        val = val.divide( new BigDecimal(2000));
        val = val.setScale(2, BigDecimal.ROUND_HALF_UP);
        return val.doubleValue();
    }

    public static Long jinToBaiKilo(Long jin) {
        if (jin == null) {
            return 0l;
        }
        return jin * 200;
    }

    public static Long BaiKiloToJin(Long baiKilo) {
        if (baiKilo == null) {
            return 0l;
        }
        BigDecimal val = new BigDecimal(baiKilo);
        // Rounds to a whole number: 300 / 200 = 1.5 becomes 2.
        val = val.divide( new BigDecimal(200));
        val = val.setScale(0, BigDecimal.ROUND_HALF_UP);
        return val.longValue();
    }

    /**
     *  用于格式化金额
     *
     * @param num
     * @return java.lang.String
     */

    public static String formatMoney(Long num){
        String moneyStr=toYuanNumber(num);
        BigDecimal bd=new BigDecimal(moneyStr);
        DecimalFormat f=new DecimalFormat(",###,###.##");
        // The # digits drop trailing zeros and grouping is by three: 123456789 fen gives
        // "1,234,567.89", and 100 gives "1".
        moneyStr=f.format(bd);
        return moneyStr;
    }

    public static String formatMoneyV2(Long num){
        String moneyStr=toYuanNumber(num);
        BigDecimal bd=new BigDecimal(moneyStr);
        DecimalFormat f=new DecimalFormat(",###,###");
        // DecimalFormat rounds HALF_EVEN by default, so 150 fen (1.5) gives "2" and 250 fen (2.5)
        // also gives "2".
        moneyStr=f.format(bd);
        return moneyStr;
    }

    public static String formatMoneyV3(Long num) {
        if (num == null) {
            return "0.0";
        }
        BigDecimal val = new BigDecimal(num);
        val = val.divide(new BigDecimal(1000000));
        // Example: 1250000 is 1.25, which rounds half-up to "1.3".
        val = val.setScale(1, BigDecimal.ROUND_HALF_UP);
        return val.toString();
    }


    public static String formatMoney(Integer num){
        // No fen conversion here. A null becomes "null", which BigDecimal rejects with a
        // NumberFormatException.
        String moneyStr=String.valueOf(num);
        BigDecimal bd=new BigDecimal(moneyStr);
        DecimalFormat f=new DecimalFormat(",###,###.##");
        moneyStr=f.format(bd);
        return moneyStr;


    }
    
    public static String formatPercent(Double percent,Boolean hasSymbol){
        // Unboxing makes a null percent throw. A failure inside accurate falls back to 0, and only
        // positive values get "+" when hasSymbol is set: 0.25 gives "+25.0%".
        percent=percent*100;
        try {
            percent=accurate(percent, 2, BigDecimal.ROUND_HALF_UP);
        } catch (Exception e) {
            percent=0d;
        }
        if(percent>0&&hasSymbol){
            return "+"+percent+"%";
        }
        return percent+"%";
       
      }

      public static String formatPercent1(Double percent){
          percent=percent*100;
          try {
              percent=accurate(percent, 2, BigDecimal.ROUND_HALF_UP);
          } catch (Exception e) {
              percent=0d;
          }
          // Double.toString form, so 0.25 gives "25.0".
          return percent+"";
        
      }
      public static Double formatPercent2(Double percent){
          percent=percent*100;
          try {
              percent=accurate(percent, 2, BigDecimal.ROUND_HALF_UP);
          } catch (Exception e) {
              percent=0d;
          }
          return percent;
      }
      public static Double formatTwoDecimal(Double percent){
          try {
              // Unlike the percent variants, the value is not multiplied by 100 first.
              percent=accurate(percent, 2, BigDecimal.ROUND_HALF_UP);
          } catch (Exception e) {
              percent=0d;
          }
          return percent;
      }

    public static void main(String[] args) {
        Long l1=10l,l2=17l;
        double dd=NumberFormatUtils.formatNumberDivide(l1, l2, 2);
        Double percent = null;
        try {
            percent = accurate(dd, 2, BigDecimal.ROUND_FLOOR);
        } catch (Exception e) {
            percent=1d;
        }
        System.out.println(dd);
        System.out.println(percent);
        // Prints "7", since 666 fen is 6.66, rounded half-up at scale 0.
        System.out.println(NumberTool.toYuanNumber(666L, 0));
    }
}
