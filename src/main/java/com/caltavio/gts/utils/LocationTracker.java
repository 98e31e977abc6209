/*
 * Starts Baidu location updates as soon as it is constructed and forwards every fix, with its POI
 * list, to the supplied LocationListener until stopLocation is called. The client is built from
 * the application context and uses bd09ll coordinates, a 5000 ms scan span, GPS, and altitude,
 * address and POI results.
 */
package com.caltavio.gts.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.caltavio.gts.inter.LocationListener;

import java.util.ArrayList;
import java.util.List;

public class LocationTracker {
    private Context context;
    private LocationClient locationClient = null;
    private List<Poi> poiList = new ArrayList<>();
    private LocationListener callback;
    private LocationReceiver listener = new LocationReceiver();

    public LocationTracker(Context context, LocationListener listener) {

        this.context = context;
        this.callback = listener;
        startLocation();
    }

    private void startLocation() {
        // Using the application context keeps the client from holding on to the caller's context.
        locationClient = new LocationClient(this.context.getApplicationContext());
        locationClient.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedLocationPoiList(true);
        //设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
//设置返回经纬度坐标类型
        option.setCoorType("bd09ll");
//设置发起定位请求的间隔，单位ms
        option.setScanSpan(5000);
//设置是否需要地址信息
        option.setIsNeedAddress(true);
//设置是否需要地址描述
        option.setIsNeedLocationDescribe(true);
//设置是否需要设备方向结果
        option.setNeedDeviceDirect(false);
//设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
//设置stop的时候是否不杀死定位进程
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
//设置是否不收集CRASH信息
        option.SetIgnoreCacheException(true);
//设置是否使用gps
        option.setOpenGps(true);

//设置定位结果是否包含海拔信息
        option.setIsNeedAltitude(true);
//设置是否需要POI结果
        option.setIsNeedLocationPoiList(true);
        // The option is applied before start, so the first request already uses it.
        locationClient.setLocOption(option);
//发起定位请求
        locationClient.start();
    }

    public void stopLocation() {
        // Stops updates; the listener stays registered on this client.
        locationClient.stop();
    }

    public class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // 获取POI信息
            poiList = location.getPoiList();
            // Each fix replaces poiList, so the field keeps only the newest fix's POIs, and the
            // callback receives both the list and the full location.
            callback.onLocationReceived(poiList, location);
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            float radius = location.getRadius();
            String coorType = location.getCoorType();
            int errorCode = location.getLocType();
        }
    }

}
