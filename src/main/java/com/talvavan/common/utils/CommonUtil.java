/*
 * Static helpers shared across the code. They replace null values with defaults, treat null, 0, an
 * empty string or -1 as unset, normalize paging input and turn a page number into a row offset.
 * They also check whether a password mixes character classes. Two helpers use reflection: one keys
 * a list into a map by an Integer getter, and one sorts a list by such a getter.
 */
package com.talvavan.common.utils;

import com.google.common.collect.Maps;
import com.google.common.collect.Ordering;
import com.google.common.primitives.Ints;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class CommonUtil {

    public final static int PAGE = 1;
    public final static int PAGE_SIZE = 10;

    public static boolean listNotEmpty(List<?> list) {
        return list != null && list.size() > 0;
    }

    public static int notNullInt(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * For null it returns Integer 0 through an unchecked cast, so it only fits callers whose T is
     * Integer or a supertype of Integer.
     */
    public static <T> T notNull(T value) {
        return value == null ? (T) Integer.valueOf(0) : value;
    }

    public static double notNullDouble(Double value) {
        return value == null ? 0.00 : value;
    }

    public static double notNullDouble(BigDecimal value) {
        return value == null ? 0.00 : value.doubleValue();
    }

    public static boolean notNullBoolean(Boolean value) {
        return value == null ? false : value;
    }

    public static long notNullLong(Long value) {
        return value == null ? 0 : value;
    }

    /**
     * Treats orderNo as an arbitrary-length decimal number, so "0099" becomes "100" with its
     * leading zeros dropped; non-numeric input throws NumberFormatException.
     */
    public static String orderIncrease(String orderNo){
        BigDecimal order = new BigDecimal(orderNo);
        order = order.add(new BigDecimal(1));
        return order.toString();
    }

    /**
     * Returns false for null, 0 and -1, and true for any other value, for example 5.
     */
    public static boolean validEmptyOrAll(Integer value) {
        return value != null && value != 0 && -1 != value;
    }
    /**
     * Returns false for null, "" and "-1"; "0" and " " return true.
     */
    public static boolean validEmptyOrAll(String value) {
        return value != null && !"".equals(value) && !"-1".equals(value);
    }

    public static boolean validEmpty(Long value) {
        return value != null && value.longValue() != 0;
    }

    public static boolean validEmpty(Integer value) {
        return value != null && value != 0;
    }

    public static boolean validEmpty(Double value) {
        return value != null && value != 0.0;
    }

    /**
     * Returns false only for null or an empty String; a blank " " or an Integer 0 returns true,
     * because equals compares against the String "".
     */
    public static  boolean validEmpty(Object object){
        return object != null && !"".equals(object);
    }

    public static  boolean isEmpty(Object object){
        return  !(object != null && !"".equals(object));
    }

    /**
     * Null and 0.0 both print as "0.00"; any other value gets exactly two decimals, for example
     * 3.5 prints as "3.50".
     */
    public static String formatPriceString(Double price) {
        return new DecimalFormat("0.00").format(validEmpty(price) ? price : 0);
    }

    public static long notNullBigInteger(BigInteger num) {
        return num == null ? 0 : num.longValue();
    }

    /**
     * Returns "" for null; otherwise returns the double's text, so 1.50 becomes "1.5".
     */
    public static String notNullBigDecimal(BigDecimal value) {
        return value == null ? "" : value.doubleValue()  + "";
    }

    public static int page(Integer page) {
        return (page == null || page <= 0) ? PAGE : page;
    }

    public static int pageSize(Integer pageSize) {
        return (pageSize == null || pageSize <= 0) ? PAGE_SIZE : pageSize;
    }

    /**
     * Turns a 1-based page into a 0-based row offset, for example page 3 with size 10 gives 20. A
     * null argument throws on unboxing, so pass values already normalized by page and pageSize.
     */
    public static int page2start(Integer page, Integer pageSize) {
        return (page - 1) * pageSize;
    }


    /**
     * Counts how many of three classes appear: digits, ASCII letters, and the symbols * & _. At
     * least two are required, and any other character and the length are ignored. So "abc123"
     * passes and "abcdef" fails. A null password throws.
     */
    public static boolean verifyPassword(String password) {
        int x = 0, y = 0, z = 0;
        for (int i = 0; i < password.length(); i++) {
            String c = String.valueOf(password.charAt(i));
            if (c.matches("[0-9]+") && x == 0) {
                x = 1;
            } else if (c.matches("[a-zA-Z]+") && y == 0) {
                y = 1;
            } else if (c.matches("[*&_]+") && z == 0) {
                z = 1;
            }
        }
        return (x + y + z) >= 2;
    }

    public static boolean isNull(Object object) {
        return null == object ? true : false;
    }

    /**
     * With no arguments the loop does not run, so the method returns true.
     */
    public static boolean isNotNull(Object... objects) {
        for(Object object : objects){
            if(object == null){
                return false;
            }
        }
        return true;
    }

    public static <T> T getListFirstObejct(List<T> list){
        return list != null && list.size() > 0 ? list.get(0) : null;
    }

    /**
     * Keys each element by the Integer its get<KeyField>() getter returns; for example, "id" calls
     * getId(). A later element with the same key replaces the earlier one. A reflection failure is
     * printed, and the entries collected so far are returned.
     */
    public static <T> Map<Integer, T> list2Map(String keyField, List<T> list) {
        Map<Integer, T> result = Maps.newHashMap();
        // isEmpty only catches a null list here, since a list never equals ""; an empty list
        // simply skips the loop.
        if(isEmpty(list)){
            return result;
        }
        try {
            for (T temp : list) {
                // Runs again for each element but changes nothing after the first time, since "Id"
                // stays "Id".
                keyField = keyField.substring(0, 1).toUpperCase() + keyField.substring(1);
                Method m = temp.getClass().getMethod("get" + keyField);
                Integer key = (Integer) m.invoke(temp);
                result.put(key, temp);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Boolean isAllowedCallInterface(){
        return DateUtils.isAllowedCallInterface();
    }

    /**
     * 排序
     * @param key
     * @param list
     * @param desc
     * @param <T>
     * @return
     */
    public static <T> List<T> orderByField(String key, List<T> list, String desc) {
        // A null or empty list is returned as it is, not as a copy.
        if(CollectionUtils.isEmpty(list)){
            return list;
        }
        key = key.substring(0, 1).toUpperCase() + key.substring(1);
        final String finalKey = key;
        // Each comparison looks up the getter on the left element's class and unboxes both Integer
        // values. A null value throws NullPointerException, which is not caught. A reflection
        // failure is printed and the pair is treated as equal.
        Ordering<T> ordering = new Ordering<T>() {
            @Override
            public int compare(T left, T right) {
                try {
                    Method m = left.getClass().getMethod("get" + finalKey);
                    Integer result1 = (Integer) m.invoke(left);
                    Integer result2 = (Integer) m.invoke(right);
                    return Ints.compare(result1,result2);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        };
        // Only the exact string "ASC" sorts ascending; null, "asc" or anything else sorts
        // descending. Either way the result is a new list and the input list is left unchanged.
        if(desc != null && desc.equals("ASC")) {
            return ordering.sortedCopy(list);
        } else{
            return ordering.reverse().sortedCopy(list);
        }
    }
}
