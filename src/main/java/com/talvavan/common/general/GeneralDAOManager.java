/*
 * Generic data-access contract over a record type T and a query-example type TEX: insert, count,
 * select, delete and update by Integer key or by example, plus a paged select by example.
 */
package com.talvavan.common.general;

import com.talvavan.common.domain.result.Page;

import java.util.List;

public interface GeneralDAOManager<T, TEX> {

    int insert(T record);

    int insertSelective(T record);

    int countByExample(TEX example);

    T selectByPrimaryKey(Integer id);

    List<T> selectByExample(TEX example);

    int deleteByExample(TEX example);

    int deleteByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(T record);

    int updateByPrimaryKey(T record);

    Page<T> findPage(int pageNo, int pageSize, TEX example);
}
