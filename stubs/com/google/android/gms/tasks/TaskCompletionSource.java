// Stand-in for com.google.android.gms.tasks.TaskCompletionSource: completes its task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    public final Task<TResult> task = new Task<>();
}
