/*
 * Keeps a single ComMessageEntity in preferences as JSON: setCom serializes it with Gson and
 * stores it through SPUtils under one fixed key, and getCom reads that string back and parses it.
 */
package com.qf.ytreal.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.qf.ytreal.ui.model.ComMessageEntity;

public class DataSPUtils {
    private String COMMESSAGE = "COMMESSAGE" ;

    private Context mContext ;
    public DataSPUtils(Context context){
        mContext = context;
    }

    public ComMessageEntity getCom(){
        String settingsStr = SPUtils.getString(mContext,COMMESSAGE,"");
        ComMessageEntity entity = new Gson().fromJson(settingsStr, ComMessageEntity.class);
        return entity;
    }


    public void setCom(ComMessageEntity entity){
        SPUtils.setString(mContext,COMMESSAGE,new Gson().toJson(entity));
    }
}
