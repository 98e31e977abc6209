/*
 * Stand-in for RxPermissions (the library is not served by the registries here), with only the
 * member the app calls: requestEach asks the system for the permissions through the activity's
 * result registry and emits one Permission a result when the answer arrives.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final AtomicInteger nextKey = new AtomicInteger();
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        PublishSubject<Permission> results = PublishSubject.create();
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            Observable<Permission> granted = Observable.empty();
            for (String permission : permissions) {
                granted = granted.concatWith(Observable.just(new Permission(permission, true, false)));
            }
            return granted;
        }
        // When any permission is missing, this stub asks the system for all of the given
        // permissions, already granted ones included, whereas RxPermissions asks only for those
        // not yet granted and emits the granted ones at once.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("rxpermissions" + nextKey.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> answer) -> {
                    for (String permission : permissions) {
                        boolean granted = Boolean.TRUE.equals(answer.get(permission))
                                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
                        results.onNext(new Permission(permission, granted,
                                !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)));
                    }
                    results.onComplete();
                    launcher[0].unregister();
                });
        return results.doOnSubscribe(d -> launcher[0].launch(permissions));
    }
}
