// Stand-in for Baidu's location options (com.baidu.location, device service, not served): keeps the
// options the app sets; the stand-in client reads the coordinate type and the scan span.
package com.baidu.location;

public class LocationClientOption {
    /**
     * Only the high-accuracy mode exists in this stub, whereas Baidu's enum also offers
     * battery-saving and device-sensors modes.
     */
    public enum LocationMode {
        Hight_Accuracy
    }

    LocationMode mode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    int scanSpan;
    boolean needAddress, needDescribe, needDirect, notify, ignoreKill, needPoi, ignoreCache, openGps, needAltitude;

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        needDescribe = need;
    }

    public void setNeedDeviceDirect(boolean need) {
        needDirect = need;
    }

    public void setLocationNotify(boolean notify) {
        this.notify = notify;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        ignoreKill = ignore;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        needPoi = need;
    }

    public void SetIgnoreCacheException(boolean ignore) {
        ignoreCache = ignore;
    }

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public void setIsNeedAltitude(boolean need) {
        needAltitude = need;
    }
}
