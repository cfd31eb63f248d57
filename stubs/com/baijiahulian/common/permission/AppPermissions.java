/*
 * Stand-in for the maker's permission helper com.baijiahulian.common.permission, which no registry
 * serves (see README, stubs/). Asks the system through the activity's result registry.
 */
package com.baijiahulian.common.permission;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

public class AppPermissions {
    private static final AtomicInteger requestCount = new AtomicInteger();
    private final ComponentActivity activity;

    private AppPermissions(ComponentActivity activity) {
        this.activity = activity;
    }

    /**
     * activity must be an androidx ComponentActivity (e.g. a FragmentActivity), whose result
     * registry delivers the system's answer.
     */
    public static AppPermissions newPermissions(Activity activity) {
        return new AppPermissions((ComponentActivity) activity);
    }

    /**
     * Emits true once every permission is granted and false otherwise, then completes. Permissions
     * already granted are answered at once; missing ones are asked of the user first.
     */
    public Observable<Boolean> request(String[] permissions) {
        return Observable.create(emitter -> {
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register(
                    "AppPermissions#" + requestCount.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        launcher[0].unregister();
                        emitter.onNext(!result.isEmpty() && !result.containsValue(false));
                        emitter.onComplete();
                    });
            launcher[0].launch(permissions);
        });
    }
}
