/*
 * Base for serializable value objects whose toString lists the fields of the runtime subclass by
 * reflection through commons-lang3 ToStringBuilder.
 */
package com.talvavan.common.domain.vo;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Class Name:BaseVO
 * Description:VO基类，实现了序列化接口
 *
 */
public class BaseVO implements Serializable {
	private static final long serialVersionUID = -4228851446995276358L;


    /**
     * 重写toString方法，便于打印日志等
     *
     * @return String
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
