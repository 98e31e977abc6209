/*
 * Classifies the device by Build.BRAND into one of four labels, which isHuawei, isXiaomi and
 * isVivo compare against; Honor devices count as Huawei. The brand is reread on every call, and
 * the singleton holds nothing but constant strings.
 */
package com.caltavio.utilslibrary;

import android.os.Build;

import com.caltavio.commonlibrary.utils.StringUtils;

public class DeviceBrand {
    private static DeviceBrand instance;
    private final String huaweiLabel = "HUAWEI";
    private final String xiaomiLabel = "XIAOMI";
    private final String othersLabel = "OTHERS";
    private final String vivoLabel = "VIVO";

    /**
     * Lowercase substrings matched against the lowercased brand.
     */
    public final String xiaomiKey = "xiaomi";
    public final String vivoKey = "vivo";
    public final String huaweiKey = "huawei";
    public final String honorKey = "honor";

    public static DeviceBrand getInstance() {
        if (instance == null) {
            synchronized (DeviceBrand.class) {
                if (instance == null) {
                    instance = new DeviceBrand();
                }
            }
        }

        return instance;
    }

    public String getBrand() {
        String brand = Build.BRAND;
        if (!StringUtils.isEmpty(brand)) {
            // The first matching key wins in this order, and a brand matching no key, or one
            // StringUtils.isEmpty reports as empty, becomes OTHERS.
            if (brand.toLowerCase().contains(huaweiKey) || brand.toLowerCase().contains(honorKey))
                return huaweiLabel;
            else if (brand.toLowerCase().contains(xiaomiKey)) return xiaomiLabel;
            else if (brand.toLowerCase().contains(vivoKey)) return vivoLabel;
            else return othersLabel;
        }
        return othersLabel;
    }

    public boolean isHuawei() {
        if (getBrand().equals(huaweiLabel)) return true;
        else return false;
    }

    public boolean isXiaomi() {
        if (getBrand().equals(xiaomiLabel)) return true;
        else return false;
    }

    public boolean isVivo() {
        if (getBrand().equals(vivoLabel)) return true;
        else return false;
    }
}
