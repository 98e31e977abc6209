/*
 * Lists an application's reports and opens AttachmentDetailsActivity for the tapped one. initView
 * builds a ReportInformationAdapter over the reports list and shows either the list or the no-data
 * frame. The detail screen receives the report's type and show type together with the application
 * ID given at construction.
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
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseFragment;
import com.caltavio.gts.presenter.workbench.ReportInformationPresenter;
import com.caltavio.gts.model.workbench.VouchforApplyDetailBean;
import com.caltavio.gts.ui.activity.workbench.AttachmentDetailsActivity;
import com.caltavio.gts.ui.adapter.workbench.ReportInformationAdapter;
import com.caltavio.utilslibrary.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:报告信息
 */
public class ReportInformationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created on first use by getPresenter; createPresenter passes that same instance to the base
     * class.
     */
    private ReportInformationPresenter presenter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.fl_no_data)
    FrameLayout mFlNoData;
    /**
     * The list must not be null, because initView calls size on it to choose between the list and
     * the empty view.
     */
    List<VouchforApplyDetailBean.ReportBean> reports;

    /**
     * Stays 0 when the no-argument constructor is used; every launched detail screen receives it
     * as apply_id.
     */
    int applyId ;

    public ReportInformationFragment(List<VouchforApplyDetailBean.ReportBean> reports ,int applyId) {
        this.reports = reports;
        this.applyId =applyId;
    }

    /**
     * Used by the framework when it re-creates the fragment; starts with an empty report list.
     */
    public ReportInformationFragment() {
        this.reports = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the shareholder layout, which supplies the recyclerview and fl_no_data IDs that
        // this fragment's binding requires.
        return inflater.inflate(R.layout.fragment_shareholder_information, container, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }


    protected ReportInformationPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ReportInformationPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView(View view) {
        // Kept only as a local; the RecyclerView holds it after setAdapter.
        ReportInformationAdapter adapter = new ReportInformationAdapter(getAttachedContext(), R.layout.item_report_information, reports);
        LinearLayoutManager manager = new LinearLayoutManager(getAttachedContext());
        adapter.setOnReceiveOnClickListener(new ReportInformationAdapter.ReportInformationListener() {
            @Override
            public void onItemClick(VouchforApplyDetailBean.ReportBean bean) {

                // A report of type 3 and show type 1 on application 42 sends type=3, apply_id=42
                // and showtype=1 to the detail screen.
                Bundle bundle = new Bundle();
                bundle.putInt("type", bean.getType());
                bundle.putInt("apply_id", applyId);
                bundle.putInt("showtype", bean.getShowType());
                launchActivity(AttachmentDetailsActivity.class, bundle);
            }
        });

        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        // An empty list hides the RecyclerView and shows the no-data frame instead.
        if (reports.size() > 0) {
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
        // Clicks that ClickUtils.isFastClick flags for clickGuard return here before any handling.
        if (ClickUtils.isFastClick(clickGuard)) {
            return;
        }
        v.getId();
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
