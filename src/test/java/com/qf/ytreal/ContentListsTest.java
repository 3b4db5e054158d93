/*
 * Exercises the customer-side list screens, the free registration forms and the sign-up dialogs by
 * launching activities, tapping views and reading adapters, then checks what the app sent by
 * querying the server object kept from startServer. ask builds a JSON request holding an action
 * and a device id and passes it to StubServer.answer, so a test can read this device's data or
 * write another device's. registrations returns a device's stored form submissions. The adapter
 * helpers unwrap pull-to-refresh views and header wrappers so counts cover data rows, and rowTexts
 * renders one row and collects its non-empty texts depth-first.
 */
package com.qf.ytreal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.qf.ytreal.activity.CondoTourActivity;
import com.qf.ytreal.activity.CondoTourInfoActivity;
import com.qf.ytreal.activity.FreeBuyHouseActivity;
import com.qf.ytreal.activity.FreeRegistActivity;
import com.qf.ytreal.activity.FreeSellHouseActivity;
import com.qf.ytreal.activity.FreeTentHouseActivity;
import com.qf.ytreal.activity.FreeTentOutActivity;
import com.qf.ytreal.activity.HouseDetailsActivity;
import com.qf.ytreal.activity.KnowLedgeListActivity;
import com.qf.ytreal.activity.LoginActivity;
import com.qf.ytreal.activity.RecruitInfoActivity;
import com.qf.ytreal.activity.RecruitListActivity;
import com.qf.ytreal.activity.RegistActivity;
import com.qf.ytreal.activity.UrlWebActivity;
import com.qf.ytreal.activity.user.MainUserActivity;
import com.qf.ytreal.activity.user.UserAppointActivity;
import com.qf.ytreal.activity.user.UserFavourActivity;
import com.qf.ytreal.activity.user.UserMyAgentActivity;
import com.qf.ytreal.activity.user.UserMyTourActivity;
import com.qf.ytreal.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Knowledge, recruiting, condo tours, the free registration forms and the customer's own lists, run through
 * the app's screens against the in-process server stand-in. The customer's appointments are made through the app's
 * own path (the details page's JS bridge userMessage, its dialog, customer/api/add/appoint); another customer's data
 * comes from the seed (devices seed-device-a/-b) or from the server's API called in-process (StubServer.answer).
 */
@RunWith(RobolectricTestRunner.class)
public class ContentListsTest {

    /**
     * Shared by every test in the class; set once in server() and used by ask and registrations.
     */
    private static StubServer server;

    @BeforeClass
    public static void server() {
        // Keeps the returned server so the helpers can read and write its data without going
        // through the app.
        server = AppRun.startServer();
    }

    // ---- one test per job ----

    @Test
    public void knowledgeListOpensARowsPage() {
        Activity list = AppRun.launch(KnowLedgeListActivity.class, new Intent());
        assertEquals(15, rows(list, "pull_to_refresh_lv"));
        assertEquals("买房前需要准备哪些材料", rowTexts(list, "pull_to_refresh_lv", 0).get(0));
        // The inner list is addressed by android:id/list rather than through the pull-to-refresh
        // wrapper.
        Activity page = AppRun.item(list, "android:id/list", 3);
        assertTrue(page instanceof UrlWebActivity);
        // The page receives both the detail URL and the screen title as intent extras.
        assertEquals("http://house.example/news/ap/p/knowledge/detail?knowledgeId=3", page.getIntent().getStringExtra("url"));
        assertEquals("知识库", page.getIntent().getStringExtra("title"));
    }

    @Test
    public void recruitRowOpensTheJobsDetails() {
        Activity list = AppRun.launch(RecruitListActivity.class, new Intent());
        assertEquals(10, rows(list, "pull_to_refresh_lv"));
        Activity info = AppRun.item(list, "android:id/list", 2);
        assertTrue(info instanceof RecruitInfoActivity);
        String[][] shown = {{"tv_title_info", "房产经纪人"}, {"tv_salary", "5000-15000元"}, {"tv_workPost", "二手房事业部"},
                {"tv_label", "五险一金，带薪年假"}, {"tv_requirement", "大专以上，1年经验"}, {"tv_workAddress", "莱山区观海路6号"},
                {"tv_content", "负责房产经纪人工作"}};
        for (String[] f : shown) {
            // The view id is passed as the assert message, so a failure names the field that
            // differs.
            assertEquals(f[0], f[1], AppRun.text(info, f[0]));
        }
    }

    @Test
    public void condoTourSignUpFromARowAndFromTheDetails() {
        Activity list = AppRun.launch(CondoTourActivity.class, new Intent());
        assertEquals(10, rows(list, "pull_to_refresh_lv"));
        // The list's sign-up button joins one tour here; the details page opened from row 2 joins
        // a second one below.
        signUp(list, "tv_sign_up", "李雷", "13800138000", "2");
        assertEquals("报名成功!", AppRun.latestToast());
        Activity info = AppRun.item(list, "android:id/list", 2);
        assertTrue(info instanceof CondoTourInfoActivity);
        assertEquals("中海国际社区", AppRun.text(info, "tv_title1"));
        signUp(info, "tv_sign_up", "李雷", "13800138000", "3");
        assertEquals("报名成功!", AppRun.latestToast());
        // Reads this device's tours straight from the server: two entries, ids 1 and 2, in join
        // order.
        JsonObject mine = ask("customer/api/visitTeam/list", deviceId());
        assertEquals(2, mine.getAsJsonArray("data").size());
        assertEquals(1, mine.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(2, mine.getAsJsonArray("data").get(1).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void freeRegistrationRowsOpenTheirFormsAndTheServerStoresThem() {
        // Each row id is paired with the action the server stores for its form, and the forms
        // array follows the same order.
        String[][] rows = {{"layout_buy_hou", "customer/api/buy"}, {"layout_sell_hou", "customer/api/sell"},
                {"layout_rent_hou", "customer/api/lease"}, {"layout_seekrent_hou", "customer/api/rent"}};
        Class<?>[] forms = {FreeBuyHouseActivity.class, FreeSellHouseActivity.class, FreeTentHouseActivity.class,
                FreeTentOutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // A fresh registration screen each round, since a successful save finishes the form.
            Activity regist = AppRun.launch(FreeRegistActivity.class, new Intent());
            Activity form = AppRun.click(regist, rows[i][0]);
            assertEquals(forms[i], form.getClass());
            // "0120" is stored as "120", as checked below, so the leading zero does not survive
            // into the stored price.
            AppRun.type(form, "et_price", "0120");
            // Appending i gives four distinct eleven-digit numbers, 13905350000 to 13905350003,
            // which later identify each stored entry.
            AppRun.type(form, "et_phone", "1390535000" + i);
            AppRun.click(form, "tv_save");
            assertEquals(rows[i][0], "保存成功！", AppRun.latestToast());
            assertTrue(form.isFinishing());
        }
        // Stored entries come back in save order, so index i matches row i.
        List<JsonObject> stored = registrations(deviceId());
        assertEquals(4, stored.size());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][1], stored.get(i).get("action").getAsString());
            assertEquals("1390535000" + i, stored.get(i).get("phoneNumber").getAsString());
            assertEquals("120", stored.get(i).get("price").getAsString());
        }
    }

    @Test
    public void myAppointmentsListTheHousesSignedUpOnTheDetailsPage() throws Exception {
        // Signs up for a type-2 listing and for a type-3 listing on their own detail pages.
        signUpOnDetails("2", "2024");
        assertEquals("报名成功!", AppRun.latestToast());
        signUpOnDetails("3", "3024");
        Activity home = AppRun.launch(MainUserActivity.class, new Intent());
        AppRun.click(home, "tv_tab_mine");
        Activity appoint = AppRun.click(home, "layout_my_appoint");
        assertTrue(appoint instanceof UserAppointActivity);
        // The default tab lists only the type-2 appointment.
        assertEquals(1, rows(appoint, "lv_user"));
        assertEquals("金海湾 4室2厅 简装修", rowTexts(appoint, "lv_user", 0).get(0));
        // The rental tab lists the type-3 appointment, and its row opens the details screen with
        // type and id as string extras.
        AppRun.click(appoint, "layout_tent_house");
        assertEquals(1, rows(appoint, "lv_user"));
        assertEquals("整租 怡海园 2室1厅", rowTexts(appoint, "lv_user", 0).get(0));
        Activity details = AppRun.item(appoint, "lv_user", 0);
        assertTrue(details instanceof HouseDetailsActivity);
        assertEquals("3", details.getIntent().getStringExtra("type"));
        assertEquals("3024", details.getIntent().getStringExtra("apartmentId"));
    }

    @Test
    public void myToursListTheToursThisCustomerJoined() {
        Activity list = AppRun.launch(CondoTourActivity.class, new Intent());
        signUp(list, "tv_sign_up", "韩梅梅", "15900001111", "1");
        Activity tours = AppRun.launch(UserMyTourActivity.class, new Intent());
        assertEquals(1, rows(tours, "lv_tour"));
        // Row texts in drawing order: building, tour title, time and meeting place.
        assertEquals(Arrays.asList("万科城", "万科城第1期看房团", "2024-06-01 09:00", "集合地点：烟台火车站南广场"),
                rowTexts(tours, "lv_tour", 0));
    }

    @Test
    public void myBenefitsListTheNewHousesWithABenefit() {
        Activity fav = AppRun.launch(UserFavourActivity.class, new Intent());
        // Ten benefit rows on the first page; the first and the tenth are checked by a name they
        // contain.
        assertEquals(10, rows(fav, "lv_fav"));
        assertTrue(rowTexts(fav, "lv_fav", 0).contains("绿地国际博览城"));
        assertTrue(rowTexts(fav, "lv_fav", 9).contains("中梁首府"));
    }

    @Test
    public void myAgentsAreTheAgentsOfTheListingsSignedUpFor() throws Exception {
        signUpOnDetails("2", "2024");
        signUpOnDetails("3", "3023");
        Activity agents = AppRun.launch(UserMyAgentActivity.class, new Intent());
        // One agent per listing signed up for, listed in sign-up order.
        assertEquals(2, rows(agents, "lv_my_agent"));
        assertEquals("陈杰", rowTexts(agents, "lv_my_agent", 0).get(0));
        assertEquals("黄丽", rowTexts(agents, "lv_my_agent", 1).get(0));
    }

    @Test
    public void registrationPageOpensFromLoginAndGoesBack() {
        Activity login = AppRun.launch(LoginActivity.class, new Intent());
        Activity regist = AppRun.click(login, "tv_regist");
        assertTrue(regist instanceof RegistActivity);
        assertEquals("注册", AppRun.text(regist, "tv_base_title"));
        // The back row finishes the registration page.
        AppRun.click(regist, "layout_back");
        assertTrue(regist.isFinishing());
    }

    // ---- rules ----

    @Test
    public void listsPageOnPullUpStopAtTheEndAndRestartOnPullDown() {
        // Each row: activity, list id, rows after the first load, rows after one pull-up.
        // Knowledge grows from 15 to 22; recruiting and tours gain 3 rows and benefits gain 1
        // before running out.
        Object[][] lists = {{KnowLedgeListActivity.class, "pull_to_refresh_lv", 15, 22}, {RecruitListActivity.class, "pull_to_refresh_lv", 10, 13},
                {CondoTourActivity.class, "pull_to_refresh_lv", 10, 13}, {UserFavourActivity.class, "lv_fav", 10, 11}};
        for (Object[] l : lists) {
            @SuppressWarnings("unchecked")
            Activity a = AppRun.launch((Class<? extends Activity>) l[0], new Intent());
            String id = (String) l[1];
            assertEquals(l[0] + " page 1", l[2], rows(a, id));
            // false pulls up for the next page; true pulls down and reloads the first page,
            // dropping the added rows.
            AppRun.pull(a, id, false);
            assertEquals(l[0] + " page 2", l[3], rows(a, id));
            AppRun.pull(a, id, false);
            // A pull past the last page leaves the count unchanged.
            assertEquals(l[0] + " past the end", l[3], rows(a, id));
            AppRun.pull(a, id, true);
            assertEquals(l[0] + " reload", l[2], rows(a, id));
        }
        Activity know = AppRun.launch(KnowLedgeListActivity.class, new Intent());
        AppRun.pull(know, "pull_to_refresh_lv", false);
        AppRun.pull(know, "pull_to_refresh_lv", false);
        // The pull that finds no further rows shows this toast.
        assertEquals("无数据！", AppRun.latestToast());
        // Position 22 of the raw list opens entry 22, the last one loaded, matching position 3
        // opening entry 3 earlier.
        assertEquals("http://house.example/news/ap/p/knowledge/detail?knowledgeId=22",
                AppRun.item(know, "android:id/list", 22).getIntent().getStringExtra("url"));
    }

    @Test
    public void aSecondJoinOfTheSameTourAnswers4AndKeepsTheDialog() {
        Activity list = AppRun.launch(CondoTourActivity.class, new Intent());
        signUp(list, "tv_sign_up", "李雷", "13800138000", "2");
        assertEquals("报名成功!", AppRun.latestToast());
        // Reopens the details screen with the first row's own item as the extra, so the second
        // join targets the tour already joined from the list.
        Intent intent = new Intent().putExtra("condoTour", (java.io.Serializable) itemOf(list, 0));
        Activity info = AppRun.launch(CondoTourInfoActivity.class, intent);
        signUp(info, "tv_sign_up", "李雷", "13800138000", "2");
        // The repeat is refused with this toast, the dialog stays open, and the server still holds
        // a single entry.
        assertEquals("已加入!", AppRun.latestToast());
        assertTrue(AppRun.texts(info).contains("免费报名"));
        assertEquals(1, ask("customer/api/visitTeam/list", deviceId()).getAsJsonArray("data").size());
    }

    @Test
    public void condoSignUpRefusesEmptyFieldsAndABadMobileNumber() {
        Activity list = AppRun.launch(CondoTourActivity.class, new Intent());
        // Each case: name, phone, party size and expected toast. The third phone has only ten
        // digits.
        String[][] cases = {{"", "13800138000", "2", "请输入姓名！"}, {"李雷", "", "2", "请输入手机号码！"},
                {"李雷", "1380013800", "2", "请正确的输入您的手机号码!"},
                {"李雷", "13800138000", "", "请输入参团人数！"}};
        for (String[] c : cases) {
            signUp(list, "tv_sign_up", c[0], c[1], c[2]);
            assertEquals(Arrays.toString(c), c[3], AppRun.latestToast());
        }
        // None of the refused attempts reaches the server.
        assertEquals(0, ask("customer/api/visitTeam/list", deviceId()).getAsJsonArray("data").size());
    }

    @Test
    public void eachFormRefusesAnEmptyOrBadMobileNumberAndStoresNothing() {
        // the sell and rent-out forms are these two forms' subclasses, with their checks
        Class<?>[] forms = {FreeBuyHouseActivity.class, FreeTentOutActivity.class};
        for (Class<?> f : forms) {
            @SuppressWarnings("unchecked")
            Activity form = AppRun.launch((Class<? extends Activity>) f, new Intent());
            // Saving with the phone empty is refused first; a ten-digit number is refused next.
            AppRun.click(form, "tv_save");
            assertEquals(f.getSimpleName(), "请输入手机号码！", AppRun.latestToast());
            AppRun.type(form, "et_phone", "1390535000");
            AppRun.click(form, "tv_save");
            assertEquals(f.getSimpleName(), "请正确的输入您的手机号码!", AppRun.latestToast());
            // A refused save leaves the form open.
            assertFalse(form.isFinishing());
        }
        assertEquals(0, registrations(deviceId()).size());
    }

    @Test
    public void theCustomersListsShowOnlyThisCustomersEntries() throws Exception {
        // Another device's tour join, appointment and buy registration are written straight
        // through the server, so this device's lists can be checked for entries that are not its
        // own.
        String other = "other-device-7";
        ask("customer/api/visitTeam/join", other, "visitTeamId", "5", "userName", "王五", "phoneNumber", "13600000000", "personCount", "1");
        ask("customer/api/add/appoint", other, "sourceId", "2022", "sourceType", "2", "userName", "王五", "phoneNumber", "13600000000");
        ask("customer/api/buy", other, "phoneNumber", "13600000000");
        // This device then makes one entry of each kind through the app itself.
        signUpOnDetails("2", "2024");
        Activity tourList = AppRun.launch(CondoTourActivity.class, new Intent());
        signUp(tourList, "tv_sign_up", "李雷", "13800138000", "2");
        Activity buy = AppRun.launch(FreeBuyHouseActivity.class, new Intent());
        AppRun.type(buy, "et_phone", "13800138000");
        AppRun.click(buy, "tv_save");

        Activity appoint = AppRun.launch(UserAppointActivity.class, new Intent());
        // Only this device's type-2 appointment is listed; the other device's listing 2022 is
        // absent.
        assertEquals(Arrays.asList("金海湾 4室2厅 简装修"), column(appoint, "lv_user"));
        AppRun.click(appoint, "layout_tent_house");
        // This device made no rental appointment, so the tab is empty and shows the empty toast.
        assertEquals(0, rows(appoint, "lv_user"));
        assertEquals("无数据！", AppRun.latestToast());
        assertEquals(Arrays.asList("万科城"), column(AppRun.launch(UserMyTourActivity.class, new Intent()), "lv_tour"));
        assertEquals(Arrays.asList("陈杰"), column(AppRun.launch(UserMyAgentActivity.class, new Intent()), "lv_my_agent"));
        // Only the buy form this device saved is counted; the other device's buy entry is kept
        // under its own id.
        assertEquals(1, registrations(deviceId()).size());
    }

    // ---- helpers ----

    private static String deviceId() {
        // null until the app has stored a device id; this id keys the device's data on the server.
        return RuntimeEnvironment.getApplication().getSharedPreferences("device", Context.MODE_PRIVATE).getString("deviceId", null);
    }

    /** The server's answer to one request of this device, asked in-process (key/value pairs after the action). */
    private static JsonObject ask(String action, String device, String... kv) {
        JsonObject q = new JsonObject();
        q.addProperty("action", action);
        q.addProperty("deviceId", device);
        // kv is read in pairs; an odd trailing key is dropped because the loop needs both i and i
        // + 1 in range, so three values add one property.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            q.addProperty(kv[i], kv[i + 1]);
        }
        return server.answer(q);
    }

    private static List<JsonObject> registrations(String device) {
        List<JsonObject> l = new ArrayList<>();
        // The server returns the list as a JSON array string; each element becomes one object, in
        // the array's order.
        JsonParser.parseString(server.registrations(device)).getAsJsonArray().forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    /** The details page's own sign-up: the page calls qifu.userMessage, the app shows its dialog, the user fills it in. */
    private static void signUpOnDetails(String type, String id) throws Exception {
        // type and apartmentId go in as strings, the form in which the details screen reads them.
        Intent intent = new Intent().putExtra("type", type).putExtra("apartmentId", id);
        Activity details = AppRun.launch(HouseDetailsActivity.class, intent);
        // Calls the bridge method with the id, the type and the dialog's label, which opens the
        // sign-up dialog over the same screen.
        AppRun.js(details, "userMessage", id, type, "预约看房");
        AppRun.type(details, "et_name", "李雷");
        AppRun.type(details, "et_phone", "13800138000");
        AppRun.click(details, "tv_dialog_sure");
    }

    private static void signUp(Activity a, String button, String name, String phone, String count) {
        // Serves both the list and the details screen, since both show a dialog with the same
        // field ids.
        AppRun.click(a, button);
        AppRun.type(a, "et_name", name);
        AppRun.type(a, "et_phone", phone);
        // An empty count is typed as given, so a test can check the party-size refusal.
        AppRun.type(a, "et_num", count);
        AppRun.click(a, "tv_dialog_sure");
    }

    private static Adapter adapter(Activity a, String id) {
        View v = AppRun.view(a, id);
        // The pull-to-refresh wrapper is not itself an AdapterView, so its inner list is taken
        // instead.
        if (v instanceof PullToRefreshBase) {
            v = ((PullToRefreshBase<?>) v).getRefreshableView();
        }
        Adapter ad = ((AdapterView<?>) v).getAdapter();
        // Unwrapping the header adapter keeps counts and positions to data rows only.
        return ad instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) ad).getWrappedAdapter() : ad;
    }

    private static int rows(Activity a, String id) {
        Adapter ad = adapter(a, id);
        // A list not yet given an adapter counts as empty.
        return ad == null ? 0 : ad.getCount();
    }

    private static Object itemOf(Activity a, int i) {
        // Always reads the pull-to-refresh list, whatever screen is passed.
        return adapter(a, "pull_to_refresh_lv").getItem(i);
    }

    /** The texts of one row as the list draws it. */
    private static List<String> rowTexts(Activity a, String id, int i) {
        List<String> texts = new ArrayList<>();
        // A null convert view makes the adapter build a new row; the FrameLayout parent only
        // serves inflation.
        collect(adapter(a, id).getView(i, null, new android.widget.FrameLayout(a)), texts);
        return texts;
    }

    /** The first text of every row. */
    private static List<String> column(Activity a, String id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rows(a, id); i++) {
            // Index 0 is the first non-empty text in depth-first order.
            l.add(rowTexts(a, id, i).get(0));
        }
        return l;
    }

    private static void collect(View v, List<String> texts) {
        // Empty texts are skipped, so a row's indices shift when one of its fields is blank.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        // Recurses into every child in child order, each parent's text coming before its
        // children's.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
