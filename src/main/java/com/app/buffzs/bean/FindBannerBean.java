package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of the find page and recharge page banners.
 */
public class FindBannerBean extends CommonJson {

    private List<ModuleBanner> data;

    public List<ModuleBanner> getData() {
        return data;
    }

    /**
     * Adds nothing; type and consultionId keep the meaning given in ModuleBean.
     */
    public static class ModuleBanner extends ModuleBean.ModuleBanner {
    }
}
