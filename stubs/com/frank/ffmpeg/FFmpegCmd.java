// Stand-in (stubs/) for the native FFmpeg library: runs the command with the machine's ffmpeg program.
package com.frank.ffmpeg;

import com.frank.ffmpeg.callback.ProcessListener;
import com.frank.ffmpeg.util.ThreadUtil;

import java.io.IOException;

public class FFmpegCmd {

    /** Off the main thread: onStart(), then onResult(exit code, the program's output). */
    public static void execute(String[] command, ProcessListener listener) {
        ThreadUtil.runInBackground(() -> {
            listener.onStart();
            try {
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                process.getOutputStream().close();
                String output = new String(process.getInputStream().readAllBytes());
                listener.onResult(process.waitFor(), output);
            } catch (IOException | InterruptedException e) {
                listener.onResult(-1, e.getMessage());
            }
        }).shutdown();
    }
}
