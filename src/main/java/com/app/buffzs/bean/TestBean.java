package com.app.buffzs.bean;

/**
 * Response of the test search request; only its success flag is read.
 */
public class TestBean extends CommonJson {
}
