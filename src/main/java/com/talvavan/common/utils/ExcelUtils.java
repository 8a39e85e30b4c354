/*
 * Fills a sheet named "sheet1" at index 0 of a jxl workbook from a list of records. Row 0 holds a
 * sequence header followed by the caller's titles. Each record gets one row, built by reflecting
 * over its class's declared fields and calling get<Name>() for each field of a supported wrapper
 * type. Numeric fields are summed in a shared map, and those sums become a final totals row.
 * Titles are placed by position only, so they match the data columns only if the caller lists them
 * in the order the supported fields are reflected.
 */
package com.talvavan.common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jxl.write.Blank;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * @Description: Excel工具类
 */
public class ExcelUtils {

    private static Logger logger = LoggerFactory.getLogger(ExcelUtils.class);

    /**
     * 将list 封装成Excel对象
     *
     * @param wwb
     * @param titles  : 标题集合
     * @param records : 记录
     */
    public static <T> WritableWorkbook exportExcel(WritableWorkbook wwb, List<String> titles, List<T> records) {

        // 创建一个工作表
        WritableSheet sheet = wwb.createSheet("sheet1", 0);
        // Any exception ends the export, is logged and is rethrown; writing and closing the
        // workbook stays with the caller. A null value leaves a blank cell.
        try {
            // Running totals keyed by capitalized field name. The value type follows the field:
            // Integer, Short, Double, or Float for Long fields.
            Map<String, Object> totalMap = new HashMap<String, Object>();
            Label label = null;
            // Column 0 is the 1-based sequence column; title i goes to column i+1, so titles a and
            // b land in columns 1 and 2.
            label = new Label(0, 0, "序号");
            sheet.addCell(label);
            for (int i = 1; i <= titles.size(); i++) {
                label = new Label(i, 0, titles.get(i - 1));
                sheet.addCell(label);
            }
            int row = 1;
            int column = 0;
            Number count = null;
            int countNum = 1;
            // A null records or titles list throws here or above; the catch below turns that into
            // a RuntimeException.
            for (T record : records) {//行
                column = 0;
                count = new Number(column, row, countNum);
                sheet.addCell(count);
                column++;
                countNum++;
                // Only fields declared on the record's own class are read, not inherited ones.
                Field[] field = record.getClass().getDeclaredFields(); //剖析类中的属性
                for (int j = 0; j < field.length; j++) {//列
                    String name = field[j].getName(); //获取属性的名字
                    // The getter name comes from capitalizing the first letter, so "price" becomes
                    // getPrice. A field without such a public getter throws NoSuchMethodException,
                    // which ends the export.
                    name = name.substring(0, 1).toUpperCase() + name.substring(1); //将属性的首字符大写，方便构造get，set
                    // For a plain class this yields "class java.lang.String". A primitive yields
                    // "int" or "long", and a generic type such as List<String> yields its full
                    // generic name. Those match no branch below, get no cell, and do not advance
                    // the column.
                    String type = field[j].getGenericType().toString(); //获取属性的类型
                    //返回字符串
                    if (type.equals("class java.lang.String")) { //如果type是类类型，则前面包含"class "，后面跟类名
                        Method m = record.getClass().getMethod("get" + name);
                        String value = (String) m.invoke(record); //调用getter方法获取属性值
                        if (value != null) {
                            Label strInfo = new Label(column, row, value);
                            sheet.addCell(strInfo);
                        } else {
                            sheet.addCell(new Blank(column, row));
                        }
                        column++;
                    }
                    //返回整形
                    if (type.equals("class java.lang.Integer")) {
                        Method m = record.getClass().getMethod("get" + name);
                        Integer value = (Integer) m.invoke(record);
                        if (value != null) {
                            Integer oldTotal = (Integer) totalMap.get(name);
                            if (null == oldTotal) {
                                oldTotal = 0;
                            }
                            // Sums use int arithmetic, so two rows with 3 and 4 give a total of 7,
                            // and a sum past Integer.MAX_VALUE wraps around.
                            oldTotal = oldTotal + value;
                            totalMap.put(name, oldTotal);
                            Number num = new Number(column, row, value);
                            sheet.addCell(num);
                        } else {
                            sheet.addCell(new Blank(column, row));
                        }
                        column++;
                    }
                    //返回短整型
                    if (type.equals("class java.lang.Short")) {
                        Method m = record.getClass().getMethod("get" + name);
                        Short value = (Short) m.invoke(record);
                        if (value != null) {
                            Short oldTotal = (Short) totalMap.get(name);
                            if (null == oldTotal) {
                                oldTotal = 0;
                            }
                            // The sum is cast back to short, so totals past 32767 wrap: 30000 plus
                            // 10000 gives -25536.
                            oldTotal =(short)(oldTotal + value);
                            totalMap.put(name, oldTotal);
                            Number num = new Number(column, row, value);
                            sheet.addCell(num);
                        } else {
                            sheet.addCell(new Blank(column, row));
                        }
                        column++;
                    }

                    //返回小数
                    if (type.equals("class java.lang.Long")) {
                        Method m = record.getClass().getMethod("get" + name);
                        Long value = (Long) m.invoke(record);
                        // Converted before the null check; both the cell and the Float running
                        // total use this converted value, not the raw Long.
                        Float numValue = NumberTool.toYuanNumberFloat(value);

                        if (value != null) {
                            Float oldTotal = (Float) totalMap.get(name);
                            if (null == oldTotal) {
                                oldTotal = 0F;
                            }
                            oldTotal = oldTotal + numValue;
                            totalMap.put(name, oldTotal);
                            Number num = new Number(column, row, numValue);
                            sheet.addCell(num);
                        } else {
                            sheet.addCell(new Blank(column, row));
                        }
                        column++;
                    }
                    //返回double
                    if (type.equals("class java.lang.Double")) {
                        Method m = record.getClass().getMethod("get" + name);
                        Double value = (Double) m.invoke(record);
                        if (value != null) {
                            Double oldTotal = (Double) totalMap.get(name);
                            if (null == oldTotal) {
                                oldTotal = 0D;
                            }
                            oldTotal = oldTotal + value;
                            totalMap.put(name, oldTotal);
                            Number num = new Number(column, row, value);
                            sheet.addCell(num);
                        } else {
                            sheet.addCell(new Blank(column, row));
                        }
                        column++;
                    }
                    //返回布尔
                    if (type.equals("class java.lang.Boolean")) {
                        Method m = record.getClass().getMethod("get" + name);
                        Boolean value = (Boolean) m.invoke(record);
                        if (value == null) {
                            sheet.addCell(new Blank(column, row));
                        } else if (value) {
                            // Booleans are written as the text 是 or 否 and are never summed.
                            Label trueOrFalse = new Label(column, row, "是");
                            sheet.addCell(trueOrFalse);
                        } else {
                            Label trueOrFalse = new Label(column, row, "否");
                            sheet.addCell(trueOrFalse);
                        }
                        column++;
                    }
                    //返回日期
                    if (type.equals("class java.util.Date")) {
                        Method m = record.getClass().getMethod("get" + name);
                        Date value = (Date) m.invoke(record);
                        if (value != null) {
                            // A new cell format is created for each date cell, and the value is
                            // written as a date-time, not as text.
                            DateFormat df = new DateFormat("yyyy-MM-dd HH:mm:ss");
                            DateTime time = new DateTime(column, row, value, new WritableCellFormat(df));
                            sheet.addCell(time);
                        } else {
                            sheet.addCell(new Blank(column, row));
                        }
                        column++;
                    }
                }
                row++;
            }
            // 加入合计行
            if (!CollectionUtils.isEmpty(records)) {
                column = 0;
                label = new Label(column, row, "合计");
                sheet.addCell(label);
                column++;
                // Uses the first record's class for every column, so all records are expected to
                // share that class.
                T record = records.get(0);
                Field[] field = record.getClass().getDeclaredFields(); //剖析类中的属性
                for (int j = 0; j < field.length; j++) {//列
                    String name = field[j].getName(); //获取属性的名字
                    name = name.substring(0, 1).toUpperCase() + name.substring(1); //将属性的首字符大写，方便构造get，set
                    Object valueOb = totalMap.get(name);
                    if (null != valueOb) {
                        // Every total is written as a Double by way of its text form, so Float
                        // totals from Long fields keep only float precision.
                        Double value = Double.parseDouble(valueOb.toString());
                        count = new Number(column, row, value);
                    } else {
                        // Fields with no total get 0. This includes strings, booleans, dates,
                        // numeric fields null in every row, and fields skipped in the data rows.
                        // Because this loop advances one column for every declared field,
                        // including ones that produced no cell above, totals line up with data
                        // columns only when every field is of a supported type.
                        count = new Number(column, row, 0D);
                    }
                    sheet.addCell(count);
                    column++;
                }
            }
        } catch (Exception e) {
            // Only the message is logged; the full exception travels as the cause of the rethrown
            // RuntimeException.
            logger.error("生成Excel数据对象出错!::" + e.getMessage());
            throw new RuntimeException("生成Excel数据对象出错!", e);
        }
        return wwb;
    }
}
