package com.qf.ytreal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qf.ytreal.activity.ForgetActivity;
import com.qf.ytreal.activity.HouseDetailsActivity;
import com.qf.ytreal.activity.LoginActivity;
import com.qf.ytreal.activity.agent.BusinessActivity;
import com.qf.ytreal.activity.agent.ClienteleSourceActivity;
import com.qf.ytreal.activity.agent.EditSendHouseActivity;
import com.qf.ytreal.activity.agent.EditSendTwoHouseActivity;
import com.qf.ytreal.activity.agent.EditSourceActivity;
import com.qf.ytreal.activity.agent.MainAgentActivity;
import com.qf.ytreal.activity.agent.ManagerPassengerActivity;
import com.qf.ytreal.activity.agent.ManagerRentingActivity;
import com.qf.ytreal.activity.agent.ManagerTwoHouseActivity;
import com.qf.ytreal.activity.agent.MineAppointmentToSeeActivity;
import com.qf.ytreal.activity.agent.ShuiFeiActivity;
import com.qf.ytreal.activity.user.MainUserActivity;
import com.qf.ytreal.custom.view.HousePricePopupWindow;
import com.qf.ytreal.ui.model.AgentModel;
import com.qf.ytreal.utils.LUserUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The agent side: login, agent home, password, customers, rental and second-hand listings, appointments. */
@RunWith(RobolectricTestRunner.class)
public class AgentSideTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void loginAs(int adminId, String loginName) {
        AgentModel agent = new Gson().fromJson("{\"adminId\":" + adminId + "}", AgentModel.class);
        agent.setLoginName(loginName);
        LUserUtil.getInstance().setUser(app(), agent);
    }

    private static Activity open(Class<? extends Activity> cls) {
        return AppRun.launch(cls, new Intent());
    }

    private static int id(String name) {
        return app().getResources().getIdentifier(name, "id", app().getPackageName());
    }

    /** Row `pos` of a RecyclerView as its adapter binds it (listeners included). */
    private static View row(Activity a, String list, int pos) {
        RecyclerView rv = (RecyclerView) AppRun.view(a, list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    private static List<String> column(Activity a, String list, String textId) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) AppRun.view(a, list)).getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            texts.add(((TextView) row(a, list, i).findViewById(id(textId))).getText().toString());
        }
        return texts;
    }

    /** Row `then` bound into the row view that showed row `first`, as a list reuses a row view. */
    private static View reused(Activity a, String list, int first, int then) {
        RecyclerView rv = (RecyclerView) AppRun.view(a, list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(first));
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, then);
        return holder.itemView;
    }

    /** A pull while the server is down (every request fails). */
    private static void pullFailing(Activity a, String pull, boolean down) {
        AppRun.server().setUnavailable(true);
        try {
            AppRun.pull(a, pull, down);
        } finally {
            AppRun.server().setUnavailable(false);
        }
    }

    /** The rows a list shows once the screen is laid out again, as the next frame does. */
    private static int rowsShown(Activity a, String list) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        return ((RecyclerView) AppRun.view(a, list)).getChildCount();
    }

    private static Activity tapInRow(Activity a, String list, int pos, String viewId) {
        row(a, list, pos).findViewById(id(viewId)).performClick();
        AppRun.pump();
        return AppRun.follow(a);
    }

    /** Picks item `pos` of the popup shown last (a ListView or a RecyclerView list). */
    private static void pick(PopupWindow popup, String list, int pos) {
        assertTrue("popup not showing", popup.isShowing());
        View v = popup.getContentView().findViewById(id(list));
        if (v instanceof AdapterView) {
            AdapterView<?> lv = (AdapterView<?>) v;
            lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        } else {
            RecyclerView rv = (RecyclerView) v;
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(pos));
            adapter.bindViewHolder(holder, pos);
            holder.itemView.performClick();
        }
        AppRun.pump();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a filter of a listing screen and picks item `pos` of its drop-down. */
    private static void filter(Activity a, String relative, int pos) {
        AppRun.click(a, relative);
        pick(popup(), "lv_manager_renting", pos);
    }

    private static Activity login(String account, String pwd) {
        Activity login = open(LoginActivity.class);
        AppRun.type(login, "et_account", account);
        AppRun.type(login, "et_pwd", pwd);
        AppRun.click(login, "tv_login");
        return login;
    }

    /** One customer as the server keeps it (its row of agent/api/customer/list), or null. */
    private static JsonObject storedCustomer(int adminId, int type, int customerId) {
        JsonObject q = new JsonObject();
        q.addProperty("action", "agent/api/customer/list");
        q.addProperty("adminId", adminId);
        q.addProperty("customerType", type);
        q.addProperty("pageSize", 100);
        for (JsonElement c : AppRun.server().answer(q).getAsJsonArray("data")) {
            if (c.getAsJsonObject().get("id").getAsInt() == customerId) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- 1 login, 2 agent home, 3 password ----

    @Test
    public void loginFromTheMineTabOpensTheAgentHome() {
        Activity home = open(MainUserActivity.class);
        AppRun.click(home, "tv_tab_mine");
        Activity login = AppRun.click(home, "layout_login");
        assertTrue(login instanceof LoginActivity);
        AppRun.type(login, "et_account", "zhangwei");
        AppRun.type(login, "et_pwd", "123456");
        AppRun.click(login, "tv_login");
        assertTrue(login.isFinishing());
        assertEquals(111, shadowOf(login).getResultCode());
        assertEquals(1, LUserUtil.getInstance().getUser(app()).getAdminId());
        assertEquals("admin1", app().getSharedPreferences("tpush", Context.MODE_PRIVATE).getString("account", null));
        // the result goes back to MineFragment, which opens the agent home
        shadowOf(home).receiveResult(login.getIntent(), 111, null);
        Activity agentHome = AppRun.follow(home);
        assertTrue(agentHome instanceof MainAgentActivity);
        assertTrue(home.isFinishing());
        assertTrue(AppRun.texts(agentHome).contains("当前帐号：zhangwei"));
    }

    @Test
    public void loginAnswersTheAccountThePasswordAndRefusesEmptyFields() {
        for (String[] c : new String[][]{{" ", "123456", "请输入经纪人帐号!"}, {"zhangwei", "  ", "请输入密码!"},
                {"nobody", "123456", "帐号不存在！"}, {"zhangwei", "654321", "密码错误！"}}) {
            Activity login = login(c[0], c[1]);
            assertEquals(c[2], AppRun.latestToast());
            assertFalse(login.isFinishing());
            assertNull(LUserUtil.getInstance().getUser(app()));
        }
    }

    @Test
    public void theAgentHomeOpensEachAgentScreenAndLogsOut() {
        loginAs(1, "zhangwei");
        Activity home = open(MainAgentActivity.class);
        Object[][] entries = {{"tv_manager_passenger", ManagerPassengerActivity.class},
                {"tv_clientele_source", ClienteleSourceActivity.class}, {"tv_manager_renting", ManagerRentingActivity.class},
                {"tv_manager_two_house", ManagerTwoHouseActivity.class}, {"tv_my_appointment", MineAppointmentToSeeActivity.class},
                {"tv_change_pwd", ForgetActivity.class}, {"tv_business", BusinessActivity.class}, {"tv_shuifei", ShuiFeiActivity.class}};
        for (Object[] e : entries) {
            assertEquals(e[1], AppRun.click(home, (String) e[0]).getClass());
        }
        assertTrue(AppRun.click(home, "tv_logout") instanceof MainUserActivity);
        assertTrue(home.isFinishing());
        assertNull(LUserUtil.getInstance().getUser(app()));
    }

    @Test
    public void aChangedPasswordLogsInAndTheOldOneNoLonger() {
        loginAs(13, "maxiaoyu");
        Activity forget = open(ForgetActivity.class);
        AppRun.type(forget, "et_old_pwd", "123456");
        AppRun.type(forget, "et_new_pwd", "mxy2025");
        AppRun.type(forget, "et_pwd_again", "mxy2025");
        AppRun.click(forget, "tv_sure");
        assertTrue(forget.isFinishing());
        LUserUtil.getInstance().clearUser(app());
        login("maxiaoyu", "123456");
        assertEquals("密码错误！", AppRun.latestToast());
        assertTrue(login("maxiaoyu", "mxy2025").isFinishing());
        assertEquals(13, LUserUtil.getInstance().getUser(app()).getAdminId());
    }

    @Test
    public void changePasswordChecksItsFieldsAndAWrongOldPassword() {
        loginAs(12, "sunli");
        Activity forget = open(ForgetActivity.class);
        for (String[] c : new String[][]{{"", "abcdef", "abcdef", "请输入旧密码"}, {"12345", "abcdef", "abcdef", "密码至少为六位"},
                {"123456", "", "", "请输入新密码"}, {"123456", "abcdef", "", "请再次输入新密码"},
                {"123456", "abcdef", "abcdeg", "两次密码不一致"}, {"999999", "abcdef", "abcdef", "您旧密码有误"}}) {
            AppRun.type(forget, "et_old_pwd", c[0]);
            AppRun.type(forget, "et_new_pwd", c[1]);
            AppRun.type(forget, "et_pwd_again", c[2]);
            AppRun.click(forget, "tv_sure");
            assertEquals(c[3], AppRun.latestToast());
            assertFalse(forget.isFinishing());
        }
    }

    // ---- 4 customers ----

    @Test
    public void aCustomerAddedIsListedEditedAndCalled() {
        loginAs(2, "liuyang");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity add = AppRun.click(open(MainAgentActivity.class), "tv_clientele_source");
        AppRun.type(add, "edit_name", "孙新客");
        AppRun.type(add, "edit_phone", "13912345678");
        AppRun.type(add, "edit_meter", "88");
        AppRun.type(add, "edit_tier", "6");
        AppRun.click(add, "relative_shoufu");
        pick(popup(), "recycler_clientele", 3);
        AppRun.click(add, "text_save");
        assertEquals("保存成功", AppRun.latestToast());
        assertTrue(add.isFinishing());

        Activity list = open(ManagerPassengerActivity.class);
        assertEquals("孙新客", column(list, "recycler_manager_one", "tv_name").get(0));
        assertEquals("(88㎡ | 6层 | 50万~80万)", column(list, "recycler_manager_one", "tv_all").get(0));
        Activity edit = tapInRow(list, "recycler_manager_one", 0, "tv_edit");
        assertTrue(edit instanceof EditSourceActivity);
        assertEquals("孙新客", AppRun.text(edit, "edit_name"));
        AppRun.type(edit, "edit_name", "孙老客");
        AppRun.type(edit, "edit_tier", "9");
        AppRun.click(edit, "text_save");
        assertTrue(edit.isFinishing());
        assertEquals("孙老客", column(list, "recycler_manager_one", "tv_name").get(0));
        assertEquals("(88㎡ | 9层 | 50万~80万)", column(list, "recycler_manager_one", "tv_all").get(0));
        assertEquals("孙老客", column(open(ManagerPassengerActivity.class), "recycler_manager_one", "tv_name").get(0));

        tapInRow(list, "recycler_manager_one", 0, "tv_play_phone");
        AppRun.view(list, "tv_dialog_sure").performClick();
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912345678", call.getDataString());
    }

    @Test
    public void editingFromAnyTabKeepsTheRentModeAndUpdatesTheRowEdited() {
        loginAs(2, "liuyang");
        Activity list = open(ManagerPassengerActivity.class);
        AppRun.click(list, "tv_zufang");
        assertEquals("许晴", column(list, "recycler_manager_three", "tv_name").get(0));
        Activity edit = tapInRow(list, "recycler_manager_three", 0, "tv_edit");
        assertTrue(edit instanceof EditSourceActivity);
        assertEquals("租房", AppRun.text(edit, "text_classes"));
        // the screen opens with the rental rows: rent mode and description, no meters
        assertEquals("整租", AppRun.text(edit, "text_zufangfangshi"));
        assertTrue(AppRun.view(edit, "edit_zufangmiaoshu").isShown());
        assertFalse(AppRun.view(edit, "edit_meter").isShown());
        AppRun.type(edit, "edit_phone", "13800000034");
        AppRun.click(edit, "text_save");
        JsonObject stored = storedCustomer(2, 3, 34);
        assertEquals("13800000034", stored.get("phoneNumber").getAsString());
        assertEquals("整租", stored.get("payMethod").getAsString());
        assertEquals(0, stored.get("isWhole").getAsInt());
        assertEquals("季付", stored.get("firstPay").getAsString());

        // a changed category: the edited row of tab 1 shows the change, the other tab's rows stay
        loginAs(3, "wangfang");
        list = open(ManagerPassengerActivity.class);
        AppRun.click(list, "tv_two_house");
        List<String> secondHand = column(list, "recycler_manager_tow", "tv_name");
        AppRun.click(list, "tv_new_house");
        edit = tapInRow(list, "recycler_manager_one", 0, "tv_edit");
        AppRun.click(edit, "relative_classes");
        pick(popup(), "recycler_clientele", 2);
        assertEquals("二手房", AppRun.text(edit, "text_classes"));
        AppRun.type(edit, "edit_name", "傅强强");
        AppRun.click(edit, "text_save");
        assertTrue(edit.isFinishing());
        assertEquals(secondHand, column(list, "recycler_manager_tow", "tv_name"));
        assertEquals("傅强强", column(list, "recycler_manager_one", "tv_name").get(0));
    }

    @Test
    public void aRentalCustomerKeepsThePickedPayment() {
        loginAs(3, "wangfang");
        Activity add = open(ClienteleSourceActivity.class);
        AppRun.click(add, "relative_classes");
        pick(popup(), "recycler_clientele", 3);
        assertEquals("年付", AppRun.text(add, "text_shoufu"));
        AppRun.click(add, "relative_shoufu");
        pick(popup(), "recycler_clientele", 2);
        assertEquals("押一付三", AppRun.text(add, "text_shoufu"));
        AppRun.type(add, "edit_name", "闫租客");
        AppRun.type(add, "edit_phone", "13912340000");
        AppRun.click(add, "text_save");
        Activity list = open(ManagerPassengerActivity.class);
        AppRun.click(list, "tv_zufang");
        assertEquals("(押一付三)", column(list, "recycler_manager_three", "tv_all").get(0));
    }

    @Test
    public void eachCustomerTabPagesByItself() throws Exception {
        loginAs(1, "zhangwei");
        Activity list = open(ManagerPassengerActivity.class);
        assertEquals(20, column(list, "recycler_manager_one", "tv_name").size());
        AppRun.pull(list, "pull_scroll", false);
        List<String> newHouse = column(list, "recycler_manager_one", "tv_name");
        assertEquals(21, newHouse.size());
        assertEquals("王建国", newHouse.get(20));
        AppRun.click(list, "tv_two_house");
        assertEquals(Arrays.asList("谢婷", "郑凯", "宋佳"), column(list, "recycler_manager_tow", "tv_name"));
        AppRun.click(list, "tv_new_house");
        AppRun.pull(list, "pull_scroll", false);
        assertEquals(newHouse, column(list, "recycler_manager_one", "tv_name"));
        AppRun.pull(list, "pull_scroll", true);
        assertEquals(newHouse.subList(0, 20), column(list, "recycler_manager_one", "tv_name"));
    }

    @Test
    public void aTabOpenedWhileAnotherLoadsGetsItsOwnRowsAndAFailedReloadShowsNone() {
        loginAs(1, "zhangwei");
        Activity list = open(ManagerPassengerActivity.class);
        synchronized (AppRun.server()) { // a slow server: it answers tab two once the rental tab is open
            AppRun.view(list, "tv_two_house").performClick();
            shadowOf(Looper.getMainLooper()).idle(); // the tabs take a tap again
            AppRun.view(list, "tv_zufang").performClick();
        }
        AppRun.pump();
        assertEquals(Arrays.asList("董浩", "冯雪", "唐伟", "韩冰"), column(list, "recycler_manager_three", "tv_name"));
        AppRun.click(list, "tv_two_house");
        assertEquals(Arrays.asList("谢婷", "郑凯", "宋佳"), column(list, "recycler_manager_tow", "tv_name"));
        pullFailing(list, "pull_scroll", true);
        assertEquals("网络连接失败，请稍后重试", AppRun.latestToast());
        assertEquals(0, rowsShown(list, "recycler_manager_tow"));
    }

    // ---- 5, 6 listings ----

    @Test
    public void aRentalEditedIsSavedAndPullDownShowsIt() throws Exception {
        loginAs(1, "zhangwei");
        Activity list = AppRun.click(open(MainAgentActivity.class), "tv_manager_renting");
        List<String> titles = column(list, "recycler_manager_renting", "tv_title");
        assertEquals(20, titles.size());
        int pos = titles.indexOf("合租 海韵山庄 2室1厅");
        Activity edit = tapInRow(list, "recycler_manager_renting", pos, "layout_edit");
        assertTrue(edit instanceof EditSendHouseActivity);
        assertEquals("3014", edit.getIntent().getStringExtra("id"));
        assertEquals("6000", AppRun.text(edit, "et_price"));
        AppRun.type(edit, "et_title", "合租 海韵山庄 2室1厅 新装修");
        AppRun.type(edit, "et_price", "6200");
        AppRun.click(edit, "tv_save");
        assertEquals("保存成功", AppRun.latestToast());
        assertTrue(edit.isFinishing());
        AppRun.pull(list, "pull_manager", true);
        assertEquals("合租 海韵山庄 2室1厅 新装修", column(list, "recycler_manager_renting", "tv_title").get(pos));
        assertEquals("6200元", column(list, "recycler_manager_renting", "text_price").get(pos));
    }

    @Test
    public void rentalFiltersStateAreaPaymentAndRoomsNarrowTheList() {
        loginAs(1, "zhangwei");
        Activity list = open(ManagerRentingActivity.class);
        filter(list, "relative_state", 0);
        List<String> rented = column(list, "recycler_manager_renting", "text_chuzu");
        assertFalse(rented.isEmpty());
        assertTrue(rented.stream().allMatch("已租"::equals));
        filter(list, "relative_state", 1);
        assertFalse(column(list, "recycler_manager_renting", "text_chuzu").contains("已租"));
        filter(list, "relative_area", 0);
        assertEquals(Arrays.asList("整租 万华小区 2室1厅", "整租 御龙山 3室2厅", "整租 天马栈桥 3室2厅", "整租 阳光100城市广场 2室1厅"),
                column(list, "recycler_manager_renting", "tv_title"));
        filter(list, "relative_style", 1);
        assertEquals(Arrays.asList("整租 万华小区 2室1厅"), column(list, "recycler_manager_renting", "tv_title"));
        filter(list, "relative_tingshi", 2);
        assertEquals("暂无数据", AppRun.latestToast());
        assertEquals(0, column(list, "recycler_manager_renting", "tv_title").size());
    }

    @Test
    public void rentedMovesARowToRentedAndDeleteRemovesIt() throws Exception {
        loginAs(1, "zhangwei");
        Activity list = open(ManagerRentingActivity.class);
        filter(list, "relative_state", 1);
        int pos = column(list, "recycler_manager_renting", "tv_title").indexOf("整租 世茂海湾1号 1室1厅");
        tapInRow(list, "recycler_manager_renting", pos, "layout_rent");
        AppRun.click(list, "tv_dialog_sure");
        assertEquals("成功", AppRun.latestToast());
        assertEquals("已租", column(list, "recycler_manager_renting", "text_chuzu").get(pos));
        filter(list, "relative_state", 0);
        List<String> rented = column(list, "recycler_manager_renting", "tv_title");
        assertTrue(rented.contains("整租 世茂海湾1号 1室1厅"));
        pos = rented.indexOf("合租 怡海园 3室2厅");
        tapInRow(list, "recycler_manager_renting", pos, "layout_delete");
        AppRun.click(list, "tv_dialog_sure");
        assertEquals("成功", AppRun.latestToast());
        assertFalse(column(list, "recycler_manager_renting", "tv_title").contains("合租 怡海园 3室2厅"));
        AppRun.pull(list, "pull_manager", true);
        assertEquals(rented.size() - 1, column(list, "recycler_manager_renting", "tv_title").size());
        filter(list, "relative_state", 1);
        assertFalse(column(list, "recycler_manager_renting", "tv_title").contains("整租 世茂海湾1号 1室1厅"));
    }

    @Test
    public void listingsPageByTwentyAndFiveIsNoData() throws Exception {
        loginAs(1, "zhangwei");
        Activity list = open(ManagerRentingActivity.class);
        List<String> first = column(list, "recycler_manager_renting", "tv_title");
        assertEquals(20, first.size());
        AppRun.pull(list, "pull_manager", false);
        List<String> two = column(list, "recycler_manager_renting", "tv_title");
        assertTrue(two.size() > 20);
        assertEquals(first, two.subList(0, 20));
        assertEquals("整租 滨海明珠 3室2厅", two.get(two.size() - 1));
        AppRun.pull(list, "pull_manager", false);
        assertEquals("暂无数据", AppRun.latestToast());
        assertEquals(two, column(list, "recycler_manager_renting", "tv_title"));
        AppRun.pull(list, "pull_manager", true);
        assertEquals(first, column(list, "recycler_manager_renting", "tv_title"));

        loginAs(10, "wujing");
        list = open(ManagerTwoHouseActivity.class);
        assertEquals("暂无数据", AppRun.latestToast());
        assertEquals(0, column(list, "recycler_manager_renting", "tv_title").size());
    }

    @Test
    public void secondHandListingsFilterSellDeleteAndEdit() throws Exception {
        loginAs(1, "zhangwei");
        Activity list = AppRun.click(open(MainAgentActivity.class), "tv_manager_two_house");
        filter(list, "relative_state", 1);
        assertFalse(column(list, "recycler_manager_renting", "text_chuzu").contains("已售"));
        AppRun.click(list, "relative_style");
        pick(HousePricePopupWindow.getInstance(), "lv_price", 2);
        HousePricePopupWindow.getInstance().getContentView().findViewById(R.id.tv_make_sure).performClick();
        AppRun.pump();
        assertEquals(Arrays.asList("假日阳光 3室2厅 诚心出售", "汇峰山庄 2室1厅 豪华装修", "滨海明珠 3室2厅 简装修"),
                column(list, "recycler_manager_renting", "tv_title"));
        filter(list, "relative_tingshi", 1);
        assertEquals(Arrays.asList("36万"), column(list, "recycler_manager_renting", "text_price"));
        filter(list, "relative_area", 1);
        assertEquals("暂无数据", AppRun.latestToast());

        list = open(ManagerTwoHouseActivity.class);
        int pos = column(list, "recycler_manager_renting", "tv_title").indexOf("怡海园 1室1厅 豪华装修");
        tapInRow(list, "recycler_manager_renting", pos, "layout_rent");
        AppRun.click(list, "tv_dialog_sure");
        assertEquals("已售", column(list, "recycler_manager_renting", "text_chuzu").get(pos));
        pos = column(list, "recycler_manager_renting", "tv_title").indexOf("金海湾 2室1厅 诚心出售");
        tapInRow(list, "recycler_manager_renting", pos, "layout_delete");
        AppRun.click(list, "tv_dialog_sure");
        filter(list, "relative_state", 0);
        List<String> sold = column(list, "recycler_manager_renting", "tv_title");
        assertTrue(sold.contains("怡海园 1室1厅 豪华装修"));
        assertFalse(sold.contains("金海湾 2室1厅 诚心出售"));

        pos = sold.indexOf("万华小区 4室2厅 豪华装修");
        Activity edit = tapInRow(list, "recycler_manager_renting", pos, "layout_edit");
        assertTrue(edit instanceof EditSendTwoHouseActivity);
        assertEquals("160", AppRun.text(edit, "et_price"));
        AppRun.type(edit, "et_price", "158");
        AppRun.click(edit, "tv_save");
        assertTrue(edit.isFinishing());
        AppRun.pull(list, "pull_manager", true);
        assertEquals("158万", column(list, "recycler_manager_renting", "text_price").get(pos));
    }

    @Test
    public void aFailedReloadShowsNoListingAndARentedOrSoldRowOffersNoRentOrSale() {
        loginAs(1, "zhangwei");
        for (Class<? extends Activity> screen : Arrays.asList(ManagerRentingActivity.class, ManagerTwoHouseActivity.class)) {
            Activity list = open(screen);
            List<String> state = column(list, "recycler_manager_renting", "text_chuzu");
            boolean rent = screen == ManagerRentingActivity.class;
            reused(list, "recycler_manager_renting", state.indexOf(rent ? "出租" : "出售"), state.indexOf(rent ? "已租" : "已售"))
                    .findViewById(id("layout_rent")).performClick();
            assertFalse(AppRun.texts(list).contains(rent ? "房屋已经出租?" : "房屋已经出售?"));
            pullFailing(list, "pull_manager", true);
            assertEquals(0, rowsShown(list, "recycler_manager_renting"));
        }
    }

    // ---- 7 appointments ----

    @Test
    public void anAppointmentMadeOnAListingShowsToItsAgentAndOpensTheListing() throws Exception {
        Intent details = new Intent().putExtra("type", "3").putExtra("apartmentId", "3003");
        Activity page = AppRun.launch(HouseDetailsActivity.class, details);
        AppRun.js(page, "userMessage", "3003", "3", "");
        AppRun.type(page, "et_name", "周看房");
        AppRun.type(page, "et_phone", "13712345678");
        AppRun.click(page, "tv_dialog_sure");
        assertEquals("报名成功!", AppRun.latestToast());

        loginAs(1, "zhangwei");
        Activity list = AppRun.click(open(MainAgentActivity.class), "tv_my_appointment");
        List<String> names = column(list, "recycler_appointment", "text_user_name");
        assertEquals("周看房", names.get(0));
        assertTrue(names.containsAll(Arrays.asList("孔明亮", "钱多多")));
        assertEquals("整租 滨海明珠 4室2厅", column(list, "recycler_appointment", "text_title").get(0));
        Activity detail = tapInRow(list, "recycler_appointment", 0, "text_look_house");
        assertTrue(detail instanceof HouseDetailsActivity);
        assertEquals("3003", detail.getIntent().getStringExtra("apartmentId"));
    }

    @Test
    public void aFailedPageOfAppointmentsIsAskedAgainAndAFailedReloadShowsNone() {
        for (int i = 0; i < 20; i++) { // 21 appointments on agent 3's listing 2022
            JsonObject q = new JsonObject();
            q.addProperty("action", "customer/api/add/appoint");
            q.addProperty("sourceId", 2022);
            q.addProperty("deviceId", "viewer-" + i);
            q.addProperty("userName", "看房" + i);
            AppRun.server().answer(q);
        }
        loginAs(3, "wangfang");
        Activity list = open(MineAppointmentToSeeActivity.class);
        assertEquals(20, column(list, "recycler_appointment", "text_user_name").size());
        pullFailing(list, "pull_appointment", false);
        AppRun.pull(list, "pull_appointment", false);
        assertEquals(21, column(list, "recycler_appointment", "text_user_name").size());
        pullFailing(list, "pull_appointment", true);
        assertEquals(0, rowsShown(list, "recycler_appointment"));
    }
}
