/*
 * Holds one page of the friend-circle feed once it has been read from the server: the data object
 * carries the posts, the banners for the top of the screen and the total page count. Only a post's
 * like count and follow flag have setters, so those two values can be changed in place after
 * loading while every other field stays as it was read.
 */
package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of one page of friend-circle posts, with the top banners.
 */
public class FriendCircleBean extends CommonJson {

    /**
     * No default is set, so this stays null unless the response fills it; getData hands it back as
     * is.
     */
    private FriendCircleBeanInfo data;

    public FriendCircleBeanInfo getData() {
        return data;
    }

    public static class FriendCircleBeanInfo {
        private List<FriendCircle> friend;
        private List<FriendCircleBanner> topBanner;
        /**
         * The total page count the server reports, which the paging of the post list is measured
         * against.
         */
        private int totalPages;

        public List<FriendCircle> getFriend() {
            return friend;
        }

        public List<FriendCircleBanner> getTopBanner() {
            return topBanner;
        }

        public int getTotalPages() {
            return totalPages;
        }

        /**
         * One post; sign tells whether the reader follows its author.
         */
        public static class FriendCircle {
            private int id;
            private int userId;
            private String username;
            private String icon;
            private String content;
            private List<String> img;
            private String addTime;
            private int laud;
            private int friendCommentNumber;
            /**
             * Has a setter, as laud does, so a row's follow state and like count can be updated on
             * the same object without reloading the page.
             */
            private int sign;

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }

            public String getUsername() {
                return username;
            }

            public String getIcon() {
                return icon;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImg() {
                return img;
            }

            public String getAddTime() {
                return addTime;
            }

            public int getLaud() {
                return laud;
            }

            public void setLaud(int laud) {
                this.laud = laud;
            }

            public int getFriendCommentNumber() {
                return friendCommentNumber;
            }

            public int getSign() {
                return sign;
            }

            public void setSign(int sign) {
                this.sign = sign;
            }
        }

        /**
         * Adds no members of its own: a banner here has exactly the fields of
         * ModuleBean.ModuleBanner, under a type of its own for this page's banner list.
         */
        public static class FriendCircleBanner extends ModuleBean.ModuleBanner {
        }
    }
}
