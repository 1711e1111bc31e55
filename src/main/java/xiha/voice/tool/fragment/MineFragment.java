/*
 * Shows a titled screen whose four entries each open another screen from the shared onClick. About
 * and feedback launch their activities directly. Privacy and user rules both go to PrivacyActivity
 * and differ only by the 0 or 1 passed to its start method.
 */
package xiha.voice.tool.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiha.voice.tool.R;
import xiha.voice.tool.activty.AboutActivity;
import xiha.voice.tool.activty.FeedBackActivity;
import xiha.voice.tool.activty.PrivacyActivity;
import xiha.voice.tool.base.BaseFragment;

/**
 * 描述:我的界面
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");
    }

    @OnClick({R.id.about, R.id.feedback, R.id.privacy, R.id.userrule})
    public void onClick(View view) {
        // Only the four ids listed in the annotation are wired to this method, so every call lands
        // on one of these cases.
        switch (view.getId()) {
            case R.id.about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.privacy:
                PrivacyActivity.start(getActivity(), 0);
                break;
            case R.id.userrule:
                PrivacyActivity.start(getActivity(), 1);
                break;
        }
    }
}
