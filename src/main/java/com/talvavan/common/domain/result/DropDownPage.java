package com.talvavan.common.domain.result;

import java.util.Date;

/**
 * <p>下拉分页</p>
 *
 */
public class DropDownPage {

    // 分页起始位置
    protected Object offset;
    // 尺寸
    protected Integer size = 10;
    // 是否为限制模式
    private boolean limitFlag = false;
    // 数据
    protected Object data;

    public Object getOffset() {
        return offset;
    }

    /**
     * Accepts null or an object whose exact class is Integer, String or Date; subclasses such as
     * java.sql.Timestamp are rejected with a RuntimeException.
     */
    public void setOffset(Object offset) {
        if(null != offset) {
            Class<?> clazz = offset.getClass();
            // 只允许 Integer,String, Date类型
            if(clazz != Integer.class && clazz != String.class && clazz != Date.class) {
                throw new RuntimeException("offset must be Integer or String or Date");
            }
        }
        this.offset = offset;
    }

    /**
     *
     * getter of the property <tt>size</tt>
     *
     * @return Returns the size.
     */
    public Integer getSize() {
        return size;
    }

    /**
     *
     * setter of the property <tt>size</tt>
     *
     * @param size
     *          The size to set.
     */
    public void setSize(Integer size) {
        // A null size is ignored and the current value, 10 by default, is kept.
        if(size == null){
            return;
        }
        // Sizes are clamped to 1..100, so 0 becomes 1 and 500 becomes 100.
        if(size < 1){
            size = 1;
        }
        if(size > 100){
            size = 100;
        }
        this.size = size;
    }
    /**
     *
     * getter of the property <tt>limitFlag</tt>
     *
     * @return Returns the limitFlag.
     */
    public boolean getLimitFlag() {
        return limitFlag;
    }
    /**
     *
     * setter of the property <tt>limitFlag</tt>
     *
     * @param limitFlag
     *          The limitFlag to set.
     */
    public void setLimitFlag(boolean limitFlag) {
        this.limitFlag = limitFlag;
    }
    /**
     *
     * getter of the property <tt>data</tt>
     *
     * @return Returns the data.
     */
    public Object getData() {
        return data;
    }
    /**
     *
     * setter of the property <tt>data</tt>
     *
     * @param data
     *          The data to set.
     */
    public void setData(Object data) {
        this.data = data;
    }
}
