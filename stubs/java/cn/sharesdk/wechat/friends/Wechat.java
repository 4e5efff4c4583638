package cn.sharesdk.wechat.friends;

/**
 * Stand-in for ShareSDK's Wechat platform (cn.sharesdk), which no registry serves: only its NAME, which
 * ShareSDK.getPlatform takes.
 */
public class Wechat {
    public static final String NAME = "Wechat";
}
