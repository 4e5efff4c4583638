/*
 * Response wrapper for a single gift's detail: data holds the gift, the game it belongs to, its
 * code, and the game's package name and download URL. Each field is a plain value behind a getter
 * and a setter with no checks, so the bean keeps whatever the source supplied. Strings are null
 * and ints are zero where nothing was set. Dates, times and worth stay as text and are never
 * parsed here.
 */
package com.app.buffzs.bean;

public class GiftDetailBean extends CommonJson {

    private GiftDetailBeanInfo data;

    public GiftDetailBeanInfo getData() {
        return data;
    }

    public void setData(GiftDetailBeanInfo data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without a GiftDetailBean instance, unlike the inner info class
     * in InformationDetailBean.
     */
    public static class GiftDetailBeanInfo {
        private int id;
        /**
         * Kept apart from the int id; nothing here links the two.
         */
        private String uniqueId;
        /**
         * gameUserid and gameId are separate ints, both 0 when absent.
         */
        private int gameUserid;
        private int gameId;
        private String gameName;
        private String icon;
        private String giftName;
        /**
         * Stored as text, not a number, so no arithmetic or currency handling happens in this
         * bean.
         */
        private String giftWorth;
        private String giftContent;
        private String giftUseDesc;
        /**
         * giftExpiration and expirationTime are two separate text fields; neither is derived from
         * the other.
         */
        private String giftExpiration;
        private String expirationTime;
        /**
         * giftNum and giftSurplus are the share of gifts still left, in percent (shown with "%");
         * both are plain ints with no range checks here.
         */
        private int giftNum;
        private int giftSurplus;
        /**
         * A String rather than an enum, so any status text from the source is accepted unchanged.
         */
        private String giftStatus;
        private String addTime;
        /**
         * Plain int with no range or meaning enforced here.
         */
        private int sign;
        /**
         * Null until a value is set; the setter stores whatever string it receives.
         */
        private String giftCode;
        /**
         * The accessors for packageName and downloadUrl sit at the end of the class in reverse
         * order; their order has no effect.
         */
        private String packageName;
        private String downloadUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public int getGameUserid() {
            return gameUserid;
        }

        public void setGameUserid(int gameUserid) {
            this.gameUserid = gameUserid;
        }

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getGiftWorth() {
            return giftWorth;
        }

        public void setGiftWorth(String giftWorth) {
            this.giftWorth = giftWorth;
        }

        public String getGiftContent() {
            return giftContent;
        }

        public void setGiftContent(String giftContent) {
            this.giftContent = giftContent;
        }

        public String getGiftUseDesc() {
            return giftUseDesc;
        }

        public void setGiftUseDesc(String giftUseDesc) {
            this.giftUseDesc = giftUseDesc;
        }

        public String getGiftExpiration() {
            return giftExpiration;
        }

        public void setGiftExpiration(String giftExpiration) {
            this.giftExpiration = giftExpiration;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public void setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
        }

        public int getGiftNum() {
            return giftNum;
        }

        /**
         * Stores any int exactly as given; for example, 120 stays 120 and would be shown as 120%.
         */
        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public int getGiftSurplus() {
            return giftSurplus;
        }

        public void setGiftSurplus(int giftSurplus) {
            this.giftSurplus = giftSurplus;
        }

        public String getGiftStatus() {
            return giftStatus;
        }

        public void setGiftStatus(String giftStatus) {
            this.giftStatus = giftStatus;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getSign() {
            return sign;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        public String getGiftCode() {
            return giftCode;
        }

        public void setGiftCode(String giftCode) {
            this.giftCode = giftCode;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }

}
