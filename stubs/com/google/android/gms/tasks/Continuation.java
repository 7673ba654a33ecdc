// Stand-in for com.google.android.gms.tasks.Continuation (continueWith is then under another name): turns a completed task into the next result.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    default TContinuationResult then(Task<TResult> task) throws Exception {
        return continueWith(task);
    }

    default TContinuationResult continueWith(Task<TResult> task) throws Exception {
        return then(task);
    }
}
