/*
 * Converts an audio file, whose path arrives in the launch intent, into a format the user picks,
 * by running an ffmpeg command. It then records the output as a saved product. initView reads the
 * source path and creates a CommandRunner bound to the handler. The format dialog sets
 * formatIndex, and the start button builds the output path and command from it. The runner posts
 * message codes back to the handler, which shows or hides a loading dialog. On success the handler
 * saves an AudioEntityVo of type 1 and opens MyProductActivity. convert must run before
 * saveResult, because saveResult reads the outputPath field that convert sets.
 */
package com.frank.ffmpeg.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.frank.ffmpeg.command.CommandRunner;
import com.frank.ffmpeg.util.CommandBuilder;
import com.frank.ffmpeg.util.FileUtil;
import com.frank.ffmpeg.util.MediaUtil;
import com.frank.ffmpeg.util.TimeUtil;
import com.frank.ffmpeg.model.AudioEntityVo;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import xiha.voice.tool.App;
import xiha.voice.tool.R;
import xiha.voice.tool.base.BaseActivity;

public class AudioTransformActivity extends BaseActivity {
    @BindView(R.id.destForm)
    TextView destForm;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    /**
     * Indexes both the dialog's format list and the list in convert, so the two arrays must keep
     * the same order; the default 0 selects mp3 when the user never opens the dialog.
     */
    private int formatIndex = 0;

    private String sourcePath = "";
    private String outputPath = "";
    private CommandRunner commandRunner;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes come from CommandRunner: 9012 at start, 1112 on a non-failed result, 2012 on a
            // failed one.
            switch (msg.what) {
                case 9012:
                    showLoading("正在处理...");
                    break;
                case 1112:
                    saveResult();
                    dismissLoading();
                    break;
                case 2012:
                    dismissLoading();
                    Toast.makeText(AudioTransformActivity.this, "转换失败", Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };

    private void showFormatDialog() {
        // Must match the formats array in convert entry for entry, because only the chosen index
        // is stored, not the text.
        final String[] strings = new String[]{"mp3", "m4a", "wav", "aac"};
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(this);
        builder.addItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                formatIndex = which;
                destForm.setText(strings[which]);
            }
        });
        builder.create(R.style.QMUI_Dialog).show();
    }

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, AudioTransformActivity.class);
        intent.putExtra("filePath", path);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auido_transform;
    }

    private void convert() {
        final String[] formats = {"mp3", "m4a", "wav", "aac"};
        // For example, formatIndex 2 gives the save directory followed by a millisecond timestamp
        // and ".wav". The path is kept in a field because saveResult runs later from the handler
        // and reads it there.
        outputPath = App.getSaveDir() + System.currentTimeMillis() + "." + formats[formatIndex];
        // No codec options are passed, so ffmpeg picks the output format from the extension chosen
        // above.
        String[] command = CommandBuilder.buildCommand(sourcePath, outputPath);
        commandRunner.execute(command);
    }

    private void saveResult() {
        AudioEntityVo entityVo = new AudioEntityVo();
        // Takes everything after the last "/"; a path with no slash yields lastIndexOf of -1, and
        // so the whole string.
        entityVo.setName(outputPath.substring(outputPath.lastIndexOf("/")+1));
        entityVo.setDuration(MediaUtil.getAudioDuration(outputPath));
        entityVo.setFileSize(FileUtil.getFileSize(outputPath));
        entityVo.setFilePath(outputPath);
        // The duration is in milliseconds, so dividing by 1000 gives whole seconds: 125400 ms
        // becomes 125 s, which formats as "02:05".
        entityVo.setAudioTime(TimeUtil.formatDuration(entityVo.getDuration()/1000));
        // Type 1 is the value MyProductActivity filters on when it is launched with sourceType 1,
        // so the conversion appears under its products list.
        entityVo.setType(1);
        entityVo.save();
        MyProductActivity.start(this,1);
    }

    @Override
    protected void initView() {
        // TimeUtil.isEmpty also rejects whitespace and the literal "null". Returning early leaves
        // commandRunner unset and skips the top bar setup.
        sourcePath = getIntent().getStringExtra("filePath");
        if (TimeUtil.isEmpty(sourcePath)) {
            finish();
            return;
        }
        topBar.setTitle("音频格式转换");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must exist before the start button is clicked, since convert calls it without a null
        // check.
        commandRunner = new CommandRunner(handler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued 9012/1112/2012 messages so none reaches handleMessage, with its dialogs and
        // activity start, after the activity is destroyed.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

    }

    /**
     * Clicks on destForm and startBtn reach this method through listeners attached in
     * AudioTransformActivity_ViewBinding, not through the annotation's empty id list.
     */
    @OnClick()
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.destForm:
                showFormatDialog();
                break;
            case R.id.startBtn:
                convert();
                break;
        }
    }
}
