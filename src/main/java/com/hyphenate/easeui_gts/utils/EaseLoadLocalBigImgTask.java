/*
 * Decodes a local image file off the main thread into a bitmap scaled to a requested width and
 * height, then shows it in a photo view. onPreExecute decides whether the progress bar or the
 * photo view is visible while decoding runs. doInBackground does the decoding. onPostExecute
 * caches the result under its path, or falls back to a bundled default image, and adds a
 * long-press dialog that saves the shown bitmap. The context and both views are used directly in
 * the UI callbacks, so they must not be null.
 */
package com.hyphenate.easeui_gts.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui_gts.model.EaseImageCache;
import com.hyphenate.easeui_gts.widget.photoview.EasePhotoView;
import com.hyphenate.easeui_gts.widget.photoview.PicSaveDialog;
import com.hyphenate.util.ImageUtils;

public class EaseLoadLocalBigImgTask extends AsyncTask<Void, Void, Bitmap>{
    private String path;
    private EasePhotoView photoView;
    private int width;
    private int height;
    private ProgressBar pb;
    private Context context;


    public EaseLoadLocalBigImgTask(Context context, String path, EasePhotoView photoView,
                                      ProgressBar pb, int width, int height) {
        super();
        this.context = context;
        this.path = path;
        this.photoView = photoView;
        this.pb = pb;
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // The spinner shows and the photo view hides only when the file reports a nonzero rotation
        // degree. Otherwise the photo view stays visible from the start.
        if(ImageUtils.readPictureDegree(path) != 0){
            pb.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.INVISIBLE);
        }else{
            pb.setVisibility(View.INVISIBLE);
            photoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        // Runs on the worker thread with width and height as the target size. A null result is
        // handled in onPostExecute rather than here.
        return ImageUtils.decodeScaleImage(path, width, height);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        pb.setVisibility(View.INVISIBLE);
        photoView.setVisibility(View.VISIBLE);

        // Only a successful decode is cached under the path, so the default image is never stored
        // as that file's bitmap.
        if(bitmap != null){
            EaseImageCache.getInstance().put(path, bitmap);
        }else{
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ease_default_image);
        }
        photoView.setImageBitmap(bitmap);

        // An effectively final copy lets the listener below capture the bitmap that was actually
        // shown, default image included.
        final Bitmap temp = bitmap;


        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (temp == null) {
                    return false;
                }
                PicSaveDialog picMapView = new PicSaveDialog(context, new PicSaveDialog.OnSavePicCallback() {
                    @Override
                    public void onSave() {
                        // The confirmation toast appears only when the save returns 2. Any other
                        // result shows nothing.
                        if (BitmapUtil.saveImageToGallery(context, temp) == 2){
                            Toast.makeText(context,"已保存到相册!",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                picMapView.show();
                // Returning false leaves the long click unconsumed even after the dialog opens.
                return false;
            }
        });
    }
}
