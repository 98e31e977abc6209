/*
 * Downloads HTTP resources and stores them either as plain files or as MediaStore items, reporting
 * progress and a final outcome to a listener. Each public download method wraps one worker in
 * Observable.just(...).subscribeOn(io).map(worker).observeOn(main).subscribe(observer). The worker
 * does the blocking network and disk work on an RxJava io thread, and the observer delivers
 * SUCCESS or FAILURE on the Android main thread. PROGRESS callbacks are made from inside the
 * worker, so they arrive on the io thread. download() chooses between the MediaStore Downloads
 * path, the plain Downloads directory path and the media-collection path by directory type and API
 * level. Names come from the Content-Disposition filename= parameter, else the last URL path
 * segment, else a time-based fallback.
 */
package com.caltavio.utilslibrary.download;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.utilslibrary.MediaScanner;
import com.caltavio.utilslibrary.listener.ProgressListener;
import com.caltavio.utilslibrary.listener.ResultListener;
import com.caltavio.utilslibrary.image.BitmapUtil2;
import com.caltavio.utilslibrary.model.UriFileDownModel;
import com.caltavio.utilslibrary.share.StoragePaths;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 下载文件
 */
public class FileDownloader {

    /**
     * Status codes passed as the first argument of ProgressListener.onProgress. PROGRESS comes
     * repeatedly while bytes stream, with a percent and byte counts and a null payload. SUCCESS or
     * FAILURE comes once at the end, with the result object or null and zeros for the numbers.
     */
    public static final int PROGRESS = 0;
    public static final int SUCCESS = 1;
    public static final int FAILURE = -1;

    /**
     * Lazily created shared instance. Apart from the constants it is the only field, so calls keep
     * no state between them and concurrent downloads do not interfere through this object.
     */
    private static FileDownloader instance ;

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists. The
     * inner test, made while holding the class lock, stops two threads that both saw null from
     * each building an instance.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps only the text after the last '/' or '\\', whichever comes later, so a server-sent name
     * such as "dir\\x.pdf" gives lastIndexOf('/') = -1 and lastIndexOf('\\') = 3, max 3, and
     * substring(4) = "x.pdf". With no separator the max is -1 and the whole name is kept. "." and
     * ".." become "" so callers fall through to their generated fallback name. A null argument
     * throws NullPointerException.
     */
    private static String lastPathSegment(String name) {
        String result = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        if (".".equals(result) || "..".equals(result)) {
            return "";
        }
        return result;
    }

    /**
     * Opens a GET with 10-second connect and read timeouts and reads only the status and headers,
     * never the body. Any IOException, which includes MalformedURLException for a bad url, is
     * printed and turned into a null return. A non-200 status returns the time-based default set
     * below.
     */
    public String fileNameFromUrl(String url) {
        URL urlAddress;
        HttpURLConnection connection;

        try {
            urlAddress = new URL(url);
            connection = (HttpURLConnection) urlAddress.openConnection();

            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.connect();

            // Default name: the current millisecond time as digits, with no extension. It is only
            // replaced when the response is 200.
            long timestamp = System.currentTimeMillis();
            int responseCode = connection.getResponseCode();
            String filename = timestamp + "";

            if (responseCode == HttpURLConnection.HTTP_OK) {

                String contentDisposition = connection.getHeaderField("Content-Disposition");

                // With no Content-Disposition header, the name is the last segment of the
                // connection's URL path. A path ending in '/' therefore yields an empty name.
                if (contentDisposition == null || contentDisposition.length() < 1) {
                    String fileUrl = connection.getURL().getPath();
                    // For path "/files/report.pdf", lastIndexOf("/") is 6 and substring(7) gives
                    // "report.pdf". For a path with no '/', lastIndexOf gives -1 and the whole
                    // path is kept.
                    filename = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
                } else {
                    // Takes the text after the first "filename=" up to the next ';', trimmed. For
                    // `attachment; filename="a%20b.txt"; size=3` this gives `"a%20b.txt"`,
                    // decoding gives `"a b.txt"`, and stripping quotes leaves `a b.txt`. split
                    // with limit -1 always returns at least one element, so [0] exists even when
                    // nothing follows the key. A header without "filename=" yields "".
                    String keySearch = "filename=";
                    int indexOfKey = contentDisposition.indexOf(keySearch);
                    String UTFName = indexOfKey < 0 ? "" : contentDisposition.substring(indexOfKey + keySearch.length()).split(";", -1)[0].trim();
                    String encoding = "UTF-8";
                    // URLDecoder also turns '+' into a space. For a malformed %-sequence it throws
                    // IllegalArgumentException, which is not an IOException and so escapes this
                    // method instead of returning null.
                    filename = URLDecoder.decode(UTFName, encoding).replaceAll("\"","");
                }
            }

            // The name is returned as decoded, without the lastPathSegment stripping or the
            // empty-name fallback that the download workers apply. A header carrying an empty
            // filename therefore yields "".
            return filename;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Resolves the server-side file name off the main thread and hands it to listener on the main
     * thread. Any failure, including a non-decodable header, reaches listener as null.
     */
    public void requestFileName(String url, final ResultListener listener) {
        Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String u) throws Exception {
                        // Under RxJava 2, map may not emit null. The null that fileNameFromUrl
                        // returns on IOException becomes an error and arrives at onError rather
                        // than onNext.
                        return fileNameFromUrl(u);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(String fileName) {
                        notifyResult(fileName);
                    }

                    // Shared by onNext and onError so the listener null check lives in one place.
                    // The listener is called exactly once per request.
                    public void notifyResult(String fileName) {
                        if (listener != null) {
                            listener.onResult(fileName);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Reporting null here covers both the IOException case, surfaced through
                        // map's null rejection, and exceptions thrown during decoding.
                        notifyResult(null);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 下载文件到指定目录
     */
    public void downloadFiles(List<String> urls, List<String> fileNames, String directory, boolean overwrite, final ProgressListener listener) {
        // Preconditions: both lists are non-empty and the same length, and urls[i] is saved under
        // fileNames[i]. If any check fails the method returns without starting work and without
        // calling listener. Null lists throw NullPointerException here.
        if (fileNames.size() <= 0) {
            return ;
        }

        if (urls.size() <= 0) {
            return ;
        }

        if(fileNames.size() !=  urls.size()){
            return ;
        }

        // The whole list is fetched sequentially by one worker on one io thread. The observer
        // receives a single list at the end, not one event per file.
        Observable.just(urls)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> urls) throws Exception {
                        return downloadAll(urls);
                    }

                    // Walks the urls in order with a 30-second connect timeout and no read timeout
                    // set. Only a 200 response is written and added, so a non-200 URL is skipped
                    // and leaves the list shorter than urls. The first IOException ends the loop
                    // and the files finished so far are returned, which the observer then treats
                    // as FAILURE.
                    public List<File> downloadAll(List<String> urls) {
                        List<File> files = new ArrayList<>();

                        try {
                            for (int i = 0; i < urls.size(); i++) {
                                URL url = new URL(urls.get(i));
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                conn.setConnectTimeout(30000);
                                int responseCode = conn.getResponseCode();

                                if(responseCode == HttpURLConnection.HTTP_OK){
                                    InputStream inputStream = conn.getInputStream();
                                    // The caller's name is used exactly as given and resolved
                                    // against directory, with no lastPathSegment stripping.
                                    File file = new File(directory, fileNames.get(i));

                                    // Even with overwrite false, the FileOutputStream opened below
                                    // without append truncates an existing file, so its content is
                                    // replaced either way. The flag only decides whether the old
                                    // file is deleted first.
                                    if (overwrite && file.exists()) {
                                        file.delete();
                                    }

                                    // Missing parent directories are created. The mkdirs result is
                                    // not checked, and a failure surfaces as FileNotFoundException
                                    // when the output stream is opened.
                                    if (!file.getParentFile().exists()) {
                                        file.getParentFile().mkdirs();
                                    }

                                    if (!file.exists()) {
                                        file.createNewFile();
                                    }

                                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                                    BufferedInputStream bis = new BufferedInputStream(inputStream);

                                    try {
                                        byte buffer[] = new byte[1024];
                                        long downloadSize = 0;
                                        // getContentLength returns an int and is -1 when the
                                        // server sends no usable length. Progress then stays at 0
                                        // while the byte count still grows.
                                        long fileSize = conn.getContentLength();
                                        int readSize = 0;

                                        while((readSize = bis.read(buffer)) != -1){
                                            fileOutputStream.write(buffer,0, readSize);
                                            downloadSize += readSize;

                                            if (listener != null) {
                                                // Percent of the current file only, computed in long
                                                // arithmetic. For example, 512 bytes of 2048 gives
                                                // 512*100/2048 = 25. The value restarts from 0 for
                                                // each file in the list, and the callback does not
                                                // say which file it belongs to.
                                                int progress = fileSize > 0 ? (int) (downloadSize * 100L / fileSize) : 0;
                                                listener.onProgress(PROGRESS, null, progress, downloadSize, fileSize);
                                            }
                                        }
                                        fileOutputStream.flush();
                                    } finally {
                                        fileOutputStream.close();
                                        bis.close();
                                        inputStream.close();
                                    }
                                    files.add(file);
                                }
                            }
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        return files;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<File>>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(List<File> files) {
                        onDownloaded(files);
                    }

                    public void onDownloaded(List<File> files) {
                        if (listener != null) {
                            // Success requires one file per URL, judged by count alone. Any
                            // shorter list, whether from a skipped non-200 URL or an early
                            // IOException, reports FAILURE and discards the files already written.
                            if (files != null && files.size() == urls.size()) {
                                listener.onProgress(SUCCESS, files, 0, 0, 0);
                            } else {
                                listener.onProgress(FAILURE, null, 0, 0, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for exceptions that escape downloadAll, such as a
                        // RuntimeException. listener gets FAILURE with no payload.
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onProgress(FAILURE, null, 0, 0, 0);
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }




    /**
     * 下载文件到指定目录
     */
    public void downloadFile(String url, String directory, boolean overwrite, final ProgressListener listener) {
        // Downloads one URL into directory under a server-derived name. The observer reports
        // SUCCESS with the File or FAILURE with null.
        Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, File>() {

                    @Override
                    public File apply(String url) throws Exception {
                        return downloadToFile(url);
                    }

                    // Returns the written File, or null when the status is not 200 or an
                    // IOException occurs. Streams are declared outside the try so the finally
                    // block can close whichever ones were opened.
                    public File downloadToFile(String url) {
                        URL myUrl;
                        File file = null;

                        InputStream is = null; // 获得输入流
                        FileOutputStream fileOutputStream = null; // 文件输出流
                        BufferedInputStream bis = null; // 用于文件下载的输入流
                        try {

                            myUrl = new URL(url);
                            HttpURLConnection conn  = (HttpURLConnection)myUrl.openConnection();
                            conn.setConnectTimeout(30000);
                            // Only a 200 response is processed. Any other status leaves file null,
                            // which ends as FAILURE.
                            if(conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                is = conn.getInputStream();
                                long timestamp = System.currentTimeMillis();
                                String suffix = url.substring(url.lastIndexOf(".") + 1);
                                String fileName = "";
                                // 取得下载的文件名
                                // 从[Content-Disposition]中获取文件名
                                String disposition = conn.getHeaderField("Content-Disposition");

                                // Same filename= extraction as in fileNameFromUrl: the text after
                                // the first "filename=" up to ';', trimmed, URL-decoded, with
                                // quotes removed.
                                if (disposition != null && disposition.length() >= 1) {
                                    String name = "filename=";
                                    int index = disposition.indexOf(name);
                                    fileName = index < 0 ? "" : disposition.substring(index + name.length()).split(";", -1)[0].trim();

                                    // 声明编码格式
                                    String UTFName = "UTF-8";
                                    // 行转码
                                    fileName = URLDecoder.decode(fileName, UTFName).replaceAll("\"","");
                                } else {
                                    // 获取到的url中不存在[Content-Disposition]时调用的逻辑
                                    fileName = conn.getURL().getPath();
                                    // For path "/dl/x.zip" this keeps "x.zip". A path ending in
                                    // '/' gives "".
                                    fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                                }

                                // Removes any directory part the header or path may carry, so the
                                // file is created directly inside directory. "." and ".." become
                                // empty here.
                                fileName = lastPathSegment(fileName);

                                // An empty name is replaced by the millisecond time, a dot and the
                                // URL suffix. For example, a URL ending in "b.png" gives the time
                                // digits followed by ".png".
                                if (StringUtils.isEmpty(fileName)) {
                                    fileName = timestamp + "." + suffix;
                                }

                                file = new File(directory, fileName);

                                // As in downloadFiles, the output stream truncates an existing
                                // file even when overwrite is false. overwrite only adds a delete
                                // first.
                                if (overwrite && file.exists()) {
                                    file.delete();
                                }
                                if (!file.getParentFile().exists()) {
                                    file.getParentFile().mkdirs();
                                }

                                if (!file.exists()) {
                                    file.createNewFile();
                                }

                                fileOutputStream = new FileOutputStream(file);
                                byte[] buffer = new byte[1024];

                                bis = new BufferedInputStream(is);
                                long downloadSize = 0;
                                // -1 when the length is unknown, which keeps every progress value
                                // at 0.
                                long fileSize = conn.getContentLength();
                                int readSize = 0;

                                while ((readSize = bis.read(buffer)) != -1) {
                                    fileOutputStream.write(buffer, 0, readSize);
                                    downloadSize += readSize;

                                    // 发送文件下载过程进度
                                    if (listener != null) {
                                        // Percent in long arithmetic, for example 300 of 1200
                                        // bytes gives 25. These calls run on the io thread, not
                                        // the main thread.
                                        int progress = fileSize > 0 ? (int) (downloadSize * 100L / fileSize) : 0;
                                        listener.onProgress(PROGRESS, null, progress, downloadSize, fileSize);
                                    }
                                }

                                fileOutputStream.flush();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Dropping the reference makes the result null so the observer reports
                            // failure. Nothing deletes a partially written file, which stays on
                            // disk.
                            file = null;
                        } finally {
                            // Closes the file output first, then the buffered and raw inputs. If
                            // one close throws, the remaining closes in this block are skipped.
                            try {
                                if (fileOutputStream != null) {
                                    fileOutputStream.close();
                                }
                                if (bis != null) {
                                    bis.close();
                                }
                                if (is != null) {
                                    is.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // Under RxJava 2 a null result is rejected by map and reaches onError. The
                        // listener sees FAILURE either way.
                        return file;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(File file) {
                        onFileReady(file);
                    }

                    // SUCCESS carries the File itself as the payload. Zeros fill the progress
                    // arguments.
                    public void onFileReady(File file) {
                        if (listener != null) {
                            if (file != null) {
                                listener.onProgress(SUCCESS, file, 0, 0, 0);
                            } else {
                                listener.onProgress(FAILURE, null, 0, 0, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Receives worker exceptions that are not IOException, for example
                        // IllegalArgumentException from URLDecoder, as well as the null-result
                        // error. Both report FAILURE.
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onProgress(FAILURE, null, 0, 0, 0);
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 下载文件保存到系统分类文件夹
      */
    public void downloadToMediaDirectory(final Context context, final String url, final String directoryType, final boolean overwrite,
                                         final boolean temporary, final ProgressListener listener) {
        // Downloads one URL into a StoragePaths directory chosen by directoryType and by whether
        // the copy is temporary. The observer reports SUCCESS with the File or FAILURE with null.
        Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, File>() {

                    @Override
                    public File apply(String url) throws Exception {
                        return fetchToDirectory(url);
                    }

                    // Returns the written File, or null on a non-200 status or an IOException. The
                    // name here ignores Content-Disposition.
                    public File fetchToDirectory(String url) {
                        File file = null;
                        OutputStream os = null; // 文件输出流
                        BufferedInputStream bis = null; // 用于文件下载的输入流
                        InputStream inputStream = null;

                        try {
                            // 生成连接对象
                            URL myUrl;
                            myUrl = new URL(url);


                            HttpURLConnection conn = (HttpURLConnection) myUrl.openConnection();
                            conn.setConnectTimeout(1000 * 30);

                            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                inputStream = conn.getInputStream();
                                long timestamp = System.currentTimeMillis();
                                // Fallback extension: the text after the last '.' of the URL
                                // string.
                                String suffix = url.substring(url.lastIndexOf(".") + 1);
                                String fileName = "";
                                // 取得下载的文件名
                                fileName = conn.getURL().getPath();
                                fileName = fileName.substring(fileName.lastIndexOf("/") + 1);

                                if (StringUtils.isEmpty(fileName)) {
                                    fileName = timestamp + "." + suffix;
                                }


                                // Four types are recognised: pictures, movies, music and
                                // downloads. Temporary copies use the temp variants of the first
                                // three, while Downloads uses getDownloadsDir in both branches.
                                if (!temporary) {
                                    if (directoryType.equals(Environment.DIRECTORY_PICTURES)) { //图片
                                        file = new File(StoragePaths.getInstance().getPicturesDir(context), fileName);
                                    } else if (directoryType.equals(Environment.DIRECTORY_MOVIES)) { //视频
                                        file = new File(StoragePaths.getInstance().getMoviesDir(context), fileName);
                                    } else if (directoryType.equals(Environment.DIRECTORY_MUSIC)) { //音频
                                        file = new File(StoragePaths.getInstance().getMusicDir(context), fileName);
                                    } else if (directoryType.equals(Environment.DIRECTORY_DOWNLOADS)) { //下载
                                        file = new File(StoragePaths.getInstance().getDownloadsDir(context), fileName);
                                    }
                                } else {
                                    if (directoryType.equals(Environment.DIRECTORY_PICTURES)) { //图片
                                        file = new File(StoragePaths.getInstance().getTempPicturesDir(context), fileName);
                                    } else if (directoryType.equals(Environment.DIRECTORY_MOVIES)) { //视频
                                        file = new File(StoragePaths.getInstance().getTempMoviesDir(context), fileName);
                                    } else if (directoryType.equals(Environment.DIRECTORY_MUSIC)) { //音频
                                        file = new File(StoragePaths.getInstance().getTempMusicDir(context), fileName);
                                    } else if (directoryType.equals(Environment.DIRECTORY_DOWNLOADS)) { //下载
                                        file = new File(StoragePaths.getInstance().getDownloadsDir(context), fileName);
                                    }
                                }


                                // If directoryType matched none of the four constants, file is
                                // still null and this call throws NullPointerException. That is
                                // not an IOException, so it escapes the worker and the observer's
                                // onError reports FAILURE.
                                if (overwrite && file.exists()) {
                                    file.delete();
                                }
                                // Parent directories are created on demand. Deleting first under
                                // overwrite matters only for the file's identity, since the stream
                                // below truncates anyway.
                                if (!file.getParentFile().exists()) {
                                    file.getParentFile().mkdirs();
                                }

                                if (!file.exists()) {
                                    file.createNewFile();
                                }

                                os = new FileOutputStream(file);
                                byte buffer[] = new byte[1024];

                                bis = new BufferedInputStream(inputStream);
                                long downloadSize = 0;
                                // Unknown length (-1) keeps progress at 0 while downloadSize still
                                // counts bytes.
                                long fileSize = conn.getContentLength();
                                int readSize = 0;

                                while ((readSize = bis.read(buffer)) != -1) {
                                    os.write(buffer, 0, readSize);
                                    downloadSize += readSize;

                                    if (listener != null) {
                                        // Example: 750 of 3000 bytes gives 75. The callback runs
                                        // on the io thread.
                                        int progress = fileSize > 0 ? (int) (downloadSize * 100L / fileSize) : 0;
                                        listener.onProgress(PROGRESS, null, progress, downloadSize, fileSize);
                                    }
                                }
                                os.flush();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Clearing file makes the result null, so an IO failure reports
                            // FAILURE. The partial file is left on disk.
                            file = null;
                        } finally {
                            // Output is closed before the inputs. A throwing close skips the
                            // closes after it.
                            try {
                                if (os != null) {
                                    os.close();
                                }
                                if (bis != null) {
                                    bis.close();
                                }
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // Under RxJava 2, returning null here becomes an error and is delivered to
                        // onError.
                        return file;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(File file) {
                        onFileReady(file);
                    }

                    // SUCCESS payload is the File in the chosen directory.
                    public void onFileReady(File file) {
                        if (listener != null) {
                            if (file != null) {
                                listener.onProgress(SUCCESS, file, 0, 0, 0);
                            } else {
                                listener.onProgress(FAILURE, null, 0, 0, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers the NullPointerException from an unrecognised directoryType,
                        // decoding errors and null-result errors, all as FAILURE.
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onProgress(FAILURE, null, 0, 0, 0);
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 下载文件保存至系统”Downloads“目录
     */
    public void downloadToDownloads(String url, final ProgressListener listener) {
        // Downloads into the Downloads directory from StoragePaths.getDirectory using plain file
        // APIs. download() uses it below API 29. The result model carries the file name and File,
        // with no Uri.
        Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, UriFileDownModel>() {
                    @Override
                    public UriFileDownModel apply(String url) throws Exception {
                        return fetchToDownloads(url);
                    }

                    // Returns a model only after the whole body has been written and flushed. A
                    // non-200 status or an IOException leaves it null.
                    public UriFileDownModel fetchToDownloads(String url) {
                        UriFileDownModel uriFileDownModel = null;
                        FileOutputStream os = null; // 文件输出流
                        BufferedInputStream bis = null; // 用于文件下载的输入流
                        InputStream inputStream = null;

                        try {
                            // 生成连接对象
                            URL myUrl;
                            myUrl = new URL(url);


                            HttpURLConnection conn = (HttpURLConnection) myUrl.openConnection();
                            conn.setConnectTimeout(1000 * 30);
                            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                inputStream = conn.getInputStream();
                                long timestamp = System.currentTimeMillis();
                                // Fallback extension taken from the URL string after its last '.'.
                                String suffix = url.substring(url.lastIndexOf(".") + 1);
                                String fileName = "";
                                // 取得下载的文件名
                                // 从[Content-Disposition]中获取文件名
                                String disposition = conn.getHeaderField("Content-Disposition");

                                // Same header parsing as the other workers: text after "filename="
                                // up to ';', trimmed, URL-decoded and unquoted.
                                if (disposition != null && disposition.length() >= 1) {
                                    String name = "filename=";
                                    int index = disposition.indexOf(name);
                                    fileName = index < 0 ? "" : disposition.substring(index + name.length()).split(";", -1)[0].trim();

                                    // 声明编码格式
                                    String UTFName = "UTF-8";
                                    // 行转码
                                    fileName = URLDecoder.decode(fileName, UTFName).replaceAll("\"","");
                                } else {
                                    // 获取到的url中不存在[Content-Disposition]时调用的逻辑
                                    fileName = conn.getURL().getPath();
                                    fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                                }

                                // Keeps the final path segment so the name cannot carry directory
                                // parts into the Downloads path. "." and ".." become empty.
                                fileName = lastPathSegment(fileName);

                                // An empty name becomes the millisecond time, '.', and the URL
                                // suffix.
                                if (StringUtils.isEmpty(fileName)) {
                                    fileName = timestamp + "." + suffix;
                                }

                                // There is no overwrite flag on this path. An existing file with
                                // the same name is truncated and rewritten by the stream opened
                                // below.
                                File file = new File(StoragePaths.getInstance().getDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);

                                if (!file.getParentFile().exists()) {
                                    file.getParentFile().mkdirs();
                                }

                                if (!file.exists()) {
                                    file.createNewFile();
                                }

                                os = new FileOutputStream(file);
                                byte buffer[] = new byte[1024];

                                bis = new BufferedInputStream(inputStream);
                                long downloadSize = 0;
                                // -1 for an unknown length keeps progress at 0.
                                long fileSize = conn.getContentLength();
                                int readSize = 0;

                                while ((readSize = bis.read(buffer)) != -1) {
                                    os.write(buffer, 0, readSize);
                                    downloadSize += readSize;

                                    if (listener != null) {
                                        // Percent in long arithmetic, for example 100 of 400 bytes
                                        // gives 25, reported from the io thread.
                                        int progress = fileSize > 0 ? (int) (downloadSize * 100L / fileSize) : 0;
                                        listener.onProgress(PROGRESS, null, progress, downloadSize, fileSize);
                                    }
                                }
                                os.flush();
                                // Built only after a complete copy, so a non-null model means the
                                // file was fully written.
                                uriFileDownModel = new UriFileDownModel();
                                uriFileDownModel.setFileName(fileName);
                                uriFileDownModel.setFile(file);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // The output is closed first. A close failure is printed and the
                            // remaining closes are skipped.
                            try {
                                if (os != null) {
                                    os.close();
                                }
                                if (bis != null) {
                                    bis.close();
                                }
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // A null model is rejected by RxJava 2 map and surfaces through onError as
                        // FAILURE.
                        return uriFileDownModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UriFileDownModel>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(UriFileDownModel uriFileDownModel) {
                        onModelReady(uriFileDownModel);
                    }

                    public void onModelReady(UriFileDownModel uriFileDownModel) {
                        if (listener != null) {
                            if (uriFileDownModel != null) {
                                // Any non-null model counts as success. Unlike the MediaStore
                                // paths there is no Uri check, because this path sets only the
                                // file and name.
                                listener.onProgress(SUCCESS, uriFileDownModel, 0, 0, 0);
                            } else {
                                listener.onProgress(FAILURE, null, 0, 0, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Catches worker exceptions that are not IOException, and the null-model
                        // error, as FAILURE.
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onProgress(FAILURE, null, 0, 0, 0);
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 下载文件
     *
     * @param directoryType   Environment.DIRECTORY_PICTURES
     */
    public void download(String url, Context context, String directoryType, ProgressListener listener) {
        // Routing rule: Downloads goes to MediaStore on API 29 and above, and to the plain
        // Downloads directory below 29. Every other type goes to saveToMediaStore, which handles
        // pictures, movies and music. A null directoryType throws NullPointerException.
        if (directoryType.equals(Environment.DIRECTORY_DOWNLOADS)) {
            if (Build.VERSION.SDK_INT >= 29) { //Android 10 适配
                downloadToMediaStore(url, context, directoryType, listener);
            } else {
                downloadToDownloads(url, listener);
            }
        } else {
            saveToMediaStore(url, context, directoryType, listener);
        }

    }

    /**
     * 下载文件  android 10 适配
     *
     * @param directoryType    Environment.DIRECTORY_PICTURES
     */
    public void downloadToMediaStore(String url, Context context, String directoryType, final ProgressListener listener) {
        // Acts only for DIRECTORY_DOWNLOADS. Any other type returns without starting work or
        // calling listener. The method does not check the API level itself; download() does that
        // before calling it.
        if (directoryType.equals(Environment.DIRECTORY_DOWNLOADS)) {
            Observable.just(url)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<String, UriFileDownModel>() {
                        // Marked for API 29, where MediaStore.Downloads was introduced. This only
                        // informs lint; the SDK check in download() is what keeps older devices
                        // off this path.
                        @RequiresApi(api = Build.VERSION_CODES.Q)
                        @Override
                        public UriFileDownModel apply(String url) throws Exception {
                            return fetchToMediaStore(url);
                        }

                        @RequiresApi(api = Build.VERSION_CODES.Q)
                        public UriFileDownModel fetchToMediaStore(String url) {
                            // Created up front, so this worker never returns null. Success is
                            // judged in the observer by whether a Uri was stored.
                            UriFileDownModel uriFileDownModel = new UriFileDownModel();

                            URL imageUrl;
                            Uri uri = null;
                            InputStream inputStream = null;
                            OutputStream outputStream = null;
                            BufferedInputStream bis = null;
                            String fileName = "";
                            HttpURLConnection connection = null;
                            // mimeType is assigned from the file name below and only used to fill
                            // the content values.
                            String mimeType = "";

                            try {
                                // 生成连接对象
                                imageUrl = new URL(url);

                                // 打开连接
                                connection = (HttpURLConnection) imageUrl.openConnection();
                                // 设置连接主机超时（单位：毫秒）
                                connection.setConnectTimeout(1000 * 30);

                                // A non-200 status skips everything and returns the empty model,
                                // which the observer reports as FAILURE because its Uri is null.
                                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                    // 取得输入流
                                    inputStream = connection.getInputStream();
                                    long timestamp = System.currentTimeMillis();
                                    // Fallback extension from the URL string after its last '.'.
                                    String suffix = url.substring(url.lastIndexOf(".") + 1);
                                    // 取得下载的文件名
                                    // 从[Content-Disposition]中获取文件名
                                    String disposition = connection.getHeaderField("Content-Disposition");

                                    // Same filename= extraction and decoding as the other workers.
                                    // The name is not passed through lastPathSegment here and goes
                                    // to DISPLAY_NAME as decoded.
                                    if (disposition != null && disposition.length() >= 1) {
                                        String name = "filename=";
                                        int index = disposition.indexOf(name);
                                        fileName = index < 0 ? "" : disposition.substring(index + name.length()).split(";", -1)[0].trim();

                                        // 声明编码格式
                                        String UTFName = "UTF-8";
                                        // 行转码
                                        fileName = URLDecoder.decode(fileName, UTFName).replaceAll("\"","");
                                    } else {
                                        // 获取到的url中不存在[Content-Disposition]时调用的逻辑
                                        fileName = connection.getURL().getPath();
                                        fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                                    }

                                    // An empty name becomes the millisecond time, a dot and the
                                    // suffix.
                                    if (StringUtils.isEmpty(fileName)) {
                                        fileName = timestamp + "." + suffix;
                                    }

                                    // Inserts a new row in the external Downloads collection with
                                    // its display name, a MIME type looked up from the name, and
                                    // the current time as DATE_TAKEN. insert returns the new
                                    // item's content Uri, into which the body is written next.
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
                                    mimeType = StoragePaths.getInstance().getMimeType(fileName);
                                    contentValues.put(MediaStore.Files.FileColumns.MIME_TYPE, mimeType);
                                    contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
                                    uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);

                                    bis = new BufferedInputStream(inputStream);
                                    // The output stream writes into the MediaStore item behind uri
                                    // rather than into a path chosen by this class.
                                    outputStream = context.getContentResolver().openOutputStream(uri);

                                    if (outputStream != null) {
                                        byte[] bytes = new byte[1024];
                                        long downloadSize = 0;
                                        // getContentLength is -1 when unknown, which keeps
                                        // progress at 0.
                                        long fileSize = connection.getContentLength();
                                        int readSize = 0;

                                        while ((readSize = bis.read(bytes)) != -1) {
                                            outputStream.write(bytes, 0, readSize);
                                            downloadSize += readSize;

                                            if (listener != null) {
                                                // Example: 2048 of 8192 bytes gives 25. This runs on
                                                // the io thread.
                                                int progress = fileSize > 0 ? (int) (downloadSize * 100L / fileSize) : 0;
                                                listener.onProgress(PROGRESS, null, progress, downloadSize, fileSize);
                                            }
                                        }
                                    }

                                    outputStream.flush();
                                    // The Uri is stored only after the copy loop completes. An
                                    // IOException skips this and leaves the model without a Uri,
                                    // so the observer reports FAILURE.
                                    uriFileDownModel.setUri(uri);
                                    uriFileDownModel.setFileName(fileName);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    // Here the inputs are closed before the MediaStore output
                                    // stream. A throwing close skips the closes after it.
                                    if (bis != null) {
                                        bis.close();
                                    }
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                    if (outputStream != null) {
                                        outputStream.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            return uriFileDownModel;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UriFileDownModel>() {
                        @Override
                        public void onSubscribe(Disposable d) { }

                        @Override
                        public void onNext(UriFileDownModel uriFileDownModel) {
                            onModelReady(uriFileDownModel);
                        }

                        public void onModelReady(UriFileDownModel uriFileDownModel) {

                            if (listener != null) {
                                // Success needs both a model and a Uri. Because the model is never
                                // null, the Uri alone decides.
                                if (uriFileDownModel != null && uriFileDownModel.getUri() != null) {
                                    listener.onProgress(SUCCESS, uriFileDownModel, 0, 0, 0);
                                } else {
                                    listener.onProgress(FAILURE, null, 0, 0, 0);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Receives exceptions that are not IOException from the worker, such
                            // as IllegalArgumentException during decoding, and reports FAILURE.
                            e.printStackTrace();
                            if (listener != null) {
                                listener.onProgress(FAILURE, null, 0, 0, 0);
                            }
                        }

                        @Override
                        public void onComplete() {}
                    });
        }
    }


    /**
     *  将图片、视频、音频保存至MediaStore
     *
     * @param directoryType    Environment.DIRECTORY_PICTURES
     */
    public void saveToMediaStore(String url, final Context context, final String directoryType, final ProgressListener listener) {
        // Saves a downloaded picture, video or audio file into the matching MediaStore collection.
        // For pictures and movies it also asks MediaScanner to scan the resulting path. The
        // observer reports SUCCESS when a Uri was obtained.
        Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, UriFileDownModel>() {
                    @Override
                    public UriFileDownModel apply(String url) throws Exception {
                        return fetchAndSave(url);
                    }

                    // Always returns a model. Its Uri is set only after a 200 response, a
                    // successful insert, the copy and the scan request.
                    public UriFileDownModel fetchAndSave(String url) {
                        UriFileDownModel uriFileDownModel = new UriFileDownModel();

                        URL imageUrl;
                        Uri uri;
                        InputStream inputStream = null;
                        OutputStream outputStream = null;
                        BufferedInputStream bis = null;
                        String fileName = "";
                        HttpURLConnection connection = null;
                        String mimeType = "";

                        try {
                            // 生成连接对象
                            imageUrl = new URL(url);

                            // 打开连接
                            connection = (HttpURLConnection) imageUrl.openConnection();
                            // 设置连接主机超时（单位：毫秒）
                            connection.setConnectTimeout(1000 * 30);

                            // Any other status returns the empty model, which is reported as
                            // FAILURE.
                            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) { // 判断是否为200
                                // 取得输入流
                                inputStream = connection.getInputStream();
                                long timestamp = System.currentTimeMillis();
                                // Fallback extension: the text after the last '.' in the URL
                                // string.
                                String suffix = url.substring(url.lastIndexOf(".") + 1);

                                // 取得下载的文件名
                                // 从[Content-Disposition]中获取文件名
                                String disposition = connection.getHeaderField("Content-Disposition");

                                // Same filename= extraction and decoding as the other workers,
                                // without lastPathSegment.
                                if (disposition != null && disposition.length() >= 1) {
                                    String name = "filename=";
                                    int index = disposition.indexOf(name);
                                    fileName = index < 0 ? "" : disposition.substring(index + name.length()).split(";", -1)[0].trim();

                                    // 声明编码格式
                                    String UTFName = "UTF-8";
                                    // 行转码
                                    fileName = URLDecoder.decode(fileName, UTFName).replaceAll("\"","");
                                } else {
                                    // 获取到的url中不存在[Content-Disposition]时调用的逻辑
                                    fileName = connection.getURL().getPath();
                                    fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                                }

                                // An empty name becomes the millisecond time, '.', and the suffix.
                                if (StringUtils.isEmpty(fileName)) {
                                    fileName = timestamp + "." + suffix;
                                }

                                ContentValues contentValues = new ContentValues();
                                // Stays null for any directoryType other than pictures, movies or
                                // music, because no insert is made in that case.
                                uri = null;
                                // Each recognised type inserts into its own external collection:
                                // Images, Video or Audio. All three set DISPLAY_NAME and a MIME
                                // type derived from the file name.
                                if (directoryType.equals(Environment.DIRECTORY_PICTURES)) {
                                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                                    mimeType = StoragePaths.getInstance().getMimeType(fileName);
                                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                                    contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
                                    uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                                } else if (directoryType.equals(Environment.DIRECTORY_MOVIES)) {
                                    mimeType = StoragePaths.getInstance().getMimeType(fileName);
                                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                                    contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
                                    uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                                } else if (directoryType.equals(Environment.DIRECTORY_MUSIC)) {
                                    mimeType = StoragePaths.getInstance().getMimeType(fileName);
                                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                                    // For audio, DATE_TAKEN is added only on API 29 and above.
                                    // Pictures and movies put it unconditionally.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
                                    }
                                    uri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
                                }

                                bis = new BufferedInputStream(inputStream);
                                // The body is streamed into the item just inserted. The Uri comes
                                // from the branch above that matched directoryType.
                                outputStream = context.getContentResolver().openOutputStream(uri);


                                if (outputStream != null) {
                                    byte[] bytes = new byte[1024];
                                    long downloadSize = 0;
                                    // -1 for an unknown length keeps every progress value at 0.
                                    long fileSize = connection.getContentLength();
                                    int readSize = 0;

                                    while ((readSize = bis.read(bytes)) != -1) {
                                        outputStream.write(bytes, 0, readSize);
                                        downloadSize += readSize;

                                        if (listener != null) {
                                            // Percent of bytes written, for example 640 of 2560
                                            // gives 25, called from the io thread.
                                            int progress = fileSize > 0 ? (int) (downloadSize * 100L / fileSize) : 0;
                                            listener.onProgress(PROGRESS, null, progress, downloadSize, fileSize);
                                        }
                                    }
                                }

                                // 通知媒体库扫描新文件
                                if (directoryType.equals(Environment.DIRECTORY_PICTURES)) {
                                    // The first element of the helper's array is passed to
                                    // scanFile and the second is used to look up the MIME type.
                                    // Pictures resolve it through BitmapUtil2, while movies use
                                    // StoragePaths.getPathAndName.
                                    String[] pathAndName = BitmapUtil2.getInstance().queryFilePathAndName(context, uri);
                                    MediaScanner.getInstance().scanFile(context, pathAndName[0], StoragePaths.getInstance().getMimeType(pathAndName[1]), null);
                                } else if (directoryType.equals(Environment.DIRECTORY_MOVIES)) {
                                    String[] pathAndName = StoragePaths.getInstance().getPathAndName(uri, context);
                                    // Music is not scanned by this method. The scan request is
                                    // made before outputStream is flushed here and closed in
                                    // finally.
                                    MediaScanner.getInstance().scanFile(context, pathAndName[0], StoragePaths.getInstance().getMimeType(pathAndName[1]), null);
                                }


                                outputStream.flush();
                                // The Uri is stored last, so an IOException during insert, copy or
                                // scan leaves it null and the observer reports FAILURE.
                                uriFileDownModel.setUri(uri);
                                uriFileDownModel.setFileName(fileName);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // Inputs are closed before the MediaStore output. A close failure is
                            // printed and skips the closes after it.
                            try {
                                if (bis != null) {
                                    bis.close();
                                }
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                                if (outputStream != null) {
                                    outputStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        return uriFileDownModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UriFileDownModel>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(UriFileDownModel uriFileDownModel) {
                        onModelReady(uriFileDownModel);
                    }

                    public void onModelReady(UriFileDownModel uriFileDownModel) {
                        if (listener != null) {
                            // Because the model is always non-null, success depends on the Uri,
                            // which is set only after the full sequence ran.
                            if (uriFileDownModel != null && uriFileDownModel.getUri() != null) {
                                listener.onProgress(SUCCESS, uriFileDownModel, 0, 0, 0);
                            } else {
                                listener.onProgress(FAILURE, null, 0, 0, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Receives exceptions from the worker that are not IOException, such as
                        // decoding errors, and reports FAILURE with no payload.
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onProgress(FAILURE, null, 0, 0, 0);
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

}
