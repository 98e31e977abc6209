/*
 * Shows an image message by decoding the image body's local file straight into the image view. It
 * reuses the text row's layout and view lookup, and replaces only the setup step, hiding the text
 * content view that the text row would otherwise fill.
 */
package com.hyphenate.easeui_gts.widget.chatrow;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui_gts.R;

/**
 * 图片消息: 显示本机上的图片文件
 */
public class EaseChatRowImage extends EaseChatRowText {

    public EaseChatRowImage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onSetUpView() {
        ImageView imageView = findViewById(R.id.image);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // An inSampleSize of 4 decodes every fourth pixel in each direction. A 4000×3000 photo
        // therefore becomes a 1000×750 bitmap, a sixteenth of the full memory.
        options.inSampleSize = 4;
        // The body must be an EMImageMessageBody or the cast throws. If the file cannot be
        // decoded, decodeFile returns null and the image view is left empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(((EMImageMessageBody) message.getBody()).getLocalUrl(), options));
        imageView.setVisibility(View.VISIBLE);
        // The inherited layout holds both views, so the text view is hidden while the image is
        // shown.
        contentView.setVisibility(View.GONE);
    }
}
