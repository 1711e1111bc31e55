/*
 * Checks that MainActivity opens on the record tab, whose top bar reads 录音, and that tapping the
 * mine tab shows 我的.
 */
package xiha.voice.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xiha.voice.tool.activty.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnRecordTabAndSwitchesToMine() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        QMUITopBarLayout topBar = activity.findViewById(R.id.topbar);
        assertEquals("录音", topBar.getTopBar().getTitle().toString());

        activity.findViewById(R.id.tabMine).performClick();
        // A fragment commit runs later, so the looper is run and the top bar is looked up again in
        // the new fragment's view.
        shadowOf(Looper.getMainLooper()).idle();
        topBar = activity.findViewById(R.id.topbar);
        assertEquals("我的", topBar.getTopBar().getTitle().toString());
    }
}
