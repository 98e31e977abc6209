/*
 * Base activity that mirrors its lifecycle callbacks into a BehaviorSubject and keeps one reusable
 * progress dialog. Streams composed with bindUntilEvent complete when the chosen event is emitted.
 * Start-side events are emitted after super and stop-side events before super, so subscribers see
 * them in lifecycle order. On destroy, the dialog is closed first.
 */
package com.caltavio.library.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Base screen with a loading dialog and Rx streams bound to its lifecycle.
 */
public class BaseCommonActivity extends AppCompatActivity {
    /**
     * BehaviorSubject replays the latest event to each new subscriber.
     */
    private final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.create();
    private ProgressDialog loading;

    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    public void showLoading(String message, boolean cancelable) {
        // The dialog is created once and reused; later calls only update its message and
        // cancelable flag.
        if (loading == null) {
            loading = new ProgressDialog(this);
        }
        loading.setMessage(message);
        loading.setCancelable(cancelable);
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.onNext(ActivityEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before destroy keeps it from outliving its window.
        dismissLoading();
        lifecycle.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
