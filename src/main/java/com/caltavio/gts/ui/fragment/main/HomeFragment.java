/*
 * Runs the home tab: a ViewPager of six child page fragments under a MagicIndicator title strip,
 * plus search and scan buttons that open activities. initViews wires the two buttons and then
 * calls setupTabs. setupTabs builds the titles and the fragments in the same index order, gives
 * the fragments to the pager, and links the title strip to the pager. The host MainActivity is
 * captured on attach, and selectPage lets other code jump to a tab by its index.
 */
package com.caltavio.gts.ui.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseFragment;
import com.caltavio.gts.presenter.main.HomePresenter;
import com.caltavio.gts.model.home.IndicatorBean;
import com.caltavio.gts.ui.activity.home.ScanActivity;
import com.caltavio.gts.ui.activity.home.SearchdActivity;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.gts.ui.adapter.FragmentViewPagerAdapter;
import com.caltavio.gts.ui.fragment.home.DoBusinessFragment;
import com.caltavio.gts.ui.fragment.home.FindServiceFragment;
import com.caltavio.gts.ui.fragment.home.GraspManagementFragment;
import com.caltavio.gts.ui.fragment.home.HomePageFragment;
import com.caltavio.gts.ui.fragment.home.MakeFriendsFragment;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.utilslibrary.ResourceUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Describe:首页的fragment
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.magicindicator_homepage)
    public MagicIndicator magicIndicator;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.framelayout_head)
    FrameLayout mRelativelayoutHead;
    HomePageFragment homePageFragment;
    FindServiceFragment findServiceFragment;
    /**
     * Same type as findServiceFragment; the two differ only by the constructor argument passed in
     * setupTabs.
     */
    FindServiceFragment findCustomerFragment;
    DoBusinessFragment doBusinessFragment;
    MakeFriendsFragment makeFriendsFragment;
    GraspManagementFragment graspManagementFragment;
    /**
     * setupTabs appends to this list without clearing it, and the navigator adapter reads its size
     * and entries each time it is asked.
     */
    List<IndicatorBean> indicatorBeans = new ArrayList<>();
    @BindView(R.id.viewpager_homepage)
    ViewPager viewpagerHomepage;
    /**
     * Created lazily by getPresenter, so createPresenter and any later caller share one instance.
     */
    private HomePresenter presenter;
    private MainActivity mainActivity;

    @Override
    public void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_home_page, container, false);
    }

    protected HomePresenter getPresenter() {
        if (presenter == null) {
            presenter = new HomePresenter();
        }
        return presenter;
    }

    @Override
    protected void initViews(View rootView) {
        // A View keeps only one click listener, so these replace any listener set earlier on the
        // same views; both routes end in onClick.
        mIvSearch.setOnClickListener(this);
        mIvScan.setOnClickListener(this);
        setupTabs();

    }

    @Override
    public void onContextAttached(Context context) {
        super.onContextAttached(context);
        // The host must be MainActivity; any other host throws ClassCastException here.
        mainActivity = (MainActivity) context;
    }

    @OnClick({R.id.iv_search, R.id.iv_scan})
    @Override
    public void onClick(View view) {
        // Drops taps that ClickUtils judges too close together, so a quick double tap does not
        // open two activities.
        if (ClickUtils.isFastClick(mContext)) return;
        switch (view.getId()) {
            case R.id.iv_search:
                openActivity(SearchdActivity.class);
                break;
            case R.id.iv_scan:
                openActivity(ScanActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Needs viewpagerHomepage and magicIndicator already bound, since both are used without null
     * checks.
     */
    public void setupTabs() {
        // 初始化数据
        List<Fragment> fragments = new ArrayList<>();
        List<String> mTitleDataList = new ArrayList<>();
        mTitleDataList.add("首页");
        mTitleDataList.add("找服务");
        mTitleDataList.add("找客户");
        mTitleDataList.add("办业务");
        mTitleDataList.add("抓管理");
        mTitleDataList.add("交朋友");
        // 初始化指示器数据
        for (int i = 0; i < mTitleDataList.size(); i++) {
            IndicatorBean indicatorBean = new IndicatorBean();
            indicatorBean.setTitle(mTitleDataList.get(i));
            indicatorBean.setId(i);
            indicatorBeans.add(indicatorBean);
        }
        homePageFragment = new HomePageFragment();
        findServiceFragment = new FindServiceFragment(1);
        findCustomerFragment = new FindServiceFragment(2);
        doBusinessFragment = new DoBusinessFragment();
        makeFriendsFragment = new MakeFriendsFragment();
        graspManagementFragment = new GraspManagementFragment();

        // This order must match mTitleDataList, because tapping the title at position i shows
        // pager item i. For example, 抓管理 is index 4 and shows graspManagementFragment, the fifth
        // fragment added.
        fragments.add(homePageFragment);
        fragments.add(findServiceFragment);
        fragments.add(findCustomerFragment);
        fragments.add(doBusinessFragment);
        fragments.add(graspManagementFragment);
        fragments.add(makeFriendsFragment);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // The pages are managed by the activity's fragment manager, not by this fragment's child
        // manager.
        FragmentViewPagerAdapter fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getActivity().getSupportFragmentManager(), fragments);
        // Just below, the offscreen limit is set to size - 1 = 5. With six pages, every page stays
        // in range of any current page, so the pager builds all six and keeps them alive instead
        // of only the neighbours.
        viewpagerHomepage.setAdapter(fragmentViewPagerAdapter);
        //提前
        viewpagerHomepage.setOffscreenPageLimit(fragments.size()-1);
        commonNavigator.setBackgroundColor(ResourceUtils.getColor(getActivity(), R.color.white_FEF3F1));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return indicatorBeans == null ? 0 : indicatorBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls, driven by the ViewPagerHelper binding further down.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(indicatorBeans.get(position).getTitle());
                simplePagerTitleView.setNormalColor(ResourceUtils.getColor(getActivity(), R.color.color999999));
                simplePagerTitleView.setSelectedColor(ResourceUtils.getColor(getActivity(), R.color.red_E42417));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured per title view, so each title jumps straight to its
                        // own page.
                        viewpagerHomepage.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no underline or other marker is drawn under the titles;
                // only the title colours show the selection.
                return null;
            }
        });
        // Forwards the pager's scroll and selection callbacks to the indicator, so the strip
        // follows swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewpagerHomepage);
        magicIndicator.setNavigator(commonNavigator);
        onSetupFinished();
    }

    @Override
    public void onInvisible() {
        // The header field is null after the bindings are cleared, so the bar is styled only while
        // the view exists.
        if (mRelativelayoutHead != null) {
            // Pads the header below the status bar and asks for dark status-bar icons.
            ImmersionBar.with(this)
                    .titleBar(mRelativelayoutHead)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    /**
     * pageType is a pager index from 0 to 5, in the order used in setupTabs. If viewpagerHomepage
     * is not bound, this throws NullPointerException.
     */
    public void selectPage(int pageType) {
        viewpagerHomepage.setCurrentItem(pageType);
    }
}
