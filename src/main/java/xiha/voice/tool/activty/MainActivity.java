/*
 * Hosts the bottom tabs: record and mine swap a fragment into the container, while the transform
 * tab opens the system picker for an audio file. A picked file is copied into the cache folder,
 * and that copy's path is passed to AudioTransformActivity.start to open the conversion screen.
 */
package xiha.voice.tool.activty;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.frank.ffmpeg.activity.AudioTransformActivity;
import com.frank.ffmpeg.util.FileUtil;

import java.io.FileNotFoundException;

import xiha.voice.tool.R;
import xiha.voice.tool.base.BaseActivity;
import xiha.voice.tool.fragment.HomeFragment;
import xiha.voice.tool.fragment.MineFragment;

/**
 * 描述: 首页，底部三项：录音、格式转换、我的
 */
public class MainActivity extends BaseActivity {
    private static final int PICK_AUDIO = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Each tap builds a new fragment, so a tab's on-screen state is not kept when the user
        // switches away and back.
        showTab(new HomeFragment());
        findViewById(R.id.tabRecord).setOnClickListener(v -> showTab(new HomeFragment()));
        findViewById(R.id.tabMine).setOnClickListener(v -> showTab(new MineFragment()));
        // 格式转换：先选一个音频文件
        findViewById(R.id.tabTransform).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"), PICK_AUDIO));
    }

    private void showTab(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancel, or a result that carries no URI is ignored.
        if (requestCode != PICK_AUDIO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // 选中的内容复制到缓存目录，再交给转换界面
        String path = getCacheDir() + "/" + System.currentTimeMillis();
        try {
            // The copy has no extension and is named by the current time in milliseconds. If the
            // content can't be opened, only the stack trace is printed and the conversion screen
            // doesn't open.
            FileUtil.writeStream(path, getContentResolver().openInputStream(data.getData()));
            AudioTransformActivity.start(this, path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
