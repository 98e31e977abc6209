/*
 * greenDAO entity that pairs a type with an identification string under an auto-incremented key.
 */
package com.caltavio.greendaolibrary.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 配置图片行（表 DAO_PIC_MODEL），按 type 与 identification 查找。
 */
@Entity
public class DaoPicModel {

    /**
     * A null id on insert lets the database assign one.
     */
    @Id(autoincrement = true)
    private Long gId;
    private String type;
    private String identification;

    public DaoPicModel() {
    }

    /**
     * type comes before identification; both are Strings, so swapped arguments still compile.
     */
    public DaoPicModel(Long gId, String type, String identification) {
        this.gId = gId;
        this.type = type;
        this.identification = identification;
    }

    public Long getGId() {
        return gId;
    }

    public void setGId(Long gId) {
        this.gId = gId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }
}
