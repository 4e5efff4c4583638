/*
 * Holds the home page under data in three parts: the top banners, the top modules and a paged
 * block of game modules. Only the centre block carries totalPages, so it is the part that can be
 * requested page by page. Each GameModule holds one banner game and a list of games. Both use a
 * nested GameBean that adds nothing to the shared com.app.buffzs.bean.GameBean. HomeBanner extends
 * ModuleBean.ModuleBanner, so its type field opens a game, news item or url in the same way.
 */
package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of the home page: top banners, top modules and one page of game modules.
 */
public class HomeBean extends CommonJson {

    private HomeBeanInfo data;

    public HomeBeanInfo getData() {
        return data;
    }

    public static class HomeBeanInfo {
        private List<HomeBanner> topBanner;
        private List<TopModule> topModule;
        /**
         * This is the only part of the response that carries a page count.
         */
        private CentreModule centreModule;

        public List<HomeBanner> getTopBanner() {
            return topBanner;
        }

        public List<TopModule> getTopModule() {
            return topModule;
        }

        public CentreModule getCentreModule() {
            return centreModule;
        }

        public static class CentreModule {
            private List<GameModule> centreModuleList;
            /**
             * Pages of centreModuleList alone; topBanner and topModule have no paging here.
             */
            private int totalPages;

            public List<GameModule> getCentreModuleList() {
                return centreModuleList;
            }

            public int getTotalPages() {
                return totalPages;
            }

            /**
             * sequence tells how the module is shown; gameNumber counts all its games.
             */
            public static class GameModule {
                private int moduleId;
                private String module;
                private int sequence;
                private int gameNumber;
                /**
                 * A single game shown apart from the games in the game list.
                 */
                private GameBean banner;
                private List<GameBean> game;

                public int getModuleId() {
                    return moduleId;
                }

                public String getModule() {
                    return module;
                }

                public int getSequence() {
                    return sequence;
                }

                public int getGameNumber() {
                    return gameNumber;
                }

                public GameBean getBanner() {
                    return banner;
                }

                public List<GameBean> getGame() {
                    return game;
                }

                /**
                 * Inside GameModule this name shadows com.app.buffzs.bean.GameBean, so banner and
                 * game hold this subclass. Because it adds no fields, each item still works
                 * wherever the shared GameBean is expected.
                 */
                public static class GameBean extends com.app.buffzs.bean.GameBean {
                }
            }
        }

        /**
         * Because this inherits ModuleBanner, its type and consultionId are read the same way as a
         * module banner's.
         */
        public static class HomeBanner extends ModuleBean.ModuleBanner {
        }

        /**
         * Carries only an id, a name and an icon; it has no games or paging.
         */
        public static class TopModule {
            private int id;
            private String name;
            private String iconUrl;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIconUrl() {
                return iconUrl;
            }
        }
    }
}
