/*
 * Fills rows of workbench entries in a caller-chosen layout, each showing an icon and a name, with
 * the whole ll_parent container as the tap target. The bound bean is stored as the container's tag
 * and read back on click, then passed to the listener from setOnReceiveOnClickListener, which must
 * be set before a tap. Icons are loaded through ResourceUtils using the adapter's context.
 */
package com.caltavio.gts.ui.adapter.workbench;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.gts.R;
import com.caltavio.gts.model.workbench.WorkbenchMatterBean;
import com.caltavio.utilslibrary.ResourceUtils;

import java.util.List;

public class WorkbenchMatterAdapter extends BaseQuickAdapter<WorkbenchMatterBean, BaseViewHolder> {

    public Context context;
    private WorkbenchMatterListener listener;

    /**
     * The context is kept because convert needs it to load icon drawables. The layout passed in
     * must hold tv_name, iv_icon and ll_parent.
     */
    public WorkbenchMatterAdapter(Context context, int layoutResId, @Nullable List<WorkbenchMatterBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * 设置接收监听
     *
     * @param listener
     */
    public void setOnReceiveOnClickListener(WorkbenchMatterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WorkbenchMatterBean items) {
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        LinearLayout ll_parent = helper.getView(R.id.ll_parent);
        // The icon is treated as a drawable resource id, and only positive values are loaded. With
        // 0 or a negative value the ImageView is cleared, so a recycled row does not keep the
        // previous item's icon.
        if (items.getIcon() > 0) {
            iv_icon.setImageDrawable(ResourceUtils.getDrawable(context, items.getIcon()));
        } else {
            iv_icon.setImageDrawable(null);
        }
        tv_name.setText(items.getName());
        // The tag is rewritten on each bind, so a recycled row reports the entry it currently
        // shows rather than an earlier one.
        ll_parent.setTag(items);
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkbenchMatterBean group = (WorkbenchMatterBean) v.getTag();
                listener.onItemClick(group);
            }
        });
    }

    /**
     * Callback receiving the tapped workbench entry, taken from the container's tag.
     */
    public interface WorkbenchMatterListener {

        void onItemClick(WorkbenchMatterBean item);
    }
}
