/*
 * Asks for Android runtime permissions and reports the outcome as one Boolean through RxJava. If
 * every permission is already granted, request emits true at once. Otherwise it finds or adds a
 * headless PermissionsFragment under a fixed tag and returns that fragment's subject. The subject
 * emits true only when all results are granted, then completes.
 */
package com.fenmetia.onlinept.util.permissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * describe: 运行时权限请求，结果以 Observable&lt;Boolean&gt; 给出（全部授予为 true）。
 * 未授予时由一个无界面的 Fragment 发起请求并接收结果。
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 须在主线程订阅
     */
    public Observable<Boolean> request(final String... permissions) {
        // Deferring runs the grant check and the fragment lookup at subscribe time, not when
        // request is called.
        return Observable.defer(() -> {
            if (isGranted(permissions)) {
                return Observable.just(true);
            }
            return getFragment().request(permissions);
        });
    }

    private boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private PermissionsFragment getFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            // commitNow attaches the fragment synchronously so it can request at once; this is why
            // subscription must be on the main thread.
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class PermissionsFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        private PublishSubject<Boolean> subject;

        Observable<Boolean> request(String[] permissions) {
            // A request in flight is shared: a second call returns the same subject without asking
            // again, even for different permissions.
            if (subject == null) {
                subject = PublishSubject.create();
                requestPermissions(permissions, REQUEST_CODE);
            }
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || subject == null) {
                return;
            }
            // An empty result array, as Android delivers for an interrupted request, counts as not
            // granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> current = subject;
            // Cleared before emitting so a subscriber reacting to the result can start a new
            // request.
            subject = null;
            current.onNext(granted);
            current.onComplete();
        }
    }
}
