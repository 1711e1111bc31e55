/*
 * Shows the about screen: a top bar whose back button closes it, and the app name followed by the
 * installed version name.
 */
package xiha.voice.tool.activty;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiha.voice.tool.R;
import xiha.voice.tool.base.BaseActivity;

/**
 * 描述: 关于我们
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Starts empty, so if the package lookup fails the text still shows the app name, followed
        // by a trailing space and no version.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView info = findViewById(R.id.info);
        info.setText(getString(R.string.app_name) + " " + version);
    }
}
