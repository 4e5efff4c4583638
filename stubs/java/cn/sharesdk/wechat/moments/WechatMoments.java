package cn.sharesdk.wechat.moments;

/**
 * Stand-in for ShareSDK's WechatMoments platform (cn.sharesdk), which no registry serves: only its NAME, which
 * ShareSDK.getPlatform takes.
 */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
