// Stand-in for com.google.android.gms.tasks.SuccessContinuation (continueOnResult is then): turns a success into the next task.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> continueOnResult(TResult result) throws Exception;
}
