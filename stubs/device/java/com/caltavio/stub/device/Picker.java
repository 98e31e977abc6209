/*
 * Stand-in for the picker screens of the phone's other apps: the gallery that answers ACTION_PICK
 * and the files app (DocumentsUI) that answers ACTION_GET_CONTENT and ACTION_OPEN_DOCUMENT (also
 * inside a chooser). It lists, newest first, the media store's files (Gallery) of the asked type
 * (pictures only for the gallery): a title (相册 / 文件) and one row a file name. Tapping a row (the
 * step `pick <name>`) answers RESULT_OK with the file's content uri (content://media/..., readable
 * by the asking app, its display name in OpenableColumns); the back key cancels.
 */
package com.caltavio.stub.device;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Picker extends Activity {

    /** The activity that shows for an intent no app of the phone answers: this picker, or null. */
    static String screenFor(Intent intent) {
        String action = inner(intent).getAction();
        return Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)
                || Intent.ACTION_OPEN_DOCUMENT.equals(action) ? Picker.class.getName() : null;
    }

    /** The intent a chooser wraps, else the intent. */
    private static Intent inner(Intent intent) {
        Intent wrapped = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : null;
        return wrapped != null ? wrapped : intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent asked = inner(getIntent());
        boolean gallery = Intent.ACTION_PICK.equals(asked.getAction());
        String type = asked.getType() != null ? asked.getType() : gallery ? "image/*" : "*/*";
        String[] types = asked.getStringArrayExtra(Intent.EXTRA_MIME_TYPES);
        final List<Uri> uris = new ArrayList<>();
        List<String> names = new ArrayList<>();
        String[] columns = {FileColumns._ID, FileColumns.DISPLAY_NAME, FileColumns.MIME_TYPE, FileColumns.MEDIA_TYPE};
        try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), columns,
                FileColumns.IS_PENDING + " = 0", null, FileColumns.DATE_ADDED + " DESC, " + FileColumns._ID + " DESC")) {
            while (cursor.moveToNext()) {
                String mime = cursor.getString(2);
                if (matches(type, mime) && (types == null || matchesAny(types, mime))) {
                    boolean image = cursor.getInt(3) == FileColumns.MEDIA_TYPE_IMAGE;
                    Uri collection = image ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
                    uris.add(ContentUris.withAppendedId(collection, cursor.getLong(0)));
                    names.add(cursor.getString(1));
                }
            }
        }
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(names.isEmpty() ? (gallery ? "相册：没有图片" : "文件：没有文件") : gallery ? "相册" : "文件");
        screen.addView(title);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().setData(uris.get(position)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            finish();
        });
        screen.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(screen);
    }

    private static boolean matchesAny(String[] types, String mime) {
        for (String type : types) {
            if (matches(type, mime)) {
                return true;
            }
        }
        return false;
    }

    // A MIME type against an asked type: */* (any), a family such as image/*, or one type.
    private static boolean matches(String type, String mime) {
        if (type.equals("*/*") || type.equals(mime)) {
            return true;
        }
        return type.endsWith("/*") && mime != null && mime.startsWith(type.substring(0, type.length() - 1));
    }
}
