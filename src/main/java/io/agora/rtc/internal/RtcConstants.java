/*
 * Holds integer error codes as constants in a nested class. Each constant is named ERROR_ followed
 * by its own value, so a code's name and value agree.
 */
package io.agora.rtc.internal;

public class RtcConstants {

  /**
   * Values fall in separate bands (the 100s, the 1000s, 10001, the 13000s and the 14000s) and skip
   * numbers within a band. Code that maps a received number to a constant must not assume every
   * value in a range exists. Adding a code means adding a field whose name repeats its value.
   */
  public static class ErrorCode {
    public static final int ERROR_100 = 100;
    public static final int ERROR_101 = 101;
    public static final int ERROR_102 = 102;
    public static final int ERROR_1002 = 1002;
    public static final int ERROR_1005 = 1005;
    public static final int ERROR_1006 = 1006;
    public static final int ERROR_1007 = 1007;
    public static final int ERROR_1101 = 1101;
    public static final int ERROR_1102 = 1102;
    public static final int ERROR_1104 = 1104;
    public static final int ERROR_1105 = 1105;
    public static final int ERROR_1106 = 1106;
    public static final int ERROR_1107 = 1107;
    public static final int ERROR_1108 = 1108;
    public static final int ERROR_1109 = 1109;
    public static final int ERROR_1110 = 1110;
    public static final int ERROR_1111 = 1111;
    public static final int ERROR_1112 = 1112;
    public static final int ERROR_1113 = 1113;
    public static final int ERROR_1114 = 1114;
    public static final int ERROR_1115 = 1115;
    public static final int ERROR_1116 = 1116;
    public static final int ERROR_1117 = 1117;
    public static final int ERROR_1118 = 1118;
    public static final int ERROR_1119 = 1119;
    public static final int ERROR_1120 = 1120;
    /**
     * 10001 stands alone between the 1000s band and the 13000s band.
     */
    public static final int ERROR_10001 = 10001;
    public static final int ERROR_13001 = 13001;
    public static final int ERROR_13006 = 13006;
    public static final int ERROR_13007 = 13007;
    public static final int ERROR_13008 = 13008;
    public static final int ERROR_13010 = 13010;
    public static final int ERROR_13013 = 13013;
    public static final int ERROR_13014 = 13014;
    public static final int ERROR_13015 = 13015;
    public static final int ERROR_13016 = 13016;
    public static final int ERROR_13017 = 13017;
    public static final int ERROR_13018 = 13018;
    public static final int ERROR_13019 = 13019;
    public static final int ERROR_13020 = 13020;
    /**
     * The 14000 band is the largest block, running from 14000 to 14050 with skipped values.
     */
    public static final int ERROR_14000 = 14000;
    public static final int ERROR_14001 = 14001;
    public static final int ERROR_14002 = 14002;
    public static final int ERROR_14003 = 14003;
    public static final int ERROR_14004 = 14004;
    public static final int ERROR_14005 = 14005;
    public static final int ERROR_14006 = 14006;
    public static final int ERROR_14007 = 14007;
    public static final int ERROR_14008 = 14008;
    public static final int ERROR_14009 = 14009;
    public static final int ERROR_14010 = 14010;
    public static final int ERROR_14011 = 14011;
    public static final int ERROR_14012 = 14012;
    public static final int ERROR_14013 = 14013;
    public static final int ERROR_14014 = 14014;
    public static final int ERROR_14015 = 14015;
    public static final int ERROR_14016 = 14016;
    public static final int ERROR_14019 = 14019;
    public static final int ERROR_14020 = 14020;
    public static final int ERROR_14022 = 14022;
    public static final int ERROR_14023 = 14023;
    public static final int ERROR_14024 = 14024;
    public static final int ERROR_14028 = 14028;
    public static final int ERROR_14029 = 14029;
    public static final int ERROR_14030 = 14030;
    public static final int ERROR_14031 = 14031;
    public static final int ERROR_14032 = 14032;
    public static final int ERROR_14033 = 14033;
    public static final int ERROR_14034 = 14034;
    public static final int ERROR_14035 = 14035;
    public static final int ERROR_14036 = 14036;
    public static final int ERROR_14037 = 14037;
    public static final int ERROR_14038 = 14038;
    public static final int ERROR_14040 = 14040;
    public static final int ERROR_14041 = 14041;
    public static final int ERROR_14042 = 14042;
    public static final int ERROR_14043 = 14043;
    public static final int ERROR_14044 = 14044;
    public static final int ERROR_14045 = 14045;
    public static final int ERROR_14046 = 14046;
    public static final int ERROR_14047 = 14047;
    public static final int ERROR_14048 = 14048;
    public static final int ERROR_14049 = 14049;
    public static final int ERROR_14050 = 14050;
  }
}
