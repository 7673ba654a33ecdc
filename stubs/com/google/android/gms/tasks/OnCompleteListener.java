// Stand-in for com.google.android.gms.tasks.OnCompleteListener (checkLocationSettings is onComplete under another name).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    default void onComplete(Task<TResult> task) {
        checkLocationSettings(task);
    }

    default void checkLocationSettings(Task<TResult> task) {
    }
}
