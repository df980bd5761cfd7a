/*
 * One area-code entry: display name, dialing code and a selection flag, the only field with a
 * setter.
 */
package com.rennolix.tjp.yunzhong.model.login;

public class AreaCodeModel {
    private String name;
    private String code;
    private boolean select;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
