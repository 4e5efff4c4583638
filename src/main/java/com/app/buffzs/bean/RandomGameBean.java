/*
 * Response wrapper whose data is a list of game records, each a flat Data bean of names, images,
 * texts and numbers with plain getters and setters. Nothing is validated or derived: each field
 * keeps exactly what was set, so strings stay null and ints stay 0 when absent. Several values
 * appear in two forms side by side, such as genres and genresName, label and labelName, and the
 * six pic_v fields and pic_vList. The bean never keeps the paired forms in step.
 */
package com.app.buffzs.bean;

import java.util.ArrayList;
import java.util.List;

public class RandomGameBean extends CommonJson {

    /**
     * Typed as the concrete ArrayList, so setData accepts only an ArrayList, not any List.
     */
    private ArrayList<Data> data;

    /**
     * Returns the stored list itself, so a caller that modifies it changes this bean's data.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * Static, so records can be created without an enclosing RandomGameBean.
     */
    public static class Data {
        /**
         * pic_h is kept apart from the numbered pic_v fields.
         */
        private String pic_h;
        private int id;
        private String name;
        private String icon;
        private String shortDescribe;
        /**
         * version and size are text, so they are never compared or summed here.
         */
        private String version;
        private String size;
        private String downloadUrl;
        /**
         * An int code; genresName is a separate String that nothing here derives from it.
         */
        private int genres;
        private String packageName;
        /**
         * Plain int with no range enforced.
         */
        private int module;
        private String describe;
        private String pic_v1;
        private String pic_v2;
        private String pic_v3;
        private String pic_v4;
        private String pic_v5;
        private String pic_v6;
        /**
         * pluginid is an int, while pluginsIntroduction is separate text.
         */
        private int pluginid;
        /**
         * ifbanner is a String while ifquestion below is an int, even though both names start with
         * "if".
         */
        private String ifbanner;
        private int ifquestion;
        private String serverName;
        /**
         * openDate is text, not a parsed date.
         */
        private String openDate;
        private String bmName;
        private String genresName;
        /**
         * labelName is a list while label is a single String; neither is built from the other.
         */
        private List<String> labelName;
        private String label;
        private String pluginsIntroduction;
        /**
         * pic_vList is independent of pic_v1 to pic_v6; setting one does not change the others.
         */
        private List<String> pic_vList;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon() {
            return icon;
        }

        public void setShortDescribe(String shortDescribe) {
            this.shortDescribe = shortDescribe;
        }

        public String getShortDescribe() {
            return shortDescribe;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getSize() {
            return size;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setGenres(int genres) {
            this.genres = genres;
        }

        public int getGenres() {
            return genres;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setModule(int module) {
            this.module = module;
        }

        public int getModule() {
            return module;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getDescribe() {
            return describe;
        }

        public void setPic_h(String pic_h) {
            this.pic_h = pic_h;
        }

        public String getPic_h() {
            return pic_h;
        }

        public void setPic_v1(String pic_v1) {
            this.pic_v1 = pic_v1;
        }

        public String getPic_v1() {
            return pic_v1;
        }

        public void setPic_v2(String pic_v2) {
            this.pic_v2 = pic_v2;
        }

        public String getPic_v2() {
            return pic_v2;
        }

        public void setPic_v3(String pic_v3) {
            this.pic_v3 = pic_v3;
        }

        public String getPic_v3() {
            return pic_v3;
        }

        public void setPic_v4(String pic_v4) {
            this.pic_v4 = pic_v4;
        }

        public String getPic_v4() {
            return pic_v4;
        }

        public void setPic_v5(String pic_v5) {
            this.pic_v5 = pic_v5;
        }

        public String getPic_v5() {
            return pic_v5;
        }

        public void setPic_v6(String pic_v6) {
            this.pic_v6 = pic_v6;
        }

        public String getPic_v6() {
            return pic_v6;
        }

        public void setPluginid(int pluginid) {
            this.pluginid = pluginid;
        }

        public int getPluginid() {
            return pluginid;
        }

        public void setIfbanner(String ifbanner) {
            this.ifbanner = ifbanner;
        }

        public String getIfbanner() {
            return ifbanner;
        }

        public void setIfquestion(int ifquestion) {
            this.ifquestion = ifquestion;
        }

        public int getIfquestion() {
            return ifquestion;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public String getServerName() {
            return serverName;
        }

        public void setOpenDate(String openDate) {
            this.openDate = openDate;
        }

        public String getOpenDate() {
            return openDate;
        }

        public void setBmName(String bmName) {
            this.bmName = bmName;
        }

        public String getBmName() {
            return bmName;
        }

        public void setGenresName(String genresName) {
            this.genresName = genresName;
        }

        public String getGenresName() {
            return genresName;
        }

        /**
         * Stores the given list itself, not a copy, so later changes to that list show through
         * getLabelName.
         */
        public void setLabelName(List<String> labelName) {
            this.labelName = labelName;
        }

        public List<String> getLabelName() {
            return labelName;
        }

        public void setPluginsIntroduction(String pluginsIntroduction) {
            this.pluginsIntroduction = pluginsIntroduction;
        }

        public String getPluginsIntroduction() {
            return pluginsIntroduction;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Like setLabelName, keeps the caller's list reference, so edits made to it after the call
         * are visible here.
         */
        public void setPic_vList(List<String> pic_vList) {
            this.pic_vList = pic_vList;
        }

        public List<String> getPic_vList() {
            return pic_vList;
        }

    }

}
