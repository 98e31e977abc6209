/*
 * Lists shareholders, one row per HolderInfoBean, and switches each row between an individual
 * layout and a company layout according to the bean's type. convert casts each item and calls
 * bindHolderInfo, which sets the photo label and the section visibility, fills the text fields and
 * wires up two photo taps. Each tap sends the bean plus a side code to the listener registered
 * through setOnReceiveOnClickListener, and that listener must be set before any row is tapped.
 */
package com.caltavio.gts.ui.adapter.workbench;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.model.workbench.VouchforApplyDetailBean.HolderInfoBean;

import java.util.List;

/**
 * 持股人信息
 */
public class HolderInfoAdapter extends BaseQuickAdapter {
    public Context context;
    private OnReceiveClickListener listener;

    public HolderInfoAdapter(Context context, int layoutResId, @Nullable List<HolderInfoBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        HolderInfoBean item = (HolderInfoBean) o;
        bindHolderInfo(baseViewHolder, item);
    }

    public void setOnReceiveOnClickListener(OnReceiveClickListener listener) {
        this.listener = listener;
    }

    protected void bindHolderInfo(@NonNull BaseViewHolder helper,HolderInfoBean item) {
        TextView tvNameOfShareholder = helper.getView(R.id.tv_name_of_shareholder);
        TextView tvContactInformation = helper.getView(R.id.tv_contact_information);
        TextView tvShareholdingRatio = helper.getView(R.id.tv_shareholding_ratio);
        TextView tvIdNumber = helper.getView(R.id.tv_id_number);
        TextView tvIdPhotoFacade = helper.getView(R.id.tv_id_photo_facade);
        TextView tvIdPhotoVerso = helper.getView(R.id.tv_id_photo_verso);
        TextView tvCertificatesFacade = helper.getView(R.id.tv_certificates_facade);
        LinearLayout llContactInformation =helper.getView(R.id.ll_contact_information);
        LinearLayout llIdNumber =helper.getView(R.id.ll_id_number);
        FrameLayout flIdPhotoVerso =helper.getView(R.id.fl_id_photo_verso);

        // Type 1 is treated as a person: the photo label reads as the ID-card face, and the
        // contact, ID-number and back-photo sections are shown. Every other value, including 0 or
        // an unknown code, gets the business-licence label with those three sections hidden. Both
        // branches set all three visibilities, so a recycled row never keeps the previous holder's
        // layout.
        if (item.getType()== 1){
            tvCertificatesFacade.setText("身份证证件面");
            llContactInformation.setVisibility(View.VISIBLE);
            llIdNumber.setVisibility(View.VISIBLE);
            flIdPhotoVerso.setVisibility(View.VISIBLE);
        }else {
            tvCertificatesFacade.setText("营业执照正面照");
            llContactInformation.setVisibility(View.GONE);
            llIdNumber.setVisibility(View.GONE);
            flIdPhotoVerso.setVisibility(View.GONE);
        }

        tvNameOfShareholder.setText(StringUtils.nullToEmpty(item.getName()));
        // The ratio is only concatenated with a percent sign, so a value of 25 appears as "25%",
        // with no rounding or formatting applied here.
        tvShareholdingRatio.setText(item.getCapitalPercent()+"%");
        tvContactInformation.setText(StringUtils.nullToEmpty(item.getPhoneNumber()));
        tvIdNumber.setText(StringUtils.nullToEmpty(item.getIdCardNo()));

        // Both photo views carry the bean as their tag, so each tap reads the row's current item
        // at click time.
        tvIdPhotoFacade.setTag(item);
        tvIdPhotoVerso.setTag(item);

        tvIdPhotoFacade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HolderInfoBean item = (HolderInfoBean) v.getTag();
                int type = 1;
                // Code 1 means the front photo was tapped; the back-photo handler below sends 2
                // for the same bean.
                listener.onItemClick(item,type);
            }
        });
        tvIdPhotoVerso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HolderInfoBean item = (HolderInfoBean) v.getTag();
                int type = 2;
                listener.onItemClick(item,type);
            }
        });
    }

    public interface OnReceiveClickListener {
        void onItemClick(HolderInfoBean item,int type);
    }
}
