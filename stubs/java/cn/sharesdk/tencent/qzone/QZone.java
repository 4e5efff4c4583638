package cn.sharesdk.tencent.qzone;

/**
 * Stand-in for ShareSDK's QZone platform (cn.sharesdk), which no registry serves: only its NAME, which
 * ShareSDK.getPlatform takes.
 */
public class QZone {
    public static final String NAME = "QZone";
}
