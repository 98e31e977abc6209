/*
 * Builds a two-level selection list. Each department bean becomes an item_select_personnel row
 * holding its name and a nested vertical RecyclerView of its users. Every bind creates a fresh
 * SelectPersonnelAdapter over that department's user list and attaches it, so the nested list
 * matches the bean bound to the row. A check tap in a nested row is passed up to this adapter's
 * listener with the same user and flag. The nested list is then redrawn, so its boxes show what
 * the listener changed.
 */
package com.caltavio.gts.ui.adapter.workbench;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.workbench.SelectPersonnelBean;

import java.util.List;

public class SelectPersonnelGroupAdapter extends BaseQuickAdapter<SelectPersonnelBean, BaseViewHolder> implements LoadMoreModule {
    public Context context;
    /**
     * Holds only the nested adapter from the most recent bind. Each convert call overwrites it, so
     * it does not refer to any particular row's list.
     */
    SelectPersonnelAdapter userAdapter;
    private SelectPersonnelGroupListener listener;

    public SelectPersonnelGroupAdapter(Context context, @Nullable List<SelectPersonnelBean> data) {
        super(R.layout.item_select_personnel, data);
        this.context = context;
    }

    /**
     * 设置接收监听
     *
     * @param listener
     */
    public void setOnReceiveOnClickListener(SelectPersonnelGroupListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectPersonnelBean items) {
        TextView tv_department = helper.getView(R.id.tv_department);
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        tv_department.setText(StringUtils.nullToEmpty(items.getName()));

        // A new layout manager is made on each bind. Setting it replaces the one a recycled row
        // already had, since a RecyclerView holds a single manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation( LinearLayoutManager.VERTICAL );
        recyclerview.setLayoutManager(linearLayoutManager);

        // The nested rows use item_select_personnel_user, so that layout must hold the ids
        // SelectPersonnelAdapter looks up.
        userAdapter = new SelectPersonnelAdapter(context, R.layout.item_select_personnel_user, items.getUser());
        userAdapter.setOnReceiveOnClickListener(new SelectPersonnelAdapter.SelectPersonnelListener() {
            @Override
            public void onItemCheck(SelectPersonnelBean.UserBean item, boolean check) {
                if(check){
                    for(int i=0;i<items.getUser().size();i++){
                    }
                }
                // The outer listener is read when the tap happens, so it must be set on this
                // adapter before any nested row is tapped.
                listener.onItemCheck(item, check);
                // This refreshes the nested adapter attached to this department's list at click time.
                recyclerview.getAdapter().notifyDataSetChanged();
            }
        });
        recyclerview.setAdapter(userAdapter);

    }

    public interface SelectPersonnelGroupListener {

        void onItemCheck(SelectPersonnelBean.UserBean item, boolean check);
    }
}
