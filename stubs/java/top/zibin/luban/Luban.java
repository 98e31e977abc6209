// Stand-in for Luban (top.zibin:Luban, not served by any registry): only what BitmapUtil2 calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * Compresses pictures into a target folder on a new thread (Rx newThread): a picture of at least
 * ignoreBy KB is decoded, halved until its long side is at most 1280 px and written as a JPEG of
 * quality 60; a smaller one is copied as it is. Each result goes to the listener on the main
 * thread.
 */
public class Luban {
    private final Context context;
    private final List<Object> items = new ArrayList<>();
    private int ignoreByKb = 100;
    private String targetDir;
    private CompressionPredicate predicate;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    /** Files, Uris or path strings. */
    public <T> Luban load(List<T> list) {
        items.addAll(list);
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreByKb = kb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            main.post(listener::onStart);
        }
        Schedulers.newThread().scheduleDirect(() -> {
            for (Object item : items) {
                String path = item instanceof Uri ? ((Uri) item).toString() : String.valueOf(item);
                // A path the predicate refuses is skipped here with no callback at all, whereas
                // Luban itself still reports it, handing the original file to onSuccess.
                if (predicate != null && !predicate.apply(path)) {
                    continue;
                }
                try {
                    File out = compress(item, path);
                    if (listener != null) main.post(() -> listener.onSuccess(out));
                } catch (Exception e) {
                    if (listener != null) main.post(() -> listener.onError(e));
                }
            }
        });
    }

    private InputStream open(Object item) throws Exception {
        return item instanceof Uri ? context.getContentResolver().openInputStream((Uri) item)
                : new java.io.FileInputStream(item instanceof File ? (File) item : new File((String) item));
    }

    private File compress(Object item, String path) throws Exception {
        File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath());
        dir.mkdirs();
        File out = new File(dir, System.nanoTime() + ".jpg");
        byte[] data;
        try (InputStream in = open(item)) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) bytes.write(buffer, 0, length);
            data = bytes.toByteArray();
        }
        try (OutputStream os = new FileOutputStream(out)) {
            // A picture under ignoreBy has its bytes copied unchanged into a new .jpg file in the
            // target folder; Luban itself returns the source file as it is, without writing a
            // copy.
            if (data.length < ignoreByKb * 1024L) {
                os.write(data);
                return out;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 1280) options.inSampleSize *= 2;
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            if (bitmap == null) throw new IllegalArgumentException("not a picture: " + path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        }
        return out;
    }
}
