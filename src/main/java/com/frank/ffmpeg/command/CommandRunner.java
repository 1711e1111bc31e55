/*
 * Runs an ffmpeg argument array through FFmpegCmd and turns the listener callbacks into messages
 * on the given Handler. It sends 9012 on start, 2012 when the result code is non-zero and 1112
 * when it is zero. The handler's owner decides what each code means.
 */
package com.frank.ffmpeg.command;

import android.os.Handler;

import com.frank.ffmpeg.FFmpegCmd;
import com.frank.ffmpeg.callback.ProcessListener;

public class CommandRunner {
    private Handler handler;
    private boolean failed = false;

    public CommandRunner(Handler handler) {
        this.handler = handler;
    }

    public void execute(String[] command) {
        // A null command returns at once, so no start or result message is ever posted.
        if (command == null) {
            return;
        }
        FFmpegCmd.execute(command, new ProcessListener() {
            @Override
            public void onStart() {
                handler.obtainMessage(9012).sendToTarget();
            }

            @Override
            public void onResult(int code, String message) {
                // A non-zero code is a failed run and gets 2012 instead of 1112.
                failed = code != 0;
                if (failed) {
                    handler.obtainMessage(2012).sendToTarget();
                } else {
                    handler.obtainMessage(1112).sendToTarget();
                }
            }
        });
    }
}
