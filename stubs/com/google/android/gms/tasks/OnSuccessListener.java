// Stand-in for com.google.android.gms.tasks.OnSuccessListener (handleResult is onSuccess under another name).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    default void onSuccess(TResult result) {
        handleResult(result);
    }

    default void handleResult(TResult result) {
    }
}
