/*
 * Carries a filter choice: a type, first- and second-level category ids, province ids, and a
 * display name for each. It is Serializable, so it can be passed whole through an Intent or
 * Bundle, and all fields are plain mutable properties.
 */
package com.caltavio.gts.model;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选条件: 类型、一级/二级分类、省份及其名称
 */
public class SystemIndexSift implements Serializable {

    private int type;
    /**
     * Unset int ids stay 0; nothing here tells an unset id from a real 0.
     */
    private int bigId;
    private int smallId;
    /**
     * Stored as given, not copied, so changes to the caller's list show here; serialization also
     * needs the list itself to be a Serializable type.
     */
    private List<Integer> provinceIds;
    /**
     * The names are set independently of the ids; nothing keeps a name matched to its id.
     */
    private String categoryName;
    private String subdivideName;
    private String regionName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBigId() {
        return bigId;
    }

    public void setBigId(int bigId) {
        this.bigId = bigId;
    }

    public int getSmallId() {
        return smallId;
    }

    public void setSmallId(int smallId) {
        this.smallId = smallId;
    }

    public List<Integer> getProvinceIds() {
        return provinceIds;
    }

    public void setProvinceIds(List<Integer> provinceIds) {
        this.provinceIds = provinceIds;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSubdivideName() {
        return subdivideName;
    }

    public void setSubdivideName(String subdivideName) {
        this.subdivideName = subdivideName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
