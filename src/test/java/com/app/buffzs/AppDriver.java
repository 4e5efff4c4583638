package com.app.buffzs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.buffzs.server.BackendServer;
import com.app.buffzs.ui.home.HomeFragment;
import com.app.buffzs.utils.FileUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the app under Robolectric as Android would: the backend stand-in in-process, the host
 * setting pointed at it, the manifest's launcher activity started, and every activity that the
 * current one starts followed (results delivered back when it finishes). Used by the start
 * command and the tests.
 */
public class AppDriver {

    /** The port of this sandbox's backend: the host setting is read once per class loader. */
    private static int port;

    public final BackendServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int toastsSeen;
    /** Intents for other apps (installer, share sheet, browser), in the order they were sent. */
    public final List<Intent> externalIntents = new ArrayList<>();
    private int externalSeen;

    public AppDriver() {
        server = BackendServer.start(port);
        port = server.port();
        System.setProperty("buffzs.host", server.url());
        // Each test's app starts afresh: statics that outlive an app in the shared sandbox are reset.
        // The shared download listeners keep the screens of earlier tests,
        HomeFragment.downloadListenerMap.clear();
        // and FileProvider keeps the roots of the first test's (since deleted) folders.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Robolectric starts no content provider of the manifest; OkDownload gets its context from its own
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.app.buffzs.com.liulishuo.okdownload");
        // As on a device, the app's external files lie under external storage (the APK scan looks there).
        ShadowEnvironment.setExternalStorageDirectory(RuntimeEnvironment.getApplication().getExternalFilesDir(null)
                .getParentFile().getParentFile().getParentFile().toPath());
        // Robolectric reports no free disk space; downloads need some.
        ShadowStatFs.registerStats(FileUtil.getParentFile(RuntimeEnvironment.getApplication()), 100000, 50000, 50000);
    }

    /** Records the guide as seen on this version, as GuidePageActivity does, so the start opens MainActivity. */
    public AppDriver guideSeen() {
        Map<String, Object> guide = new HashMap<>();
        guide.put(SharedPreferencesUtil.IS_GUIDE, true);
        guide.put(SharedPreferencesUtil.GUIDE_VERSION, 1);
        App.spu.add(guide);
        return this;
    }

    /** Logs the user in as the app stores a login: the user id in the preference store. */
    public AppDriver login(String userId) {
        App.spu.add(Collections.singletonMap(SharedPreferencesUtil.ID, userId));
        return this;
    }

    /** Starts the launcher activity of the manifest. */
    public AppDriver launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent, -1, 0);
    }

    /** Starts the given activity as if the launcher or another app opened it. */
    public AppDriver start(Intent intent, int requestCode) {
        return start(intent, requestCode, 300);
    }

    private AppDriver start(Intent intent, int requestCode, long settleMillis) {
        if (!stack.isEmpty()) {
            top().pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (settleMillis > 0) {
            settle(settleMillis);
        }
        return this;
    }

    public Activity current() {
        return top().get();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Runs the main looper for the given time, follows started and finished activities. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // the paused looper's clock moves only when told: keep it in step with real time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Runs the main looper until the condition holds, or fails after 10 s. */
    public void until(java.util.concurrent.Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting on " + current().getClass().getSimpleName() + "\n" + screen());
                }
                settle(50);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void follow() {
        if (stack.isEmpty()) {
            return;
        }
        ShadowActivity shadow = shadowOf(current());
        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        if (next != null) {
            if (next.intent.getComponent() != null && isOurs(next.intent)) {
                start(next.intent, next.requestCode);
                return;
            }
            externalIntents.add(next.intent);
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                // the user allows what the app asks for
                String[] names = next.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                current().onRequestPermissionsResult(next.requestCode, names, new int[names.length]);
            }
        }
        for (int i = stack.size() - 2; i >= 0; i--) {
            // an activity that finished itself under the top one (e.g. the splash) just goes
            if (stack.get(i).get().isFinishing()) {
                requestCodes.remove(i);
                stack.remove(i).pause().stop().destroy();
            }
        }
        while (!stack.isEmpty() && current().isFinishing()) {
            Activity done = current();
            int requestCode = requestCodes.remove(requestCodes.size() - 1);
            stack.remove(stack.size() - 1).pause().stop().destroy();
            if (stack.isEmpty()) {
                return;
            }
            top().restart().resume();
            if (requestCode >= 0) {
                ShadowActivity doneShadow = shadowOf(done);
                ReflectionHelpers.callInstanceMethod(Activity.class, current(), "onActivityResult",
                        ClassParameter.from(int.class, requestCode),
                        ClassParameter.from(int.class, doneShadow.getResultCode()),
                        ClassParameter.from(Intent.class, doneShadow.getResultIntent()));
            }
        }
    }

    private boolean isOurs(Intent intent) {
        return RuntimeEnvironment.getApplication().getPackageName().equals(intent.getComponent().getPackageName());
    }

    public boolean isEmpty() {
        return stack.isEmpty();
    }

    /** The root views of the current activity and its open dialogs, bottom first. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        if (stack.isEmpty()) {
            return roots;
        }
        View decor = current().getWindow().getDecorView();
        roots.add(decor);
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> all = ReflectionHelpers.getField(global, "mViews");
        List<View> activityDecors = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            activityDecors.add(c.get().getWindow().getDecorView());
        }
        for (View v : all) {
            if (!activityDecors.contains(v) && v.isShown()) {
                roots.add(v);
            }
        }
        return roots;
    }

    /** The Nth shown view with the id name, in the current activity and its dialogs. */
    public View find(String idName, int n) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : windows()) {
            collect(root, id, found);
        }
        if (n >= found.size()) {
            throw new IllegalArgumentException("no shown view " + idName + " #" + n + " (" + found.size() + " shown)");
        }
        return found.get(n);
    }

    private static void collect(View view, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id && id != 0) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    /** Taps the Nth shown text view that reads TEXT (as `screen` prints it, or its first word there). */
    public AppDriver tap(String text, int n) {
        List<View> found = new ArrayList<>();
        for (View root : windows()) {
            collectText(root, text, found);
        }
        if (n >= found.size()) {
            throw new IllegalArgumentException("no shown text " + text + " #" + n + " (" + found.size() + " shown)");
        }
        return clickView(found.get(n));
    }

    private static void collectText(View view, String text, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString().replace("\n", " ");
            if (shown.equals(text) || shown.startsWith(text + " ")) {
                found.add(view);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text, found);
            }
        }
    }

    public AppDriver click(String idName, int n) {
        return clickView(find(idName, n));
    }

    private AppDriver clickView(View view) {
        if (!view.performClick()) {
            // rows of lists: the row's own click listener sits on a parent
            View parent = (View) view.getParent();
            while (parent != null && !parent.hasOnClickListeners()) {
                parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
            }
            if (parent != null) {
                parent.performClick();
            }
        }
        settle(300);
        return this;
    }

    /** The text of the Nth shown view with the id. */
    public String text(String idName, int n) {
        return ((TextView) find(idName, n)).getText().toString();
    }

    public String text(String idName) {
        return text(idName, 0);
    }

    /** Whether a view with the id is shown. */
    public boolean shows(String idName) {
        try {
            find(idName, 0);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public AppDriver click(String idName) {
        return click(idName, 0);
    }

    /** A tap on a rating bar at the given number of stars, as a finger would give it. */
    public AppDriver rate(String idName, float stars) {
        RatingBar bar = (RatingBar) find(idName, 0);
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * stars / bar.getNumStars() - 1;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        settle(300);
        return this;
    }

    /**
     * The device's gallery has no pictures here: picks one new small picture in PictureSelector's
     * open gallery and returns it (compressed, as the app asks) the way the library does.
     */
    public AppDriver pickPicture() {
        File picture = new File(current().getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressed(true);
        media.setCompressPath(picture.getPath());
        current().setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        current().finish();
        settle(300);
        return this;
    }

    /** Rows of the Nth shown list with the id: with XRecyclerView, its refresh header, added headers and footer too. */
    public int rows(String idName, int n) {
        return ((RecyclerView) find(idName, n)).getAdapter().getItemCount();
    }

    /** The user flings a list to its end (lists load their next page when a scroll stops there). */
    public AppDriver scrollToEnd(String idName, int n) {
        RecyclerView list = (RecyclerView) find(idName, n);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(100);
        ReflectionHelpers.callInstanceMethod(RecyclerView.class, list, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_DRAGGING));
        ReflectionHelpers.callInstanceMethod(RecyclerView.class, list, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
        settle(300);
        return this;
    }

    /** What the system's installer does once the user confirms: the package becomes launchable and PACKAGE_ADDED is sent. */
    public AppDriver install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        settle(300);
        return this;
    }

    /** A swipe on a ViewPager: to the next page, or back to the previous one. */
    public AppDriver swipe(String idName, boolean back) {
        ViewPager pager = (ViewPager) find(idName, 0);
        pager.setCurrentItem(pager.getCurrentItem() + (back ? -1 : 1), false);
        settle(300);
        return this;
    }

    public AppDriver type(String idName, String text) {
        ((EditText) find(idName, 0)).setText(text);
        settle(100);
        return this;
    }

    /** The back key, sent to the top window (an open dialog, else the activity). */
    public AppDriver back() {
        List<View> roots = windows();
        View top = roots.get(roots.size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(300);
        return this;
    }

    /** Toasts shown since the last call. */
    public List<String> newToasts() {
        List<String> texts = new ArrayList<>();
        int count = ShadowToast.shownToastCount();
        if (count > toastsSeen) {
            texts.add(ShadowToast.getTextOfLatestToast());
        }
        toastsSeen = count;
        return texts;
    }

    /** The current activity's name, its and its dialogs' shown views as an indented tree, new toasts. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        if (stack.isEmpty()) {
            return "(no activity)\n";
        }
        sb.append(current().getClass().getName()).append('\n');
        List<View> roots = windows();
        for (int i = 0; i < roots.size(); i++) {
            if (i > 0) {
                sb.append("[dialog]\n");
            }
            dump(roots.get(i), 1, sb);
        }
        for (String toast : newToasts()) {
            sb.append("[toast] ").append(toast).append('\n');
        }
        for (; externalSeen < externalIntents.size(); externalSeen++) {
            Intent intent = externalIntents.get(externalSeen);
            sb.append("[intent] ").append(intent.getAction()).append(' ').append(intent.getData()).append(' ').append(intent.getType()).append('\n');
        }
        return sb.toString();
    }

    private static void dump(View view, int depth, StringBuilder sb) {
        if (!view.isShown()) {
            return;
        }
        String idName = null;
        if (view.getId() != View.NO_ID) {
            try {
                idName = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                idName = null;
            }
        }
        String text = null;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            text = tv.getText().length() > 0 ? tv.getText().toString() : (tv.getHint() != null ? "hint: " + tv.getHint() : null);
        } else if (view.getContentDescription() != null) {
            text = view.getContentDescription().toString();
        }
        boolean interesting = idName != null || text != null;
        if (interesting) {
            for (int i = 0; i < depth; i++) {
                sb.append("  ");
            }
            sb.append(idName != null ? idName : "-").append(' ').append(view.getClass().getSimpleName());
            if (text != null) {
                sb.append(" \"").append(text.replace("\n", " ")).append('"');
            }
            sb.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), interesting ? depth + 1 : depth, sb);
            }
        }
    }

    public void close() {
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
        }
        server.stop();
    }
}
