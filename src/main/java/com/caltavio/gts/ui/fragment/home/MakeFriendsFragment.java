/*
 * Shows community circles in two lists: a vertical selection list and a two-column grid holding
 * the rest. The presenter is asked for circles in loadData and on every resume. setCircleData
 * splits the result by content type into the backing lists of the two adapters and refills them in
 * place. Taps in the selection list open the circle's URL in the shared web screen, and taps in
 * the grid open the circle detail screen by id.
 */
package com.caltavio.gts.ui.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseFragment;
import com.caltavio.gts.presenter.main.MakeFriendsPresenter;
import com.caltavio.gts.model.home.SystemCircle;
import com.caltavio.gts.ui.activity.common.web.CommonWebActivity;
import com.caltavio.gts.ui.activity.home.CircleDetailsActivity;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.gts.ui.adapter.home.CommunityOthersAdapter;
import com.caltavio.gts.ui.adapter.home.CommunitySelectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class MakeFriendsFragment
        extends BaseFragment
{

    @BindView(R.id.recyclerview_selection)
    RecyclerView mRecyclerviewSelection;
    @BindView(R.id.recyclerview_others)
    RecyclerView mRecyclerviewOthers;


    private MakeFriendsPresenter presenter;
    /**
     * Cached host, set when the context attaches; the cast throws ClassCastException if the host
     * is not a MainActivity.
     */
    private MainActivity activity;
    /**
     * Backing lists shared by reference with the two adapters; setCircleData refills them without
     * replacing them.
     */
    List<SystemCircle> selectionItems = new ArrayList<>();
    List<SystemCircle> othersItems = new ArrayList<>();
    CommunitySelectionAdapter selectionAdapter;
    CommunityOthersAdapter othersAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_make_friends, container, false);
        return view;
    }

    @Override
    protected BasePresenter createPresenter() {
        return getMakeFriendsPresenter();
    }

    protected MakeFriendsPresenter getMakeFriendsPresenter() {
        if (presenter == null) {
            presenter = new MakeFriendsPresenter();
        }
        return presenter;
    }

    @Override
    protected void initViews(View view) {

        LinearLayoutManager selectionLayoutManager = new LinearLayoutManager(getContext());
        selectionAdapter = new CommunitySelectionAdapter(getContext(), selectionItems);
        selectionAdapter.setOnReceiveOnClickListener(new CommunitySelectionAdapter.OnCommunitySelectionClickListener() {
            @Override
            public void onItemClick(SystemCircle info) {
                // Entries whose URL StringUtils reports as empty are ignored; the rest open the
                // web screen titled with the circle name.
                if(StringUtils.isEmpty(info.getUrl())) return;
                Bundle bundle = new Bundle();
                bundle.putString("requestUrl", info.getUrl());
                bundle.putString("title", info.getName());
                launchActivity(CommonWebActivity.class, bundle);
            }
        });
        mRecyclerviewSelection.setLayoutManager(selectionLayoutManager);
        mRecyclerviewSelection.setAdapter(selectionAdapter);

        // With two columns, circles fill the grid left to right in rows of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        othersAdapter = new CommunityOthersAdapter(getContext(), othersItems);
        othersAdapter.setOnReceiveOnClickListener(new CommunityOthersAdapter.OnCommunityOthersClickListener() {
            @Override
            public void onItemClick(SystemCircle info) {
                Bundle bundle = new Bundle();
                // The detail screen receives only the circle id, under the key circle.
                bundle.putInt("circle", info.getId());
                launchActivity(CircleDetailsActivity.class, bundle);
            }
        });
        mRecyclerviewOthers.setLayoutManager(gridLayoutManager);
        mRecyclerviewOthers.setAdapter(othersAdapter);

    }

    @Override
    public void onContextAttached(Context context) {
        super.onContextAttached(context);
        activity = (MainActivity) context;
    }

    @Override
    public void loadData() {
        presenter.loadCircleList();
    }


    @Override
    public void onInvisible() {

    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is only set by getMakeFriendsPresenter, so this skips the reload until that
        // has run.
        if (presenter != null) {
            presenter.loadCircleList();
        }
    }

    public void setCircleData(List<SystemCircle> data) {
        // An empty result keeps the previous lists on screen instead of clearing them.
        if (data.size() > 0) {
            selectionItems.clear();
            othersItems.clear();
            for (int i = 0; i < data.size(); i++) {
                // Content type 1 goes to the selection list and every other value to the grid; for
                // content types [1, 0, 1, 2] the selection list gets two circles and the grid gets
                // two.
                if (data.get(i).getContentType() == 1) {
                    selectionItems.add(data.get(i));
                } else {
                    othersItems.add(data.get(i));
                }
            }
            // Both adapters are notified because both lists were changed in place.
            selectionAdapter.notifyDataSetChanged();
            othersAdapter.notifyDataSetChanged();
        }
    }
}
