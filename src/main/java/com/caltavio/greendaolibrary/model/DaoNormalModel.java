/*
 * greenDAO entity for generic rows: a JSON payload, a type string that groups rows, a key, remarks
 * and five spare text columns. greenDAO reads and writes it through these constructors, getters
 * and setters.
 */
package com.caltavio.greendaolibrary.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 广告等通用数据行（表 DAO_NORMAL_MODEL），按 type 区分。
 */
@Entity
public class DaoNormalModel {

    /**
     * Leaving this boxed Long null on insert lets the database assign the next id, which greenDAO
     * then writes back into gId.
     */
    @Id(autoincrement = true)
    private Long gId;
    /**
     * Integer rather than int, so the column can hold null.
     */
    private Integer keyId;
    private String jsonString;
    private String type;
    private String remarks;
    /**
     * parameter0 to parameter4 are free text slots; nothing here fixes their meaning.
     */
    private String parameter0;
    private String parameter1;
    private String parameter2;
    private String parameter3;
    private String parameter4;

    public DaoNormalModel() {
    }

    /**
     * Arguments follow field declaration order. Most are Strings, so swapping two still compiles
     * but stores values in the wrong columns.
     */
    public DaoNormalModel(Long gId, Integer keyId, String jsonString, String type, String remarks, String parameter0, String parameter1, String parameter2, String parameter3, String parameter4) {
        this.gId = gId;
        this.keyId = keyId;
        this.jsonString = jsonString;
        this.type = type;
        this.remarks = remarks;
        this.parameter0 = parameter0;
        this.parameter1 = parameter1;
        this.parameter2 = parameter2;
        this.parameter3 = parameter3;
        this.parameter4 = parameter4;
    }

    public Long getGId() {
        return gId;
    }

    public void setGId(Long gId) {
        this.gId = gId;
    }

    public Integer getKeyId() {
        return keyId;
    }

    public void setKeyId(Integer keyId) {
        this.keyId = keyId;
    }

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getParameter0() {
        return parameter0;
    }

    public void setParameter0(String parameter0) {
        this.parameter0 = parameter0;
    }

    public String getParameter1() {
        return parameter1;
    }

    public void setParameter1(String parameter1) {
        this.parameter1 = parameter1;
    }

    public String getParameter2() {
        return parameter2;
    }

    public void setParameter2(String parameter2) {
        this.parameter2 = parameter2;
    }

    public String getParameter3() {
        return parameter3;
    }

    public void setParameter3(String parameter3) {
        this.parameter3 = parameter3;
    }

    public String getParameter4() {
        return parameter4;
    }

    public void setParameter4(String parameter4) {
        this.parameter4 = parameter4;
    }
}
