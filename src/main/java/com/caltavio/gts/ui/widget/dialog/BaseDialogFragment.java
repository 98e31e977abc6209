package com.caltavio.gts.ui.widget.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * 弹窗 Fragment 的基类
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
