/*
 * Runs the shared pieces together from the command line. A Spring DefaultConversionService with
 * StringToDateConverter parses the first argument into a Date. ExcelUtils writes two Order beans
 * dated with it into a jxl workbook at the second path. A success Result that carries that path is
 * then printed through its toString.
 */
package com.talvavan.common;

import java.io.File;
import java.util.Arrays;
import java.util.Date;

import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.springframework.core.convert.support.DefaultConversionService;

import com.talvavan.common.domain.result.Result;
import com.talvavan.common.domain.result.Results;
import com.talvavan.common.domain.vo.BaseVO;
import com.talvavan.common.spring.StringToDateConverter;
import com.talvavan.common.utils.ExcelUtils;

/**
 * Converts the date given as the first argument, exports two orders on that date into the .xls
 * file named by the second argument and prints the service result.
 */
public class Example {

    /**
     * The column names passed to exportExcel below match this bean's getter names.
     */
    public static class Order extends BaseVO {
        private String name;
        private Integer quantity;
        private Long amount; // fen
        private Date created;

        public Order(String name, Integer quantity, Long amount, Date created) {
            this.name = name;
            this.quantity = quantity;
            this.amount = amount;
            this.created = created;
        }

        public String getName() { return name; }
        public Integer getQuantity() { return quantity; }
        public Long getAmount() { return amount; }
        public Date getCreated() { return created; }
    }

    public static void main(String[] args) throws Exception {
        DefaultConversionService conversionService = new DefaultConversionService();
        conversionService.addConverter(new StringToDateConverter());
        // args[0] must be yyyy-MM-dd, optionally followed by hour, minute and second. Blank text
        // or text of another length gives null, and unparsable text throws
        // ConversionFailedException.
        Date date = conversionService.convert(args[0], Date.class);

        // In jxl, createWorkbook only builds the workbook in memory. Nothing reaches the file
        // until write, and close must come after write.
        WritableWorkbook workbook = Workbook.createWorkbook(new File(args[1]));
        ExcelUtils.exportExcel(workbook, Arrays.asList("name", "quantity", "amount", "created"),
                Arrays.asList(new Order("apple", 3, 1250L, date), new Order("pear", 2, 800L, date)));
        workbook.write();
        workbook.close();

        // newSuccessResult sets success to true, and printing shows each field as name=value
        // through BaseVO's toString.
        Result<String> result = Results.newSuccessResult();
        result.setData(args[1]);
        System.out.println(result);
    }
}
