/*
 * Persists the signed-in AgentModel and a list of PushMsg records as JSON strings through LMyUser,
 * in the USER and PUSH_MESSAGE preference files. Push messages are kept newest first and unique by
 * pushId. addPushMsg first calls delPushMsg, which uses isExits, then prepends the new message and
 * rewrites the whole array. setPushMsgReaded rewrites the array with one flag changed.
 */
package com.qf.ytreal.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qf.ytreal.ui.model.AgentModel;
import com.qf.ytreal.ui.model.PushMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 对用户信息相关接口
 */
public class LUserUtil {

    /**
     * Created lazily on first use; holds no state, so all data lives in preferences.
     */
    private static LUserUtil instance;
    public static LUserUtil getInstance(){
        if(null==instance){
            instance = new LUserUtil();
        }
        return instance;
    }
    private LUserUtil(){};


    public AgentModel getUser(Context activity){
        String data = (new LMyUser(activity,LMyUser.USER)).getData();
        if(!TextUtils.isEmpty(data)) {
            return new Gson().fromJson(data, AgentModel.class);
        }
        // Null when no user is saved, so callers must check before use.
        return null;
    }

    public void setUser(Context activity,AgentModel user){
        (new LMyUser(activity,LMyUser.USER)).setData(new Gson().toJson(user));
    }

    /**
     * Empties the whole USER file, so getUser returns null afterwards.
     */
    public void clearUser(Context activity){
        (new LMyUser(activity,LMyUser.USER)).clearData();
    }



    ///////////////////////////// push消息相关方法/////////////////////////////
    public List<PushMsg> getPushMsg(Context context){
        // Returns null rather than an empty list when nothing is stored.
        String data = (new LMyUser(context, LMyUser.PUSH_MESSAGE)).getData();
        if(!TextUtils.isEmpty(data)) {
            List<PushMsg> pushMessageList = new Gson().fromJson(data, new TypeToken<List<PushMsg>>() {
            }.getType());
            return pushMessageList;
        }
        return null;
    }

    public void addPushMsg(Context context,PushMsg mPushMessage){
        // Removing any entry with the same pushId first means re-adding replaces the old record,
        // including its read flag, and moves it to the front.
        delPushMsg(context, mPushMessage);
        List<PushMsg> pushMessageList = new ArrayList<>();
        pushMessageList.add(mPushMessage);
        String data = (new LMyUser(context,LMyUser.PUSH_MESSAGE)).getData();
        if(!TextUtils.isEmpty(data)) {
            List<PushMsg> pushMessageListTemp =  new Gson().fromJson(data,
                    new TypeToken<List<PushMsg>>() {
                    }.getType());
            pushMessageList.addAll(pushMessageListTemp);
        }
        (new LMyUser(context,LMyUser.PUSH_MESSAGE)).setData(new Gson().toJson(pushMessageList));
    }

    public void delPushMsg(Context context,PushMsg mPushMessage){
        if(isExits(context,mPushMessage)){
            String data = (new LMyUser(context,LMyUser.PUSH_MESSAGE)).getData();

            List<PushMsg> pushMessageList =  new Gson().fromJson(data,
                    new TypeToken<List<PushMsg>>() {
                    }.getType());
            for(PushMsg pushMsg : pushMessageList){
                if(pushMsg.getPushId() == mPushMessage.getPushId()){
                    // Only the first match is removed and the loop stops at once, since continuing
                    // the for-each after remove would throw ConcurrentModificationException.
                    pushMessageList.remove(pushMsg);
                    break;
                }
            }
            (new LMyUser(context,LMyUser.PUSH_MESSAGE)).setData(new Gson().toJson(pushMessageList));
        }
    }

    /**
     * Membership test by pushId alone; the message's other fields are ignored.
     */
    private boolean isExits(Context context,PushMsg mPushMessage){
        String data = (new LMyUser(context,LMyUser.PUSH_MESSAGE)).getData();
        if(!TextUtils.isEmpty(data)) {
            List<PushMsg> pushMessageList =  new Gson().fromJson(data,
                    new TypeToken<List<PushMsg>>() {
                    }.getType());
            for(PushMsg pushMsg : pushMessageList){
                if(pushMsg.getPushId() == mPushMessage.getPushId()){
                    return true;
                }
            }
        }
        return false;
    }

    public void setPushMsgReaded(Context context,int pushId){
        String data = (new LMyUser(context,LMyUser.PUSH_MESSAGE)).getData();
        if(!TextUtils.isEmpty(data)) {
            List<PushMsg> pushMessageList =null;
            if(!TextUtils.isEmpty(data)) {
                pushMessageList =  new Gson().fromJson(data,
                        new TypeToken<List<PushMsg>>() {
                        }.getType());
                for(PushMsg pushMsg : pushMessageList){
                    if(pushMsg.getPushId() == pushId){
                        // Only the first message with this pushId is marked, and the array is
                        // saved again even when no id matched.
                        pushMsg.setIsRead(true);
                        break;
                    }
                }
            }
            (new LMyUser(context,LMyUser.PUSH_MESSAGE)).setData(new Gson().toJson(pushMessageList));
        }
    }

    /**
     * Deletes every stored push message in one step.
     */
    public void clearPushMsg(Context context){
        (new LMyUser(context,LMyUser.PUSH_MESSAGE)).clearData();
    }
}
