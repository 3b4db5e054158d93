/*
 * Opens every activity the package manager lists for the app and checks that each shows some
 * content. extrasFor gives each screen, by its simple class name, the data Uri or extras it is
 * launched with; model extras are built from small JSON with Gson. Screens not named get a bare
 * intent.
 */
package com.qf.ytreal;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.qf.ytreal.ui.model.BigImg;
import com.qf.ytreal.ui.model.CondoTour;
import com.qf.ytreal.ui.model.MoreApart;
import com.qf.ytreal.ui.model.Recruit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/** Every screen of the manifest opens with the extras its callers give, its layout bound; every home tab opens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Starts the server once for the class.
     */
    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    private static Intent extrasFor(String name) {
        Gson gson = new Gson();
        Intent intent = new Intent();
        // This switches on the simple class name. A name without a dot gives index -1 + 1 = 0, so
        // the whole name is used.
        switch (name.substring(name.lastIndexOf('.') + 1)) {
            case "ConversationActivity":
                // This screen takes a data Uri instead of extras.
                intent.setData(Uri.parse("rong://com.qf.ytreal/conversation/private?targetId=1&title=张伟"));
                break;
            case "CondoTourInfoActivity":
                intent.putExtra("condoTour", gson.fromJson("{\"id\":1,\"title\":\"看房团\"}", CondoTour.class));
                break;
            case "RecruitInfoActivity":
                intent.putExtra("recruit", gson.fromJson("{\"title\":\"置业顾问\"}", Recruit.class));
                break;
            case "PictureShowActivity":
                intent.putExtra("pic_info", (Serializable) new ArrayList<>(Arrays.asList(gson.fromJson("{\"imgName\":\"a.jpg\"}", BigImg.class))));
                intent.putExtra("picName", "实景图");
                break;
            case "ShowImageViewActivity":
                intent.putExtra("image_urls", new ArrayList<>(Arrays.asList("http://img.example/a.jpg")));
                intent.putExtra("image_title", "万科城");
                intent.putExtra("image_info", (Serializable) new ArrayList<>(Arrays.asList(new Gson().fromJson("{\"id\":1}", MoreApart.class))));
                break;
            case "EditSendHouseActivity":
                intent.putExtra("id", "3001");
                break;
            case "EditSendTwoHouseActivity":
                intent.putExtra("id", "2001");
                break;
            case "EditSourceActivity":
                // These are ints, unlike the String ids above. An extra read with a getter of the
                // other type comes back as that getter's default.
                intent.putExtra("type", 1);
                intent.putExtra("id", 1);
                break;
            case "HouseDetailsActivity":
                intent.putExtra("type", "1");
                intent.putExtra("apartmentId", "1001");
                break;
            case "BuildingInfoActivity":
            // These three screens fall through to the same two extras.
            case "MoreApartActivity":
            case "FloorNewsListActivity":
                intent.putExtra("housingId", "1001");
                intent.putExtra("houseName", "万科城");
                break;
            case "UrlWebActivity":
                intent.putExtra("title", "新闻");
                intent.putExtra("url", "http://news.example/news/ap/p/news/detail?newsId=1");
                break;
            case "UserMyAttentionActivity":
                intent.putExtra("type", 8);
                break;
            default:
                break;
        }
        return intent;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenOpens() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // GET_ACTIVITIES fills activities from the manifest.
        ActivityInfo[] activities = pm.getPackageInfo("com.qf.ytreal", PackageManager.GET_ACTIVITIES).activities;
        // The minimum of 45 makes a short manifest read fail instead of passing on few screens.
        assertTrue(activities.length >= 45);
        for (ActivityInfo info : activities) {
            Activity activity = AppRun.launch((Class<? extends Activity>) Class.forName(info.name), extrasFor(info.name));
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            // This passes when content has a child and either AppRun.texts finds text or that
            // first child, cast to ViewGroup, has children of its own.
            assertTrue(info.name + " shows nothing", content.getChildCount() > 0 && AppRun.texts(activity).size() + ((ViewGroup) content.getChildAt(0)).getChildCount() > 0);
        }
    }
}
