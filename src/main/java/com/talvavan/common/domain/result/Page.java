package com.talvavan.common.domain.result;

import java.util.List;

import com.talvavan.common.constants.Constant;
import com.talvavan.common.domain.vo.BaseVO;

/**
 * <p>分页结果，由 GeneralDAOManager.findPage 的实现填充</p>
 *
 * @param <T> 记录类型
 */
public class Page<T> extends BaseVO {

    private static final long serialVersionUID = 1L;

    // 当前页，从1开始
    private int pageNo = Constant.DEFALUT_CURRENT_PAGE;
    // 每页条数
    private int pageSize = Constant.DEFALUT_PAGE_SIZE;
    // 总条数
    private int totalCount;
    // 当前页的记录
    private List<T> rows;

    /**
     *
     * getter of the property <tt>pageNo</tt>
     *
     * @return Returns the pageNo.
     */
    public int getPageNo() {
        return pageNo;
    }

    /**
     *
     * setter of the property <tt>pageNo</tt>
     *
     * @param pageNo
     *          The pageNo to set.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     *
     * getter of the property <tt>pageSize</tt>
     *
     * @return Returns the pageSize.
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     *
     * setter of the property <tt>pageSize</tt>
     *
     * @param pageSize
     *          The pageSize to set.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     *
     * getter of the property <tt>totalCount</tt>
     *
     * @return Returns the totalCount.
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     *
     * setter of the property <tt>totalCount</tt>
     *
     * @param totalCount
     *          The totalCount to set.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     *
     * getter of the property <tt>rows</tt>
     *
     * @return Returns the rows.
     */
    public List<T> getRows() {
        return rows;
    }

    /**
     *
     * setter of the property <tt>rows</tt>
     *
     * @param rows
     *          The rows to set.
     */
    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
