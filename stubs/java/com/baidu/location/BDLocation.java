// Stand-in for Baidu's location result (com.baidu.location, device service, not served): the values
// the app reads. Type 61 is a position, 62 none.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    private double latitude;
    private double longitude;
    private String coorType;
    private int locType = 62;

    /** Reads "latitude,longitude"; anything else gives no position. */
    static BDLocation fromSetting(String setting, String coorType) {
        BDLocation location = new BDLocation();
        location.coorType = coorType;
        String[] parts = setting == null ? new String[0] : setting.split(",");
        if (parts.length == 2) {
            try {
                location.latitude = Double.parseDouble(parts[0].trim());
                location.longitude = Double.parseDouble(parts[1].trim());
                location.locType = 61;
            } catch (NumberFormatException e) {
                location.latitude = location.longitude = 0;
            }
        }
        return location;
    }

    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return 0f;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return locType;
    }
}
