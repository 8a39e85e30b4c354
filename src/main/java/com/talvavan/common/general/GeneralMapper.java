/*
 * The same create, read, update and delete contract by key or example over record type T and
 * example type TEX, without the paged lookup.
 */
package com.talvavan.common.general;

import java.util.List;

public interface GeneralMapper<T, TEX> {

    int insert(T record);

    int insertSelective(T record);

    int countByExample(TEX example);

    T selectByPrimaryKey(Integer id);

    List<T> selectByExample(TEX example);

    int deleteByExample(TEX example);

    int deleteByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(T record);

    int updateByPrimaryKey(T record);


}
