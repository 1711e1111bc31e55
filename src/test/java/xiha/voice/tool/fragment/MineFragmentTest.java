/*
 * Tests the mine tab's rows and the feedback screen. tap clicks a view, runs the main looper and
 * returns the next activity MainActivity started, so each row's target is checked in turn.
 */
package xiha.voice.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import xiha.voice.tool.R;
import xiha.voice.tool.activty.AboutActivity;
import xiha.voice.tool.activty.FeedBackActivity;
import xiha.voice.tool.activty.MainActivity;
import xiha.voice.tool.activty.PrivacyActivity;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private static Intent tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs pending work such as the fragment swap, so the rows of the mine tab exist for the
        // next lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        tap(activity, R.id.tabMine);
        assertEquals(AboutActivity.class.getName(), tap(activity, R.id.about).getComponent().getClassName());
        assertEquals(FeedBackActivity.class.getName(), tap(activity, R.id.feedback).getComponent().getClassName());
        Intent privacy = tap(activity, R.id.privacy);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy row sends type 0 and the agreement row type 1; PrivacyActivity shows the
        // privacy policy for 0 and the agreement for any other value.
        assertEquals(0, privacy.getIntExtra("type", -1));
        Intent userRule = tap(activity, R.id.userrule);
        assertEquals(1, userRule.getIntExtra("type", -1));

        // Starting PrivacyActivity with the row's own intent checks that type 1 really shows the
        // agreement's title and text.
        PrivacyActivity agreement = Robolectric.buildActivity(PrivacyActivity.class, userRule).setup().get();
        QMUITopBarLayout topBar = agreement.findViewById(R.id.topbar);
        assertEquals("用户协议", topBar.getTopBar().getTitle().toString());
        TextView content = agreement.findViewById(R.id.content);
        assertEquals(agreement.getString(R.string.agreement_text), content.getText().toString());
    }

    @Test
    public void feedbackNeedsTextThenSendsIt() {
        FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);
        // With empty input the tap only shows a toast, and the screen stays open.
        activity.findViewById(R.id.submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        EditText content = activity.findViewById(R.id.content);
        content.setText("录音很清楚");
        activity.findViewById(R.id.submit).performClick();
        // The chooser wraps the ACTION_SEND intent as EXTRA_INTENT with the text unchanged, and
        // the screen then finishes.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("录音很清楚", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }
}
