/*
 * Single-field mutable wrapper: the held model starts as null, and the getter returns the exact
 * reference the setter last stored, without copying.
 */
package com.caltavio.modellibrary.model;

/*
*
* 该类作用: 作为悬浮按钮等配置数据的封装类, 持有一个 JumpABusinessBaseModel
*
* */
public class ConfigEncapsulationModel {

    private JumpABusinessBaseModel jumpABusinessBaseModel;

    public JumpABusinessBaseModel getJumpABusinessBaseModel() {
        return jumpABusinessBaseModel;
    }

    public void setJumpABusinessBaseModel(JumpABusinessBaseModel jumpABusinessBaseModel) {
        this.jumpABusinessBaseModel = jumpABusinessBaseModel;
    }
}
