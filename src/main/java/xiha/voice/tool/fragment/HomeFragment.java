/*
 * Drives a one-screen audio capture flow. The start button asks for storage and microphone
 * permission, then toggles the recorder field according to its m() result. Meanwhile a
 * self-reposting one-second Runnable counts recordSeconds into the duration label and a frame
 * animation plays. After the branch that calls q(), delete and save buttons appear: delete only
 * resets the screen, while save copies the recorder's output file into the app save directory,
 * stores an AudioEntityVo for it and opens MyProductActivity. The click handler, the recorder
 * error callback and onDestroy all share the timer Runnable, the counter and the animation, and
 * each stops or resets them.
 */
package xiha.voice.tool.fragment;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.frank.ffmpeg.activity.MyProductActivity;
import com.frank.ffmpeg.util.FileUtil;
import com.frank.ffmpeg.util.MediaUtil;
import com.frank.ffmpeg.util.TimeUtil;
import com.frank.ffmpeg.model.AudioEntityVo;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import e.d.a.a;

import java.util.List;

import xiha.voice.tool.App;
import xiha.voice.tool.R;
import xiha.voice.tool.base.BaseFragment;

/**
 * 描述: 录音
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.startBtn)
    ImageView startBtn;
    @BindView(R.id.delBtn)
    ImageView delBtn;
    @BindView(R.id.finishBtn)
    ImageView finishBtn;
    @BindView(R.id.voiceAnim)
    ImageView voiceAnim;
    /**
     * Built lazily by initRecorder on the first start press whose permission callback reports all
     * as true, then reused; it stays null until then.
     */
    private a recorder;
    /**
     * Cached on the first startVoiceAnim call from voiceAnim's background, so before any start
     * stopVoiceAnim has nothing to stop.
     */
    private AnimationDrawable voiceAnimDrawable;
    /**
     * Ticks once per second through topBar.postDelayed, adding one to recordSeconds and redrawing
     * the label. It reschedules itself only while recorder exists and m() is true, so the chain
     * ends once m() turns false as well as when its callbacks are removed.
     */
    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            if (null != recorder && recorder.m()) {
                recordSeconds++;
                duration.setText(formatDuration(recordSeconds));
                topBar.postDelayed(timerTask, 1000);
            }
        }
    };
    /**
     * Whole seconds shown in the duration label; reset to 0 on delete, save and recorder error.
     */
    private int recordSeconds;
    private boolean timerRunning;



    @Override
    protected int getLayoutId() {
        return R.layout.framgment_home_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("录音");
        topBar.addRightImageButton(R.mipmap.tab1_myproduct, R.id.qmui_dialog_edit_right_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProductActivity.start(getActivity(), 0);
            }
        });
        // The animation drawable is installed as the background here so startVoiceAnim can later
        // fetch it and cast it to AnimationDrawable.
        voiceAnim.setBackgroundResource(R.anim.voice_anim);
    }


    @OnClick({R.id.startBtn, R.id.delBtn, R.id.finishBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startBtn:
                //权限申请
                e.c.a.g_2 permissions = e.c.a.g_2.e(getActivity());
                // Write-storage and record-audio are requested together; callback a only shows the
                // grant-permission toast, and b acts only when its all flag is true.
                permissions.c(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
                permissions.d(new e.c.a.b() {
                    @Override
                    public void a(List<String> permissions, boolean all) {
                        Toast.makeText(getActivity(), "请授予权限！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void b(List<String> permissions, boolean all) {
                        if (all) {
                            initRecorder();
                            // The m() result picks the branch. True stops the animation and timer,
                            // calls q() and switches to the delete/save layout with start hidden.
                            // False starts the animation, schedules the first tick one second out,
                            // calls p() and shows the pause icon.
                            if (recorder.m()) {
                                stopVoiceAnim();
                                timerRunning = false;
                                startBtn.setVisibility(View.INVISIBLE);
                                // Removing the pending tick freezes the counter, so the label
                                // keeps the reached length while the user chooses delete or save.
                                topBar.removeCallbacks(timerTask);
                                recorder.q();
                                startBtn.setImageResource(R.mipmap.tab1_record_icon);
                                delBtn.setVisibility(View.VISIBLE);
                                finishBtn.setVisibility(View.VISIBLE);
                            } else {
                                startVoiceAnim();
                                timerRunning = true;
                                topBar.postDelayed(timerTask, 1000);
                                recorder.p();
                                startBtn.setImageResource(R.mipmap.tab1_pause_icon);
                            }
                        } else {
                            Toast.makeText(getActivity(), "请授予权限！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.delBtn:
                //删除录音
                recordSeconds = 0;
                // This branch touches no file; it only returns counter, label and buttons to the
                // idle layout.
                duration.setText("00:00");
                startBtn.setVisibility(View.VISIBLE);
                startBtn.setImageResource(R.mipmap.tab1_record_icon);
                delBtn.setVisibility(View.GONE);
                finishBtn.setVisibility(View.GONE);
                showSuccessTip(topBar, "删除成功");
                break;
            case R.id.finishBtn:
                //保存录音
                recordSeconds = 0;
                // The idle layout is restored first, then saveRecording runs synchronously in this
                // same click.
                duration.setText("00:00");
                startBtn.setVisibility(View.VISIBLE);
                startBtn.setImageResource(R.mipmap.tab1_record_icon);
                delBtn.setVisibility(View.GONE);
                finishBtn.setVisibility(View.GONE);
                //保存录音到本地
                saveRecording();
                break;
        }
    }

    private void stopVoiceAnim() {
        voiceAnim.setVisibility(View.GONE);
        if (voiceAnimDrawable != null) {
            voiceAnimDrawable.stop();
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds and drops the hour field when it is zero. For
     * example, 75 gives 01:15, and 3725 gives 01:02:05 (1 hour, 125 left, 2 minutes, 5 seconds).
     * Null, zero or negative input gives 00:00.
     */
    private String formatDuration(Integer recordSeconds) {
        if (recordSeconds == null || recordSeconds < 1) {
            return "00:00";
        }
        int hour = recordSeconds / 3600;
        recordSeconds = recordSeconds % 3600;
        int minutes = recordSeconds / 60;
        recordSeconds = recordSeconds % 60;
        int seconds = recordSeconds;
        if (hour <= 0) {
            return String.format("%02d:%02d", minutes, seconds);
        }
        return String.format("%02d:%02d:%02d", hour, minutes, seconds);
    }

    private void saveRecording() {
        // Needs recorder to have been built by an earlier start press; k() supplies the source
        // path.
        String producePath = recorder.k();
        // Keeps the text after the last slash, so /a/b/rec.m4a gives rec.m4a; with no slash
        // lastIndexOf is -1 and the whole path is kept.
        String newFileName = producePath.substring(producePath.lastIndexOf("/") + 1);
        String targetFilePath = App.getSaveDir() + "/" + newFileName;
        FileUtil.copyFile(producePath, targetFilePath);
        //创建AudioEntityVo对象，并将其保存到数据库
        AudioEntityVo audioEntityVo = new AudioEntityVo();
        audioEntityVo.setName(newFileName);
        // Duration and size are read from the copied file in the save directory, not from the
        // source path.
        audioEntityVo.setDuration(MediaUtil.getAudioDuration(targetFilePath));
        audioEntityVo.setFileSize(FileUtil.getFileSize(targetFilePath));
        audioEntityVo.setFilePath(targetFilePath);
        // The duration is divided by 1000 with integer division before formatting, so 65400
        // becomes 65.
        audioEntityVo.setAudioTime(TimeUtil.formatDuration(audioEntityVo.getDuration() / 1000));
        audioEntityVo.setType(0);
        audioEntityVo.save();
        //跳转到"我的作品"界面
        MyProductActivity.start(getActivity(), 0);
    }

    private void initRecorder() {
        // Only the first call builds the recorder, so the builder settings and the error listener
        // are applied once and later presses reuse the same object.
        if (null == recorder) {
            a.c builder = new a.c(getActivity());
            builder.h(MediaRecorder.AudioSource.MIC);
            builder.g(MediaRecorder.OutputFormat.MPEG_4);
            builder.j(MediaRecorder.AudioEncoder.HE_AAC);
            builder.i(500);
            recorder = builder.f();
            //录音状态监听器
            recorder.o(new a.d_2() {
                @Override
                public void start() {

                }

                @Override
                public void a(int time) {

                }

                // On error, the animation, timer and count are stopped and reset, the delete and save
                // buttons are hidden, the start icon is reset and a retry tip is shown. The other
                // callbacks do nothing.
                @Override
                public void b(String errorMsg) {
                    stopVoiceAnim();
                    timerRunning = false;
                    topBar.removeCallbacks(timerTask);
                    recordSeconds = 0;
                    duration.setText("00:00:00");
                    startBtn.setImageResource(R.mipmap.tab1_record_icon);
                    delBtn.setVisibility(View.GONE);
                    finishBtn.setVisibility(View.GONE);
                    showErrorTip(topBar, "抱歉，录音出错了，请重试！");
                }

                @Override
                public void stop() {

                }

                @Override
                public void c(int second) {

                }
            });

        }
    }

    private void startVoiceAnim() {
        voiceAnim.setVisibility(View.VISIBLE);
        if (voiceAnimDrawable == null) {
            // The cast relies on initViews having set an animation-list background; after the
            // first call the same drawable is simply restarted.
            voiceAnimDrawable = (AnimationDrawable) voiceAnim.getBackground();
        }
        voiceAnimDrawable.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the pending tick keeps timerTask from writing to views after destruction; n()
        // is called only if the recorder was ever built.
        topBar.removeCallbacks(timerTask);
        if (null != recorder) {
            recorder.n();
        }
    }
}
