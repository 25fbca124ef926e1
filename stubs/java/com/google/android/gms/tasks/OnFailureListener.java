/*
 * Stand-in for Play services' OnFailureListener (see Task).
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {

    void onFailure(Exception exception);
}
