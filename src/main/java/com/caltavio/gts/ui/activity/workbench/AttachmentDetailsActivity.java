/*
 * Shows a project's report attachments and opens them on tap, downloading any that have no local
 * copy yet. The apply id, report type and display type come from the intent extras, and initData
 * asks the presenter for the report, whose items arrive through showAccessories into the adapter's
 * list. A tap either opens the stored file path or downloads into the public Downloads directory,
 * records the saved path on matching items and asks a handler to refresh the list. The handler
 * holds the activity weakly, so a pending message cannot keep a finished activity alive.
 */
package com.caltavio.gts.ui.activity.workbench;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.workbench.VouchforProjectAccessories;
import com.caltavio.gts.presenter.workbench.AttachmentDetailsPresenter;
import com.caltavio.gts.ui.adapter.workbench.AttachmentDetailsAdapter;
import com.caltavio.utilslibrary.download.FileDownloader;
import com.caltavio.utilslibrary.share.FileOpener;
import com.caltavio.utilslibrary.listener.ProgressListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 附件信息
 */
public class AttachmentDetailsActivity extends BaseActivity {

    /**
     * Callers starting this screen must use these keys, together with "apply_id".
     */
    public static final String EXTRA_SHOW_TYPE = "showtype";
    public static final String EXTRA_TYPE = "type";
    
    @BindView(value = R.id.recyclerview)
    public RecyclerView recyclerview;
    public AttachmentDetailsPresenter presenter;
    
    int applyId;//申请id
    int type;
    int showType;
    List<VouchforProjectAccessories> accessories = new ArrayList<>();
    AttachmentDetailsAdapter adapter;
    
    private AttachmentDetailsHandler handler = new AttachmentDetailsHandler(this);
    
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Missing extras leave applyId, type and showType at 0.
        if (extras!=null){
            type = extras.getInt(EXTRA_TYPE);
            applyId = extras.getInt("apply_id");
            showType = extras.getInt(EXTRA_SHOW_TYPE);
        }
        init();
        setTitleHeader("报告信息");
    }

    protected AttachmentDetailsPresenter getPresenter(){
        if (presenter==null){
            presenter = new AttachmentDetailsPresenter();
        }
        return presenter;
    }

    @Override
    public void initData() {
        presenter.loadReport(applyId,type);
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // showType is passed to the adapter once, at construction, so it stays fixed for the life
        // of the screen.
        adapter = new AttachmentDetailsAdapter(this,R.layout.item_attachment_details, accessories,showType);
        adapter.setOnReceiveOnClickListener(new AttachmentDetailsAdapter.AttachmentClickListener() {
            @Override
            public void onItemClick(VouchforProjectAccessories accessories) {
                openAccessory(accessories);//下载文件并打开文件
            }
        });
        
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attachment_details;
    }

    /**
     * 展示附加信息
     * @param accessories
     */
    public void showAccessories(List<VouchforProjectAccessories> accessories) {
        // Appends without clearing, so a second delivery adds its items after the first.
        this.accessories.addAll(accessories);
        adapter.notifyDataSetChanged();
    }

    public void openAccessory(VouchforProjectAccessories accessory){
        // An empty local path means the file has not been downloaded yet; once the path is set,
        // the next tap opens the file instead of downloading again.
        if (StringUtils.isEmpty(accessory.getFilePath())){
            FileDownloader.getInstance().downloadToMediaDirectory(this, accessory.getUrl(), Environment.DIRECTORY_DOWNLOADS, true, false, new ProgressListener() {
                @Override
                public void onProgress(int status, Object filedata, int progress, long downloadSpeed, long currentSize) {
                    File file = (File) filedata;
                    String url = accessory.getUrl();
                    // Status -1 is failure and 1 is completion; any other status is a progress
                    // update and is ignored.
                    if (status == -1){
                        ToastUtils.showFailToast(AttachmentDetailsActivity.this,"下载失败");
                    }else if (status == 1){//status==1，下载完成
                        ToastUtils.showSuccessToast(AttachmentDetailsActivity.this,"下载成功");
                        // Every item with the same URL gets the path, so duplicate entries for one
                        // file all open the same download.
                        for (int i = 0; i < accessories.size(); i++) {
                            if (url.equals(accessories.get(i).getUrl())){
                                String path = file.getPath();
                                accessories.get(i).setFilePath(path);
                            }
                        }
                        // The refresh goes through the handler so notifyDataSetChanged runs on the
                        // thread that created the activity, not on whichever thread reports
                        // progress.
                        Message message = handler.obtainMessage();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                }
            });
        }else {
            File file = new File(accessory.getFilePath());
            // The stored path is opened through the application context.
            FileOpener.getInstance().openFile(getApplication(),file);
        }
    }
    
    static class AttachmentDetailsHandler extends Handler {
        private WeakReference<AttachmentDetailsActivity> activityRef;
        public AttachmentDetailsHandler(AttachmentDetailsActivity activity) {
            if (activityRef==null){
                activityRef = new WeakReference<AttachmentDetailsActivity>(activity);
            }
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Does nothing once the activity has been collected; what 0 is the only message
            // handled.
            if (activityRef.get()!=null){
                if (msg.what==0){
                    activityRef.get().adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
