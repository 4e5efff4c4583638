package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework), which no registry serves: the
 * account a platform signed in with. The stand-in's account is made from the platform's name.
 */
public class PlatformDb {
    private final String userId;
    private final String userName;

    PlatformDb(String platformName) {
        userId = platformName.toLowerCase() + "_user";
        userName = platformName + "用户";
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /** No picture: the account has no icon. */
    public String getUserIcon() {
        return "";
    }
}
