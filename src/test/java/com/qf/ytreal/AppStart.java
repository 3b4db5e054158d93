package com.qf.ytreal;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.qf.ytreal.activity.SplashActivity;
import com.tencent.android.tpush.XGPushServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * The app's start, not a test (surefire's default includes skip it):
 * mvn -q test -Dtest=AppStart [-Dscreen=ClassName] [-Dextras=key=value,key:int=1] [-Dsteps="click:id;type:id=text;..."]
 * It launches the launcher screen (or the named one) against the running server stand-in, runs the steps
 * as a user's taps and typing (a screen that finishes returns to the one below it, with its result), prints the screen it reached, its title and visible texts, and writes
 * a PNG screenshot (-Dshot, default target/screen.png).
 * Steps: click:ID, type:ID=TEXT, item:LISTID=POSITION (counting a list's header rows), pullup:LISTID, pulldown:LISTID, back,
 * wait:MILLIS, restart (the launcher again, stored data kept), push:PUSHID|TITLE|CONTENT|URL (a message through the push
 * stand-in), js:METHOD|ARG|... (a web page's call of its bridge "qifu", as the page's script would make it). An ID may
 * be ID#K, the K-th view with that id (from 1), where several views hold it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        String screen = System.getProperty("screen", "");
        Activity activity = screen.isEmpty() ? startFromLauncher() : AppRun.launch(screenClass(screen), extras());
        String steps = System.getProperty("steps", "");
        Deque<Activity> below = new ArrayDeque<>();
        for (String step : steps.isEmpty() ? new String[0] : steps.split(";")) {
            System.out.println("> " + step);
            Activity before = activity;
            activity = run(activity, step.trim());
            if (activity != before && !before.isFinishing()) {
                below.push(before);
            }
            while (activity.isFinishing() && !below.isEmpty()) {
                // a finished screen returns to the one below it, with its result where it was started for one
                Activity finished = activity;
                activity = below.pop();
                Intent request = AppRun.request(finished);
                if (request != null) {
                    shadowOf(activity).receiveResult(request, shadowOf(finished).getResultCode(),
                            shadowOf(finished).getResultIntent());
                }
                AppRun.pump();
                activity = AppRun.follow(activity);
            }
        }
        Activity shown = activity;
        TextView title = (TextView) shown.findViewById(R.id.tv_base_title);
        System.out.println("Screen: " + shown.getClass().getName());
        System.out.println("Title: " + (title != null && title.isShown() ? title.getText() : ""));
        System.out.println("Texts: " + String.join(" | ", AppRun.texts(shown)));
        System.out.println("Latest toast: " + AppRun.latestToast());
        String shot = System.getProperty("shot", "target/screen.png");
        AppRun.screenshot(shown, shot);
        System.out.println("Screenshot: " + shot);
    }

    private static Activity startFromLauncher() {
        Activity splash = AppRun.launch(SplashActivity.class, new Intent());
        AppRun.idleFor(1400);
        return AppRun.follow(splash);
    }

    private static Activity run(Activity activity, String step) throws Exception {
        String[] parts = step.split(":", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "click":
                return AppRun.click(activity, arg);
            case "type":
                AppRun.type(activity, arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                return activity;
            case "item":
                return AppRun.item(activity, arg.substring(0, arg.indexOf('=')),
                        Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
            case "back":
                activity.onBackPressed();
                AppRun.pump();
                return AppRun.follow(activity);
            case "wait":
                AppRun.idleFor(Long.parseLong(arg));
                return AppRun.follow(activity);
            case "restart":
                return startFromLauncher();
            case "pullup":
            case "pulldown":
                return AppRun.pull(activity, arg, parts[0].equals("pulldown"));
            case "js":
                String[] call = arg.split("\\|", -1);
                return AppRun.js(activity, call[0], Arrays.copyOfRange(call, 1, call.length));
            case "push":
                String[] push = arg.split("\\|", 4);
                XGPushServer.sendTextMessage(activity, push[1], push[2],
                        "{\"pushId\":" + push[0] + ",\"url\":\"" + push[3] + "\"}");
                AppRun.pump();
                return activity;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screenClass(String name) throws ClassNotFoundException {
        for (String pkg : new String[]{"", "com.qf.ytreal.activity.", "com.qf.ytreal.activity.user.", "com.qf.ytreal.activity.agent."}) {
            try {
                return (Class<? extends Activity>) Class.forName(pkg + name);
            } catch (ClassNotFoundException e) {
                // next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    private static Intent extras() {
        Intent intent = new Intent();
        String extras = System.getProperty("extras", "");
        for (String pair : extras.isEmpty() ? new String[0] : extras.split(",")) {
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        return intent;
    }
}
