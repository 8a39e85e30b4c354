/*
 * A bean with six nullable properties that the utilities read through its getters, by property
 * name. The two-argument constructor leaves amount, ratio, enabled and created null, which the
 * blank-cell and indexing tests rely on.
 */
package com.talvavan.common.utils;

import java.util.Date;

/**
 * A record as callers export, index and sort them.
 */
public class Record {
    private String name;
    private Integer count;
    private Long amount;
    private Double ratio;
    private Boolean enabled;
    private Date created;

    public Record(String name, Integer count) {
        // Delegates so that both constructors set every field.
        this(name, count, null, null, null, null);
    }

    public Record(String name, Integer count, Long amount, Double ratio, Boolean enabled, Date created) {
        this.name = name;
        this.count = count;
        this.amount = amount;
        this.ratio = ratio;
        this.enabled = enabled;
        this.created = created;
    }

    public String getName() { return name; }
    public Integer getCount() { return count; }
    public Long getAmount() { return amount; }
    public Double getRatio() { return ratio; }
    public Boolean getEnabled() { return enabled; }
    public Date getCreated() { return created; }
}
