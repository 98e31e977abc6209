/*
 * Singleton that turns numbers, numeric strings and Number objects into display strings: whole
 * numbers, three decimals, two decimals with or without thousands grouping, and percentages. Each
 * style's DecimalFormat is built on first use and then reused by every overload of that style. The
 * percent formatter is shared and reconfigured on each call. String overloads parse with
 * Double.parseDouble and return a fixed zero string for null or unparsable input.
 */
package com.caltavio.utilslibrary.format;

import com.caltavio.commonlibrary.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 数字格式化工具。
 */
public class NumberFormatter {

    /**
     * Shared by both formatPercent overloads, and each call resets its maximum fraction digits,
     * which is why those methods are synchronized.
     */
    private NumberFormat percentFormat = NumberFormat.getPercentInstance();

    public static volatile NumberFormatter instance;
    private DecimalFormat integerFormat;
    private DecimalFormat fractionFormat;
    private DecimalFormat groupedFormat;
    private DecimalFormat plainFormat;

    /**
     * Double-checked locking on the volatile field: the outer check skips the lock once the
     * instance exists, and the inner check stops two threads from each constructing one.
     */
    public static NumberFormatter getInstance() {
        if (instance == null) {
            synchronized (NumberFormatter.class) {
                if (instance == null) {
                    instance = new NumberFormatter();
                }
            }
        }
        return instance;
    }

    /**
     * 格式化成无小数点的整数。
     */
    public String formatInteger(String source) {

        if (source == null) {
            return "0";
        }

        try {
            // Pattern "#" keeps no fraction digits and rounds half-even, so "2.5" gives "2" and
            // "3.5" gives "4"; input like "abc" throws NumberFormatException and yields "0".
            double value = Double.parseDouble(source);
            if (integerFormat == null) {
                integerFormat = new DecimalFormat("#");
            }
            return integerFormat.format(value);
        } catch (Exception e) {
            return "0";
        }
    }

    public String formatInteger(long source) {

        if (integerFormat == null) {
            integerFormat = new DecimalFormat("#");
        }
        return integerFormat.format(source);
    }

    /**
     * DecimalFormat.format(Object) accepts Number values; any other type throws
     * IllegalArgumentException, which this overload does not catch.
     */
    public String formatInteger(Object source) {

        if (source == null) {
            return "0";
        }

        if (integerFormat == null) {
            integerFormat = new DecimalFormat("#");
        }
        return integerFormat.format(source);
    }

    /**
     * 格式化成小数点后3位。
     */
    public String formatThreeDecimals(long source) {
        if (fractionFormat == null) {
            // Pattern "##0.000" prints exactly three decimals and at least one integer digit, so 5
            // becomes "5.000" and 0.4 becomes "0.400".
            fractionFormat = new DecimalFormat("##0.000");
        }
        return fractionFormat.format(source);
    }

    public String formatThreeDecimals(Object source) {

        if (source == null) {
            return "0.000";
        }

        if (fractionFormat == null) {
            fractionFormat = new DecimalFormat("##0.000");
        }
        return fractionFormat.format(source);
    }

    public String formatThreeDecimals(String source) {

        if (source == null) {
            return "0.000";
        }

        String result;
        try {
            double s = Double.parseDouble(source);
            if (fractionFormat == null) {
                fractionFormat = new DecimalFormat("##0.000");
            }
            result = fractionFormat.format(s);
        } catch (Exception e) {
            result = "0.000";
        }
        return result;
    }

    /**
     * 格式化成千分位，且小数点后有2位。
     * 例如: 1,400.00;  2,123.45
     */
    public String formatGrouped(long source) {
        if (groupedFormat == null) {
            // "##,##0.00" groups every three integer digits, so 1234567.891 becomes
            // "1,234,567.89"; the separators come from the default locale's symbols.
            groupedFormat = new DecimalFormat("##,##0.00");
        }
        return groupedFormat.format(source);
    }

    public String formatGrouped(double source) {
        if (groupedFormat == null) {
            groupedFormat = new DecimalFormat("##,##0.00");
        }
        return groupedFormat.format(source);
    }

    public String formatGrouped(String source) {

        if (source == null) {
            return "0.00";
        }

        String result;
        try {
            double s = Double.parseDouble(source);
            if (groupedFormat == null) {
                groupedFormat = new DecimalFormat("##,##0.00");
            }
            result = groupedFormat.format(s);
        } catch (Exception e) {
            result = "0.00";
        }
        return result;
    }

    /**
     * 格式化成两位小数且没有分位符 eg :3582.437 -> 3582.44
     */
    public String formatTwoDecimals(long source) {
        if (plainFormat == null) {
            // Same two decimals without grouping, so 3582.437 becomes "3582.44" and 7 becomes
            // "7.00".
            plainFormat = new DecimalFormat("##0.00");
        }
        return plainFormat.format(source);
    }

    public String formatTwoDecimals(double source) {
        if (plainFormat == null) {
            plainFormat = new DecimalFormat("##0.00");
        }
        return plainFormat.format(source);
    }

    public String formatTwoDecimals(String source) {

        if (source == null) {
            return "0.00";
        }

        String result;
        try {
            double s = Double.parseDouble(source);
            if (plainFormat == null) {
                plainFormat = new DecimalFormat("##0.00");
            }
            result = plainFormat.format(s);
        } catch (Exception e) {
            result = "0.00";
        }
        return result;
    }

    public String formatGrouped(Object source) {
        if (source == null) {
            return "0.00";
        }
        if (groupedFormat == null) {
            groupedFormat = new DecimalFormat("##,##0.00");
        }
        return groupedFormat.format(source);
    }

    /**
     * 去掉小数部分尾部的0；为空则返回0
     */
    public String stripTrailingZeros(String s) {
        if (StringUtils.isEmpty(s)) {
            return "0";
        } else {
            // Zeros are stripped only when a '.' appears after the first character, so "100" stays
            // "100", "12.500" becomes "12.5", and "12.000" becomes "12." and then "12".
            if (s.indexOf(".") > 0) {
                s = s.replaceAll("0+?$", "");//去掉多余的0
                s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
            return s;
        }
    }

    /**
     * Synchronized so that setting the limit and formatting cannot interleave with another call;
     * with two digits, 0.125 becomes "12.5%" because trailing zeros are not forced.
     */
    public synchronized String formatPercent(Object number) {
        percentFormat.setMaximumFractionDigits(2);
        return percentFormat.format(number);
    }

    /**
     * The digit limit persists on the shared formatter but is overwritten by every call; digits 0
     * turns 0.125 into "12%" by half-even rounding.
     */
    public synchronized String formatPercent(Object number, int digits) {
        percentFormat.setMaximumFractionDigits(digits);
        return percentFormat.format(number);
    }

}
