// Stand-in for Google Play services Tasks (not served at a version that fits): told when a Task ends.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
