/*
 * Sign-in reply: the CommonJson status plus one Data object holding the user's profile and device
 * fields, all read-only through getters and filled only by deserialization.
 */
package com.app.buffzs.bean.login;

import com.app.buffzs.bean.CommonJson;

/**
 * Response of a sign-in: the signed-in user.
 */
public class LoginBean extends CommonJson {

    /**
     * Stays null unless the reply carries a data object, since nothing here assigns it.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Numeric user id; every other identity field is a string.
         */
        private int id;
        private String username;
        /**
         * Sex as a bare int code; no mapping to labels is defined here.
         */
        private int sex;
        private String province;
        private String city;
        private String signature;
        private String idCard;
        private String realname;
        private String qq;
        private String phone;
        private String icon;
        /**
         * Praise arrives as a string, not a number, so it must be parsed before any arithmetic.
         */
        private String praise;
        /**
         * Device and client details, stored as sent and not checked in this class.
         */
        private String imsi;
        private String imei;
        private String ip;
        private String version;
        private String pmodel;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public int getSex() {
            return sex;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getSignature() {
            return signature;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getRealname() {
            return realname;
        }

        public String getQq() {
            return qq;
        }

        public String getPhone() {
            return phone;
        }

        public String getIcon() {
            return icon;
        }

        public String getPraise() {
            return praise;
        }

        public String getImsi() {
            return imsi;
        }

        public String getImei() {
            return imei;
        }

        public String getIp() {
            return ip;
        }

        public String getVersion() {
            return version;
        }

        public String getPmodel() {
            return pmodel;
        }
    }
}
