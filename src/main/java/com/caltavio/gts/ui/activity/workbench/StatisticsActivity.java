/*
 * Shows guarantee statistics: a total amount, a weekly line chart, the current week's figures and
 * a two-column grid of per-department entries. initView builds the grid once over deptList.
 * showStatistics, given the loaded bean, fills the texts, adds a LineView to the chart container
 * and refills deptList before notifying the adapter.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.chartview.LineView;
import com.caltavio.gts.model.workbench.VouchforStatBean;
import com.caltavio.gts.presenter.workbench.StatisticsPresenter;
import com.caltavio.gts.ui.adapter.workbench.StatisticsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计
 */
public class StatisticsActivity extends BaseActivity {
    @BindView(R.id.aachartview)
    FrameLayout aaChartView;
    @BindView(R.id.tv_guarantee_amount)
    TextView mTvGuaranteeAmount;
    @BindView(R.id.tv_number_weeks)
    TextView mTvNumberWeeks;
    @BindView(R.id.tv_singular_weeks)
    TextView mTvSingularWeeks;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    public StatisticsPresenter presenter;

    /**
     * Handed to the adapter in initView and refilled in place by showStatistics, never reassigned,
     * so the adapter's reference stays current.
     */
    List<VouchforStatBean.DeptBean> deptList = new ArrayList<>();
    StatisticsAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("统计");

    }

    protected StatisticsPresenter getPresenter() {
        if (presenter == null) {
            presenter = new StatisticsPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        adapter = new StatisticsAdapter(this,deptList);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presenter.loadVouchforStats();
    }

    // 渲染信息和统计图表
    public void showStatistics(VouchforStatBean vouchforStatBean) {
        mTvGuaranteeAmount.setText(StringUtils.nullToEmpty(vouchforStatBean.getTotalAmount()));
        ArrayList<String> textList = new ArrayList<>();
        ArrayList<Float> floatListArr = new ArrayList<>();
        ArrayList<ArrayList<Float>> listArr = new ArrayList<>();
        // Each week gives one x-axis label and one point. A null week list still yields one empty
        // series, because floatListArr is added to listArr either way.
        if(vouchforStatBean.getWeeks()!=null){
            for(int i=0;i<vouchforStatBean.getWeeks().size();i++){
                textList.add(vouchforStatBean.getWeeks().get(i).getName());
                // Amounts are divided by 10000, so an amount of 250000 plots as 25.0.
                floatListArr.add(vouchforStatBean.getWeeks().get(i).getAmount().floatValue()/10000);
            }
        }
        listArr.add(floatListArr);

        // A new LineView is added on each call and earlier ones are not removed, so the container
        // gains another chart every time this method runs.
        LineView lineView = new LineView(this);
        lineView.setBottomTextList(textList);
        lineView.setFloatDataList(listArr);
        lineView.setDrawDotLine(true);

        aaChartView.addView(lineView);

        if(vouchforStatBean.getCurWeek()!=null){
            VouchforStatBean.CurWeekBean curWeek = vouchforStatBean.getCurWeek();
            // The %s format prints the value's toString, or "null" for a null value.
            mTvNumberWeeks.setText(String.format("%s",curWeek.getAmount()));
            mTvSingularWeeks.setText(String.format("%s",curWeek.getCount()));
        }
        // The grid is only updated when the bean carries a department list; otherwise the previous
        // entries stay on screen.
        if(vouchforStatBean.getDept()!=null){
            deptList.clear();
            deptList.addAll(vouchforStatBean.getDept());
            adapter.notifyDataSetChanged();
        }

    }
}
