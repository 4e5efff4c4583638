/*
 * Response wrapper whose data is a list of the package-level OpenServerBean, not the class nested
 * in GameDynamicBean.
 */
package com.app.buffzs.bean;

import java.util.List;

public class GameOpenServerBean extends CommonJson {

    private List<OpenServerBean> data;

    public List<OpenServerBean> getData() {
        return data;
    }

    public void setData(List<OpenServerBean> data) {
        this.data = data;
    }

}
