/*
 * Wraps the list of countries that have overseas games. Each entry pairs an id with a display
 * name.
 */
package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of the countries that have overseas games.
 */
public class OverseasCountryBean extends CommonJson {

    private List<OverseasCountry> data;

    public List<OverseasCountry> getData() {
        return data;
    }

    public static class OverseasCountry {
        /**
         * This id, not the name, is the value that identifies a country.
         */
        private int id;
        private String country;

        public int getId() {
            return id;
        }

        public String getCountry() {
            return country;
        }
    }
}
