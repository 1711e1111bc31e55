/*
 * Takes feedback text and passes it to the system share chooser as plain text, which the user then
 * sends with another app.
 */
package xiha.voice.tool.activty;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiha.voice.tool.R;
import xiha.voice.tool.base.BaseActivity;

/**
 * 描述: 意见反馈，内容交给系统的分享界面发送
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.content);
        findViewById(R.id.submit).setOnClickListener(v -> {
            // Trimmed first, so input of only spaces counts as empty: it raises the toast and
            // leaves the screen open.
            String text = content.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(intent, "意见反馈"));
            // The screen closes as soon as the chooser opens, whether or not the user goes on to
            // send anything.
            finish();
        });
    }
}
