package com.app.buffzs.bean;

/**
 * Response of one page of the gifts the user has taken.
 */
public class GiftCenterSaveNumBoxBean extends GiftCenterNewestBean {
}
