/*
 * Response wrapper whose data is a list of SearchMallBean entries, null when never set.
 */
package com.app.buffzs.bean;

import java.util.List;

public class MallGoodsListBean extends CommonJson {

    private List<SearchMallBean> data;

    public List<SearchMallBean> getData() {
        return data;
    }

    public void setData(List<SearchMallBean> data) {
        this.data = data;
    }
}
