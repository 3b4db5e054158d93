/*
 * Wraps one private SharedPreferences file whose name, given at construction, is also the single
 * key its string value is stored under.
 */
package com.qf.ytreal.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences本地读写接口
 */
public class LMyUser {

    /**
     * These file names are passed as db_name by LDBUtil and LUserUtil.
     */
    public final static String DB_CF = "my_favor_collect";
    public final static String USER = "my_agent";
    public final static String PUSH_MESSAGE = "push_msg";


    private SharedPreferences sp = null;
    private String db_name;

    public LMyUser(Context activity,String db_name) {
        this.db_name = db_name;
        sp = activity.getSharedPreferences(db_name, Context.MODE_PRIVATE);
    }

    public boolean dataExists(){
        return !(sp.getString(db_name,"")).equals("");
    }

    public void setData(String data){
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(db_name, data);
        // commit writes synchronously before returning.
        editor.commit();
    }

    public String getData(){
        return sp.getString(db_name, "");
    }

    public void clearData(){
        //清空sp数据
        SharedPreferences.Editor editor = sp.edit();
        // clear drops every key in this file, not only db_name.
        editor.clear();
        editor.commit();
    }

}
