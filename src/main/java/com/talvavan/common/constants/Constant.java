/*
 * Holds shared status codes, paging defaults, a package category id, relate-sale map keys, an
 * image URL prefix and suffix, a no-call time window and a success marker as static fields that
 * other code reads.
 */
package com.talvavan.common.constants;

public class Constant {
    // 有效状态
    public static int VALID_STATE = 1;
    // 删除状态
    public static int DELETED_STATE = 0;
    // 上架状态标识
    public static int GOODS_SHELVES = 1;
    // 下架状态标识
    public static int GOODS_OFF_SHELVES = 2;

    /**
     * Paging defaults: page numbers start at 1, with 15 rows per page.
     */
    public static int DEFALUT_CURRENT_PAGE = 1;
    public static int DEFALUT_PAGE_SIZE = 15;
    // 时钟菜品编辑限制时间为xx点以前
    public static int THE_CLOCK_LIMIT_EDIT = 20;

    public static Integer PACKAGE_CAT_ID = 99;  //套餐品类id

    public static String IC_RELATE_SALE_KEY = "relate_sale_key";
    public static String RELATE_SALE_ITEM_ID_KEY = "outerPackageId";
    public static String RELATE_SALE_FRAME_KEY = "outerPackageState";

    public static String SPU_IMG_BASE_URL = "http://sxc-item.oss-cn-hangzhou.aliyuncs.com/focus/stock/";
    public static String IMAGE_SUFFIX = ".jpg";

    /**
     * 时间范围表示22:00:00到23:59:59
     */
    public static Integer NOT_ALLOW_BE_CALLED_START_TIME = 220000;
    /**
     * Both bounds use one integer in hhmmss form, so 220000 and 235959 can be compared as plain
     * numbers.
     */
    public static Integer NOT_ALLOW_BE_CALLED_END_TIME = 235959;

    public static String SUCCESS = "SUCCESS";
}
