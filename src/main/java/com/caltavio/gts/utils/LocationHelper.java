/*
 * Owns one Baidu LocationClient per instance, configured on creation with a cached high-accuracy
 * default option: bd09ll coordinates, a 3000 ms scan span, and address, description and POI
 * results. Callers register listeners, then start, request and stop through the wrapper. setOption
 * swaps the option but leaves the client stopped, so start must be called again afterwards. start
 * and stop share a lock, so a state check and the matching call are never split.
 */
package com.caltavio.gts.utils;

import android.content.Context;
import android.webkit.WebView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {

    private LocationClient client = null;
    private LocationClientOption defaultOption;
    private LocationClientOption customOption;
    private Object lock = new Object();

    /**
     * Builds the client from the given context and applies the default option before any start.
     */
    public LocationHelper(Context context) {
        synchronized (lock) {
            if (client == null) {
                this.client = new LocationClient(context);
                this.client.setLocOption(getDefaultOption());
            }
        }
    }

    /**
     * Returns false and registers nothing for a null listener.
     */
    public boolean addListener(BDAbstractLocationListener listener) {
        boolean result = false;
        if (listener != null) {
            this.client.registerLocationListener(listener);
            result = true;
        }
        return result;
    }

    public void removeListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            this.client.unRegisterLocationListener(listener);
        }
    }

    public String getVersion() {
        return this.client != null
                ? this.client.getVersion() : null;
    }

    /**
     * A running client is stopped before the new option is stored and applied, and it is not
     * restarted. A null option changes nothing and returns false.
     */
    public boolean setOption(LocationClientOption option) {
        boolean result = false;
        if (option != null) {
            if (client.isStarted()) {
                client.stop();
            }
            customOption = option;
            client.setLocOption(option);
            result = true;
        }

        return result;
    }

    public void enableAssistant(WebView webView) {
        if (this.client != null) {
            this.client.enableAssistantLocation(webView);
        }
    }

    public void disableAssistant() {
        if (this.client != null) {
            this.client.disableAssistantLocation();
        }
    }

    /**
     * Built once and cached, so changes made to the returned object are seen by every later call.
     */
    public LocationClientOption getDefaultOption() {
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.setCoorType("bd09ll"); //设置返回经纬度坐标类型
            defaultOption.setScanSpan(3000); //设置发起定位请求的间隔，单位ms
            defaultOption.setIsNeedAddress(true); //设置是否需要地址信息
            defaultOption.setIsNeedLocationDescribe(true); //设置是否需要地址描述
            defaultOption.setNeedDeviceDirect(false); //设置是否需要设备方向结果
            defaultOption.setLocationNotify(false); //设置是否当GPS有效时按照1S1次频率输出GPS结果
            defaultOption.setIgnoreKillProcess(true); //设置stop的时候是否不杀死定位进程
            defaultOption.setIsNeedLocationPoiList(true); //设置是否需要POI结果，可以在BDLocation.getPoiList()中得到
            defaultOption.SetIgnoreCacheException(false); //设置是否不收集CRASH信息
            defaultOption.setOpenGps(true); //设置是否开启Gps定位
            defaultOption.setIsNeedAltitude(false); //设置定位结果是否包含海拔信息
        }

        return defaultOption;
    }

    /**
     * Returns the option last passed to setOption, or a fresh option that has no effect on the
     * client until it is passed to setOption.
     */
    public LocationClientOption getCustomOption() {
        if (customOption == null) {
            customOption = new LocationClientOption();
        }

        return customOption;
    }

    /**
     * Calling start on a client that is already running does nothing.
     */
    public void start() {
        synchronized (lock) {
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    /**
     * Asks the client for a fix; results arrive through the registered listeners.
     */
    public void requestLocation() {
        if (client != null) {
            client.requestLocation();
        }
    }

    /**
     * Calling stop on a client that is already stopped does nothing.
     */
    public void stop() {
        synchronized (lock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }

    public LocationClient getClient() {
        return this.client;
    }

    public boolean isStarted() {
        return this.client.isStarted();
    }

    public boolean isHotSpotEnabled() {
        return this.client.requestHotSpotState();
    }
}
