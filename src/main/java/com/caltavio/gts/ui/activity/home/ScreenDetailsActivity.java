/*
 * Shows a filter screen in one of two modes, chosen by the int extra under EXTRA_TYPE: 10 shows a
 * row of category radio buttons and a row of subdivide radio buttons, and 11 shows a five-column
 * grid of regions read from a JSON asset. Taps on buttons and grid items write the current choice
 * into shared fields (bigId, smallId, provinceIds and the three names). Checking a category
 * rebuilds the subdivide row from that category's children. Nothing is handed back until the back
 * action, which packs those fields into a SystemIndexSift and finishes with result code 11.
 */
package com.caltavio.gts.ui.activity.home;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.home.ScreenDetailsPresenter;
import com.caltavio.gts.model.SystemIndexSift;
import com.caltavio.gts.model.home.LabelBean;
import com.caltavio.gts.ui.adapter.home.ScreenDetailsAdapter;
import com.caltavio.gts.ui.widget.LineWrapRadioGroup;
import com.caltavio.utilslibrary.DensityUtils;
import com.caltavio.utilslibrary.ResourceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ScreenDetailsActivity extends BaseActivity {
    /**
     * Public keys and a request code for callers; of these, only EXTRA_TYPE is read in this class.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_SHOW_TYPE = "showtype";
    public static final int REQUEST_SCREEN = 1009;

    /**
     * 筛选类型,10:分类筛选,11:地区筛选
     */
    int screenType;

    @BindView(R.id.lrg_category)
    LineWrapRadioGroup mLrgCategory;
    @BindView(R.id.lrg_subdivide)
    LineWrapRadioGroup mLrgSubdivide;
    @BindView(R.id.recyclerview_region)
    RecyclerView mRecyclerviewRegion;
    @BindView(R.id.ll_category)
    LinearLayout mLlCategory;
    @BindView(R.id.ll_subdivide)
    LinearLayout mLlSubdivide;
    @BindView(R.id.ll_region)
    LinearLayout mLlRegion;

    /**
     * 一级分类ID
     */
    int bigId = -1;
    /**
     * 二级分类ID
     */
    int smallId = 0;
    /**
     * 省份ID
     */
    int provinceId = 0;
    /**
     * 省份ID集合
     */
    List<Integer> provinceIds = new ArrayList<>();

    /**
     * Display names of the current category, subdivide and region choices; each stays null until
     * its first tap. Likewise bigId -1, smallId 0 and an empty provinceIds mean nothing has been
     * chosen yet.
     */
    String categoryName;
    String subdivideName;
    String regionName;
    /**
     * Filled lazily by getPresenter.
     */
    public ScreenDetailsPresenter presenter;

    ScreenDetailsAdapter subdivideAdapter;
    ScreenDetailsAdapter categoryAdapter;
    ScreenDetailsAdapter regionAdapter;
    /**
     * regionLabels backs regionAdapter and is filled by loadRegionData; categoryLabels and
     * subdivideLabels are the lists updateCheckState walks.
     */
    List<LabelBean> categoryLabels = new ArrayList<>();//一级分类
    List<LabelBean> subdivideLabels = new ArrayList<>();//二级分类
    List<LabelBean> regionLabels = new ArrayList<>();//地区

    /**
     * Delegates to getPresenter, so the object handed out here is the same one later used through
     * the presenter field.
     */
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras screenType stays 0, which matches neither mode: initView then leaves the
        // section visibilities as the layout has them, and the header gets the non-region title.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            screenType = extras.getInt(EXTRA_TYPE);

        }
        init();
        // Only mode 11 gets the region title; 10 and any other value get the filter title.
        if (screenType == 11) {
            setTitleHeader("地区");
        } else {
            setTitleHeader("筛选");
        }
    }

    @Override
    public void onBackClick(View v) {
        // Back returns the selection rather than cancelling it. Every tracked choice goes into a
        // SystemIndexSift, stored under "screen" and sent with result code 11 in either mode.
        // Example: with no taps the caller receives bigId -1, smallId 0, an empty provinceIds list
        // and three names passed through StringUtils.nullToEmpty.
        SystemIndexSift sift = new SystemIndexSift();
        sift.setBigId(bigId);
        sift.setProvinceIds(provinceIds);
        sift.setSmallId(smallId);
        sift.setType(screenType);
        sift.setCategoryName(StringUtils.nullToEmpty(categoryName));
        sift.setRegionName(StringUtils.nullToEmpty(regionName));
        sift.setSubdivideName(StringUtils.nullToEmpty(subdivideName));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("screen", sift);
        intent.putExtras(bundle);
        setResult(11, intent);
        finish();
    }

    /**
     * Creates the presenter on the first call and returns that same instance afterwards. initData
     * reads the field directly, so this must have run before initData is called.
     */
    protected ScreenDetailsPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ScreenDetailsPresenter();
        }

        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen_details;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        // Five columns: a list of 12 regions lays out as rows of 5, 5 and 2.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        regionAdapter = new ScreenDetailsAdapter(this, regionLabels);
        // provinceIds, provinceId and regionName keep only the most recent tap, the one region
        // left checked.
        regionAdapter.setOnReceiveOnClickListener(new ScreenDetailsAdapter.OnScreenLabelClickListener() {
            @Override
            public void onItemClick(LabelBean children) {
                provinceId = children.getId();
                regionName = children.getName();
                provinceIds.clear();
                provinceIds.add(provinceId);
                // Compares by identity (==) rather than by id, so exactly the tapped object ends
                // up checked, even if two regions share an id.
                for (LabelBean label : regionLabels) {
                    label.setCheck(label == children);
                }
                regionAdapter.notifyDataSetChanged();

            }
        });

        mRecyclerviewRegion.setLayoutManager(manager);
        mRecyclerviewRegion.setAdapter(regionAdapter);
        // Must come after regionAdapter is created, because loadRegionData calls
        // notifyDataSetChanged on it.
        loadRegionData();

        // The region grid is loaded in both modes, but it stays hidden in mode 10.
        if (screenType == 10) {
            mLlCategory.setVisibility(View.VISIBLE);
            mLlSubdivide.setVisibility(View.VISIBLE);
            mLlRegion.setVisibility(View.GONE);
        } else if (screenType == 11) {
            mLlCategory.setVisibility(View.GONE);
            mLlSubdivide.setVisibility(View.GONE);
            mLlRegion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Only category data comes from the presenter; region data was already read from the
        // assets in initView.
        presenter.loadModuleList();
    }


    /**
     * 水平类型标签
     *
     * @param keywordsLabels 关键字标签
     */
    public void setCategories(final List<LabelBean> keywordsLabels) {

        // Null or empty input changes nothing. Otherwise the category row is rebuilt, and the
        // first category's children fill the subdivide row without any button being checked, so
        // bigId stays -1 until a category is tapped. If that first category has no children, the
        // subdivide row is left as it was.
        if (keywordsLabels != null && keywordsLabels.size() > 0) {
            addCategoryButtons(keywordsLabels);
            if (keywordsLabels.get(0).getChild() != null && keywordsLabels.get(0).getChild().size() > 0) {
                addSubdivideButtons(keywordsLabels.get(0).getChild());
            }
        }
    }

    public void addCategoryButtons(List<LabelBean> lists) {
        // Clearing first makes a repeated call replace the row instead of appending to it.
        mLrgCategory.removeAllViews();
        if (lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                final LabelBean keywordsLabelsBean = lists.get(i);
                RadioButton radioButton = new RadioButton(this);
                int left, right;
                // Horizontal padding shrinks as names grow: 2 characters get 13dp per side, 3 get
                // 9dp, and any other length gets 6dp. Top and bottom are 5dp, so a 4-character
                // name gets 6dp by 5dp.
                if (keywordsLabelsBean.getName().length() == 2) {
                    left = 13;
                    right = 13;
                } else if (keywordsLabelsBean.getName().length() == 3) {
                    left = 9;
                    right = 9;
                } else {
                    left = 6;
                    right = 6;
                }
                radioButton.setPadding(DensityUtils.getInstance().dp2px((float) left), DensityUtils.getInstance().dp2px(5.0F),
                        DensityUtils.getInstance().dp2px((float) right), DensityUtils.getInstance().dp2px(5.0F));
                // Replaces the standard radio indicator with the same shape that is used as the
                // background.
                radioButton.setButtonDrawable(R.drawable.shape_background_f2f2f2_corner_4dp);
                radioButton.setBackground(getResources()
                        .getDrawable(R.drawable.shape_background_f2f2f2_corner_4dp));
                radioButton.setText(keywordsLabelsBean.getName());
                radioButton.setTextSize(15);
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setTextColor(getResources().getColor(R.color.black_333333));
                // The LabelBean rides on the tag so the listener can read back which category was
                // toggled.
                radioButton.setTag(keywordsLabelsBean);

                radioButton.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        LabelBean tag = (LabelBean) buttonView.getTag();
                        if (isChecked) {

                            // The subdivide row is rebuilt from this category's children, or
                            // cleared if there are none. smallId and subdivideName are reset.
                            addSubdivideButtons(tag.getChild() != null ? tag.getChild() : new ArrayList<LabelBean>());
                            smallId = 0;
                            subdivideName = null;
                            bigId = tag.getId();
                            categoryName = tag.getName();
                            // Checked style is the highlight background with white text; the else
                            // branch restores the idle look when the check is removed.
                            buttonView.setBackground(ResourceUtils.getDrawable(
                                    ScreenDetailsActivity.this, R.drawable.shape_background_42417_corner_4dp));
                            buttonView.setTextColor(ResourceUtils.getColor(
                                    ScreenDetailsActivity.this, R.color.white));
                        } else {

                            buttonView.setBackground(ResourceUtils.getDrawable(
                                    ScreenDetailsActivity.this, R.drawable.shape_background_f2f2f2_corner_4dp));
                            buttonView.setTextColor(ResourceUtils.getColor(
                                    ScreenDetailsActivity.this, R.color.color333333));
                        }
                    }
                });


                RadioGroup.LayoutParams layoutParams_meeting_minute =
                        new RadioGroup.LayoutParams(
                                RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                // Each button gets 10dp margins at the sides and 5dp above and below.
                layoutParams_meeting_minute.setMargins(
                        DensityUtils.getInstance().dp2px(10.0F), DensityUtils.getInstance().dp2px(5.0F),
                        DensityUtils.getInstance().dp2px(10.0F), DensityUtils.getInstance().dp2px(5.0F));
                // Visibility is set for each added button and again in the empty branch, so the
                // row is shown whether or not it has buttons.
                mLrgCategory.setVisibility(View.VISIBLE);
                mLrgCategory.addView(radioButton, layoutParams_meeting_minute);
            }
        } else {
            mLrgCategory.setVisibility(View.VISIBLE);
        }

    }

    public void addSubdivideButtons(List<LabelBean> keywordsLabels) {
        // keywordsLabels must not be null; the category listener passes an empty list for a
        // category without children, which leaves this row empty but visible.
        mLrgSubdivide.removeAllViews();
        if (keywordsLabels.size() > 0) {
            for (int i = 0; i < keywordsLabels.size(); i++) {
                final LabelBean keywordsLabelsBean = keywordsLabels.get(i);
                RadioButton radioButton = new RadioButton(this);
                int left, right;
                // Same padding table as the category row: 13dp, 9dp or 6dp per side for names of
                // 2, 3 or other lengths.
                if (keywordsLabelsBean.getName().length() == 2) {
                    left = 13;
                    right = 13;
                } else if (keywordsLabelsBean.getName().length() == 3) {
                    left = 9;
                    right = 9;
                } else {
                    left = 6;
                    right = 6;
                }
                radioButton.setPadding(DensityUtils.getInstance().dp2px((float) left), DensityUtils.getInstance().dp2px(5.0F),
                        DensityUtils.getInstance().dp2px((float) right), DensityUtils.getInstance().dp2px(5.0F));
                radioButton.setButtonDrawable(R.drawable.shape_background_f2f2f2_corner_4dp);
                radioButton.setBackground(getResources()
                        .getDrawable(R.drawable.shape_background_f2f2f2_corner_4dp));
                radioButton.setText(keywordsLabelsBean.getName());
                radioButton.setTextSize(15);
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setTextColor(getResources().getColor(R.color.color333333));
                radioButton.setTag(keywordsLabelsBean);
                radioButton.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        LabelBean tag = (LabelBean) buttonView.getTag();
                        if (isChecked) {
                            // Only the second-level choice changes; bigId and categoryName keep
                            // the category whose children built this row.
                            smallId = tag.getId();
                            subdivideName = tag.getName();
                            buttonView.setBackground(ResourceUtils.getDrawable(
                                    ScreenDetailsActivity.this, R.drawable.shape_background_42417_corner_4dp));
                            buttonView.setTextColor(ResourceUtils.getColor(
                                    ScreenDetailsActivity.this, R.color.white));
                        } else {

                            buttonView.setBackground(ResourceUtils.getDrawable(
                                    ScreenDetailsActivity.this, R.drawable.shape_background_f2f2f2_corner_4dp));
                            buttonView.setTextColor(ResourceUtils.getColor(
                                    ScreenDetailsActivity.this, R.color.color333333));
                        }
                    }
                });

                RadioGroup.LayoutParams layoutParams_meeting_minute =
                        new RadioGroup.LayoutParams(
                                RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                layoutParams_meeting_minute.setMargins(
                        DensityUtils.getInstance().dp2px(10.0F), DensityUtils.getInstance().dp2px(5.0F),
                        DensityUtils.getInstance().dp2px(10.0F), DensityUtils.getInstance().dp2px(5.0F));
                mLrgSubdivide.setVisibility(View.VISIBLE);
                mLrgSubdivide.addView(radioButton, layoutParams_meeting_minute);
            }
        } else {
            mLrgSubdivide.setVisibility(View.VISIBLE);
        }

    }

    public void loadRegionData() {
        AssetManager assets = getResources().getAssets();
        try {
            // Reads the asset as UTF-8 line by line. JSON strings cannot hold raw line breaks, so
            // joining the lines without separators leaves the parsed result unchanged.
            InputStream inputStream = assets.open("regionaldata.json");
            InputStreamReader isr = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(isr);
            String str;
            StringBuilder builder = new StringBuilder();
            while ((str = bufferedReader.readLine()) != null) {
                builder.append(str);
            }
            bufferedReader.close();
            isr.close();
            inputStream.close();

            Gson gson = new Gson();
            // TypeToken keeps the LabelBean element type that erasure would drop, so Gson builds
            // LabelBean objects rather than maps.
            Type type = new TypeToken<List<LabelBean>>() {
            }.getType();
            List<LabelBean> lists = gson.fromJson(builder.toString(), type);
            // addAll appends, so every call adds the parsed regions to what the list already
            // holds. On IOException the stack trace is printed and regionLabels keeps its previous
            // contents.
            regionLabels.addAll(lists);
            regionAdapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * loadType 1 walks categoryLabels, and any other value walks subdivideLabels. Every label
     * whose id equals id is checked and all others are unchecked. Example: ids 3, 5 and 7 with id
     * 5 leave only the middle one checked, while an absent id unchecks them all. No adapter is
     * notified here.
     */
    public void updateCheckState(int loadType, int id) {
        if (loadType == 1) {
            for (int i = 0; i < categoryLabels.size(); i++) {
                if (categoryLabels.get(i).getId() != id) {
                    categoryLabels.get(i).setCheck(false);
                } else {
                    categoryLabels.get(i).setCheck(true);
                }
            }
        } else {
            for (int i = 0; i < subdivideLabels.size(); i++) {
                if (subdivideLabels.get(i).getId() != id) {
                    subdivideLabels.get(i).setCheck(false);
                } else {
                    subdivideLabels.get(i).setCheck(true);
                }
            }
        }

    }
}
