/*
 * Shows a paged, pull-to-refresh list of SystemIndex entries under a row of category labels and a
 * filter button, and keeps the current filter (type, big and small category, provinces) in fields
 * exposed through getters. renderLabels builds the label row and showSystemIndexes hands a loaded
 * page to the list view. Every filter change, whether a checked label, the filter screen's result
 * or a refresh, resets the page index to 1 before calling loadSiftList, while load-more keeps the
 * current index. loadData uses the presenter field directly, so getPresenter must already have
 * run. Tapping an item opens the account page for its user id.
 */
package com.caltavio.gts.ui.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseFragment;
import com.caltavio.gts.model.SystemIndexSift;
import com.caltavio.gts.model.home.LabelBean;
import com.caltavio.gts.model.home.SystemIndex;
import com.caltavio.gts.presenter.main.ServiceProviderPresenter;
import com.caltavio.gts.ui.activity.home.AccountHomePageActivity;
import com.caltavio.gts.ui.activity.home.ScreenDetailsActivity;
import com.caltavio.gts.ui.adapter.home.ServiceProviderAdapter;
import com.caltavio.utilslibrary.DensityUtils;
import com.caltavio.utilslibrary.ResourceUtils;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ServiceProviderFragment extends BaseFragment implements OnMALoadMoreListener, OnMARefreshListener {


    @BindView(R.id.supersmartrefreshrecyclerview)
    public SuperSmartRefreshRecyclerView mRecyclerview;
    @BindView(R.id.rg_label)
    RadioGroup mRgLabel;
    @BindView(R.id.iv_all)
    ImageView mIvAll;
    @BindView(R.id.framelayout_head)
    FrameLayout mRelativelayoutHead;
    /**
     * The same list object is given to both the adapter and the recycler view, so both see every
     * page the list view adds.
     */
    List<SystemIndex> systemIndexList = new ArrayList<>();
    /**
     * renderLabels replaces this with the list it is given, and onActivityResult edits it in place
     * before rendering it again.
     */
    List<LabelBean> labelList = new ArrayList<>();
    private ServiceProviderPresenter presenter;
    ServiceProviderAdapter adapter;
    /**
     * Sent to the filter screen as "type" and replaced by the type that screen returns.
     */
    int screenType = 3;
    /**
     * Zero stands for no category; a checked label or a filter result sets it, and a filter result
     * with a big id of -1 stores 0 here.
     */
    int bigCategoryId = 0;
    int smallCategoryId = 0;
    /**
     * The whole list is replaced by the filter result's list, not merged with it.
     */
    List<Integer> provinceIds = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        // Returns the same instance as getPresenter, so the base class and this fragment share one
        // presenter.
        return getPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_service_page, container, false);
        return view;
    }


    /**
     * Creates the presenter on the first call; later calls return that same instance.
     */
    protected ServiceProviderPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ServiceProviderPresenter();
        }
        return presenter;
    }

    @Override
    protected void initViews(View view) {
        //这个是内容区域的集合及数据
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostContext());
        adapter = new ServiceProviderAdapter(getHostContext(), systemIndexList);
        adapter.setOnReceiveOnClickListener(new ServiceProviderAdapter.ServiceProviderClickListener() {
            @Override
            public void onItemClick(SystemIndex systemIndex) {
                //点击进入详情
                Bundle bundle = new Bundle();
                bundle.putInt("user_id",systemIndex.getUserId());
                startActivity(AccountHomePageActivity.class,bundle);
            }
        });
        mRecyclerview.addItemDecoration(new DividerItemDecoration(getHostContext(), LinearLayoutManager.VERTICAL));
        // The fragment is passed twice, as both the load-more and the refresh listener.
        mRecyclerview.init(layoutManager, systemIndexList, adapter, this, this);

        mIvAll.setOnClickListener(new View.OnClickListener() {//筛选
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type",screenType);
                // 1009 is the request code that onActivityResult matches; passing the current type
                // lets the filter screen start from it.
                startActivityForResult(ScreenDetailsActivity.class, 1009, bundle);
            }
        });
    }

    @Override
    public void attachContext(Context context) {
        super.attachContext(context);
    }

    @Override
    public void loadData() {
        // 再次显示时保留所选的标签和筛选, 只从第一页重新加载列表
        if (mRgLabel.getChildCount() == 0) {
            presenter.loadHotLabels();
        }
        mRecyclerview.setPageIndex(1);
        presenter.loadSiftList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initImmersionBar() {
        if (mRelativelayoutHead != null) {
            ImmersionBar.with(this).titleBar(mRelativelayoutHead).statusBarDarkFont(true, 0.2f).init();
        }
    }

    public int getPageIndex() {
        // Falls back to page 1 while the view is not bound, such as after unbind has cleared the
        // field.
        return mRecyclerview != null ? mRecyclerview.getPageIndex() : 1;
    }

    public int getScreenType() {
        return screenType;
    }

    public int getSmallCategoryId() {
        return smallCategoryId;
    }

    public int getBigCategoryId() {
        return bigCategoryId;
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<Integer> getProvinceIds() {
        return provinceIds;
    }

    public void renderLabels(List<LabelBean> list) {
        // A null or empty list leaves both labelList and the existing buttons untouched.
        if (list != null && list.size() > 0) {
            labelList = list;
            mRgLabel.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                LabelBean bean = list.get(i);
                // The button is inflated without a parent; styleLabelButton gives it LinearLayout
                // params, and without them the cast below would get null.
                RadioButton button = (RadioButton) getLayoutInflater().inflate(R.layout.radiobutton, null);
                styleLabelButton(button, bean.getName(), bean.getId());
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
                layoutParams.setMargins(DensityUtils.getInstance().dp2px(8), 0, DensityUtils.getInstance().dp2px(8), 0);
                button.setLayoutParams(layoutParams);
                // The checked-change listener is already attached, so checking a button here fires
                // it, which sets bigCategoryId and calls loadSiftList.
                if (bean.isCheck()) {
                    button.setChecked(true);
                } else {
                    button.setChecked(false);
                }

                mRgLabel.addView(button);
            }
        }
    }

    public void showSystemIndexes(List<SystemIndex> list) {
        mRecyclerview.finishLoadAndUpdateData(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are tested; the result code plays no part.
        if (requestCode == 1009 && data != null) {
            // The "screen" extra must hold a SystemIndexSift.
            SystemIndexSift sift = (SystemIndexSift) data.getExtras().getSerializable("screen");
            screenType = sift.getType();
            bigCategoryId = sift.getBigId();
            provinceIds = sift.getProvinceIds();
            smallCategoryId = sift.getSmallId();
            mRecyclerview.setPageIndex(1);
            boolean isFlag = false;
            // A big id of -1 means no category was chosen. Example: labels A, B, C with category D
            // chosen finds no match, so C is replaced and the row becomes A, B, D with D checked.
            if (sift.getBigId() != -1) {
                for (int i = 0; i < labelList.size(); i++) {
                    // Labels are matched by name rather than id, and every label that does not
                    // match is unchecked.
                    if (labelList.get(i).getName().equals(sift.getCategoryName())) {
                        labelList.get(i).setCheck(true);
                        isFlag = true;
                    } else {
                        labelList.get(i).setCheck(false);
                    }
                }
                if (!isFlag) {
                    LabelBean bean = new LabelBean();
                    bean.setCheck(true);
                    bean.setName(sift.getCategoryName());
                    bean.setId(sift.getBigId());
                    // With no matching label, the last label, if any, is replaced by the chosen
                    // category, so a non-empty label count stays the same.
                    if (!labelList.isEmpty()) {
                        labelList.remove(labelList.size() - 1);
                    }
                    labelList.add(bean);
                    renderLabels(labelList);

                } else {
                    renderLabels(labelList);
                }
            } else {
                // The filter's -1 is stored as 0, the value this fragment uses for no category.
                bigCategoryId = 0;
                // No category: no label stays checked over the unfiltered list.
                mRgLabel.clearCheck();
            }

            // Reloads with the new filter from page 1, set above.
            presenter.loadSiftList();
        }
    }

    @Override
    public void onRefresh() {
        // A pull to refresh always restarts from the first page.
        mRecyclerview.setPageIndex(1);
        presenter.loadSiftList();
    }

    @Override
    public void onLoadMore() {
        // The page index is left as the list view holds it, unlike every other load path.
        presenter.loadSiftList();
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    /**
     * Styles a label as an unchecked chip and attaches the listener that turns a checked label
     * into a category filter.
     */
    private void styleLabelButton(RadioButton button, String text, int id) {
        if (button == null) {
            return;
        }

        button.setBackground(ResourceUtils.getDrawable(getContext(), R.drawable.shape_background_f2f2f2_corner_4dp));
        button.setTextColor(ResourceUtils.getColor(getContext(), R.color.color333333));

        Drawable buttonDrawable = new ColorDrawable(Color.TRANSPARENT);
        button.setButtonDrawable(buttonDrawable);
        button.setTextSize(13);
        // The view id carries the label id, which the listener reads back as bigCategoryId.
        button.setId(id);
        button.setText(text);

        int left = 6;
        int right = 6;
        // Horizontal padding depends on text length: two characters get 13dp per side, three get
        // 9dp, and any other length gets 6dp.
        if (text.length() == 2) {
            left = 13;
            right = 13;
        } else if (text.length() == 3) {
            left = 9;
            right = 9;
        } else {
            left = 6;
            right = 6;
        }

        button.setPadding(DensityUtils.getInstance().dp2px(left), DensityUtils.getInstance().dp2px(5), DensityUtils.getInstance().dp2px(right), DensityUtils.getInstance().dp2px(5));
        button.setGravity(Gravity.CENTER);

        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // RadioGroup unchecks the previous button when another is checked, so the else
                // branch restores that button's default style.
                if (isChecked) {
                    buttonView.setBackground(ResourceUtils.getDrawable(getContext(), R.drawable.shape_background_42417_corner_4dp));
                    buttonView.setTextColor(ResourceUtils.getColor(getContext(), R.color.white));
                    // Picking a label switches the big category, clears the small category of
                    // another one (the filter's result rebuilds the labels with its own) and
                    // reloads.
                    if (bigCategoryId != buttonView.getId()) {
                        smallCategoryId = 0;
                    }
                    // Example: with big 5 and small 12, checking label 7 sets small to 0 and big
                    // to 7, while checking label 5 again keeps small at 12.
                    bigCategoryId = buttonView.getId();
                    mRecyclerview.setPageIndex(1);
                    presenter.loadSiftList();
                } else {
                    buttonView.setBackground(ResourceUtils.getDrawable(getContext(), R.drawable.shape_background_f2f2f2_corner_4dp));
                    buttonView.setTextColor(ResourceUtils.getColor(getContext(), R.color.color333333));
                }
            }
        });

        // renderLabels relies on these params being set before it casts and adjusts their margins.
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    }
}
