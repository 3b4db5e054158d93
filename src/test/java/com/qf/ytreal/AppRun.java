package com.qf.ytreal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.qf.ytreal.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Runs the app the way a user would under Robolectric: launch, tap, type, follow started screens. */
public final class AppRun {

    private static StubServer server;
    private static final Map<Activity, Intent> REQUESTS = new WeakHashMap<>();

    private AppRun() {
    }

    /**
     * Starts the server stand-in fresh from its seed (each test class, before its tests) and points the app at
     * it: on a free port the first time in a sandbox, then on the same port, which the app's address keeps.
     */
    public static synchronized StubServer startServer() {
        int port = 0;
        if (server != null) {
            port = server.port();
            server.stop();
        }
        server = StubServer.start(port);
        System.setProperty("ytreal.server", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** The running server stand-in. */
    public static synchronized StubServer server() {
        return server == null ? startServer() : server;
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        pump();
        return activity;
    }

    /** Lets the replies of the server arrive and runs what they post on the main thread. */
    public static void pump() {
        long start = System.currentTimeMillis();
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (System.currentTimeMillis() - start < 10000
                && (System.currentTimeMillis() - start < 250 || loading()));
    }

    private static boolean loading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof android.app.ProgressDialog && dialog.isShowing();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        pump();
    }

    /** The screen that the last step started, created and shown; the same one when none started. */
    public static Activity follow(Activity current) {
        Intent next = shadowOf(current).getNextStartedActivity();
        ShadowActivity.IntentForResult started = shadowOf(current).getNextStartedActivityForResult();
        if (next == null) {
            return current;
        }
        // an implicit intent goes to the screen whose intent filter the manifest declares for it
        Intent target = next.getComponent() != null ? next
                : new Intent(next).setComponent(next.resolveActivity(current.getPackageManager()));
        if (target.getComponent() == null) {
            return current;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(target.getComponent().getClassName());
            Activity launched = launch(cls, target);
            if (started != null && started.requestCode >= 0) {
                REQUESTS.put(launched, next);
            }
            return follow(launched);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intent that started this screen for a result, or null when it was not started for one. */
    public static Intent request(Activity activity) {
        return REQUESTS.remove(activity);
    }

    /**
     * The view with that id on the popup or dialog above the screen, else on the screen, those on screen first where
     * hidden tabs hold the same id; "ID#K" names the K-th of the views with that id (from 1).
     */
    public static View view(Activity activity, String idName) {
        String[] name = idName.split("#");
        int id = activity.getResources().getIdentifier(name[0], "id", activity.getPackageName());
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            root = dialog.getWindow().getDecorView();
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null) {
            root = popup.getContentView();
        }
        List<View> found = new ArrayList<>();
        all(root, id, found);
        found.sort(Comparator.comparing(v -> !v.isShown()));
        int nth = name.length > 1 ? Integer.parseInt(name[1]) : 1;
        if (found.size() < nth) {
            throw new IllegalArgumentException("no view " + idName + " on " + activity.getClass().getSimpleName());
        }
        return found.get(nth - 1);
    }

    private static void all(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The text that a view shows. */
    public static String text(Activity activity, String idName) {
        return ((TextView) view(activity, idName)).getText().toString();
    }

    public static Activity click(Activity activity, String idName) {
        view(activity, idName).performClick();
        pump();
        return follow(activity);
    }

    public static void type(Activity activity, String idName, String text) {
        ((EditText) view(activity, idName)).setText(text);
    }

    public static Activity item(Activity activity, String idName, int position) {
        View view = view(activity, idName);
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).findViewHolderForAdapterPosition(position).itemView.performClick();
            pump();
            return follow(activity);
        }
        AdapterView<?> list = (AdapterView<?>) (view instanceof PullToRefreshBase ? ((PullToRefreshBase<?>) view).getRefreshableView() : view);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        pump();
        return follow(activity);
    }

    /**
     * A finger pull on a list's pull-to-refresh view (the id of the list or of the view around it): down from the top
     * of the list, or up from its end.
     */
    public static Activity pull(Activity activity, String idName, boolean down) {
        View view = view(activity, idName);
        while (!(view instanceof PullToRefreshBase)) {
            view = (View) view.getParent();
        }
        PullToRefreshBase<?> refresh = (PullToRefreshBase<?>) view;
        View list = refresh.getRefreshableView();
        layOut(refresh.getRootView());
        if (list instanceof AbsListView) {
            for (int i = 0; i < 100 && ((AbsListView) list).canScrollList(down ? -1 : 1); i++) {
                ((AbsListView) list).scrollListBy(down ? -list.getHeight() : list.getHeight());
            }
        } else {
            list.scrollTo(0, down ? 0 : ((ViewGroup) list).getChildAt(0).getHeight());
        }
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() / 2f;
        float step = down ? 40 : -40;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + step * i, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + step * 10, 0));
        pump();
        return follow(activity);
    }

    /** Measures and lays out the window at its size, as the next frame would after a change. */
    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    /** A web page's call of its bridge "qifu" (a WebView runs no script here), as the page's script would make it. */
    public static Activity js(Activity page, String method, String... args) throws Exception {
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("qifu");
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(method, types);
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
        pump();
        return follow(page);
    }

    /** The texts a user sees on the screen (and on a dialog or popup above it). */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            collect(popup.getContentView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void screenshot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
