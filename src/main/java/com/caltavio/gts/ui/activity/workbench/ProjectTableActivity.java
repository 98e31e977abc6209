/*
 * Lists the user's projects on three swipeable pages (in progress, post-guarantee, ended) with a
 * tab strip above them. initView builds two parallel lists, page titles and fragments. The
 * fragments go to a pager adapter and the titles to a navigator adapter, and the tab strip is then
 * bound to the pager so swipes and tab taps stay in step. Title index i must stay paired with
 * fragment index i, since a tap on tab i selects page i.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.workbench.ProjectTablePresenter;
import com.caltavio.gts.ui.adapter.workbench.CurriculumnViewPagerAdapter;
import com.caltavio.gts.ui.fragment.workbench.BaohouFragment;
import com.caltavio.gts.ui.fragment.workbench.HasEndedFragment;
import com.caltavio.gts.ui.fragment.workbench.HaveInHandFragment;
import com.caltavio.utilslibrary.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @Description 我的项目列表
 */
public class ProjectTableActivity extends BaseActivity {

    public ProjectTablePresenter presenter;

    @BindView(R.id.magicindicator)
    MagicIndicator mTMagicindicator;
    @BindView(R.id.viewpager)
    ViewPager mTViewpager;

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("我的项目");
    }

    /**
     * @Description: 第一次执行创建Presenter
     */
    protected ProjectTablePresenter restartApp() {
        if (null == presenter) {
            presenter = new ProjectTablePresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        // Dark status-bar text for the header. Tabs are built here, so the bound pager and
        // indicator fields must already be set.
        setImmersionBarTextDark(headerViewLayout, true, 0);
        initTabs();

    }

    public void initTabs() {
        // The order here fixes the tab order and must match the fragment list below.
        List<String> titles = new ArrayList<>();
        titles.add("进行中");
        titles.add("保后中");
        titles.add("已结束");

        HaveInHandFragment mInHandFragment = new HaveInHandFragment();
        BaohouFragment baohouFragment = new BaohouFragment();
        HasEndedFragment hasEnded = new HasEndedFragment();
        // Same order as the titles: fragment 0 sits under the first title, fragment 1 under the
        // second, and so on.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(mInHandFragment);
        mFragments.add(baohouFragment);
        mFragments.add(hasEnded);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the strip's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        CurriculumnViewPagerAdapter viewPagerAdapter = new CurriculumnViewPagerAdapter(getSupportFragmentManager(), mFragments);
        mTViewpager.setAdapter(viewPagerAdapter);
        // A limit of 5 exceeds the three pages, so all three fragments are created up front and
        // kept rather than rebuilt when swiped away from.
        mTViewpager.setOffscreenPageLimit(5);
        commonNavigator.setBackgroundColor(ResourceUtils.getColor(this, R.color.white));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Three here, one tab per title.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The color-transition title blends between the gray normal color and the dark
                // selected color as the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(ResourceUtils.getColor(ProjectTableActivity.this, R.color.gray_999999));
                simplePagerTitleView.setSelectedColor(ResourceUtils.getColor(ProjectTableActivity.this, R.color.color333333));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per tab, so each title jumps straight to its own page.
                        mTViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A single red line marks the selected tab.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ResourceUtils.getColor(ProjectTableActivity.this, R.color.red_EE0A24));
                return indicator;
            }
        });
        // Forwards the pager's scroll and selection events to the indicator, so swiping moves the
        // line and recolors the titles.
        ViewPagerHelper.bind(mTMagicindicator, mTViewpager);
        mTMagicindicator.setNavigator(commonNavigator);
        // Hides the loading indicator once the tabs are in place.
        hideLoading();
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_table;
    }
}
