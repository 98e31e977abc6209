/*
 * Shows a circle's details for the circle id from the launching extras: logo, name, tag, an
 * expandable description and a five-column member grid. initData asks the presenter to load the
 * circle. showCircleDetails fills the header and rebuilds the member list shared with the adapter,
 * capping it at nine cells. The full description is kept in a field so the see-more button can
 * show it later.
 */
package com.caltavio.gts.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.home.CircleDetailsPresenter;
import com.caltavio.gts.model.home.CircleDetails;
import com.caltavio.gts.model.user.UserBean;
import com.caltavio.gts.ui.adapter.home.CircleDetailsAdapter;
import com.caltavio.utilslibrary.image.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：   圈子详情
 */

public class CircleDetailsActivity extends BaseActivity {
    /**
     * Extra key for the int circle id; a missing key leaves circleId at 0.
     */
    public static final String CIRCLE_KEY = "circle";
    @BindView(R.id.iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_see_more)
    TextView mTvSeeMore;
    @BindView(R.id.tv_member_profile)
    TextView mTvmemberProfile;
    @BindView(R.id.ll_list)
    LinearLayout mLlList;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * The adapter is built with this same list, so showCircleDetails edits it in place and then
     * notifies the adapter.
     */
    List<UserBean> members = new ArrayList<>();

    int circleId;

    String description;

    public CircleDetailsPresenter presenter;

    CircleDetailsAdapter adapter;

    protected CircleDetailsPresenter obtainPresenter() {
        if (presenter == null) {
            presenter = new CircleDetailsPresenter();
        }
        return presenter;

    }


    @Override
    protected BasePresenter createPresenter() {
        return obtainPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            circleId = bundle.getInt(CIRCLE_KEY);
        }
        init();
        setTitleHeader("圈子详情");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_details;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);

        // Five columns, so the at most nine member cells fill no more than two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        adapter = new CircleDetailsAdapter(this, members);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(adapter);

        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping submit shows a success toast saying the application awaits review.
                ToastUtils.showSuccessToast(CircleDetailsActivity.this, "申请成功，请等待审核。");
            }
        });

        mTvSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the line cap and sets again the full description saved by
                // showCircleDetails.
                mTvIntroduce.setMaxLines(Integer.MAX_VALUE);
                mTvIntroduce.setText(StringUtils.nullToEmpty(description));
            }
        });
    }

    @Override
    public void initData(){
        presenter.loadCircleDetails(circleId);
    }


    public void showCircleDetails(CircleDetails entity) {
        mTvName.setText(StringUtils.nullToEmpty(entity.getName()));
        mTvTag.setText(StringUtils.nullToEmpty(entity.getTag()));

        // See more is shown only for descriptions longer than 81 characters; for example, 90
        // characters shows it and 81 hides it.
        if (entity.getDescription() != null && entity.getDescription().length() > 81) {
            mTvSeeMore.setVisibility(View.VISIBLE);
        } else {
            mTvSeeMore.setVisibility(View.GONE);
        }
        mTvIntroduce.setText(StringUtils.nullToEmpty(entity.getDescription()));
        // Saved for the see-more handler, with null turned into an empty string.
        description = StringUtils.nullToEmpty(entity.getDescription());

        // A null member list leaves the previous members and the grid as they were.
        if (entity.getMember() != null) {
            members.clear();
            // With more than nine members, the first eight are shown plus a placeholder with
            // userId 0 whose name carries memberCount. For example, 12 members with memberCount 12
            // show eight members and a cell reading ...等12人. Nine or fewer members are shown
            // unchanged.
            if (entity.getMember().size() > 9) {
                for (int i = 0; i < 8; i++) {
                    members.add(entity.getMember().get(i));
                }
                UserBean item = new UserBean();
                item.setUserId(0);
                item.setName(String.format("...等%s人", entity.getMemberCount()));
                members.add(item);
            } else {

                members.addAll(entity.getMember());
            }
            adapter.notifyDataSetChanged();
        }

        // 头像
        GlideImageLoader.getInstance().loadUrlCircle(Glide.with(this), mIvHeadPortrait, entity.getLogo());
    }
}
