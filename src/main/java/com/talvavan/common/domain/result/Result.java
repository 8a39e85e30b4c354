package com.talvavan.common.domain.result;

import com.talvavan.common.domain.vo.BaseVO;

/**
 * <p>服务结果</p>
 *
 * @param <T> 实际返回的结果类型
 */
public class Result<T> extends BaseVO {

    private static final long serialVersionUID = 1L;

    // 是否成功
    private boolean success;
    // 数据
    private T data;

    /**
     *
     * getter of the property <tt>success</tt>
     *
     * @return Returns the success.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     *
     * setter of the property <tt>success</tt>
     *
     * @param success
     *          The success to set.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     *
     * getter of the property <tt>data</tt>
     *
     * @return Returns the data.
     */
    public T getData() {
        return data;
    }

    /**
     *
     * setter of the property <tt>data</tt>
     *
     * @param data
     *          The data to set.
     */
    public void setData(T data) {
        this.data = data;
    }
}
