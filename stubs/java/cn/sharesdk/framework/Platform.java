package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework), which no registry serves: only the
 * members this app calls. Sign-in and sharing are not rebuilt: showUser signs in with the account
 * made from the platform's name and share logs what would be shared; both answer the listener with
 * onComplete on the main thread, as the SDK does once the platform's app returns.
 */
public class Platform {
    public static final int SHARE_WEBPAGE = 4;

    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final String mName;
    private final PlatformDb mDb;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PlatformActionListener mListener;
    private boolean mAuthorized;

    Platform(String name) {
        mName = name;
        mDb = new PlatformDb(name);
    }

    public String getName() {
        return mName;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /** The stand-in needs no client app, so the client always counts as installed. */
    public boolean isClientValid() {
        return true;
    }

    public boolean isAuthValid() {
        return mAuthorized;
    }

    public void removeAccount(boolean removeCookie) {
        // removeCookie is ignored; the real call also clears the platform's cookies when it is
        // true.
        mAuthorized = false;
    }

    /** Single sign-on through the client app or not: the stand-in signs in the same way. */
    public void SSOSetting(boolean disable) {
    }

    /** Signs in and answers with the user's profile. */
    public void showUser(String account) {
        mAuthorized = true;
        HashMap<String, Object> res = new HashMap<>();
        res.put("userId", mDb.getUserId());
        res.put("nickname", mDb.getUserName());
        res.put("icon", mDb.getUserIcon());
        answer(ACTION_USER_INFOR, res);
    }

    public void share(ShareParams params) {
        Log.d("ShareSDK", mName + " share: " + params.values);
        answer(ACTION_SHARE, new HashMap<String, Object>());
    }

    private void answer(final int action, final HashMap<String, Object> res) {
        final PlatformActionListener listener = mListener;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only onComplete is ever given; the real SDK also answers through onError and
                // onCancel.
                listener.onComplete(Platform.this, action, res);
            }
        });
    }

    /** What to share; the stand-in only logs it. */
    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setText(String text) {
            values.put("text", text);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImageData(Bitmap imageData) {
            values.put("imageData", imageData);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}
