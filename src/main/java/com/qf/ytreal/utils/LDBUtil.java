/*
 * Keeps favourite and followed entries as one JSON array of PerInterest records in the DB_CF
 * preference file, each identified by the triple of perInType, houseType and houseId. Every method
 * reads the whole array through LMyUser and parses it with Gson, and every write rewrites the
 * entire array. isExistHouse is the shared membership test that addHouse and delHouse call before
 * changing anything, so these methods store a triple at most once.
 */
package com.qf.ytreal.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qf.ytreal.ui.model.PerInterest;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存中心
 */
public class LDBUtil {

    /**
     * Created lazily on the first getInstance call; the object holds no state, so all data lives
     * in preferences.
     */
    private static LDBUtil instance;
    public static LDBUtil getInstance(){
        if(null==instance){
            instance = new LDBUtil();
        }
        return instance;
    }
    private LDBUtil(){};

    /**
     * 新增一条关注/收藏
     * @param context
     * @param perInType
     * @param houseType
     * @param houseId
     */
    public void addHouse(Context context,int perInType,int houseType,int houseId){
        // Skips the write when the triple is already stored, so repeated adds leave one entry.
        if(!isExistHouse(context,perInType,houseType,houseId)){
            List<PerInterest> perInterestList = new ArrayList<>();
            // The new entry goes first and the saved list is appended after it, so the array stays
            // newest first; adding (1,2,5) to [(1,2,3)] saves [(1,2,5),(1,2,3)].
            perInterestList.add(new PerInterest(perInType,houseType,houseId));
            String data = (new LMyUser(context,LMyUser.DB_CF)).getData();
            if(!TextUtils.isEmpty(data)) {
                List<PerInterest> perInterestListTemp =  new Gson().fromJson(data,
                        new TypeToken<List<PerInterest>>() {
                        }.getType());
                perInterestList.addAll(perInterestListTemp);
            }
            (new LMyUser(context,LMyUser.DB_CF)).setData(new Gson().toJson(perInterestList));
        }
    }

    /**
     * 删除一条关注/收藏
     * @param context
     * @param perInType
     * @param houseType
     * @param houseId
     */
    public void delHouse(Context context,int perInType,int houseType,int houseId){
        // The list is only read and rewritten when the triple exists, so the data here is never
        // empty.
        if(isExistHouse(context,perInType,houseType,houseId)){
            String data = (new LMyUser(context,LMyUser.DB_CF)).getData();

            List<PerInterest> perInterestList =  new Gson().fromJson(data,
                    new TypeToken<List<PerInterest>>() {
                    }.getType());
            for(PerInterest perInterest : perInterestList){
                // Only the first match is removed, which is enough because addHouse never stores a
                // triple twice.
                if(perInType==perInterest.getPerInType()&&houseType==perInterest.getHouseType()&&houseId==perInterest.getHouseId()){
                    // Breaking right after the removal is required, because continuing the
                    // for-each over a list changed this way would throw
                    // ConcurrentModificationException.
                    perInterestList.remove(perInterest);
                    break;
                }
            }

            (new LMyUser(context,LMyUser.DB_CF)).setData(new Gson().toJson(perInterestList));
        }
    }

    /**
     * 获取某一用户所有关注/收藏信息
     * @param context
     * @param perInType
     * @return
     */
    public String getHouse(Context context,int perInType,int houseType){
        // This collects the house ids for one perInType and houseType as strings, newest first.
        List<String> ids = new ArrayList<>();
        String data = (new LMyUser(context,LMyUser.DB_CF)).getData();
        if(!TextUtils.isEmpty(data)) {
            List<PerInterest> perInterestList =  new Gson().fromJson(data,
                    new TypeToken<List<PerInterest>>() {
                    }.getType());
            for(PerInterest perInterest : perInterestList){
                if(perInType==perInterest.getPerInType()&&houseType==perInterest.getHouseType()){
                    // Ids become strings here so the list can be handed to LFormat.listToString,
                    // whose result is returned as is.
                    ids.add(perInterest.getHouseId() + "");
                }
            }
        }
        return LFormat.listToString(ids);
    }

    /**
     * 查询某一用户收藏中是否存在该信息
     * @param context
     * @param perInType
     * @param houseType
     * @param houseId
     * @return
     */
    public boolean isExistHouse(Context context,int perInType,int houseType,int houseId){
        // Each call re-reads and re-parses the full array, so addHouse and delHouse parse it twice
        // per change.
        String data = (new LMyUser(context,LMyUser.DB_CF)).getData();
        if(!TextUtils.isEmpty(data)) {
            List<PerInterest> perInterestList =  new Gson().fromJson(data,
                    new TypeToken<List<PerInterest>>() {
                    }.getType());
            for(PerInterest perInterest : perInterestList){
                if(perInType==perInterest.getPerInType()&&houseType==perInterest.getHouseType()&&houseId==perInterest.getHouseId()){
                    return true;
                }
            }
        }
        return false;
    }
}
