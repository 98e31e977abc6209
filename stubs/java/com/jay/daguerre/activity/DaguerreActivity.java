// Stand-in for the Daguerre image picker library (not served by a registry): lists the device's
// pictures (MediaStore) by name in a list (id daguerre_list); tapping one returns it as the
// result's "modelResult" list.
package com.jay.daguerre.activity;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.caltavio.gts.R;
import com.jay.daguerre.model.DaguerreMediaModel;

import java.util.ArrayList;
import java.util.List;

public class DaguerreActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<DaguerreMediaModel> pictures = new ArrayList<>();
        List<String> names = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString();
                pictures.add(new DaguerreMediaModel(cursor.getString(1), cursor.getString(2), uri));
                names.add(cursor.getString(1));
            }
        }
        ListView list = new ListView(this);
        list.setId(R.id.daguerre_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<DaguerreMediaModel> picked = new ArrayList<>();
            picked.add(pictures.get(position));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("modelResult", picked));
            finish();
        });
        setContentView(list);
    }
}
