package com.welveria.android.ocean.shell.bean;

import java.io.Serializable;

/**
 * One entry of banner.json, read by Gson.
 */
public class BannerListBean implements Serializable {

    private String name;
    private String intro;

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }
}
