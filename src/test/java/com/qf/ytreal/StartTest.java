/*
 * Checks where the splash screen sends the app once it has had 1400 ms of idle time under
 * Robolectric. Both tests go through routeFromSplash, which also requires the splash to finish
 * itself. With no agent stored, the user home must open. With an AgentModel stored through
 * LUserUtil, the agent home must open, and XGPushManager.registerPush must have written the
 * account into the "tpush" preferences: an adminId of 12 is expected as the account "admin12".
 */
package com.qf.ytreal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.qf.ytreal.activity.SplashActivity;
import com.qf.ytreal.activity.agent.MainAgentActivity;
import com.qf.ytreal.activity.user.MainUserActivity;
import com.qf.ytreal.ui.model.AgentModel;
import com.qf.ytreal.utils.LUserUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the splash routes to the user home, or, with a stored agent, registers push and opens the agent home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs once before any test in the class, so every launch below talks to the same server.
     */
    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    private Intent routeFromSplash() {
        Activity splash = AppRun.launch(SplashActivity.class, new Intent());
        // The route is read only after this idle period, so any delayed hand-off by the splash
        // must fire within 1400 ms.
        AppRun.idleFor(1400);
        // Returns null if nothing was started, which would then fail with a NullPointerException
        // at getComponent in the callers.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(true, splash.isFinishing());
        return next;
    }

    @Test
    public void withoutStoredAgentTheUserHomeOpens() {
        assertEquals(MainUserActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    @Test
    public void withStoredAgentPushIsRegisteredAndTheAgentHomeOpens() {
        Context app = RuntimeEnvironment.getApplication();
        // Only adminId is set; Gson leaves every other AgentModel field at its default.
        AgentModel agent = new Gson().fromJson("{\"adminId\":12}", AgentModel.class);
        LUserUtil.getInstance().setUser(app, agent);
        assertEquals(MainAgentActivity.class.getName(), routeFromSplash().getComponent().getClassName());
        assertEquals("admin12", app.getSharedPreferences("tpush", Context.MODE_PRIVATE).getString("account", null));
    }
}
