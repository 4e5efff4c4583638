package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of a module's banner list. type 1 opens the game consultionId, 2 the news
 * consultionId, 3 the url.
 */
public class ModuleBean extends CommonJson {

    private List<ModuleBanner> data;

    public List<ModuleBanner> getData() {
        return data;
    }

    /**
     * Base of the banners in FindBannerBean, FriendCircleBean, HomeBean and MallBean, so a field
     * added here reaches all of them.
     */
    public static class ModuleBanner {
        private int id;
        private int consultionId;
        private int type;
        private String imageUrl;
        private String url;

        public int getId() {
            return id;
        }

        public int getConsultionId() {
            return consultionId;
        }

        public int getType() {
            return type;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
