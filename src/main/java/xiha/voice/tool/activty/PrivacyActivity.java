/*
 * Shows either the privacy policy or the user agreement, chosen by the int extra "type" that start
 * puts into the intent.
 */
package xiha.voice.tool.activty;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiha.voice.tool.R;
import xiha.voice.tool.base.BaseActivity;

/**
 * 描述: type 0 隐私政策，1 用户协议
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, PrivacyActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        // A missing extra counts as 0. Any value but 0 shows the agreement, so 1 and 5 both give
        // the agreement.
        boolean privacy = getIntent().getIntExtra("type", 0) == 0;
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(privacy ? "隐私政策" : "用户协议");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        TextView content = findViewById(R.id.content);
        content.setText(privacy ? R.string.privacy_text : R.string.agreement_text);
    }
}
