package com.qf.ytreal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qf.ytreal.activity.AboutOursActivity;
import com.qf.ytreal.activity.CheckHouPricesActivity;
import com.qf.ytreal.activity.CondoTourActivity;
import com.qf.ytreal.activity.ConversationActivity;
import com.qf.ytreal.activity.FloorNewsListActivity;
import com.qf.ytreal.activity.FreeRegistActivity;
import com.qf.ytreal.activity.HouseDetailsActivity;
import com.qf.ytreal.activity.KnowLedgeListActivity;
import com.qf.ytreal.activity.RecruitListActivity;
import com.qf.ytreal.activity.SearchHouseActivity;
import com.qf.ytreal.activity.UrlWebActivity;
import com.qf.ytreal.activity.agent.BusinessActivity;
import com.qf.ytreal.activity.agent.MainAgentActivity;
import com.qf.ytreal.activity.agent.ShuiFeiActivity;
import com.qf.ytreal.activity.user.MainUserActivity;
import com.qf.ytreal.activity.user.NewHouseActivity;
import com.qf.ytreal.activity.user.SecondHouseActivity;
import com.qf.ytreal.activity.user.TentHouseActivity;
import com.qf.ytreal.activity.user.UserAppointActivity;
import com.qf.ytreal.activity.user.UserFavourActivity;
import com.qf.ytreal.activity.user.UserMyAgentActivity;
import com.qf.ytreal.activity.user.UserMyAttentionActivity;
import com.qf.ytreal.activity.user.UserMyTourActivity;
import com.qf.ytreal.fragment.MainFragment;
import com.qf.ytreal.stubserver.StubServer;
import com.qf.ytreal.ui.BaseFragment;
import com.qf.ytreal.ui.model.AgentModel;
import com.qf.ytreal.ui.model.PushMsg;
import com.qf.ytreal.utils.LUserUtil;
import com.qf.ytreal.utils.rong.LRongutils;
import com.tencent.android.tpush.XGPushServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/** The user home and its four tabs (home page, agents, messages, mine), and the IM token call. */
@RunWith(RobolectricTestRunner.class)
public class UserHomeTest {

    /**
     * The toast text every failed request is expected to show; compared verbatim.
     */
    private static final String FAILED = "网络连接失败，请稍后重试";

    @BeforeClass
    public static void server() {
        // Starts the server once for the class; moreBannersThanDotsPageThroughLightingTheLastDot
        // restarts it with another seed and then again with the default.
        AppRun.startServer();
    }

    @Test
    public void homePageShowsTheServersDataAndOpensItsScreens() {
        // Sends the same action directly to the server, giving the reference data that the screen
        // must reproduce.
        JsonObject index = ask("{\"action\":\"home/api/index\"}");
        MainUserActivity home = AppRun.launch(MainUserActivity.class, new Intent());
        JsonObject price = index.getAsJsonObject("priceData");
        List<String> texts = AppRun.texts(home);
        assertTrue(texts.contains(price.get("price").getAsString()));
        // The month label is the reply's month followed by the fixed suffix 月全市开盘均价, so a month of
        // 5 must appear as 5月全市开盘均价.
        assertTrue(texts.contains(price.get("month").getAsString() + "月全市开盘均价"));
        assertTrue(texts.contains(first(index, "housingList").get("housingName").getAsString()));
        assertTrue(texts.contains(first(index, "knowList").get("title").getAsString()));

        // The ticker shows a news title; a tap opens that news.
        TextSwitcher ticker = (TextSwitcher) AppRun.view(home, "stv_news_content");
        String title = ((TextView) ticker.getCurrentView()).getText().toString();
        // If several news items share the shown title, the last match in newsList supplies the id.
        String newsId = null;
        for (int i = 0; i < index.getAsJsonArray("newsList").size(); i++) {
            JsonObject news = index.getAsJsonArray("newsList").get(i).getAsJsonObject();
            if (news.get("title").getAsString().equals(title)) {
                newsId = news.get("id").getAsString();
            }
        }
        // A null id means the ticker shows a title that is absent from the reply's newsList.
        assertNotNull("ticker shows '" + title + "'", newsId);
        Activity web = AppRun.click(home, "stv_news_content");
        assertTrue(web.getIntent().getStringExtra("url").endsWith("news/detail?newsId=" + newsId));

        // Grid position i must open menu[i], so reordering the grid's items breaks this check.
        Class<?>[] menu = {NewHouseActivity.class, SecondHouseActivity.class, TentHouseActivity.class, CondoTourActivity.class,
                FreeRegistActivity.class, FloorNewsListActivity.class, KnowLedgeListActivity.class, RecruitListActivity.class};
        for (int i = 0; i < menu.length; i++) {
            assertEquals(menu[i], AppRun.item(home, "mygridview", i).getClass());
        }
        // Each pair is a layout id and the screen its click must open; the id is passed as the
        // assertion message to name the failing link.
        Object[][] links = {{"layout_search", SearchHouseActivity.class}, {"layout_house_price_build", CheckHouPricesActivity.class},
                {"layout_hot_sell_build", NewHouseActivity.class}, {"layout_new_house_recommed", NewHouseActivity.class},
                {"layout_sec_house_recommed", SecondHouseActivity.class}, {"layout_know_recommed", KnowLedgeListActivity.class}};
        for (Object[] link : links) {
            assertEquals((String) link[0], link[1], AppRun.click(home, (String) link[0]).getClass());
        }

        // Hot-build rows carry their id in sourceId from adList and use type "1"; new-house rows
        // use id with type "1"; second-hand rows use id with type "2". Each row position matches
        // the same index in the reply's list.
        assertHouse(AppRun.item(home, "lv_hot_build", 1), "1", index.getAsJsonArray("adList").get(1), "sourceId");
        assertHouse(AppRun.item(home, "lv_new_house", 2), "1", index.getAsJsonArray("housingList").get(2), "id");
        assertHouse(AppRun.item(home, "lv_sec_house", 1), "2", index.getAsJsonArray("apartmentList").get(1), "id");
        // Knowledge item 3 must open a page titled 知识库 whose url ends with knowledgeId= and the id
        // of knowList element 3.
        Activity know = AppRun.item(home, "horizontal_lv", 3);
        assertEquals("知识库", know.getIntent().getStringExtra("title"));
        assertTrue(know.getIntent().getStringExtra("url").endsWith("knowledgeId="
                + index.getAsJsonArray("knowList").get(3).getAsJsonObject().get("id").getAsString()));
    }

    @Test
    public void homeCapsEachList() {
        JsonObject index = ask("{\"action\":\"home/api/index\"}");
        MainUserActivity home = AppRun.launch(MainUserActivity.class, new Intent());
        int ads = index.getAsJsonArray("adList").size();
        int houses = index.getAsJsonArray("housingList").size();
        int flats = index.getAsJsonArray("apartmentList").size();
        int banners = index.getAsJsonArray("bannerList").size();
        // Guards the cap checks below: if the seed gave no more rows than a cap, equal counts
        // would prove nothing about capping.
        assertTrue("the seed gives more than each cap", ads > 2 && houses > 3 && flats > 3);
        // Caps are 2 hot builds, 3 new houses and 3 second-hand flats, while the knowledge list
        // shows every item.
        assertEquals(2, count(home, "lv_hot_build"));
        assertEquals(3, count(home, "lv_new_house"));
        assertEquals(3, count(home, "lv_sec_house"));
        assertEquals(index.getAsJsonArray("knowList").size(), count(home, "horizontal_lv"));
        // One page per banner plus a copy at each end, and one dot per banner.
        assertEquals(banners + 2, ((ViewPager) AppRun.view(home, "viewpager")).getAdapter().getCount());
        // Dots tv_point1 to tv_point6 exist; dot i is visible exactly when i is at most the banner
        // count, so with 4 banners dots 5 and 6 are hidden.
        for (int i = 1; i <= 6; i++) {
            assertEquals(i <= banners, AppRun.view(home, "tv_point" + i).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void agentsTabListsAgentsWithChatAndDial() {
        MainUserActivity home = AppRun.launch(MainUserActivity.class, new Intent());
        AppRun.click(home, "tv_tab_agent");
        Fragment agents = tab(home, "tab_agent");
        ListView list = (ListView) find(agents, "mListView");
        // The first page of agents holds 10 rows.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, find(agents, "view_line").getVisibility());
        assertTrue(AppRun.texts(home).contains("张伟"));

        // rowView builds a fresh row from the adapter, so the click goes to that row's own
        // listener rather than to an on-screen child.
        rowView(list, 0, "iv_chat").performClick();
        ConversationActivity chat = (ConversationActivity) startedChat(home);
        assertEquals("zhangwei", AppRun.text(chat, "tv_base_title"));
        assertEquals("1", chat.getIntent().getData().getQueryParameter("targetId"));

        rowView(list, 1, "iv_call").performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        // Row 1 must start the dialer with ACTION_DIAL, not a direct call, and with its number as
        // a tel: URI.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13853500102", dial.getDataString());
    }

    @Test
    public void agentListAppendsTheNextPageAndPullDownReloadsPageOne() {
        MainUserActivity home = AppRun.launch(MainUserActivity.class, new Intent());
        AppRun.click(home, "tv_tab_agent");
        Fragment agents = tab(home, "tab_agent");
        ListView list = (ListView) find(agents, "mListView");
        // A pull with false appends page 2: 10 rows plus 4 gives 14, with the first row unchanged
        // and the new last row at index 13.
        AppRun.pull(home, "mListView", false);
        assertEquals(14, list.getAdapter().getCount());
        assertEquals("张伟", name(list, 0));
        assertEquals("朱红", name(list, 13));
        AppRun.pull(home, "mListView", false); // page 3 is empty: nothing appended
        assertEquals(14, list.getAdapter().getCount());
        // A pull with true reloads page 1 and replaces the list, returning it to 10 rows.
        AppRun.pull(home, "mListView", true);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("张伟", name(list, 0));
        // The refresh indicator must end after the reload, or the pull view would stay busy.
        assertFalse(((PullToRefreshScrollView) find(agents, "pull_to_refresh_sv")).isRefreshing());
    }

    @Test
    public void messagesTabListsChatsAndPushMessages() {
        MainUserActivity home = AppRun.launch(MainUserActivity.class, new Intent());
        AppRun.click(home, "tv_tab_agent");
        // Opening a chat with agent row 2 puts that conversation at the front of RongIM's
        // conversation list, which the messages tab reads.
        rowView((ListView) find(tab(home, "tab_agent"), "mListView"), 2, "iv_chat").performClick();
        // Discards the chat intent so the next getNextStartedActivity reads what the messages tab
        // starts.
        shadowOf(home).getNextStartedActivity();
        // The custom content carries pushId 21 and the page url that the notification later opens.
        XGPushServer.sendTextMessage(home, "周末看房团", "本周六万科城看房团", "{\"pushId\":21,\"url\":\"http://news.example/news/ap/p/news/detail?newsId=3\"}");
        AppRun.pump();

        AppRun.click(home, "tv_tab_message");
        Fragment message = tab(home, "tab_message");
        ListView chats = (ListView) find(message, "lv_chat");
        chats.performItemClick(null, 0, 0);
        // The chat opened from agent row 2 has targetId 3.
        assertEquals("3", startedChat(home).getIntent().getData().getQueryParameter("targetId"));

        find(message, "layout_center_right").performClick(); // the agents tab holds a head of the same id
        // The right header switches the pager to page 1, the notification list.
        assertEquals(1, ((ViewPager) find(message, "viewpager")).getCurrentItem());
        RecyclerView notes = (RecyclerView) find(message, "recycler_notify");
        // Exactly one notification exists: the single push sent above.
        assertEquals(1, notes.getAdapter().getItemCount());
        View first = notes.getChildAt(0);
        assertEquals("周末看房团", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // The dot marks the notification as unread; opening its page below must hide it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.text_point_one).getVisibility());
        first.performClick();
        AppRun.pump();
        Activity page = AppRun.follow(home);
        assertEquals(UrlWebActivity.class, page.getClass());
        // Pages opened from a notification carry type "0" and the pushId from the custom content.
        assertEquals("0", page.getIntent().getStringExtra("type"));
        assertEquals(21, page.getIntent().getIntExtra("pushId", 0));
        AppRun.pump();
        assertEquals(View.GONE, notes.getChildAt(0).findViewById(R.id.text_point_one).getVisibility());
        // The left header returns the pager to page 0, the chat list.
        find(message, "layout_center_left").performClick();
        assertEquals(0, ((ViewPager) find(message, "viewpager")).getCurrentItem());
    }

    @Test
    public void pushMessageIsStoredOncePerPushIdAndMarkedReadByItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        push(app, 31, "旧标题");
        push(app, 32, "另一条");
        // Repeats pushId 31 with a new title.
        push(app, 31, "新标题");
        List<PushMsg> stored = LUserUtil.getInstance().getPushMsg(app);
        // The repeat replaced the older entry for 31 instead of adding one, and it sits at index
        // 0, ahead of 32 even though 32 arrived between the two.
        assertEquals(2, stored.size());
        assertEquals("新标题", stored.get(0).getTitle());
        assertEquals(31, stored.get(0).getPushId());

        // No home alive: leaving the push page opens the user home, or the agent home for a stored agent.
        ActivityController<MainUserActivity> last = Robolectric.buildActivity(MainUserActivity.class).setup();
        AppRun.pump();
        last.destroy();
        Intent open = new Intent(app, UrlWebActivity.class).putExtra("type", "0").putExtra("pushId", 31)
                .putExtra("url", "http://news.example/news/ap/p/news/detail?newsId=3").putExtra("title", "新标题");
        // Opening the page for pushId 31 marks only that entry read; 32 stays unread.
        UrlWebActivity page = AppRun.launch(UrlWebActivity.class, open);
        stored = LUserUtil.getInstance().getPushMsg(app);
        assertTrue(stored.get(0).isRead());
        assertFalse(stored.get(1).isRead());
        assertEquals(MainUserActivity.class, AppRun.click(page, "layout_back").getClass());

        // With an agent stored, back must lead to the agent home instead; that home is created and
        // destroyed first so that, again, none is alive.
        LUserUtil.getInstance().setUser(app, new Gson().fromJson("{\"adminId\":1}", AgentModel.class));
        Robolectric.buildActivity(MainAgentActivity.class).setup().destroy();
        page = AppRun.launch(UrlWebActivity.class, open);
        assertEquals(MainAgentActivity.class, AppRun.click(page, "layout_back").getClass());
    }

    @Test
    public void mineTabOpensItsEntriesAndClearsTheCache() throws Exception {
        MainUserActivity home = AppRun.launch(MainUserActivity.class, new Intent());
        AppRun.click(home, "tv_tab_mine");
        Object[][] entries = {{"layout_my_appoint", UserAppointActivity.class}, {"layout_my_favour", UserFavourActivity.class},
                {"layout_my_agent", UserMyAgentActivity.class}, {"layout_my_tour", UserMyTourActivity.class},
                {"layout_dai", BusinessActivity.class}, {"layout_shui", ShuiFeiActivity.class}, {"layout_about", AboutOursActivity.class}};
        for (Object[] entry : entries) {
            assertEquals((String) entry[0], entry[1], AppRun.click(home, (String) entry[0]).getClass());
        }
        Activity attention = AppRun.click(home, "layout_my_attention");
        // My attention opens with type 8 and the title 我的关注; my collect opens the same
        // UserMyAttentionActivity with type 88.
        assertEquals(8, attention.getIntent().getIntExtra("type", 0));
        assertEquals("我的关注", AppRun.text(attention, "tv_base_title"));
        Activity collect = AppRun.click(home, "layout_my_collect");
        assertEquals(88, collect.getIntent().getIntExtra("type", 0));
        assertEquals(UserMyAttentionActivity.class, collect.getClass());

        // Clear cache: 取消 only closes the dialog, 确定 empties Pictures/yitong.
        File cached = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "yitong/a.jpg");
        // The non-short-circuit | runs mkdirs and still passes when the directory already exists,
        // where mkdirs returns false.
        assertTrue(cached.getParentFile().mkdirs() | cached.getParentFile().isDirectory());
        // createNewFile returns false if a.jpg already exists, so the file must not be left over
        // from an earlier run.
        assertTrue(cached.createNewFile());
        // Clears earlier toasts so the null check after cancel proves that cancelling shows none.
        ShadowToast.reset();
        AppRun.click(home, "layout_clear");
        AppRun.click(home, "tv_dialog_cancel");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(cached.exists());
        assertNull(AppRun.latestToast());
        AppRun.click(home, "layout_clear");
        // Confirming deletes the files under Pictures/yitong and shows 清除成功！.
        AppRun.click(home, "tv_dialog_sure");
        assertFalse(cached.exists());
        assertEquals("清除成功！", AppRun.latestToast());
    }

    @Test
    public void imTokenComesFromTheServerForTheDevicesUserId() {
        Application app = RuntimeEnvironment.getApplication();
        // The device id is only readable with READ_PHONE_STATE granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDeviceId("860000000000001");
        // Gson turns whatever getToken returns into JSON, so the checks read the fields code and
        // token.
        JsonObject first = new Gson().toJsonTree(LRongutils.getInstance().getToken(app)).getAsJsonObject();
        JsonObject again = new Gson().toJsonTree(LRongutils.getInstance().getToken(app)).getAsJsonObject();
        shadowOf(phone).setDeviceId("860000000000002");
        JsonObject other = new Gson().toJsonTree(LRongutils.getInstance().getToken(app)).getAsJsonObject();
        assertEquals(200, first.get("code").getAsInt());
        assertTrue(first.get("token").getAsString().length() > 0);
        // The same device id must give the same token, and a different id (…002 against …001) a
        // different one.
        assertEquals(first.get("token"), again.get("token"));
        assertNotEquals(first.get("token"), other.get("token"));
    }

    @Test
    public void serverDownShowsTheFailureAndEndsDialogAndRefresh() {
        // setUnavailable(true) makes every request fail until the finally block restores the
        // server for later tests.
        StubServer server = AppRun.server();
        server.setUnavailable(true);
        try {
            ShadowToast.reset();
            MainUserActivity home = AppRun.launch(MainUserActivity.class, new Intent());
            assertEquals(FAILED, AppRun.latestToast());
            // Each tag names both the fragment and its tab button, "tv_" plus the tag.
            for (String tag : new String[]{"tab_main", "tab_agent"}) {
                AppRun.click(home, "tv_" + tag);
                BaseFragment fragment = tab(home, tag);
                PullToRefreshScrollView refresh = (PullToRefreshScrollView) find(fragment, "pull_to_refresh_sv");
                ShadowToast.reset();
                // A failed pull-down must toast FAILED, dismiss customProDialog and end the
                // refresh, or the spinner and dialog would stay up.
                AppRun.pull(home, "pull_to_refresh_sv", true);
                assertEquals(tag, FAILED, AppRun.latestToast());
                assertFalse(tag, fragment.customProDialog.isShowing());
                assertFalse(tag, refresh.isRefreshing());
            }
            // 管家 must still be on screen after every request has failed.
            assertTrue(AppRun.texts(home).contains("管家"));
        } finally {
            server.setUnavailable(false);
        }
    }

    @Test
    public void leavingTheHomeWhileItsRepliesArePendingDoesNotCrash() {
        ActivityController<MainUserActivity> home = Robolectric.buildActivity(MainUserActivity.class, new Intent()).setup();
        // Lets the home's first requests finish before new ones are started.
        AppRun.pump();
        ((MainFragment) tab(home.get(), "tab_main")).onPullDownToRefresh(null);
        AppRun.view(home.get(), "tv_tab_agent").performClick();
        // Destroys the home before its replies are delivered; the pump that follows hands them
        // over, and the test passes if none of them throws.
        home.pause().stop().destroy();
        AppRun.pump();
    }

    @Test
    public void moreBannersThanDotsPageThroughLightingTheLastDot() throws Exception {
        // Reads the seed relative to the working directory, so the test expects to run from the
        // module root.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray banners = seed.getAsJsonArray("banners");
        // Pads the seed to 8 banners by repeating the first, two more than the six dots.
        while (banners.size() < 8) {
            banners.add(banners.get(0));
        }
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        // The ytreal.seed property points the restarted server at the padded copy.
        System.setProperty("ytreal.seed", file.toString());
        try {
            AppRun.startServer();
            MainUserActivity home = AppRun.launch(MainUserActivity.class, new Intent());
            ViewPager pager = (ViewPager) AppRun.view(home, "viewpager");
            // 8 banners plus one copy at each end make 10 pages.
            assertEquals(10, pager.getAdapter().getCount());
            // Ends on page 9, which must light dot 1.
            for (int page : new int[]{7, 8, 0, 9}) {
                pager.setCurrentItem(page, false);
            }
            assertEquals(R.drawable.shape_point_green, shadowOf(AppRun.view(home, "tv_point1").getBackground()).getCreatedFromResId());
            pager.setCurrentItem(0, false);
            // Page 0 must light tv_point6, the last dot, although there are 8 banners and only six
            // dots.
            assertEquals(R.drawable.shape_point_green, shadowOf(AppRun.view(home, "tv_point6").getBackground()).getCreatedFromResId());
        } finally {
            // Clears the property and restarts, so later tests get the default seed again.
            System.clearProperty("ytreal.seed");
            AppRun.startServer();
        }
    }

    private static JsonObject ask(String request) {
        // Asks the server directly, without the app, for the reply to one request.
        return AppRun.server().answer(JsonParser.parseString(request).getAsJsonObject());
    }

    private static JsonObject first(JsonObject reply, String list) {
        // Throws if the list is empty, so callers need a seed with at least one row.
        return reply.getAsJsonArray(list).get(0).getAsJsonObject();
    }

    private static void assertHouse(Activity details, String type, JsonElement row, String idKey) {
        // Checks the screen class, then the type extra, then that apartmentId equals the row's
        // idKey field.
        assertEquals(HouseDetailsActivity.class, details.getClass());
        assertEquals(type, details.getIntent().getStringExtra("type"));
        assertEquals(row.getAsJsonObject().get(idKey).getAsString(), details.getIntent().getStringExtra("apartmentId"));
    }

    private static int count(Activity activity, String list) {
        return ((AdapterView<?>) AppRun.view(activity, list)).getAdapter().getCount();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(MainUserActivity home, String tag) {
        // The unchecked cast takes the caller's expected type; findFragmentByTag gives null if no
        // fragment has the tag.
        return (T) home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static View find(Fragment fragment, String idName) {
        // getView is null until the fragment's view exists, so the tab must have been shown first.
        View root = fragment.getView();
        return root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
    }

    private static View rowView(ListView list, int position, String idName) {
        // Passing null as the convertView makes the adapter build a new row each call.
        View row = list.getAdapter().getView(position, null, list);
        return row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()));
    }

    private static String name(ListView list, int position) {
        return ((TextView) rowView(list, position, "tv_name")).getText().toString();
    }

    /** The chat screen that the IM stand-in's implicit intent names (resolved as the manifest declares). */
    private static Activity startedChat(Activity from) {
        // Reads the intent started by RongIM.startPrivateChat, which names no component.
        Intent intent = shadowOf(from).getNextStartedActivity();
        intent.setComponent(intent.resolveActivity(from.getPackageManager()));
        // The launched chat reads targetId and title from the intent's data URI.
        return AppRun.launch(ConversationActivity.class, intent);
    }

    private static void push(Application app, int pushId, String title) {
        // Each push gets the content 内容 plus its id, and custom content holding its pushId and a
        // url.
        XGPushServer.sendTextMessage(app, title, "内容" + pushId, "{\"pushId\":" + pushId + ",\"url\":\"http://news.example/n\"}");
        // Pumps so that each push has been stored before the next is sent.
        AppRun.pump();
    }
}
