package com.caltavio.sharepreferencelibrary.storage;

import android.content.Context;

import com.caltavio.sharepreferencelibrary.keys.ConfigFiles;

/**
 * 用户配置存储(登录用户与令牌), 文件 ConfigFiles.userConfigFile
 */
public class UserConfigStore extends KeyValueStore {

    private UserConfigStore(Context context) {
        super(context, ConfigFiles.userConfigFile);
    }

    /**
     * The framework caches each preferences file, so a new wrapper per call reads the same data.
     */
    public static UserConfigStore getInstance(Context context) {
        return new UserConfigStore(context);
    }
}
