/*
 * Opens ShowImageViewActivity to browse a list of image URLs starting at a given index; the second
 * overload also passes a title and a MoreApart list.
 */
package com.qf.ytreal.utils;

import android.app.Activity;
import android.content.Intent;

import com.qf.ytreal.activity.ShowImageViewActivity;
import com.qf.ytreal.ui.model.MoreApart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览工具类
 */
public class ShowImageUtils {


    /**
     * 图片浏览，详细参数参考ShowImageViewActivity
     */
    public static void imageBrower(int position, Activity activity, ArrayList<String> urls){
        Intent intent = new Intent(activity, ShowImageViewActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        activity.startActivity(intent);
    }

    public static void imageBrower(int position, Activity activity, ArrayList<String> urls,String houseName, List<MoreApart> mMoreApartList){
        Intent intent = new Intent(activity, ShowImageViewActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_title", houseName);
        // The cast is needed because putExtra has no List overload, and it throws
        // ClassCastException if the list given is not Serializable.
        intent.putExtra("image_info", (Serializable)mMoreApartList);
        intent.putExtra("image_index", position);
        activity.startActivity(intent);
    }

}
