/*
 * Obtains the device position through Android's LocationManager and keeps the latest longitude and
 * latitude as strings in static fields. startLocation checks three runtime permissions and asks
 * for them if any is missing. Otherwise it picks a provider and registers the shared listener,
 * which overwrites lng and lat on each fix; stopLocation unregisters that listener. Callers poll
 * getLng and getLat, which stay null until a first fix arrives.
 */
package com.qf.ytreal.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import java.util.List;

/**
 * 本机定位模块
 *
 */
public class LSystemLocation {
    private static LSystemLocation instance;
    public static LSystemLocation getInstance(){
        if(null==instance){
            instance = new LSystemLocation();
        }
        return instance;
    }
    private LSystemLocation(){};

    /**
     * Set only by startLocation once permissions are held; findProvider and stopLocation depend on
     * it.
     */
    private static LocationManager locationManager;
    private static String lng = null;
    private static String lat = null;

    /**
     * Request code passed to requestPermissions, so the activity's permission result arrives
     * tagged with this code.
     */
    private static final int authBaseRequestCode = 1;
    private static final String[] authBaseArr = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};

    public static void startLocation(final Activity context){//调用本机定位

        // When a permission is missing, this call only requests it and starts nothing;
        // startLocation must be called again after the grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasBasePhoneAuth(context)) {//判断权限
            context.requestPermissions(authBaseArr, authBaseRequestCode);
        }else {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            String locationProvider = findProvider();
            // Updates come at most every 3000 ms, with a minimum distance of 0 so no movement is
            // needed between them.
            locationManager.requestLocationUpdates(locationProvider,
                    3000, 0, locationListener);//开始定位
        }

    }

    public static String getLng(){return lng;}

    public static String getLat(){return lat;}

    public static void stopLocation(final Activity context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasBasePhoneAuth(context)) {//判断权限
            context.requestPermissions(authBaseArr, authBaseRequestCode);
        }else {
            // Null when startLocation never reached the registration branch, in which case removal
            // is skipped.
            if(locationManager != null){
                locationManager.removeUpdates(locationListener);
            }
        }
    }


    private static boolean hasBasePhoneAuth(Activity activity) {//判断权限
        PackageManager pm = activity.getPackageManager();
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, activity.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }



    /**
     * 定位当前用户所在地信息
     */
    private static String findProvider() {
        List<String> locProviderList = locationManager.getProviders(true);//所有已启用的定位模块
        //只选用一种定位方式
        for (String provider : locProviderList) {//android原生网络定位（优先）
            if(provider.equals(LocationManager.NETWORK_PROVIDER)) {
                return LocationManager.NETWORK_PROVIDER;
            }
        }

        for (String provider : locProviderList) {//GPS定位
            if(provider.equals(LocationManager.GPS_PROVIDER)) {
                return LocationManager.GPS_PROVIDER;
            }
        }

        // Neither network nor GPS is enabled, so the passive provider is used; it only reports
        // fixes that other apps request.
        return LocationManager.PASSIVE_PROVIDER;
    }

    protected static final LocationListener locationListener = new LocationListener() {

        /**
         * <p>Description: Android原生定位开启监听</p>
         *
         */
        @Override
        public void onLocationChanged(Location location) {//当前位置改变
            lng = "" + location.getLongitude();
            lat = "" + location.getLatitude();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {//定位状态变化
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
}
