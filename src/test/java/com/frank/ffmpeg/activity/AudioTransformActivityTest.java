/*
 * Robolectric tests for the conversion screen. One test makes a full run, from picking a file in
 * MainActivity to a saved m4a work. Another converts a file that is not audio, and a third starts
 * the screen with no path. The conversion result arrives later, so the tests poll the main looper
 * until a screen change or a toast appears.
 */
package com.frank.ffmpeg.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.frank.ffmpeg.model.AudioEntityVo;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import xiha.voice.tool.App;
import xiha.voice.tool.R;
import xiha.voice.tool.Views;
import xiha.voice.tool.activty.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AudioTransformActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void convertsPickedAudioToM4a() throws Exception {
        File tone = File.createTempFile("tone", ".wav");
        // Makes a 2-second 440 Hz sine WAV with the ffmpeg program, so the machine running this
        // test needs ffmpeg on its path.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=2",
                tone.getPath()).redirectErrorStream(true).start();
        // Reading all the output before waitFor keeps the process from stalling on a full pipe.
        ffmpeg.getInputStream().readAllBytes();
        assertEquals(0, ffmpeg.waitFor());

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tabTransform).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picked = Uri.parse("content://media/audio/1");
        // The shadow content resolver serves the temp WAV for this URI, so MainActivity's copy
        // step reads real audio.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new FileInputStream(tone));
        // Delivering the picker result makes MainActivity copy the file and start the conversion
        // screen; that started intent is then used to build AudioTransformActivity.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent transform = shadowOf(main).getNextStartedActivity();

        AudioTransformActivity activity = Robolectric.buildActivity(AudioTransformActivity.class, transform).setup().get();
        activity.destForm.performClick();
        idle();
        // The format dialog's m4a option is found by its label; its parent row is the view that
        // takes the click.
        View m4a = Views.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "m4a");
        ((View) m4a.getParent()).performClick();
        idle();
        assertEquals("m4a", activity.destForm.getText().toString());

        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer shadow made from here on, so the last assertion can check the
        // player's state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        activity.findViewById(R.id.startBtn).performClick();
        // outputPath is private, so it is read by reflection. Robolectric's player is then given
        // 2000 ms as the duration of that output file.
        Field outputPath = AudioTransformActivity.class.getDeclaredField("outputPath");
        outputPath.setAccessible(true);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource((String) outputPath.get(activity)),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent started = null;
        // Up to 200 rounds of 100 ms, about 20 s. Each round runs the main looper so posted work
        // can finish, and stops once a started activity appears.
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(100);
            idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(MyProductActivity.class.getName(), started.getComponent().getClassName());
        // sourceType 1 asks the list screen for converted works rather than recordings.
        assertEquals(1, started.getIntExtra("sourceType", -1));

        List<AudioEntityVo> audios = LitePal.findAll(AudioEntityVo.class);
        assertEquals(1, audios.size());
        AudioEntityVo work = audios.get(0);
        assertEquals(1, work.getType());
        assertTrue(work.getName().endsWith(".m4a"));
        assertEquals(App.getSaveDir() + work.getName(), work.getFilePath());
        byte[] head = Files.readAllBytes(new File(work.getFilePath()).toPath());
        // In the MP4 file family, bytes 4 to 8 hold the ftyp box type, which shows the output
        // really is m4a.
        assertArrayEquals("ftyp".getBytes(), Arrays.copyOfRange(head, 4, 8));
        assertEquals(head.length, work.getFileSize());
        // The registered 2000 ms shows as "00:02".
        assertEquals("00:02", work.getAudioTime());
        // END is the state a Robolectric player reaches after release(), so the player used to
        // read the duration was released.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void failedConversionSavesNoWork() throws Exception {
        // Text bytes under an .mp3 name, so the conversion fails.
        File notAudio = File.createTempFile("text", ".mp3");
        Files.write(notAudio.toPath(), "not audio".getBytes());
        Intent intent = new Intent().putExtra("filePath", notAudio.getPath());
        AudioTransformActivity activity = Robolectric.buildActivity(AudioTransformActivity.class, intent).setup().get();
        activity.findViewById(R.id.startBtn).performClick();
        // Polls for up to about 20 s, until any toast appears.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("转换失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A failed run opens no list and saves no database row.
        assertTrue(LitePal.findAll(AudioEntityVo.class).isEmpty());
    }

    @Test
    public void closesWithoutPath() {
        // Built with no intent extras, the screen finishes during setup because it has no file to
        // convert.
        AudioTransformActivity activity = Robolectric.buildActivity(AudioTransformActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
