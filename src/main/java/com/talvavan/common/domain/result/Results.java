package com.talvavan.common.domain.result;

/**
 * <p>Result工厂</p>
 *
 */
public final class Results {

    /**
     * <p>创建服务结果</p>
     * @param <T> 实际返回的结果类型
     * @return 包装后的对象
     */
    public static <T> Result<T> newResult() {
        return new Result<T>();
    }

    /**
     * <p>创建成功的服务结果</p>
     * @param <T> 实际返回的结果类型
     * @return 包装后的对象
     */
    public static <T> Result<T> newSuccessResult() {
        // Only the success flag is set; every other field keeps the default of a new Result.
        Result<T> result = newResult();
        result.setSuccess(true);
        return result;
    }

    /**
     * <p>创建失败的服务结果</p>
     * @param <T> 实际返回的结果类型
     * @return 包装后的对象
     */
    public  static <T> Result<T> newFailResult() {
        // Same as newSuccessResult but with the flag set to false.
        Result<T> result = newResult();
        result.setSuccess(false);
        return result;
    }


}
