/*
 * Lists an application's shareholders and opens the front or back identity-card picture of a
 * tapped holder. initView builds a HolderInfoAdapter over the holders list. Its tap listener picks
 * a URL into currentUrl and launches ViewPicturetActivity with it under the key pictureUrl. A
 * toast is shown instead when that URL is empty. The list or the no-data frame is shown depending
 * on whether holders is empty.
 */
package com.caltavio.gts.ui.fragment.workbench;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseFragment;
import com.caltavio.gts.presenter.workbench.ShareholderInformationPresenter;
import com.caltavio.gts.model.workbench.VouchforApplyDetailBean;
import com.caltavio.gts.ui.activity.workbench.ViewPicturetActivity;
import com.caltavio.gts.ui.adapter.workbench.HolderInfoAdapter;
import com.caltavio.utilslibrary.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:股东信息
 */
public class ShareholderInformationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created on first use by getPresenter; createPresenter passes that same instance to the base
     * class.
     */
    private ShareholderInformationPresenter presenter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.fl_no_data)
    FrameLayout mFlNoData;
    /**
     * The list must not be null, because initView calls size on it.
     */
    List<VouchforApplyDetailBean.HolderInfoBean> holders;

    /**
     * Overwritten on every tap before it is read, so no earlier tap's URL carries over.
     */
    String currentUrl;

    public ShareholderInformationFragment(List<VouchforApplyDetailBean.HolderInfoBean> holders) {
        this.holders = holders;
    }

    /**
     * Used by the framework when it re-creates the fragment; starts with an empty holder list.
     */
    public ShareholderInformationFragment() {
        // Starts empty, so a fragment made this way shows only the no-data frame.
        this.holders = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Shares its layout with the report and member lists, which bind the same two view IDs.
        return inflater.inflate(R.layout.fragment_shareholder_information, container, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }


    protected ShareholderInformationPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ShareholderInformationPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView(View view) {

        LinearLayoutManager manager = new LinearLayoutManager(getAttachedContext());

        // Kept only as a local; the RecyclerView holds it after setAdapter.
        HolderInfoAdapter adapter = new HolderInfoAdapter(getAttachedContext(), R.layout.item_shareholder_information, holders);
        adapter.setOnReceiveOnClickListener(new HolderInfoAdapter.OnReceiveClickListener() {
            @Override
            public void onItemClick(VouchforApplyDetailBean.HolderInfoBean bean, int type) {
                // Type 1 picks the card front, and every other type, not only 2, picks the back.
                if (type == 1) {
                    currentUrl = bean.getIdCardFrontUrl();
                } else {
                    currentUrl = bean.getIdCardBackUrl();
                }
                // A holder with no picture for the chosen side gets a toast and no screen opens.
                if (StringUtils.isEmpty(currentUrl)) {
                    ToastUtils.showToast(getAttachedContext(), "暂无图片");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("pictureUrl", currentUrl);
                launchActivity(ViewPicturetActivity.class,bundle);
            }
        });
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        // An empty list hides the RecyclerView and shows the no-data frame instead.
        if (holders.size() > 0) {
            mFlNoData.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            mFlNoData.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onAttachContext(Context context) {
        super.onAttachContext(context);
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtils.isFastClick flags for clickGuard return here.
        if (ClickUtils.isFastClick(clickGuard)) {
            return;
        }
    }

    @Override
    public boolean isSetupEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
