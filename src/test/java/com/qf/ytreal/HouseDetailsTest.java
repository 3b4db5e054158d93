/*
 * Opens house details screens with type and id extras, drives them through their JavaScript bridge
 * via AppRun.js, and checks the screens the calls open, the URLs loaded into the WebView and the
 * entries LDBUtil keeps. Results are read three ways: the WebView shadow's last loaded URL, the
 * texts of the opened activity, and the comma-separated id strings LDBUtil.getHouse returns for a
 * pair of numeric keys. The attention and collection tests reopen the customer's lists from the
 * home's mine tab and compare the rows' ids with the stored ones, so bridge calls come before the
 * list is opened.
 */
package com.qf.ytreal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qf.ytreal.activity.AboutOursActivity;
import com.qf.ytreal.activity.BuildingInfoActivity;
import com.qf.ytreal.activity.CheckHouPricesActivity;
import com.qf.ytreal.activity.ConversationActivity;
import com.qf.ytreal.activity.FloorNewsListActivity;
import com.qf.ytreal.activity.HouseDetailsActivity;
import com.qf.ytreal.activity.MoreApartActivity;
import com.qf.ytreal.activity.PictureShowActivity;
import com.qf.ytreal.activity.ShowImageViewActivity;
import com.qf.ytreal.activity.UrlWebActivity;
import com.qf.ytreal.activity.user.MainUserActivity;
import com.qf.ytreal.ui.model.MainNewHouse;
import com.qf.ytreal.ui.model.MainSecHouse;
import com.qf.ytreal.ui.model.TentHouse;
import com.qf.ytreal.utils.LDBUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** House details and its pages: the page's bridge calls ("qifu"), the screens they open, my attention / collection. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailsTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    private static Activity details(String type, String id) {
        // Type and id are both passed as strings.
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("apartmentId", id);
        return AppRun.launch(HouseDetailsActivity.class, intent);
    }

    private static String loaded(Activity web) {
        // The last URL handed to the WebView, which also records javascript: URLs sent to the
        // page.
        return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    private static Activity ptrItem(Activity activity, int position) {
        ListView list = ((PullToRefreshListView) AppRun.view(activity, "pull_to_refresh_lv")).getRefreshableView();
        // The row view comes from the list's own adapter, and performItemClick then runs the item
        // listener with that position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        AppRun.pump();
        // follow returns the screen that the click started.
        return AppRun.follow(activity);
    }

    private static Activity mine(String row) {
        Activity home = AppRun.launch(MainUserActivity.class, new Intent());
        AppRun.click(home, "tv_tab_mine");
        // Each call builds a new home, so the list is read fresh after earlier bridge calls.
        return AppRun.click(home, row);
    }

    private static List<String> stored(int perInType, int houseType) {
        String ids = LDBUtil.getInstance().getHouse(RuntimeEnvironment.getApplication(), perInType, houseType);
        // The empty check keeps an empty result from becoming a one-element list.
        return ids.isEmpty() ? new ArrayList<String>() : Arrays.asList(ids.split(","));
    }

    private static List<String> shownIds(Activity attention) {
        List<String> ids = new ArrayList<>();
        View layout = AppRun.view(attention, "layout_lv");
        ListAdapter adapter = ((ListView) AppRun.view(attention, "lv_user")).getAdapter();
        // The layout's shown state is checked on every pass, so a hidden list yields no ids even
        // if its adapter still holds rows.
        for (int i = 0; layout.isShown() && adapter != null && i < adapter.getCount(); i++) {
            Object row = adapter.getItem(i);
            // Any row that is neither a new-house nor a second-hand model is read as a rental.
            ids.add(String.valueOf(row instanceof MainNewHouse ? ((MainNewHouse) row).getId()
                    : row instanceof MainSecHouse ? ((MainSecHouse) row).getId()
                    : ((TentHouse) row).getId()));
        }
        return ids;
    }

    // ---- one test a job ----

    @Test
    public void detailsLoadTheDetailPageOfTheirTypeAndTheBridgeClosesThem() throws Exception {
        // Type 1 loads the new-house page with housingId; types 2 and 3 load the second-hand and
        // rental pages with apartmentId.
        assertEquals("http://house.example/new/ap/p/detail?housingId=1001", loaded(details("1", "1001")));
        assertEquals("http://house.example/second/ap/p/detail?apartmentId=2003", loaded(details("2", "2003")));
        Activity rent = details("3", "3004");
        assertEquals("http://house.example/second/ap/p/rent/detail?apartmentId=3004", loaded(rent));
        // The page's historyBack call finishes the screen.
        AppRun.js(rent, "historyBack");
        assertTrue(rent.isFinishing());
    }

    @Test
    public void detailsBridgeOpensTheBuildingsPages() throws Exception {
        Activity page = details("1", "1003");
        // Each bridge call returns the screen it opened; all four calls start from the same
        // details page.
        Activity info = AppRun.js(page, "housingInfo", "1003", "中海国际社区");
        assertTrue(info instanceof BuildingInfoActivity);
        assertTrue(AppRun.texts(info).contains("中海国际社区"));

        Activity types = AppRun.js(page, "housingType", "1003", "中海国际社区");
        assertTrue(types instanceof MoreApartActivity);
        assertTrue(AppRun.texts(types).contains("二室一厅一卫  92㎡"));

        Activity news = AppRun.js(page, "getNews", "1003");
        assertTrue(news instanceof FloorNewsListActivity);
        // The test takes the adapter count minus 2 as the number of news rows, so 2 news entries
        // are shown.
        assertEquals(2, ((PullToRefreshListView) AppRun.view(news, "pull_to_refresh_lv")).getRefreshableView().getAdapter().getCount() - 2);

        Activity big = AppRun.js(page, "lookBigImgNew", "1003", "10032", "中海国际社区");
        assertTrue(big instanceof ShowImageViewActivity);
        // The caption 2/3 gives the opened image's place among the building's three.
        assertTrue(AppRun.texts(big).containsAll(Arrays.asList("中海国际社区", "2/3", "二室一厅一卫", "92㎡")));
    }

    @Test
    public void detailsBridgeAsksTheAgent() throws Exception {
        Activity conversation = AppRun.js(details("2", "2003"), "ask", "1", "张伟");
        assertTrue(conversation instanceof ConversationActivity);
        assertTrue(AppRun.texts(conversation).contains("张伟"));
    }

    @Test
    public void aLinkToAnotherHostOpensOutsideThePageWithTheBridge() {
        Activity page = details("1", "1001");
        WebView web = (WebView) page.findViewById(R.id.webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A link to the same host stays in the WebView and returns false.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://house.example/new/ap/p/detail?housingId=1003"));
        // A link to another host returns true and is passed to an ACTION_VIEW intent carrying the
        // URL.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://elsewhere.example/page"));
        Intent out = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("http://elsewhere.example/page", out.getDataString());
    }

    @Test
    public void buildingInfoShowsTheFieldsOfTheBuilding() {
        Intent intent = new Intent();
        intent.putExtra("housingId", "1001");
        intent.putExtra("housingName", "万科城");
        Activity info = AppRun.launch(BuildingInfoActivity.class, intent);
        assertTrue(AppRun.texts(info).containsAll(Arrays.asList("万科城", "芝罘区青年南路133号", "2025年6月", "万科地产", "70年")));
        // The back row finishes the building screen.
        AppRun.click(info, "layout_back");
        assertTrue(info.isFinishing());
    }

    @Test
    public void moreApartRowOpensItsTypeWithCaptions() {
        Intent intent = new Intent();
        intent.putExtra("housingId", "1003");
        intent.putExtra("houseName", "中海国际社区");
        Activity types = AppRun.launch(MoreApartActivity.class, intent);
        // Tapping position 3 opens the third type's big image, 3/3, with its layout, area and
        // down-payment captions.
        Activity big = ptrItem(types, 3);
        assertTrue(big instanceof ShowImageViewActivity);
        assertTrue(AppRun.texts(big).containsAll(Arrays.asList("3/3", "三室二厅二卫", "126㎡", "参考首付：22万")));
    }

    @Test
    public void photosOpenTheTappedPhotoAndPageThrough() throws Exception {
        Activity page = details("1", "1003");
        // "0" is the tapped photo's index; the album then shows six photos in its grid.
        Activity photos = AppRun.js(page, "openPhoto", "1003", "0", "楼盘相册");
        assertTrue(photos instanceof PictureShowActivity);
        assertTrue(AppRun.texts(photos).contains("楼盘相册"));
        assertEquals(6, ((GridView) AppRun.view(photos, "gview")).getAdapter().getCount());
        // Grid position 4 opens the fifth photo, captioned 5/6.
        Activity big = AppRun.item(photos, "gview", 4);
        assertTrue(big instanceof ShowImageViewActivity);
        assertTrue(AppRun.texts(big).contains("5/6"));
        ((ViewPager) AppRun.view(big, "pager")).setCurrentItem(5);
        // The caption follows the pager only after the main looper runs, giving 6/6 for index 5.
        AppRun.pump();
        assertTrue(AppRun.texts(big).contains("6/6"));
        AppRun.click(big, "layout_back");
        assertTrue(big.isFinishing());
    }

    @Test
    public void floorNewsPagesAndOpensTheNewsPage() {
        Activity news = AppRun.launch(FloorNewsListActivity.class, new Intent());
        PullToRefreshListView list = (PullToRefreshListView) AppRun.view(news, "pull_to_refresh_lv");
        // The first page holds 10 news rows.
        assertEquals(10, list.getRefreshableView().getAdapter().getCount() - 2);
        for (int page = 2; page <= 4; page++) {
            // Three pull-ups; the total stops at 26, and the pull that finds nothing shows the
            // empty toast.
            AppRun.pull(news, "pull_to_refresh_lv", false);
        }
        assertEquals(26, list.getRefreshableView().getAdapter().getCount() - 2);
        assertEquals("无数据！", AppRun.latestToast());
        // Position 26 opens news 26, the last loaded entry, in the web screen.
        Activity web = ptrItem(news, 26);
        assertTrue(web instanceof UrlWebActivity);
        assertEquals("http://news.example/news/ap/p/news/detail?newsId=26", loaded(web));
    }

    @Test
    public void webPagesLoadTheirUrlsAndTheirBackButtonsCloseThem() {
        Intent intent = new Intent();
        intent.putExtra("title", "知识库");
        intent.putExtra("url", "http://house.example/news/ap/p/knowledge/detail?knowledgeId=3");
        Activity url = AppRun.launch(UrlWebActivity.class, intent);
        assertTrue(AppRun.texts(url).contains("知识库"));
        assertEquals("http://house.example/news/ap/p/knowledge/detail?knowledgeId=3", loaded(url));
        Activity about = AppRun.launch(AboutOursActivity.class, new Intent());
        assertEquals("http://portal.example/index/ap/p/about", loaded(about));
        Activity price = AppRun.launch(CheckHouPricesActivity.class, new Intent());
        assertEquals("http://portal.example/home/ap/p/housing/price", loaded(price));
        // Each back row finishes only its own screen; all three stay open until then.
        for (Activity web : new Activity[]{url, about, price}) {
            AppRun.click(web, "layout_back");
            assertTrue(web.getClass().getSimpleName(), web.isFinishing());
        }
    }

    @Test
    public void myAttentionShowsTheHousesMarkedOnTheirDetailsPages() throws Exception {
        // Arguments are id, house type and a flag: "1" marks and "0" unmarks, as the removal below
        // shows.
        AppRun.js(details("1", "1005"), "attentionHouseNew", "1005", "0", "1");
        AppRun.js(details("2", "2003"), "attentionHouseNew", "2003", "1", "1");
        Activity attention = mine("layout_my_attention");
        assertTrue(AppRun.texts(attention).containsAll(Arrays.asList("我的关注", "恒大翡翠华庭")));
        // The default tab lists the marked new house; the second-hand tab lists the other mark.
        AppRun.click(attention, "layout_sec_house");
        assertTrue(AppRun.texts(attention).contains("大海阳小区 3室2厅 诚心出售"));
        Activity opened = AppRun.item(attention, "lv_user", 0);
        // The row opens the second-hand details page of 2003.
        assertEquals("http://house.example/second/ap/p/detail?apartmentId=2003", loaded(opened));

        // Unmarking from the opened page removes the entry, so a freshly opened list shows no rows
        // and the empty toast.
        AppRun.js(opened, "attentionHouseNew", "2003", "1", "0");
        attention = mine("layout_my_attention");
        AppRun.click(attention, "layout_sec_house");
        assertEquals(new ArrayList<String>(), shownIds(attention));
        assertEquals("无数据！", AppRun.latestToast());
    }

    // ---- the rules ----

    @Test
    public void attentionAndCollectionAreKeptApartByKindAndHouseTypeOneEntryEachAndRemovable() throws Exception {
        Activity page = details("1", "1001");
        AppRun.js(page, "attentionHouseNew", "1001", "0", "1");
        // Marking the same house twice still stores one entry.
        AppRun.js(page, "attentionHouseNew", "1001", "0", "1");
        AppRun.js(page, "collectHouseNew", "1001", "1", "1");
        AppRun.js(page, "collectHouseNew", "1001", "2", "1");
        // Per these asserts, attention of type 0 is kept under (8, 9), collection of type 1 under
        // (88, 99) and collection of type 2 under (88, 999); no key pair holds another's entries.
        assertEquals(Arrays.asList("1001"), stored(8, 9));
        assertEquals(new ArrayList<String>(), stored(88, 9));
        assertEquals(Arrays.asList("1001"), stored(88, 99));
        assertEquals(Arrays.asList("1001"), stored(88, 999));
        assertEquals(new ArrayList<String>(), stored(8, 99));
        // houseFavor answers by loading showAttSta(attention, collection) for the id and type:
        // type 0 has attention only, type 1 collection only.
        AppRun.js(page, "houseFavor", "1001", "0");
        assertEquals("javascript:showAttSta(1,0)", loaded(page));
        AppRun.js(page, "houseFavor", "1001", "1");
        assertEquals("javascript:showAttSta(0,1)", loaded(page));

        // After both are unmarked only the type-2 collection remains, and houseFavor reports 0,0
        // for type 0.
        AppRun.js(page, "attentionHouseNew", "1001", "0", "0");
        AppRun.js(page, "collectHouseNew", "1001", "1", "0");
        AppRun.js(page, "houseFavor", "1001", "0");
        assertEquals("javascript:showAttSta(0,0)", loaded(page));
        assertEquals(new ArrayList<String>(), stored(8, 9));
        assertEquals(new ArrayList<String>(), stored(88, 99));
        assertEquals(Arrays.asList("1001"), stored(88, 999));
    }

    @Test
    public void signUpChecksNameAndAnElevenDigitPhoneAndAnswersARepeatWith4() throws Exception {
        Activity page = details("2", "2005");
        AppRun.js(page, "userMessage", "2005", "2", "预约看房");
        // The dialog shows its title and the label passed as the third argument.
        assertTrue(AppRun.texts(page).containsAll(Arrays.asList("免费报名", "预约看房")));
        String[][] wrong = {{"", "13563509999", "请输入姓名！"}, {"李雷", "", "请输入手机号码！"},
                {"李雷", "1356350999", "请正确的输入您的手机号码!"}};
        for (String[] w : wrong) {
            // The fields keep their last typed values, so after the loop the name is still filled
            // and only the phone needs retyping.
            AppRun.type(page, "et_name", w[0]);
            AppRun.type(page, "et_phone", w[1]);
            AppRun.click(page, "tv_dialog_sure");
            assertEquals(w[2], AppRun.latestToast());
        }
        AppRun.type(page, "et_phone", "13563509999");
        AppRun.click(page, "tv_dialog_sure");
        assertEquals("报名成功!", AppRun.latestToast());

        // A second sign-up for the same listing, here with an empty label, is refused with the
        // already-joined toast.
        AppRun.js(page, "userMessage", "2005", "2", "");
        AppRun.type(page, "et_name", "李雷");
        AppRun.type(page, "et_phone", "13563509999");
        AppRun.click(page, "tv_dialog_sure");
        assertEquals("已加入!", AppRun.latestToast());
    }

    @Test
    public void theVActionsGetExactlyTheStoredIds() throws Exception {
        Activity page = details("1", "1001");
        // Three collections of type 0, then 1007 is removed, leaving 1001 and 1004.
        for (String id : new String[]{"1001", "1007", "1004"}) {
            AppRun.js(page, "collectHouseNew", id, "0", "1");
        }
        AppRun.js(page, "attentionHouseNew", "1009", "0", "1");
        AppRun.js(page, "collectHouseNew", "1007", "0", "0");
        AppRun.js(page, "collectHouseNew", "3008", "2", "1");
        Activity collection = mine("layout_my_collect");
        assertTrue(AppRun.texts(collection).contains("我的收藏"));
        // Here 1004, added after 1001, is stored first.
        assertEquals(Arrays.asList("1004", "1001"), stored(88, 9));
        // The collection tab shows the same ids in the same order as stored.
        assertEquals(stored(88, 9), shownIds(collection));
        AppRun.click(collection, "layout_tent_house");
        // The type-2 collection shows under the rental tab, and the second-hand tab stays empty.
        assertEquals(Arrays.asList("3008"), shownIds(collection));
        AppRun.click(collection, "layout_sec_house");
        assertEquals(new ArrayList<String>(), shownIds(collection));
        // The attention list holds 1009 and not the collected 1004, so the two kinds are kept
        // apart.
        assertFalse(shownIds(mine("layout_my_attention")).contains("1004"));
    }
}
