package com.app.buffzs.bean;

/**
 * One gift of a game; the same record as GiftDetailBean.GiftDetailBeanInfo.
 */
public class GameGiftBean extends GiftDetailBean.GiftDetailBeanInfo {
}
