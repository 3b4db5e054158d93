/*
 * Drives the new-house, second-hand, rental and search list screens under Robolectric against the
 * server started once for the class. Each test opens filter popups, picks entries, and checks both
 * the rows the list shows and the request the screen will send next. The private helpers find
 * views inside a showing popup by id name and click items through the adapter's own views. They
 * also read one TextView from every adapter row, and parse the "json" entity out of
 * getJSONObject(). Popups come from getInstance(), so a test may fetch one before its header is
 * clicked. A click on a header, list item or confirm button is followed by a pump before anything
 * is asserted. The last test checks that the shared popups let closed screens be
 * garbage-collected.
 */
package com.qf.ytreal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qf.ytreal.activity.HouseDetailsActivity;
import com.qf.ytreal.activity.SearchHouseActivity;
import com.qf.ytreal.activity.user.NewHouseActivity;
import com.qf.ytreal.activity.user.SecondHouseActivity;
import com.qf.ytreal.activity.user.TentHouseActivity;
import com.qf.ytreal.custom.view.HouseAreaPopupWindow;
import com.qf.ytreal.custom.view.HousePertyPopupWindow;
import com.qf.ytreal.custom.view.HousePertySecPopupWindow;
import com.qf.ytreal.custom.view.HousePricePopupWindow;
import com.qf.ytreal.custom.view.HouseSearchPopupWindow;
import com.qf.ytreal.custom.view.HouseTypePopupWindow;
import com.qf.ytreal.custom.view.HouseWayPopupWindow;
import com.qf.ytreal.ui.BaseFragmentActivity;
import com.qf.ytreal.ui.model.AgentModel;
import com.qf.ytreal.utils.LUserUtil;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** New houses, second-hand, rentals and search: each screen, its popup picks, the request and the rows it shows. */
@RunWith(RobolectricTestRunner.class)
public class HouseListsTest {

    /**
     * Runs once before any test of the class, so every test works against the same server.
     */
    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * The isShowing assert comes first, so a helper aimed at a closed popup fails with "popup not
     * showing" instead of a null view. The id is resolved by name in the app package, so an
     * unknown name gives 0 and findViewById returns null.
     */
    private static View in(PopupWindow popup, String idName) {
        assertTrue("popup not showing", popup.isShowing());
        View root = popup.getContentView();
        return root.findViewById(root.getResources().getIdentifier(idName, "id", "com.qf.ytreal"));
    }

    /**
     * The pump lets the click's request and list refresh finish before the caller asserts.
     */
    private static void tap(PopupWindow popup, String idName) {
        in(popup, idName).performClick();
        AppRun.pump();
    }

    /**
     * The item view is built fresh from the adapter, and the position is passed as the id too.
     * performItemClick reaches the list's OnItemClickListener just as a touch would.
     */
    private static void pick(PopupWindow popup, String listId, int position) {
        AdapterView<?> list = (AdapterView<?>) in(popup, listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppRun.pump();
    }

    /** A cell of the grid in section `section` of a "more" popup (HousePertyPopupWindow, HousePertySecPopupWindow). */
    private static void cell(PopupWindow popup, int section, int cell) {
        // "lv_perty" has one row per section, and each row carries its own GridView of cells.
        ListView sections = (ListView) in(popup, "lv_perty");
        View row = sections.getAdapter().getView(section, null, sections);
        // The row is freshly built and never attached, so the click takes effect only through a
        // listener that getView itself gave the grid.
        GridView grid = (GridView) row.findViewById(R.id.mygridview);
        // There is no pump here: callers finish with tap on "tv_sure", which pumps.
        grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
    }

    /** The text of one field of every row the list shows. */
    private static List<String> rows(Activity activity, String listId, int field) {
        View view = AppRun.view(activity, listId);
        // Some list ids name a PullToRefreshListView, so the inner ListView is taken out and its
        // adapter used.
        ListView list = view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A null adapter gives an empty list rather than an exception.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Every row is rebuilt through getView, so rows off screen count too. A row without
            // the field, such as a header, is skipped.
            TextView text = (TextView) adapter.getView(i, null, list).findViewById(field);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Taps row `index` of the search screen's PullToRefreshListView (its header row comes first). */
    private static Activity searchRow(Activity activity, int index) {
        ListView list = ((PullToRefreshListView) AppRun.view(activity, "pull_to_refresh_lv")).getRefreshableView();
        // The adapter counts header views first, so data row `index` sits after them: with one
        // header, index 1 is position 2.
        int position = index + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppRun.pump();
        // The tests read the returned screen's intent as the detail the tap opened.
        return AppRun.follow(activity);
    }

    private static List<String> names(Activity activity, String listId) {
        return rows(activity, listId, R.id.tv_name);
    }

    /** The search entity (the "json" string) of the screen's next list request. */
    private static JSONObject entity(BaseFragmentActivity activity) throws Exception {
        // getJSONObject keeps the entity as a JSON string under "json", so it is parsed again to
        // read single fields such as "keyword" or "floor".
        return new JSONObject(activity.getJSONObject().getString("json"));
    }

    // ---- the jobs ----

    @Test
    public void newHousesFilterByAreaAndOpenADetail() throws Exception {
        NewHouseActivity a = AppRun.launch(NewHouseActivity.class, new Intent());
        // The first page shows 10 rows.
        assertEquals(10, names(a, "lv_new_house").size());
        AppRun.click(a, "layout_area");
        HouseAreaPopupWindow area = HouseAreaPopupWindow.getInstance();
        // The left list of the area popup has 6 entries.
        assertEquals(6, ((ListView) in(area, "lv_left")).getAdapter().getCount());
        // The left pick comes before the right one. Here left 1 and right 0 yield areaLevel 2 and
        // areaList ["105"].
        pick(area, "lv_left", 1);
        pick(area, "lv_right", 0);
        tap(area, "tv_sure");
        assertEquals(Arrays.asList("恒大翡翠华庭", "旭辉银盛泰"), names(a, "lv_new_house"));
        JSONObject sent = entity(a);
        assertEquals(2, sent.getLong("areaLevel"));
        assertEquals("[\"105\"]", sent.getJSONArray("areaList").toString());
        // The "type" extra marks the list kind: "1" for new houses here, "2" for second-hand and
        // "3" for rentals in the tests below.
        Activity detail = AppRun.item(a, "lv_new_house", 1);
        assertEquals(HouseDetailsActivity.class, detail.getClass());
        assertEquals("1", detail.getIntent().getStringExtra("type"));
        assertEquals("1019", detail.getIntent().getStringExtra("apartmentId"));
    }

    /** Direction 南 and floor 高楼层 from the "more" popup: the picked floor must reach the request. */
    @Test
    public void secondHandFilterByDirectionAndFloorAndOpenADetail() throws Exception {
        SecondHouseActivity a = AppRun.launch(SecondHouseActivity.class, new Intent());
        assertEquals(10, names(a, "lv_sec_house").size());
        AppRun.click(a, "layout_more");
        HousePertySecPopupWindow more = HousePertySecPopupWindow.getInstance();
        // Section 0, cell 1 gives directionList ["南"]. Section 2, cell 2 gives floor 3, and a
        // later test's cell 0 gives floor 1.
        cell(more, 0, 1);
        cell(more, 2, 2);
        tap(more, "tv_sure");
        assertEquals(Arrays.asList("紫金城 2室1厅 豪华装修", "海韵山庄 1室1厅 简装修", "东方巴黎 3室2厅 豪华装修"), names(a, "lv_sec_house"));
        // entity re-parses on each call, and the picks stay in the request between calls.
        assertEquals(3, entity(a).getLong("floor"));
        assertEquals("[\"南\"]", entity(a).getJSONArray("directionList").toString());
        Activity detail = AppRun.item(a, "lv_sec_house", 2);
        assertEquals("2", detail.getIntent().getStringExtra("type"));
        assertEquals("2026", detail.getIntent().getStringExtra("apartmentId"));
    }

    /** 合租 (HouseWayPopupWindow id 2) gives the 合租 rentals only, and TentHouseAdapter shows each as 合租. */
    @Test
    public void rentalsFilterByWayAndOpenADetail() throws Exception {
        TentHouseActivity a = AppRun.launch(TentHouseActivity.class, new Intent());
        assertEquals(10, names(a, "lv_tent_house").size());
        AppRun.click(a, "layout_way");
        // The way popup is picked without a confirm tap, and isWhole is already 2 right after the
        // pick.
        pick(HouseWayPopupWindow.getInstance(), "lv_way", 2);
        assertEquals(2, entity(a).getLong("isWhole"));
        List<String> names = names(a, "lv_tent_house");
        assertEquals(7, names.size());
        for (String name : names) {
            assertTrue(name, name.startsWith("合租"));
        }
        // The tv_type field of every row reads 合租, matching the name prefixes checked above.
        assertEquals(Arrays.asList("合租", "合租", "合租", "合租", "合租", "合租", "合租"), rows(a, "lv_tent_house", R.id.tv_type));
        Activity detail = AppRun.item(a, "lv_tent_house", 0);
        assertEquals("3", detail.getIntent().getStringExtra("type"));
        assertEquals("3002", detail.getIntent().getStringExtra("apartmentId"));
    }

    @Test
    public void searchSecondHandByKeywordAndOpenADetail() throws Exception {
        SearchHouseActivity a = AppRun.launch(SearchHouseActivity.class, new Intent());
        AppRun.click(a, "layout_hou_type");
        // Picking the second-hand entry in the type popup sets the header text to 二手房.
        tap(HouseSearchPopupWindow.getInstance(), "tv_sec_house_t");
        assertEquals("二手房", AppRun.text(a, "tv_house_show"));
        AppRun.type(a, "et_keyword", "紫金城");
        AppRun.click(a, "tv_search");
        assertEquals(Arrays.asList("紫金城 2室1厅 豪华装修", "紫金城 3室2厅 诚心出售"), names(a, "pull_to_refresh_lv"));
        assertEquals("apartment/search", a.getJSONObject().getString("action"));
        assertEquals("紫金城", entity(a).getString("keyword"));
        // Data row 1 is the second match, 紫金城 3室2厅 诚心出售, with apartmentId 2021.
        Activity detail = searchRow(a, 1);
        assertEquals("2", detail.getIntent().getStringExtra("type"));
        assertEquals("2021", detail.getIntent().getStringExtra("apartmentId"));
    }

    // ---- the rules ----

    /** Each pick of the new-house filters goes into the request (average price in 元/㎡). */
    @Test
    public void newHousesEachPickReachesTheRequest() throws Exception {
        NewHouseActivity a = AppRun.launch(NewHouseActivity.class, new Intent());
        // The popup is fetched before its header is clicked; in() checks isShowing only when it is
        // used.
        HousePricePopupWindow price = HousePricePopupWindow.getInstance();
        AppRun.click(a, "layout_price");
        // On new houses, band 7 gives minPrice 15000 and maxPrice 9999999.
        pick(price, "lv_price", 7);
        tap(price, "tv_make_sure");
        AppRun.click(a, "layout_type");
        // Type index 0 gives apartmentTypeList ["1"]. Index 1 on second-hand gives ["2"], and
        // index 2 on rentals gives ["3"].
        pick(HouseTypePopupWindow.getInstance(), "lv_type", 0);
        tap(HouseTypePopupWindow.getInstance(), "tv_sure");
        HousePertyPopupWindow more = HousePertyPopupWindow.getInstance();
        AppRun.click(a, "layout_more");
        // Section 0, cell 1 sets buildTypeList ["2"]; section 1, cell 0 sets decorationList
        // ["毛坯"].
        cell(more, 0, 1);
        cell(more, 1, 0);
        tap(more, "tv_sure");
        JSONObject sent = entity(a);
        assertEquals(15000, sent.getLong("minPrice"));
        assertEquals(9999999, sent.getLong("maxPrice"));
        assertEquals("[\"1\"]", sent.getJSONArray("apartmentTypeList").toString());
        assertEquals("[\"2\"]", sent.getJSONArray("buildTypeList").toString());
        assertEquals("[\"毛坯\"]", sent.getJSONArray("decorationList").toString());
    }

    /** A typed range replaces the listed ones; a minimum above the maximum is refused and the popup stays open. */
    @Test
    public void newHousesTypedPriceRange() {
        NewHouseActivity a = AppRun.launch(NewHouseActivity.class, new Intent());
        HousePricePopupWindow price = HousePricePopupWindow.getInstance();
        AppRun.click(a, "layout_price");
        // A listed band is picked first, and the typed range then replaces it.
        pick(price, "lv_price", 1);
        ((EditText) in(price, "et_min_price")).setText("10000");
        ((EditText) in(price, "et_max_price")).setText("9000");
        // The typed minimum 10000 is above the maximum 9000, so a toast refuses it. The popup
        // stays showing, which lets the following in() calls pass their isShowing check.
        tap(price, "tv_make_sure");
        assertEquals("最小价格不能大于最大价格！", AppRun.latestToast());
        ((EditText) in(price, "et_min_price")).setText("9000");
        ((EditText) in(price, "et_max_price")).setText("10000");
        tap(price, "tv_make_sure");
        // The range 9000 to 10000 leaves two buildings.
        assertEquals(Arrays.asList("华润中央公园", "金地艺境"), names(a, "lv_new_house"));
    }

    /** Pull-up appends the next page until none is left; a filter pick asks for page 1 again; pull-down drops the filters. */
    @Test
    public void newHousesPagingAndResets() {
        NewHouseActivity a = AppRun.launch(NewHouseActivity.class, new Intent());
        List<String> first = names(a, "lv_new_house");
        // false pulls up to load the next page, and true pulls down to reload.
        AppRun.pull(a, "lv_new_house", false);
        List<String> two = names(a, "lv_new_house");
        assertEquals(20, two.size());
        assertEquals(first, two.subList(0, 10));
        assertEquals("阳光城丽景湾", two.get(10));
        AppRun.pull(a, "lv_new_house", false);
        // Pages hold 10 rows: 10, then 20, then 25, when only 5 were left.
        assertEquals(25, names(a, "lv_new_house").size());
        AppRun.pull(a, "lv_new_house", false);
        // A further pull-up adds nothing and shows the 无数据！ toast.
        assertEquals(25, names(a, "lv_new_house").size());
        assertEquals("无数据！", AppRun.latestToast());
        AppRun.click(a, "layout_price");
        pick(HousePricePopupWindow.getInstance(), "lv_price", 7);
        tap(HousePricePopupWindow.getInstance(), "tv_make_sure");
        // The filter pick loads page 1 with the filter, giving 4 rows rather than appending them
        // to the 25.
        assertEquals(4, names(a, "lv_new_house").size());
        AppRun.pull(a, "lv_new_house", true);
        // Pull-down brings back the same unfiltered first page.
        assertEquals(first, names(a, "lv_new_house"));
    }

    /** With an agent stored, the screen asks for isHot "1": only the 13 hot buildings come. */
    @Test
    public void newHousesForAStoredAgentAreTheHotOnes() {
        AgentModel agent = new Gson().fromJson("{\"adminId\":1}", AgentModel.class);
        // The agent is stored before launch, so the screen's first request already asks for hot
        // buildings only.
        LUserUtil.getInstance().setUser(RuntimeEnvironment.getApplication(), agent);
        NewHouseActivity a = AppRun.launch(NewHouseActivity.class, new Intent());
        // The first page of 10 plus this pull-up makes all 13 hot buildings.
        AppRun.pull(a, "lv_new_house", false);
        List<String> names = names(a, "lv_new_house");
        assertEquals(13, names.size());
        assertEquals(Arrays.asList("万科城", "中海国际社区", "恒大翡翠华庭"), names.subList(0, 3));
        // The agent is cleared so later tests run without a stored user.
        LUserUtil.getInstance().clearUser(RuntimeEnvironment.getApplication());
    }

    /** Second-hand (total price in 万): floor, district, price band, type and decoration go into the request; pull-down drops them, the floor too. */
    @Test
    public void secondHandEachPickReachesTheRequestAndPullDownDropsThem() throws Exception {
        SecondHouseActivity a = AppRun.launch(SecondHouseActivity.class, new Intent());
        AppRun.click(a, "layout_more");
        // Floor section 2, cell 0 gives floor 1.
        cell(HousePertySecPopupWindow.getInstance(), 2, 0);
        tap(HousePertySecPopupWindow.getInstance(), "tv_sure");
        AppRun.click(a, "layout_area");
        // With only a left pick, left 0 gives areaList ["11"].
        pick(HouseAreaPopupWindow.getInstance(), "lv_left", 0);
        tap(HouseAreaPopupWindow.getInstance(), "tv_sure");
        assertEquals(1, entity(a).getLong("floor"));
        assertEquals("[\"11\"]", entity(a).getJSONArray("areaList").toString());
        // Pull-down resets floor to 0 and empties areaList.
        AppRun.pull(a, "lv_sec_house", true);
        assertEquals(0, entity(a).getLong("floor"));
        assertEquals(0, entity(a).getJSONArray("areaList").length());
        AppRun.click(a, "layout_price");
        // Second-hand band 2 gives 30 to 40 (万).
        pick(HousePricePopupWindow.getInstance(), "lv_price", 2);
        tap(HousePricePopupWindow.getInstance(), "tv_make_sure");
        AppRun.click(a, "layout_type");
        pick(HouseTypePopupWindow.getInstance(), "lv_type", 1);
        tap(HouseTypePopupWindow.getInstance(), "tv_sure");
        AppRun.click(a, "layout_more");
        cell(HousePertySecPopupWindow.getInstance(), 1, 0);
        tap(HousePertySecPopupWindow.getInstance(), "tv_sure");
        JSONObject sent = entity(a);
        assertEquals(30, sent.getLong("minPrice"));
        assertEquals(40, sent.getLong("maxPrice"));
        assertEquals("[\"2\"]", sent.getJSONArray("apartmentTypeList").toString());
        assertEquals("[\"毛坯\"]", sent.getJSONArray("decorationList").toString());
    }

    /** Rentals (rent in 元/月): district, type and price band go into the request; pull-down drops them. */
    @Test
    public void rentalsEachPickReachesTheRequestAndPullDownDropsThem() throws Exception {
        TentHouseActivity a = AppRun.launch(TentHouseActivity.class, new Intent());
        AppRun.click(a, "layout_area");
        // Rental area left 1 gives ["12"], and price band 1 gives maxPrice 500.
        pick(HouseAreaPopupWindow.getInstance(), "lv_left", 1);
        tap(HouseAreaPopupWindow.getInstance(), "tv_sure");
        AppRun.click(a, "layout_type");
        pick(HouseTypePopupWindow.getInstance(), "lv_type", 2);
        tap(HouseTypePopupWindow.getInstance(), "tv_sure");
        AppRun.click(a, "layout_price");
        pick(HousePricePopupWindow.getInstance(), "lv_price", 1);
        tap(HousePricePopupWindow.getInstance(), "tv_make_sure");
        JSONObject sent = entity(a);
        assertEquals("[\"12\"]", sent.getJSONArray("areaList").toString());
        assertEquals("[\"3\"]", sent.getJSONArray("apartmentTypeList").toString());
        assertEquals(500, sent.getLong("maxPrice"));
        // After the pull-down, areaList and apartmentTypeList are empty and maxPrice is 0.
        AppRun.pull(a, "lv_tent_house", true);
        sent = entity(a);
        assertEquals(0, sent.getJSONArray("areaList").length());
        assertEquals(0, sent.getJSONArray("apartmentTypeList").length());
        assertEquals(0, sent.getLong("maxPrice"));
    }

    /** An empty keyword lists every house of the type; a type picked without searching starts over on pull-up; no match shows 无数据！. */
    @Test
    public void searchKeywordTypeSwitchAndNoMatch() {
        SearchHouseActivity a = AppRun.launch(SearchHouseActivity.class, new Intent());
        // With no keyword yet, the search screen lists 10 rows, headed by 万科城.
        assertEquals(10, names(a, "pull_to_refresh_lv").size());
        assertEquals("万科城", names(a, "pull_to_refresh_lv").get(0));
        AppRun.click(a, "layout_hou_type");
        tap(HouseSearchPopupWindow.getInstance(), "tv_tent_house_t");
        // Switching to rentals without searching makes the pull-up start over: 10 rental rows
        // replace the list instead of being appended.
        AppRun.pull(a, "pull_to_refresh_lv", false);
        List<String> rentals = names(a, "pull_to_refresh_lv");
        assertEquals(10, rentals.size());
        assertEquals("整租 万华小区 2室1厅", rentals.get(0));
        AppRun.type(a, "et_keyword", "紫金城");
        AppRun.click(a, "tv_search");
        assertEquals(Arrays.asList("合租 紫金城 1室1厅", "整租 紫金城 1室1厅"), names(a, "pull_to_refresh_lv"));
        assertEquals(Arrays.asList("合租", "整租"), rows(a, "pull_to_refresh_lv", R.id.tv_type));
        // Data row 1 is 整租 紫金城 1室1厅, with apartmentId 3027.
        assertEquals("3027", searchRow(a, 1).getIntent().getStringExtra("apartmentId"));
        AppRun.type(a, "et_keyword", "没有这个小区");
        AppRun.click(a, "tv_search");
        // A keyword that matches nothing empties the list and shows the 无数据！ toast.
        assertEquals(0, names(a, "pull_to_refresh_lv").size());
        assertEquals("无数据！", AppRun.latestToast());
    }

    /** A login while the new-house list is open: the next page's rows take the agent layout, the old rows included. */
    @Test
    public void newHousesAfterALoginShowTheAgentRows() {
        NewHouseActivity a = AppRun.launch(NewHouseActivity.class, new Intent());
        // The agent is stored only after launch, so the first page was loaded without it.
        LUserUtil.getInstance().setUser(RuntimeEnvironment.getApplication(), new Gson().fromJson("{\"adminId\":1}", AgentModel.class));
        try {
            AppRun.pull(a, "lv_new_house", false);
            ListView list = (ListView) AppRun.view(a, "lv_new_house");
            // getChildCount counts the row views the ListView has laid out, so all 13 rows are
            // attached. The loop also checks the 10 rows loaded before the login.
            assertEquals(13, list.getChildCount());
            for (int i = 0; i < list.getChildCount(); i++) {
                assertTrue(list.getChildAt(i).findViewById(R.id.tv_commis) != null);
            }
        } finally {
            // The finally block clears the agent even when an assertion fails.
            LUserUtil.getInstance().clearUser(RuntimeEnvironment.getApplication());
        }
    }

    /** A list screen that opened its filter popups is freed once it is closed: the shared popups keep no hold on it. */
    @Test
    public void closedListScreensAreNotHeldByTheirPopups() {
        // Each entry holds a screen class followed by the header ids whose popups it opens.
        Object[][] screens = {{NewHouseActivity.class, "layout_area", "layout_price", "layout_type", "layout_more"},
                {SecondHouseActivity.class, "layout_area", "layout_price", "layout_type", "layout_more"},
                {TentHouseActivity.class, "layout_area", "layout_price", "layout_type", "layout_way"},
                {SearchHouseActivity.class, "layout_hou_type"}};
        for (int s = 0; s < screens.length; s++) {
            openThePopupsAndClose(screens[s]); // the screens earlier tests left open drop their popups
            // Only this second round's screen is checked for collection.
            WeakReference<Activity> closed = openThePopupsAndClose(screens[s]);
            // The modulo wraps the last screen round to the first.
            openThePopupsAndClose(screens[(s + 1) % screens.length]); // Robolectric keeps the last popup shown: the next screen's takes its place
            ShadowDialog.reset(); // and every dialog shown
            // This runs up to 10 rounds of gc plus a 50 ms idle, and stops as soon as the screen
            // is collected.
            for (int i = 0; i < 10 && closed.get() != null; i++) {
                System.gc();
                AppRun.idleFor(50);
            }
            assertNull(screens[s][0] + " still held", closed.get());
        }
    }

    @SuppressWarnings("unchecked")
    private static WeakReference<Activity> openThePopupsAndClose(Object[] screen) {
        // The cast is unchecked (warning suppressed above); setup() runs the screen up to resumed
        // and visible.
        ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) screen[0], new Intent()).setup();
        AppRun.pump();
        // Each listed header is clicked to open its popup.
        for (int i = 1; i < screen.length; i++) {
            AppRun.click(c.get(), (String) screen[i]);
        }
        // The first header is then clicked once more. For the search screen, with a single id, it
        // is clicked twice.
        AppRun.click(c.get(), (String) screen[1]);
        // The screen is destroyed before the weak reference is taken, and the controller is local,
        // so it is dropped once this returns.
        c.pause().stop().destroy();
        return new WeakReference<>(c.get());
    }
}
