package com.app.buffzs.bean;

/**
 * Response of the splash advert list; only its success flag is read.
 */
public class AdDataBean extends CommonJson {
}
