// Stand-in (stubs/) for the recorder library: records with android.media.MediaRecorder.
package e.d.a;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

public class a {
    private final Context context;
    private final int audioSource;
    private final int outputFormat;
    private final int audioEncoder;
    private final int interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private d_2 listener;
    private String path;
    private long startTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int elapsed = (int) (SystemClock.elapsedRealtime() - startTime);
            if (listener != null) {
                listener.a(elapsed);
                listener.c(elapsed / 1000);
            }
            handler.postDelayed(this, interval);
        }
    };

    private a(c builder) {
        context = builder.context;
        audioSource = builder.audioSource;
        outputFormat = builder.outputFormat;
        audioEncoder = builder.audioEncoder;
        interval = builder.interval;
    }

    public void o(d_2 listener) {
        this.listener = listener;
    }

    /** Starts recording into a new file (millis + .aac) in the cache dir. */
    public void p() {
        path = new File(context.getCacheDir(), System.currentTimeMillis() + ".aac").getPath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(audioSource);
            recorder.setOutputFormat(outputFormat);
            recorder.setAudioEncoder(audioEncoder);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            n();
            if (listener != null) {
                listener.b(e.getMessage());
            }
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, interval);
        if (listener != null) {
            listener.start();
        }
    }

    public void q() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.b(e.getMessage());
            }
        }
        n();
        if (listener != null) {
            listener.stop();
        }
    }

    public boolean m() {
        return recorder != null;
    }

    public String k() {
        return path;
    }

    public void n() {
        handler.removeCallbacks(tick);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    public interface d_2 {
        void start();

        /** Elapsed milliseconds, every interval while recording. */
        void a(int time);

        void b(String errorMsg);

        void stop();

        /** Elapsed whole seconds, with each a(int). */
        void c(int second);
    }

    public static class c {
        private final Context context;
        private int audioSource;
        private int outputFormat;
        private int audioEncoder;
        private int interval;

        public c(Context context) {
            this.context = context;
        }

        public c h(int audioSource) {
            this.audioSource = audioSource;
            return this;
        }

        public c g(int outputFormat) {
            this.outputFormat = outputFormat;
            return this;
        }

        public c j(int audioEncoder) {
            this.audioEncoder = audioEncoder;
            return this;
        }

        public c i(int interval) {
            this.interval = interval;
            return this;
        }

        public a f() {
            return new a(this);
        }
    }
}
