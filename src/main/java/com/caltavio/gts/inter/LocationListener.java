/*
 * Listener for Baidu location results: a changed city name, or nearby POIs with the location.
 */
package com.caltavio.gts.inter;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;

import java.util.List;

public interface LocationListener {
    void onCityChanged(String city);
    void onLocationReceived(List<Poi> pois, BDLocation result);
}
