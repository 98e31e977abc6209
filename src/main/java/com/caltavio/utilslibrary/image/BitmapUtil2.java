/*
 * Converts images between Base64 strings, content Uris, Views, video files, Bitmaps and files, and
 * saves them to app storage or to the shared MediaStore image collection. The synchronous helpers
 * return a Bitmap, a String array or null. The RxJava-based methods do their work inside a map
 * step, then hand the result to a caller callback on the main thread; they skip delivery when the
 * callback is null. Several methods write JPEGs named from the current time into the StoragePaths
 * image directory. saveBitmapToGallery reuses queryFilePathAndName to find the inserted row's path
 * for MediaScanner. Compression goes through Luban and reports only after every input has
 * succeeded.
 */
package com.caltavio.utilslibrary.image;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.caltavio.utilslibrary.MediaScanner;
import com.caltavio.utilslibrary.callback.BitmapCallback;
import com.caltavio.utilslibrary.callback.FileCallback;
import com.caltavio.utilslibrary.callback.FileListCallback;
import com.caltavio.utilslibrary.callback.ModelCallback;
import com.caltavio.utilslibrary.callback.UriListCallback;
import com.caltavio.utilslibrary.model.UriFileDownModel;
import com.caltavio.utilslibrary.share.StoragePaths;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BitmapUtil2 {

    /**
     * Shared instance created lazily by getInstance; the class holds no other state, so every
     * method works only from its arguments.
     */
    public static BitmapUtil2 instance;

    /**
     * Double-checked creation: the unlocked check skips synchronization once the instance exists,
     * and the check inside the lock stops two threads that both saw null from each constructing
     * one.
     */
    public static BitmapUtil2 getInstance() {

        if (instance == null) {
            synchronized (BitmapUtil2.class) {
                if (instance == null) {
                    instance = new BitmapUtil2();
                }
            }
        }
        return instance;
    }

    /**
     * 解析Base64
     */
    public Bitmap decodeBase64(String base64) {

        Bitmap bitmap = null;

        try {
            // Takes the segment after the first comma, so input must look like a data URI with a
            // header before the payload. A string with no comma throws
            // ArrayIndexOutOfBoundsException here, which the catch turns into a null result.
            String realBase64 = base64.split(",")[1];
            // A malformed payload makes decode throw IllegalArgumentException, and bytes that are
            // not an image make decodeByteArray return null; both end as a null return.
            byte[] base64ByteArray = Base64.decode(realBase64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(base64ByteArray, 0, base64ByteArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 将Uri转为Bitmap
     */
    public Bitmap decodeUri(Context context, Uri uri) {

        Bitmap bitmap = null;
        try {
            // openFileDescriptor throws FileNotFoundException for a Uri that cannot be opened; the
            // catch below turns that into a null result.
            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            // The descriptor is closed only after decodeFileDescriptor has read the whole image
            // into the Bitmap.
            parcelFileDescriptor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 将Bitmap存储为文件
     */
    public void saveBitmapToFile(Context context, Bitmap bitmap, FileCallback callback) {

        // Observable.just rejects a null item, so a null bitmap throws NullPointerException on the
        // caller's thread before any work is scheduled.
        Observable.just(bitmap)
                .observeOn(Schedulers.newThread())
                .map(new Function<Bitmap, File>() {

                    // Runs on the thread created by observeOn(Schedulers.newThread()), so JPEG
                    // encoding and the file write stay off the caller's thread.
                    @Override
                    public File apply(Bitmap bitmap) throws Exception {

                        ByteArrayOutputStream baos = null;

                        baos = new ByteArrayOutputStream();
                        // Quality 100 is the highest JPEG setting, and JPEG stores no alpha
                        // channel, so any transparency in the bitmap is dropped.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                        // The pattern yields a 17-digit name: year, month, day, hour, minute,
                        // second and milliseconds. Two saves in the same millisecond therefore
                        // target the same file, and the later write replaces the earlier one.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");

                        String formatFileName = simpleDateFormat.format(new Date(System.currentTimeMillis()));

                        // This method creates no directory; it writes into whatever path
                        // StoragePaths returns.
                        File file = new File(StoragePaths.getInstance().getImageDir(context), formatFileName + ".jpg");

                        // Write failures are only printed; the File is still emitted and passed to
                        // the callback even if nothing was written to it.
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            fos.write(baos.toByteArray());
                            fos.flush();

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        return file;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(File file) {
                        // Runs on the main thread because of the
                        // observeOn(AndroidSchedulers.mainThread()) before subscribe.
                        deliverFile(file);
                    }

                    // An exception thrown in map outside the try, such as a failure inside
                    // compress, arrives here and is dropped, so the callback is not invoked.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void deliverFile(File file) {
                        if (callback != null) {
                            callback.onFileReady(file);
                        }
                    }
                });
    }

    /**
     * 提取视频缩略图
     */
    public Bitmap createVideoThumbnail(String filePath, int kind, int width, int height) {

        // kind selects the thumbnail size class, for example
        // MediaStore.Images.Thumbnails.MINI_KIND.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath, kind);

        // Only when both dimensions are positive is the thumbnail scaled and center-cropped to
        // exactly width × height. OPTIONS_RECYCLE_INPUT frees the intermediate bitmap, so only the
        // returned one stays usable. Zero or a negative value in either dimension returns the
        // uncropped thumbnail.
        if (width > 0 && height > 0) {
            return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        } else {
            return bitmap;
        }
    }

    /**
     * 提取视频帧
     */
    public void extractVideoFrame(String videoPath, BitmapCallback callback) {

        Observable.just(videoPath)
                .observeOn(Schedulers.newThread())
                .map(new Function<String, Bitmap>() {

                    @Override
                    public Bitmap apply(String videoPath) throws Exception {

                        MediaMetadataRetriever retriever = null;
                        Bitmap frameBitmap = null;

                        // Created outside the try so the finally always has an instance to
                        // release. If setDataSource throws, the retriever is still released and
                        // the exception then goes to onError.
                        retriever = new MediaMetadataRetriever();
                        try {
                            // The empty map sends no extra request headers along with the path.
                            retriever.setDataSource(videoPath, new HashMap());
                            // With no time argument, getFrameAtTime picks a representative frame
                            // rather than one at a set position. RxJava's map rejects a null
                            // result, so a video with no decodable frame ends in onError, not in
                            // the callback.
                            frameBitmap = retriever.getFrameAtTime();
                        } finally {
                            retriever.release();
                        }

                        return frameBitmap;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        deliverBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are printed only; the callback is not called.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void deliverBitmap(Bitmap bitmap) {
                        if (callback != null) {
                            callback.onBitmapReady(bitmap);
                        }
                    }
                });
    }

    /**
     * 获取文件路径和文件名
     */
    public String[] queryFilePathAndName(Context context, Uri uri) {

        String[] filePathAndName = null;

        String[] fileNameProjection = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME
        };

        // Reads the file-system path (DATA) and display name of the row behind uri. If the cursor
        // has no rows, moveToFirst returns false and getString throws.
        Cursor cursor = context.getContentResolver().query(uri, fileNameProjection, null, null, null);
        String filePath;
        String fileName;
        try {
            cursor.moveToFirst();
            filePath = cursor.getString(cursor.getColumnIndex(fileNameProjection[0]));
            fileName = cursor.getString(cursor.getColumnIndex(fileNameProjection[1]));
        } finally {
            cursor.close();
        }

        // Index 0 holds the path and index 1 the display name; saveBitmapToGallery relies on this
        // order.
        filePathAndName = new String[]{filePath, fileName};

        return filePathAndName;
    }

    /**
     * 另存为Bitmap
     */
    public Bitmap captureView(View view) {

        Bitmap vBitmap = null;
        if (view != null) {
            // The bitmap matches the view's current size, so the view must already be laid out;
            // createBitmap throws IllegalArgumentException for a width or height of 0. ARGB_8888
            // uses 4 bytes per pixel, so a 1080×1920 view takes 1080 × 1920 × 4 = 8,294,400 bytes.
            vBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(vBitmap);
            // draw renders the view's background and its children into the bitmap through the
            // canvas.
            view.draw(canvas);
        }
        return vBitmap;
    }

    /**
     * 另存为文件
     */
    public void saveViewAsFile(Context context, ViewGroup viewGroup, ModelCallback callback) {

        // subscribeOn(mainThread) with no observeOn before map makes map run on the main thread,
        // which drawing a View requires. The work is posted there, so it runs later even when the
        // caller is already on the main thread. JPEG encoding and the file write also happen on
        // the main thread.
        Observable.just(viewGroup)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(new Function<ViewGroup, UriFileDownModel>() {

                    @Override
                    public UriFileDownModel apply(ViewGroup viewGroup) throws Exception {

                        UriFileDownModel uriFileDownModel = new UriFileDownModel();

                        // captureView returns null for a null viewGroup; compress then throws
                        // NullPointerException, which ends in onError.
                        Bitmap viewBitmap = captureView(viewGroup);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        viewBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");

                        String formatFileName = simpleDateFormat.format(new Date(System.currentTimeMillis()));

                        File file = new File(StoragePaths.getInstance().getImageDir(context), formatFileName + ".jpg");

                        // Unlike saveBitmapToFile, write failures are not caught here. They reach
                        // onError, which ignores them, so the callback does not run.
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            fos.write(baos.toByteArray());
                            fos.flush();
                        }

                        // Only the file is set on the model; this path fills in no Uri or name.
                        uriFileDownModel.setFile(file);

                        return uriFileDownModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UriFileDownModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UriFileDownModel uriFileDownModel) {
                        deliverModel(uriFileDownModel);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void deliverModel(UriFileDownModel uriFileDownModel) {
                        if (callback != null) {
                            callback.onModelReady(uriFileDownModel);
                        }
                    }
                });
    }

    /**
     * 另存图片到内存
     */
    public void saveBitmapToGallery(Context context, Bitmap bitmap, ModelCallback callback) {

        // Only a weak reference is held while the background work runs. If the Context is
        // collected first, get() returns null, and the resulting exception is caught below, which
        // yields an empty model.
        WeakReference<Context> weakReferenceContext = new WeakReference<Context>(context);

        // subscribeOn(Schedulers.newThread()) makes the emission, and so map, run on a new thread.
        Observable.just(bitmap)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<Bitmap, UriFileDownModel>() {

                    @Override
                    public UriFileDownModel apply(Bitmap bitmap) throws Exception {

                        UriFileDownModel uriFileDownModel = new UriFileDownModel();

                        try {
                            // The display name is the epoch milliseconds plus ".jpg".
                            String formatFileName = System.currentTimeMillis() + ".jpg";
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, formatFileName);
                            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                            // DATE_TAKEN is stored in milliseconds, which matches
                            // currentTimeMillis.
                            contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());

                            // insert creates the MediaStore row and returns its content Uri; a
                            // null Uri makes openOutputStream throw, and the catch absorbs that.
                            Uri uri = weakReferenceContext.get().getContentResolver().insert
                                    (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            OutputStream outputStream = weakReferenceContext.get().getContentResolver().openOutputStream(uri);
                            // The JPEG bytes are written straight into the MediaStore entry
                            // through the resolver's stream.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            outputStream.close();

                            // Uri and name are set before the scan, so a failure in the scan step
                            // still leaves both in the delivered model.
                            uriFileDownModel.setUri(uri);
                            uriFileDownModel.setFileName(formatFileName);

                            // 刷新系统相册
                            String[] filePathAndName = queryFilePathAndName(weakReferenceContext.get(), uri);
                            // Scans the path from the DATA column with a MIME type derived from
                            // the display name, passing null as the last argument.
                            MediaScanner.getInstance().scanFile(weakReferenceContext.get(), filePathAndName[0], StoragePaths.getInstance().getMimeType(filePathAndName[1]), null);
                        } catch (Exception e) {
                            // Any failure is only printed; the model is still emitted with
                            // whatever fields were set before it.
                            e.printStackTrace();
                        }

                        return uriFileDownModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UriFileDownModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UriFileDownModel uriFileDownModel) {
                        deliverModel(uriFileDownModel);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void deliverModel(UriFileDownModel uriFileDownModel) {
                        if (callback != null) {
                            callback.onModelReady(uriFileDownModel);
                        }
                    }
                });
    }

    /**
     * 压缩文件
     */
    public void compressFiles(Context context, List<File> files, String targetFolder, FileListCallback callback) {

        // Collects results from Luban's callbacks until their count equals the number of inputs.
        List<File> transferFiles = new ArrayList<>();
        // For 3 input files, the callback fires on the third onSuccess with all three results. An
        // empty list never produces an onSuccess, so the callback never fires.
        int limit = files.size();

        Luban.with(context)
                .load(files)
                .ignoreBy(100)
                .setTargetDir(targetFolder != null ? targetFolder : StoragePaths.getInstance().getImageDir(context))
                .filter(new CompressionPredicate() {

                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs (matched by extension in any letter case) are not
                        // compressed. Luban returns such inputs as the original file, so they
                        // still count toward limit.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onSuccess(File file) {

                        transferFiles.add(file);
                        if (transferFiles.size() == limit && callback != null) {
                            callback.onFilesReady(transferFiles);
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    // A failed item never reaches onSuccess, so the count stays below limit and
                    // the callback does not fire for that batch.
                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * 压缩文件
     */
    public void compressUris(Context context, List<Uri> uris, String targetFolder, FileListCallback callback) {

        // Mirrors compressFiles for Uri inputs: the callback fires only after uris.size()
        // successes, and never for an empty list.
        List<File> transferFiles = new ArrayList<>();
        int limit = uris.size();

        Luban.with(context)
                .load(uris)
                .ignoreBy(100)
                .setTargetDir(targetFolder != null ? targetFolder : StoragePaths.getInstance().getImageDir(context))
                .filter(new CompressionPredicate() {

                    @Override
                    public boolean apply(String path) {
                        // The GIF check sees the path string Luban reports for each Uri, so a Uri
                        // whose path lacks a .gif suffix is not filtered, whatever its content.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onSuccess(File file) {

                        transferFiles.add(file);
                        if (transferFiles.size() == limit && callback != null) {
                            callback.onFilesReady(transferFiles);
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    // As in compressFiles, a single failure keeps the callback from firing.
                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * Uri列表转File列表
     */
    public void copyUrisToFiles(Context context, List<Uri> uris, UriListCallback callback) {

        String saveFolder = StoragePaths.getInstance().getImageDir(context);

        if (!saveFolder.endsWith("/")) {
            saveFolder += "/";
        }

        // Copied into a variable that is never reassigned, because the anonymous Function can only
        // capture effectively final locals and saveFolder may be reassigned above.
        String finalSaveFolder = saveFolder;

        // The whole list is copied in a single map call on a new thread, so the callback receives
        // one list.
        Observable.just(uris)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<List<Uri>, List<File>>() {

                    @Override
                    public List<File> apply(List<Uri> uris) throws Exception {

                        // Declared outside the loop; each iteration reassigns them, and the inner
                        // finally closes them.
                        FileInputStream fis = null;
                        FileOutputStream fos = null;

                        List<File> files = new ArrayList<>();

                        try {
                            ParcelFileDescriptor pfd = null;

                            for (int i = 0; i < uris.size(); i++) {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                                // Names have millisecond precision plus the list index, so Uris
                                // copied in the same millisecond still get distinct names.
                                String formatFileName = simpleDateFormat.format(new java.sql.Date(System.currentTimeMillis()));
                                // Always uses .jpg whatever the source type; the bytes are copied
                                // unchanged.
                                File targetFile = new File(finalSaveFolder, formatFileName + "_" + i + ".jpg");
                                // Creates any missing parent directories before the target file is
                                // created.
                                if (!targetFile.getParentFile().exists()) {
                                    targetFile.getParentFile().mkdirs();
                                }
                                if (!targetFile.exists()) {
                                    targetFile.createNewFile();
                                }
                                // openFileDescriptor throws FileNotFoundException for a Uri that
                                // cannot be opened. As an IOException it ends the whole loop, and
                                // the files copied so far are still delivered.
                                pfd = context.getContentResolver().openFileDescriptor(uris.get(i), "r");
                                try {
                                    fis = new FileInputStream(pfd.getFileDescriptor());
                                    fos = new FileOutputStream(targetFile);
                                    // Copies in 1024-byte chunks. A 5,000-byte source takes four
                                    // full chunks (4,096 bytes) and one of 904 bytes, and then
                                    // read returns -1.
                                    byte[] buffer = new byte[1024];
                                    int length;
                                    // 方法返回读入缓冲区的字节总数，如果因为已经到达文件末尾而没有更多的数据，则返回-1
                                    while ((length = fis.read(buffer)) != -1) {
                                        // buffer字节数组，0从数组的第一个位置开始读取，直到length结束
                                        fos.write(buffer, 0, length);
                                    }
                                    fos.flush();
                                } finally {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                    if (fis != null) {
                                        fis.close();
                                    }
                                    pfd.close();
                                }

                                // A file is added only after its copy finished, so the delivered
                                // list holds only completed copies.
                                files.add(targetFile);
                            }
                        } catch (IOException e) {
                            // Only IOException is caught here; any other exception, such as a
                            // SecurityException from the resolver, goes to onError, which ignores
                            // it.
                            e.printStackTrace();
                        }

                        return files;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<File> files) {
                        deliverFiles(files);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void deliverFiles(List<File> files) {
                        if (callback != null) {
                            callback.onFilesReady(files);
                        }
                    }
                });
    }
}
