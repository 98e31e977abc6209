/*
 * Feeds a grid of picked image paths plus a trailing "add" cell, up to nine cells in all. getView
 * reuses cells through ViewHolder, loads each path with Glide and routes taps to the listener. The
 * add cell reports onAddClick, and each image's delete icon reports onDeleteClick with its
 * position. The list passed in is kept by reference, not copied.
 */
package com.caltavio.gts.ui.activity.chat;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caltavio.gts.R;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> items = new ArrayList<>();
    private LayoutInflater inflater;

    private OnImageActionListener listener;

    public interface OnImageActionListener {
        void onDeleteClick(int position);
        void onAddClick();
    }

    public ImageGridAdapter(Context context, ArrayList<String> items, OnImageActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Example: 3 paths give 4 cells, the last being the add cell. Nine or more give exactly 9
        // image cells, so the add cell disappears and paths past the ninth are not shown.
        if (items.size() >= 9) {
            return 9;
        }
        return items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the path.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        private ImageView imageView;
        private ImageView deleteView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh cell is inflated and its holder stored as the tag; recycled cells reuse that
        // holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_image, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A position equal to the list size is the cell after the last image, which is the add
        // cell.
        if (position == items.size()) {
            Glide.with(context).load(R.drawable.icon_add_pic).into(holder.imageView);
            holder.deleteView.setVisibility(View.GONE);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddClick();
                }
            });
            if (position >= 9) {
                holder.imageView.setVisibility(View.GONE);
            }
        } else {
            // A recycled "add" cell must not keep its hidden delete icon or its add action
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.imageView.setOnClickListener(null);
            Glide.with(context).load(items.get(position)).into(holder.imageView);
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes on the position captured when the cell was bound.
                    listener.onDeleteClick(position);
                }
            });

        }
        return convertView;
    }
}
