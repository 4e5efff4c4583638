package cn.sharesdk.tencent.qq;

/**
 * Stand-in for ShareSDK's QQ platform (cn.sharesdk), which no registry serves: only its NAME, which
 * ShareSDK.getPlatform takes.
 */
public class QQ {
    public static final String NAME = "QQ";
}
