package com.welveria.android.ocean.shell.bean;

import java.io.Serializable;

/**
 * One entry of sports.json or theme.json, read by Gson.
 */
public class SportsListBean implements Serializable {

    private String name;
    private String nameType;
    private String intro;

    public String getName() {
        return name;
    }

    public String getNameType() {
        return nameType;
    }

    public String getIntro() {
        return intro;
    }
}
