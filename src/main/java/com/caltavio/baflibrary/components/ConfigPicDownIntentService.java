/*
 * Downloads a batch of images on the IntentService worker thread and writes each one into a local
 * directory. onHandleIntent reads three extras: a URL list, a file-name list paired with it by
 * index, and a target directory. It fetches the URLs in order over HttpURLConnection. Each 200
 * response replaces any existing file of the matching name. The result is kept in the
 * downloadSucceeded field.
 */
package com.caltavio.baflibrary.components;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class ConfigPicDownIntentService extends IntentService {
    public static final String DOWN_PATH_LIST_KEY = "downPathList"; //要下载的图片路径字段
    public static final String DOWN_FILE_NAME_LIST_KEY = "downFileNameList"; //要保存下载图片的名字字段
    public static final String LOCAL_PATH_KEY = "localPath"; //图片保存在本地的路径
    /**
     * Set to true only when the loop runs to its end; a URL or I/O exception sets it false and
     * skips every download after the failing one.
     */
    private boolean downloadSucceeded = false;//下载状态,当返回false的时候说明下载出现问题

    public ConfigPicDownIntentService() {
        super("ConfigPicDownIntentService");
    }

    public ConfigPicDownIntentService(String name) {
        super("ConfigPicDownIntentService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        List<String> downPathList = intent.getStringArrayListExtra(DOWN_PATH_LIST_KEY);
        String localPath = intent.getStringExtra(LOCAL_PATH_KEY);
        List<String> downFileNameList = intent.getStringArrayListExtra(DOWN_FILE_NAME_LIST_KEY);
        try {
            // Index i addresses both lists, so the file-name list needs at least as many entries
            // as the URL list.
            for (int i = 0; i < downPathList.size(); i++) {
                URL imgUrl = new URL(downPathList.get(i));
                HttpURLConnection conn = (HttpURLConnection) imgUrl.openConnection();
                conn.setConnectTimeout(15000);

                // Any status other than 200 skips this URL without writing a file and without
                // marking failure. For example, a 404 on the second of three URLs still leaves
                // downloadSucceeded true when the other two succeed.
                if (conn.getResponseCode() == 200) {
                    InputStream inputStream = conn.getInputStream();
                    FileOutputStream fileOutputStream = null;
                    try {
                    File oldFile = new File(localPath, downFileNameList.get(i));
                    if (oldFile.exists()) {
                        oldFile.delete();
                    }
                    File saveFile = new File(localPath, downFileNameList.get(i));
                    if (!saveFile.getParentFile().exists()) {
                        saveFile.getParentFile().mkdirs();
                    }
                    if (!saveFile.exists()) { //文件不存在
                        saveFile.createNewFile();
                    }

                    fileOutputStream = new FileOutputStream(saveFile);
                    BufferedInputStream bufferInputStream = new BufferedInputStream(inputStream);

                    // Copies in 1024-byte chunks. read returns how many bytes it filled, so
                    // write(buffer, 0, b) writes only those, and -1 marks the end of the stream.
                    byte[] buffer = new byte[1024];
                    int b = -1;
                    while ((b = bufferInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, b);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    bufferInputStream.close();
                    inputStream.close();
                    } finally {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        inputStream.close();
                        conn.disconnect();
                    }
                }
            }
            downloadSucceeded = true;
        } catch (MalformedURLException e) {
            downloadSucceeded = false;
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            downloadSucceeded = false;
            e.printStackTrace();
        } catch (IOException e) {
            downloadSucceeded = false;
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
