/*
 * Shows an application's main members in a list and lets the user open each member's identity and
 * household-register pictures or fetch a member's asset file. initView builds the adapter over the
 * members list and routes item taps by type. Types 1 to 5 launch ViewPicturetActivity with the
 * chosen URL. Other types either open a file already saved for that member or download it first. A
 * finished download writes the saved path into every member with the same asset URL, then posts to
 * FragmentHandler, which refreshes the adapter.
 */
package com.caltavio.gts.ui.fragment.workbench;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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
import com.caltavio.gts.presenter.workbench.MemberInformationPresenter;
import com.caltavio.gts.model.workbench.VouchforApplyDetailBean;
import com.caltavio.gts.ui.activity.workbench.ViewPicturetActivity;
import com.caltavio.gts.ui.adapter.workbench.MemberInformationAdapter;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.utilslibrary.download.FileDownloader;
import com.caltavio.utilslibrary.listener.ProgressListener;
import com.caltavio.utilslibrary.share.FileOpener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Des:主要成员信息
 */
public class MemberInformationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created on first use by getPresenter; createPresenter hands that same instance to the base
     * class, so later getPresenter calls return the base class's presenter.
     */
    private MemberInformationPresenter presenter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.fl_no_data)
    FrameLayout mFlNoData;
    MemberInformationAdapter adapter;
    /**
     * Read by the adapter and the empty-state check, and written by the download callback, which
     * stores saved file paths into these items.
     */
    List<VouchforApplyDetailBean.MemberInfoBean> members;

    /**
     * Last picture URL picked by a tap on types 1 to 5; it keeps its value between taps until
     * another picture tap overwrites it.
     */
    String currentUrl;
    /**
     * Last asset URL picked by a tap on a type outside 1 to 5; the download copies it into a local
     * at tap time.
     */
    String controllerAssetUrl;

    /**
     * Created together with the fragment, so it posts to the looper of the thread that constructs
     * the fragment; the download callback refreshes the list through it rather than touching the
     * adapter directly.
     */
    private FragmentHandler handler = new FragmentHandler(this);


    /**
     * The list must not be null, because initView calls size on it to choose between the list and
     * the empty view.
     */
    public MemberInformationFragment(List<VouchforApplyDetailBean.MemberInfoBean> members) {
        this.members = members;
    }

    /**
     * Used by the framework when it re-creates the fragment; starts with an empty member list.
     */
    public MemberInformationFragment() {
        this.members = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shareholder_information, container, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected MemberInformationPresenter getPresenter() {
        if (presenter == null) {
            presenter = new MemberInformationPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView(View view) {
        // The adapter is stored in a field so FragmentHandler can call notifyDataSetChanged on it
        // after a download.
        adapter = new MemberInformationAdapter(getAttachedContext(), R.layout.item_member_information, members);
        LinearLayoutManager manager = new LinearLayoutManager(getAttachedContext());
        adapter.setOnReceiveOnClickListener(new MemberInformationAdapter.OnReceiveClickListener() {
            @Override
            public void onItemClick(VouchforApplyDetailBean.MemberInfoBean bean, int type) {
                //type  1证正面 2证反面 3户口主页 4户口本个人页 5结婚证

                if (type == 1) {
                    currentUrl = bean.getIdCardFrontUrl();
                } else if (type == 2) {
                    currentUrl = bean.getIdCardBackUrl();
                } else if (type == 3) {
                    currentUrl = bean.getHkMainUrl();
                } else if (type == 4) {
                    currentUrl = bean.getHkOwnUrl();
                } else if (type == 5) {
                    currentUrl = bean.getMariagePhotoUrl();
                }else {
                    controllerAssetUrl = bean.getActualControllerAsssetUrl();
                }

                // Types 1 to 5 open the picture viewer and 6 or above go to the asset file; an
                // empty URL shows a toast and stops, so a member with no marriage photo tapped on
                // type 5 gets the toast and no screen opens.
                if (type < 6) {
                    if (StringUtils.isEmpty(currentUrl)) {
                        ToastUtils.showToast(getAttachedContext(), "暂无图片");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("pictureUrl", currentUrl);
                    launchActivity(ViewPicturetActivity.class, bundle);
                } else {
                    // An empty saved path means this member's asset has not been fetched into the
                    // list yet, so it is downloaded into the public Downloads directory; otherwise
                    // the saved file is opened straight away.
                    if(StringUtils.isEmpty(bean.getFilePath())){
                        final String assetUrl = controllerAssetUrl;
                        FileDownloader.getInstance().downloadToMediaDirectory(getAttachedContext(), assetUrl, Environment.DIRECTORY_DOWNLOADS, true, false, new ProgressListener() {
                            @Override
                            public void onProgress(int totalBytesRead, Object data, int percent, long bytesRead, long contentLength) {
                                // data is cast to the saved File before the status is checked; its
                                // path is only used on completion.
                                File file = (File) data;
                                // This callback treats -1 in totalBytesRead as failure and 1 as
                                // completion; any other value, such as intermediate progress, does
                                // nothing here.
                                if (totalBytesRead == -1) {
                                    ToastUtils.showFailToast(getAttachedContext(), "下载失败");
                                } else if (totalBytesRead == 1) {
                                    ToastUtils.showSuccessToast(getAttachedContext(), "下载成功");

                                    // Every member whose asset URL matches receives the path, so
                                    // two members sharing one asset both open the saved file on
                                    // their next tap; members with an empty asset URL are skipped.
                                    for (int i=0;i<members.size();i++){
                                        String item = members.get(i).getActualControllerAsssetUrl();
                                        if(!StringUtils.isEmpty(item)){
                                            // This compares against the URL captured when the
                                            // download started, so a later tap on another asset
                                            // does not change which members match.
                                            if(assetUrl.equals(item)){
                                                String path = file.getPath();
                                                members.get(i).setFilePath(path);
                                            }
                                        }
                                    }

                                    // what = 0 is the only code FragmentHandler acts on; any other
                                    // value is ignored.
                                    Message message = handler.obtainMessage();
                                    message.what = 0;
                                    handler.sendMessage(message);

                                }
                            }
                        });
                    }else {
                        FileOpener.getInstance().openFile(getAttachedContext(), new File(bean.getFilePath()));
                    }

                }
            }
        });

        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        // An empty list hides the RecyclerView and shows the no-data frame instead.
        if (members.size() > 0) {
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

    /**
     * Holds the fragment through a WeakReference so a queued refresh does not keep a destroyed
     * fragment reachable; messages that arrive after it has been collected are dropped.
     */
    static class FragmentHandler extends Handler {

        private WeakReference<MemberInformationFragment> fragmentRef;

        public FragmentHandler(MemberInformationFragment fragment) {
            if (fragmentRef == null) {
                fragmentRef = new WeakReference<MemberInformationFragment>(fragment);
            }
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            final MemberInformationFragment fragment = fragmentRef.get();
            // Stops when the fragment has been collected or the message is not the refresh code 0.
            if (fragment == null || msg.what != 0) return;
            fragmentRef.get().adapter.notifyDataSetChanged();

        }
    }
}
