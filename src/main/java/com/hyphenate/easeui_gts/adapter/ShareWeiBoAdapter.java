/*
 * Shows picture rows for a shared feed post in a RecyclerView, one item per row of URLs.
 * setImageData stores the rows, flattens them into one list and builds a shuffled nine-colour
 * palette. onBindViewHolder fills up to three ImageViews per row, sizing them from a 220 dp width,
 * and hides the slots the row doesn't use. Each picture tap passes the post id from the map's
 * "wid" entry to ModuleService.openPage.
 */
package com.hyphenate.easeui_gts.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caltavio.library.service.ModuleService;
import com.hyphenate.easeui_gts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import io.github.prototypez.appjoint.AppJoint;

/**
 * 动态分享
 */
public class ShareWeiBoAdapter extends RecyclerView.Adapter<ShareWeiBoAdapter.ViewHolder> {

    /**
     * Outer list holds rows and each inner list holds that row's picture URLs; urlList_all holds
     * the same URLs flattened in order.
     */
    private List<List<String>> urlList;
    private List<String> urlList_all;
    private Context context;
    private Activity activity;
    private int[] colorArray;//九宫格显示颜色
    private List<Integer> colorList;//九宫格显示颜色
    /**
     * Needs a "wid" entry holding a decimal integer, or a picture tap throws
     * NumberFormatException.
     */
    private Map<String, String> map = new HashMap<>();

    public ShareWeiBoAdapter(Context context, Map<String, String> map) {
        this.context = context;
        this.map = map;

    }

    /**
     * Replaces the data without notifying the adapter, so callers must notify it for bound rows to
     * refresh. Flattening [[a,b],[c]] gives urlList_all [a,b,c].
     */
    public void setImageData(List<List<String>> list) {
        urlList = list;
        urlList_all = new ArrayList<>();
        colorList = new ArrayList<>();
        for (int h = 0; h < list.size(); h++) {
            for (int p = 0; p < list.get(h).size(); p++) {
                urlList_all.add(list.get(h).get(p));
            }
        }
        randBg();
    }

    /**
     * 随机颜色
     */

    private void randBg() {
        // Slots 8 down to 1 each take a colour at a random index below i, which is then removed
        // from the list. After eight removals one colour remains, and it goes to slot 0.
        colorArray = new int[9];
        colorList.add(Color.parseColor("#FF5454"));
        colorList.add(Color.parseColor("#FCDA52"));
        colorList.add(Color.parseColor("#CA52FC"));
        colorList.add(Color.parseColor("#FB6CDE"));
        colorList.add(Color.parseColor("#B984FF"));
        colorList.add(Color.parseColor("#FF9E54"));
        colorList.add(Color.parseColor("#FFC054"));
        colorList.add(Color.parseColor("#659DF1"));
        colorList.add(Color.parseColor("#9780F5"));
        for (int i = 8; i > 0; i--) {
            int x = new Random().nextInt(i);
            colorArray[i] = colorList.get(x);
            colorList.remove(x);
        }
        colorArray[0] = colorList.get(0);

    }


    @NonNull
    @Override
    public ShareWeiBoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The activity is captured here because dip2px and the Glide calls use it, so binding and
        // sizing depend on a holder having been created first.
        activity = (Activity) viewGroup.getContext();
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_pic_2, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        List<String> picList = urlList.get(i);
        // Rows of exactly two pictures use halves, provided the first row also has two; every
        // other case uses thirds.
        int columnCount = picList.size() == 2 ? 2 : 3;
        for (int y = 0; y < picList.size(); y++) {
            viewHolder.viewList.get(y).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The wid is parsed when the tap happens, not at bind time, so a bad value
                    // only fails on the click.
                    AppJoint.service(ModuleService.class).openPage(context, Integer.parseInt(map.get("wid")));

                }
            });
            viewHolder.viewList.get(y).setVisibility(View.VISIBLE);
            viewHolder.viewList.get(y).setBackgroundColor(Color.parseColor("#efefef"));
            if (picList.size() != 0) {
                Glide.with(activity).load(picList.get(y))
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.viewList.get(y));
            }
            viewHolder.viewList.get(y).setScaleType(ImageView.ScaleType.CENTER_CROP);
            // At density 2, dip2px(220) is 440, so a half tile is (440-80)/2 = 180 px and a third
            // is 120 px.
            if (columnCount == 2) {
                if (urlList.get(0).size() == 2) {
                    viewHolder.viewList.get(y).getLayoutParams().width = (dip2px(220) - 80) / 2;
                    viewHolder.viewList.get(y).getLayoutParams().height = (dip2px(220) - 80) / 2;
                } else {
                    viewHolder.viewList.get(y).getLayoutParams().width = (dip2px(220) - 80) / 3;
                    viewHolder.viewList.get(y).getLayoutParams().height = (dip2px(220) - 80) / 3;
                }
            } else {
                viewHolder.viewList.get(y).getLayoutParams().width = (dip2px(220) - 80) / 3;
                viewHolder.viewList.get(y).getLayoutParams().height = (dip2px(220) - 80) / 3;
            }

        }
        // Unused slots are hidden, and their pending Glide loads are cleared so a recycled holder
        // can't show an earlier row's picture.
        for (int y = picList.size(); y < viewHolder.viewList.size(); y++) {
            Glide.with(activity).clear(viewHolder.viewList.get(y));
            viewHolder.viewList.get(y).setOnClickListener(null);
            viewHolder.viewList.get(y).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return urlList == null ? 0 : urlList.size();
    }

    /**
     * The result is truncated, not rounded: 220 dp at density 2.75 gives 605 px, and 10 dp at 1.5
     * gives 15.
     */
    private int dip2px(int dpVale) {
        float density = activity.getResources().getDisplayMetrics().density;
        return (int) (dpVale * density);
    }

    /**
     * Holds exactly three slots in layout order, so a row with more than three URLs makes
     * onBindViewHolder throw IndexOutOfBoundsException.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private List<ImageView> viewList = new ArrayList<>();

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv1 = itemView.findViewById(R.id.iv_item_pic_1);
            viewList.add(iv1);
            iv2 = itemView.findViewById(R.id.iv_item_pic_2);
            viewList.add(iv2);
            iv3 = itemView.findViewById(R.id.iv_item_pic_3);
            viewList.add(iv3);
        }

        private ImageView iv1, iv2, iv3;


    }
}
