/*
 * Feeds an AdapterView with a fixed set of rich-text tool entries, one per ChooseDialog.Type, each
 * shown as an icon with the type's name. The list is built once per adapter. getView inflates
 * item_gv_edit for a new row, or reuses a recycled one, and fills its icon and label from the
 * entry at that position. Callers use getEntry to get the typed RichToolItem for a tapped
 * position, and its text can be matched back to a ChooseDialog.Type.
 */
package com.caltavio.gts.ui.activity.common.rich;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltavio.gts.R;

import java.util.Arrays;
import java.util.List;

public class RichToolAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list order is both the display order and the position index used by getEntry and
     * getView. Arrays.asList returns a fixed-size list, so add or remove would throw
     * UnsupportedOperationException. Each text is the enum constant's name(), so
     * ChooseDialog.Type.valueOf(text) returns the matching type.
     */
    private List<RichToolItem> items = Arrays.asList(

            new RichToolItem(ChooseDialog.Type.Image.name(), R.drawable.insert_img),
            new RichToolItem(ChooseDialog.Type.Audio.name(), R.drawable.audio),
            new RichToolItem(ChooseDialog.Type.Video.name(), R.drawable.video),
            new RichToolItem(ChooseDialog.Type.File.name(), R.drawable.file),
            new RichToolItem(ChooseDialog.Type.NewLine.name(), R.drawable.new_line),
            new RichToolItem(ChooseDialog.Type.TextColor.name(), R.drawable.color),
            new RichToolItem(ChooseDialog.Type.Heading.name(), R.drawable.hhh),
            new RichToolItem(ChooseDialog.Type.Blod.name(), R.drawable.bold),
            new RichToolItem(ChooseDialog.Type.Italic.name(), R.drawable.italic),
            new RichToolItem(ChooseDialog.Type.Subscript.name(), R.drawable.subscript),
            new RichToolItem(ChooseDialog.Type.Superscript.name(), R.drawable.subscript),
            new RichToolItem(ChooseDialog.Type.Strikethrough.name(), R.drawable.strikethrough),
            new RichToolItem(ChooseDialog.Type.Underline.name(), R.drawable.underline),
            new RichToolItem(ChooseDialog.Type.JustifyLeft.name(), R.drawable.justify_left),
            new RichToolItem(ChooseDialog.Type.JustifyCenter.name(), R.drawable.justify_center),
            new RichToolItem(ChooseDialog.Type.JustifyRight.name(), R.drawable.justify_right),
            new RichToolItem(ChooseDialog.Type.Blockquote.name(), R.drawable.blockquote),
            new RichToolItem(ChooseDialog.Type.Undo.name(), R.drawable.undo),
            new RichToolItem(ChooseDialog.Type.Redo.name(), R.drawable.redo),
            new RichToolItem(ChooseDialog.Type.Indent.name(), R.drawable.indent),
            new RichToolItem(ChooseDialog.Type.Outdent.name(), R.drawable.outdent),
            new RichToolItem(ChooseDialog.Type.InsertLink.name(), R.drawable.insert_link),
            new RichToolItem(ChooseDialog.Type.Checkbox.name(), R.drawable.check_box),
            new RichToolItem(ChooseDialog.Type.TextBackgroundColor.name(), R.drawable.background_color),
            new RichToolItem(ChooseDialog.Type.FontSize.name(), R.drawable.font_size),
            new RichToolItem(ChooseDialog.Type.UnorderedList.name(), R.drawable.unordered_list),
            new RichToolItem(ChooseDialog.Type.OrderedList.name(), R.drawable.ordered_list)

    );

    public RichToolAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0. Rows cannot be told apart by id, and hasStableIds keeps
        // BaseAdapter's default of false.
        return 0;
    }


    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to getCount() - 1.
     */
    public RichToolItem getEntry(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already holds the inflated layout, so inflation happens only for
        // new rows. No holder is cached, so findViewById still runs on every call.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gv_edit, null);
        }

        ImageView ivIcon = convertView.findViewById(R.id.ivIcon);
        TextView tvDes = convertView.findViewById(R.id.tvDes);

        // For example, position 0 shows the insert_img icon with the label "Image", and position
        // 26 shows ordered_list with "OrderedList".
        ivIcon.setImageResource(items.get(position).iconRes);
        tvDes.setText(items.get(position).text);

        return convertView;
    }
}
