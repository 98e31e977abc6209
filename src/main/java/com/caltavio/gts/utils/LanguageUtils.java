/*
 * Switches the app's resource locale among follow-system (0), English (1), Chinese (2) and Thai
 * for any other value. The saved choice is read from SysConfigStore under the key "i18n", and the
 * helpers can compare it with the locale currently applied.
 */
package com.caltavio.gts.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.caltavio.gts.base.BaseApplication;
import com.caltavio.sharepreferencelibrary.storage.SysConfigStore;

import java.util.Locale;

/**
 * 国际化工具.
 */

public class LanguageUtils {
  // 其他语言取值使用泰语
  private static Locale defaultLocale = new Locale("th");

  /**
   * 设置语言.
   */
  public static void setLanguage(Context context, int language) {
    // 先创建并销毁一个WebView，再更新语言配置
    new WebView(context).destroy();
    // Changes the locale on this context's resources configuration in place and pushes it with
    // updateConfiguration.
    Resources resources = context.getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    Configuration config = resources.getConfiguration();
    config.locale = resolveLocale(language);
    resources.updateConfiguration(config, metrics);
  }

  /**
   * 根据语言字面量获取Locale.
   */
  private static Locale resolveLocale(int language) {
    // With a stored choice of 0 the first system locale is used; otherwise the second entry is
    // used when there is one. Example: list [zh, en] with stored value 1 gives en, and list [zh]
    // gives zh. The stored value is read through the application, not through any context passed
    // in.
    Locale locale = null;
    switch (language) {
      case 0:
        if (Build.VERSION.SDK_INT >= 24) {
          LocaleList localeList = LocaleList.getDefault();
          if (getStoredLanguage(BaseApplication.getInstance()) == 0) {
            locale = localeList.get(0);
          } else {
            //存储的语言不是跟随系统时，取语言列表的第二项
            if (localeList.size() > 1) {
              locale = localeList.get(1);
            } else {
              locale = localeList.get(0);
            }
          }
        } else {
          locale = Locale.getDefault();
        }
        break;
      case 1:
        locale = Locale.ENGLISH;
        break;
      case 2:
        locale = Locale.CHINESE;
        break;
      default:
        locale = defaultLocale;
        break;
    }
    return locale;
  }

  /**
   * 应用sharedPreference中存储的语言
   */
  public static void applyStoredLanguage(Context context) {
    setLanguage(context, getStoredLanguage(context));
  }

  /**
   * 当前是否已经是存储的语言
   */
  public static boolean isStoredLanguageApplied(Context context) {
    return isLanguageApplied(context, getStoredLanguage(context));
  }

  /**
   * 当前是否已经是该语言
   */
  public static boolean isLanguageApplied(Context context, int language) {
    Locale appliedLocale = resolveLocale(language);
    Configuration currentConfig = context.getResources().getConfiguration();
    // Locale.equals matches language, country and variant, so an applied en_US does not count as
    // Locale.ENGLISH.
    return currentConfig.locale.equals(appliedLocale);
  }

  /**
   * 获取存储的语言
   */
  private static int getStoredLanguage(Context context) {
    // A missing key yields 0, meaning follow the system.
    return SysConfigStore.getInstance(context).getInt("i18n", 0);
  }
}
