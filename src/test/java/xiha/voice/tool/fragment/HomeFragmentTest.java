/*
 * Robolectric tests for the record tab. One records with permissions granted, then stops and
 * saves; the other covers denial, deleting a take and the list icon. The fragment is the one
 * MainActivity puts in its container at start, and its private recorder is read by reflection.
 */
package xiha.voice.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.frank.ffmpeg.activity.MyProductActivity;
import com.frank.ffmpeg.model.AudioEntityVo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import xiha.voice.tool.App;
import xiha.voice.tool.R;
import xiha.voice.tool.Views;
import xiha.voice.tool.activty.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;
    private HomeFragment fragment;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        fragment = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @After
    public void idle() {
        // Also runs after each test through @After, so work a test leaves posted is carried out.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    private void grant() {
        // Both permissions are granted up front, so the fragment's permission check finds them
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private Object recorder() throws Exception {
        Field field = HomeFragment.class.getDeclaredField("recorder");
        field.setAccessible(true);
        return field.get(fragment);
    }

    @Test
    public void recordsStopsAndSaves() throws Exception {
        grant();
        click(fragment.startBtn);
        // While recording, the start button shows the pause icon.
        assertEquals(R.mipmap.tab1_pause_icon, shadowOf(fragment.startBtn.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, fragment.voiceAnim.getVisibility());
        // Moving the looper clock on by 2.1 s makes the time text read 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("00:02", fragment.duration.getText().toString());

        click(fragment.startBtn);
        assertEquals(View.VISIBLE, fragment.delBtn.getVisibility());
        assertEquals(View.VISIBLE, fragment.finishBtn.getVisibility());

        String path = ((e.d.a.a) recorder()).k();
        // Writes 2048 zero bytes at that path, so the saved entry gets a size above zero.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[2048]);
        }
        String name = new File(path).getName();
        // Registers 65000 ms for the save dir, a "/" and the file name. The saved time text must
        // then read 01:05, which is 65 s as minutes and seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(App.getSaveDir() + "/" + name),
                new ShadowMediaPlayer.MediaInfo(65000, 0));
        click(fragment.finishBtn);

        List<AudioEntityVo> audios = LitePal.findAll(AudioEntityVo.class);
        assertEquals(1, audios.size());
        assertEquals(0, audios.get(0).getType());
        assertEquals(name, audios.get(0).getName());
        assertTrue(audios.get(0).getFileSize() > 0);
        assertEquals("01:05", audios.get(0).getAudioTime());
        // Finishing opens the recordings list, that is sourceType 0.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyProductActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("sourceType", -1));
    }

    @Test
    public void deniedDeleteAndListIcon() throws Exception {
        // Without permissions the first tap only shows a toast, and no recorder is made.
        click(fragment.startBtn);
        assertEquals("请授予权限！", ShadowToast.getTextOfLatestToast());
        assertNull(recorder());

        grant();
        // Start, stop, then delete: the time resets to 00:00, the start button shows again, the
        // finish button hides, and a 删除成功 tip appears.
        click(fragment.startBtn);
        click(fragment.startBtn);
        click(fragment.delBtn);
        assertEquals("00:00", fragment.duration.getText().toString());
        assertEquals(View.VISIBLE, fragment.startBtn.getVisibility());
        assertEquals(View.GONE, fragment.finishBtn.getVisibility());
        assertNotNull(Views.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除成功"));

        // Tapping this icon, found in the activity's views, opens the recordings list.
        click(activity.findViewById(R.id.qmui_dialog_edit_right_icon));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyProductActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("sourceType", -1));
    }
}
