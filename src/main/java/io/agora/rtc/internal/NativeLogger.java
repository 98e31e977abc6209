/*
 * Forwards log text at fixed level values to RtcEngineImpl.nativeLog. The tagged variants go
 * through logWithTag, which formats the text as "[tag] text". logException writes three error
 * entries in order: the message, the throwable's toString, and its stack trace.
 */
package io.agora.rtc.internal;

import android.util.Log;

public class NativeLogger {
  private static final int LEVEL_INFO = 1;
  private static final int LEVEL_WARN = 2;
  private static final int LEVEL_ERROR = 4;
  /**
   * Each level is a single bit: 1, 2, 4 and 2048.
   */
  private static final int LEVEL_API = 1 << 11;

  public static void logInfo(String info) {
    RtcEngineImpl.nativeLog(LEVEL_INFO, info);
  }

  public static void logWarn(String info) {
    RtcEngineImpl.nativeLog(LEVEL_WARN, info);
  }

  public static void logApi(String info) {
    RtcEngineImpl.nativeLog(LEVEL_API, info);
  }

  public static void logError(String info) {
    RtcEngineImpl.nativeLog(LEVEL_ERROR, info);
  }

  public static void logWithTag(int level, String tag, String info) {
    StringBuilder sb = new StringBuilder();
    sb.append("[").append(tag).append("]").append(" ").append(info);
    RtcEngineImpl.nativeLog(level, sb.toString());
  }

  public static void logApi(String tag, String info) {
    logWithTag(LEVEL_API, tag, info);
  }

  public static void logInfo(String tag, String info) {
    logWithTag(LEVEL_INFO, tag, info);
  }

  public static void logWarn(String tag, String info) {
    logWithTag(LEVEL_WARN, tag, info);
  }

  public static void logError(String tag, String info) {
    logWithTag(LEVEL_ERROR, tag, info);
  }

  /**
   * A null throwable fails on the second call, after the message has already been logged.
   */
  public static void logException(String tag, String msg, Throwable e) {
    logError(tag, msg);
    logError(tag, e.toString());
    logError(tag, Log.getStackTraceString(e));
  }
}
