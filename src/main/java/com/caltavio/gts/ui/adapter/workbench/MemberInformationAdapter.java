/*
 * Lists members, one row per MemberInfoBean, labels each row by role and shows extra document
 * sections only for the controlling person. convert casts each item and calls bindMemberInfo,
 * which fills in the text, chooses visibility by type and wires up six document taps. Each tap
 * first writes a numeric code into the shared clickType field. It then passes the bean and that
 * code to the listener registered with setOnReceiveOnClickListener, which must be set before any
 * tap.
 */
package com.caltavio.gts.ui.adapter.workbench;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.workbench.VouchforApplyDetailBean.MemberInfoBean;

import java.util.List;

/**
 * 成员信息
 */
public class MemberInformationAdapter extends BaseQuickAdapter {
    public Context context;
    private OnReceiveClickListener listener;

    /**
     * This field is shared by every row, and each tap overwrites it. After any click it therefore
     * holds the code of the most recent tap anywhere in the list, from 1 (ID front) to 6 (asset).
     */
    public int clickType;

    public MemberInformationAdapter(Context context, int layoutResId, @Nullable List<MemberInfoBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        MemberInfoBean item = (MemberInfoBean) o;
        bindMemberInfo(baseViewHolder, item);
    }

    public void setOnReceiveOnClickListener(OnReceiveClickListener listener) {
        this.listener = listener;
    }

    protected void bindMemberInfo(@NonNull BaseViewHolder helper, MemberInfoBean item) {
        TextView tvPosition = helper.getView(R.id.tv_position);
        TextView tvActualController = helper.getView(R.id.tv_actual_controller);
        TextView tvContactInformation = helper.getView(R.id.tv_contact_information);
        TextView tvIdNumber = helper.getView(R.id.tv_id_number);
        TextView tvIdPhotoFacade = helper.getView(R.id.tv_id_photo_facade);
        TextView tvIdPhotoVerso = helper.getView(R.id.tv_id_photo_verso);
        TextView tvHouseholdRegister1 = helper.getView(R.id.tv_household_register_1);
        TextView tvHouseholdRegister2 = helper.getView(R.id.tv_household_register_2);
        TextView tvMarriageCertificatePhoto = helper.getView(R.id.tv_marriage_certificate_photo);
        TextView tvAsset = helper.getView(R.id.tv_asset);
        FrameLayout flAsset = helper.getView(R.id.fl_asset);
        FrameLayout flHouseholdRegister1 = helper.getView(R.id.fl_household_register_1);
        FrameLayout flHouseholdRegister2 = helper.getView(R.id.fl_household_register_2);
        FrameLayout flMarriageCertificatePhoto = helper.getView(R.id.fl_marriage_certificate_photo);

        tvActualController.setText(StringUtils.nullToEmpty(item.getName()));
        tvIdNumber.setText(StringUtils.nullToEmpty(item.getIdCardNo()));
        tvContactInformation.setText(StringUtils.nullToEmpty(item.getPhoneNumber()));

        // Type 1 is the actual controller and shows the asset, the two household-register and the
        // marriage-certificate sections. Type 2 (spouse) and every other value (the handler) hide
        // all four. Each branch sets all four visibilities, so a recycled row does not inherit the
        // previous member's layout.
        if (item.getType()==1){
            //实控人
            tvPosition.setText("实控人");
            flAsset.setVisibility(View.VISIBLE);
            flHouseholdRegister1.setVisibility(View.VISIBLE);
            flHouseholdRegister2.setVisibility(View.VISIBLE);
            flMarriageCertificatePhoto.setVisibility(View.VISIBLE);
        }else if (item.getType()==2){
            //实控人配偶
            tvPosition.setText("实控人配偶");
            flAsset.setVisibility(View.GONE);
            flHouseholdRegister1.setVisibility(View.GONE);
            flHouseholdRegister2.setVisibility(View.GONE);
            flMarriageCertificatePhoto.setVisibility(View.GONE);
        }else {
            //经办人
            tvPosition.setText("经办人");
            flAsset.setVisibility(View.GONE);
            flHouseholdRegister1.setVisibility(View.GONE);
            flHouseholdRegister2.setVisibility(View.GONE);
            flMarriageCertificatePhoto.setVisibility(View.GONE);
        }

        // The asset label depends only on whether StringUtils.isEmpty reports the file path empty:
        // an empty path gives the download prompt, and any other path gives the open prompt.
        if (StringUtils.isEmpty(item.getFilePath())) {
            tvAsset.setText("点击下载");
        } else {
            tvAsset.setText("点击打开");
        }

        // All six tappable views carry the bean as a tag, so each handler reads the row's current
        // item at click time.
        tvAsset.setTag(item);
        tvIdPhotoFacade.setTag(item);
        tvIdPhotoVerso.setTag(item);
        tvHouseholdRegister1.setTag(item);
        tvHouseholdRegister2.setTag(item);
        tvMarriageCertificatePhoto.setTag(item);

        // The codes sent to the listener are 1 for the ID front, 2 for the ID back, 3 and 4 for
        // the two household-register views, 5 for the marriage certificate and 6 for the asset, so
        // the receiver must branch on these numbers. Views set to GONE take no taps, so codes 3 to
        // 6 can only come from rows of type 1.
        tvIdPhotoFacade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 1;
                MemberInfoBean item = (MemberInfoBean) v.getTag();
                listener.onItemClick(item,clickType);
            }
        });
        tvIdPhotoVerso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 2;
                MemberInfoBean item = (MemberInfoBean) v.getTag();
                listener.onItemClick(item,clickType);
            }
        });

        tvHouseholdRegister1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 3;
                MemberInfoBean item = (MemberInfoBean) v.getTag();
                listener.onItemClick(item,clickType);
            }
        });
        tvHouseholdRegister2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 4;
                MemberInfoBean item = (MemberInfoBean) v.getTag();
                listener.onItemClick(item,clickType);
            }
        });
        tvMarriageCertificatePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 5;
                MemberInfoBean item = (MemberInfoBean) v.getTag();
                listener.onItemClick(item,clickType);
            }
        });
        // The asset tap sends 6 whether the label offered download or open, so the listener has to
        // check the bean's file path itself to tell the two apart.
        tvAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 6;
                MemberInfoBean item = (MemberInfoBean) v.getTag();
                listener.onItemClick(item, clickType);
            }
        });

    }

    public interface OnReceiveClickListener {
        void onItemClick(MemberInfoBean item,int clickType);
    }
}
