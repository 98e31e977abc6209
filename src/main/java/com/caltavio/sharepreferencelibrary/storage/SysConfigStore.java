package com.caltavio.sharepreferencelibrary.storage;

import android.content.Context;

import com.caltavio.sharepreferencelibrary.keys.ConfigFiles;

/**
 * 系统配置存储(皮肤、首次启动、功能开关), 文件 ConfigFiles.sysConfigFile
 */
public class SysConfigStore extends KeyValueStore {

    private SysConfigStore(Context context) {
        super(context, ConfigFiles.sysConfigFile);
    }

    /**
     * The framework caches each preferences file, so a new wrapper per call reads the same data.
     */
    public static SysConfigStore getInstance(Context context) {
        return new SysConfigStore(context);
    }
}
