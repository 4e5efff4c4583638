/*
 * Version-check reply whose Data is read by MainActivity.UpdateDialog: code is compared with the
 * installed version code, and the other fields go to the update dialog as intent extras.
 */
package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of the version check: the newest version and where to get it.
 */
public class VersionBean extends CommonJson {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Numeric build code; a value above the installed one opens the update dialog.
         */
        private int code;
        private String version;
        private String downurl;
        private int updateIfForce;
        private List<String> aboutList;

        public int getCode() {
            return code;
        }

        public String getVersion() {
            return version;
        }

        public String getDownurl() {
            return downurl;
        }

        public int getUpdateIfForce() {
            return updateIfForce;
        }

        public List<String> getAboutList() {
            return aboutList;
        }
    }
}
