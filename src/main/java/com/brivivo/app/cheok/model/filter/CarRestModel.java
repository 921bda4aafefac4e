/*
 * Mutable pair of a vehicle-type id and its display name, with a getter and setter for each.
 */
package com.brivivo.app.cheok.model.filter;

/**
 * 车辆类型选项
 */
public class CarRestModel {
    private int typeId;
    private String typeName;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
