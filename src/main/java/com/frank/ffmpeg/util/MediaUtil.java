/*
 * Reads an audio file's duration in milliseconds by preparing a MediaPlayer on it synchronously.
 * It returns 0 when an IOException occurs and releases the player afterwards.
 */
package com.frank.ffmpeg.util;

import android.media.MediaPlayer;

import java.io.IOException;

public class MediaUtil {
    public static int getAudioDuration(String path) {
        int duration = 0;
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            duration = player.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.release();
        return duration;
    }
}
