/*
 * Connects MakeFriendsFragment's selection list field and grid list field to the
 * R.id.recyclerview_selection and R.id.recyclerview_others views, and nulls them again on unbind.
 * unbind may run only once, since it clears the stored target.
 */
package com.caltavio.gts.ui.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavio.gts.R;

/**
 * 找交友
 */

public class MakeFriendsFragment_ViewBinding implements Unbinder {
    private MakeFriendsFragment target;

    @UiThread
    public MakeFriendsFragment_ViewBinding(MakeFriendsFragment target, View source) {
        this.target = target;

        // Fails if either id is missing from the layout or its view is not a RecyclerView.
        target.mRecyclerviewSelection = Utils.findRequiredViewAsType(source, R.id.recyclerview_selection, "field 'mRecyclerviewSelection'", RecyclerView.class);
        target.mRecyclerviewOthers = Utils.findRequiredViewAsType(source, R.id.recyclerview_others, "field 'mRecyclerviewOthers'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MakeFriendsFragment target = this.target;
        // Thrown when unbind is called after an earlier call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerviewSelection = null;
        target.mRecyclerviewOthers = null;
    }
}
