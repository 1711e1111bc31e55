/*
 * Callback for a processing run's start and its coded result.
 */
package com.frank.ffmpeg.callback;

public interface ProcessListener {
    void onStart();

    void onResult(int code, String message);
}
