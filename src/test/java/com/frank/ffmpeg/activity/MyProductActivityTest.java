/*
 * Robolectric tests for the saved-audio list. One test checks that each type is shown newest
 * first; another drives the item menu that shares, renames and deletes. Rows go straight into
 * LitePal through save, and the screen opens through MyProductActivity.start, so it gets the
 * intent the app itself builds.
 */
package com.frank.ffmpeg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.frank.ffmpeg.model.AudioEntityVo;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import xiha.voice.tool.App;
import xiha.voice.tool.R;
import xiha.voice.tool.Views;

@RunWith(RobolectricTestRunner.class)
public class MyProductActivityTest {

    /**
     * The row's path is under App.getSaveDir. The 10 bytes are written there only if withFile is
     * set, so a row can point at a file that doesn't exist.
     */
    private static File save(String name, int type, boolean withFile) throws Exception {
        AudioEntityVo audio = new AudioEntityVo();
        audio.setName(name);
        audio.setFilePath(App.getSaveDir() + name);
        audio.setAudioTime("00:01");
        audio.setType(type);
        audio.save();
        File file = new File(audio.getFilePath());
        if (withFile) {
            Files.write(file.toPath(), new byte[10]);
        }
        return file;
    }

    private static MyProductActivity open(int sourceType) {
        // A plain Activity is only there to catch the intent that start sends.
        Activity from = Robolectric.setupActivity(Activity.class);
        MyProductActivity.start(from, sourceType);
        MyProductActivity activity = Robolectric.buildActivity(MyProductActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // Runs posted work so the list has laid out its rows before getChildAt is used.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nameAt(MyProductActivity activity, int position) {
        return ((TextView) activity.list.getChildAt(position).findViewById(R.id.name)).getText().toString();
    }

    /** Taps the item at position, then the menu entry: 0 share, 1 rename, 2 delete. */
    private static void menu(MyProductActivity activity, int position, int which) {
        activity.list.getChildAt(position).performClick();
        idle();
        // Picks by index in the menu dialog's items, in the order the comment above gives.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        idle();
    }

    @Test
    public void listsEachTypeNewestFirst() throws Exception {
        // Saved oldest first. The works list must show b.mp3 before a.m4a and leave out the type 0
        // row, which only the recordings list shows.
        save("a.m4a", 1, true);
        save("r.aac", 0, true);
        save("b.mp3", 1, true);

        MyProductActivity works = open(1);
        assertEquals("我的作品", works.topBar.getTopBar().getTitle().toString());
        assertEquals(2, works.list.getChildCount());
        assertEquals("b.mp3", nameAt(works, 0));
        assertEquals("a.m4a", nameAt(works, 1));

        MyProductActivity recordings = open(0);
        assertEquals("我的录音", recordings.topBar.getTopBar().getTitle().toString());
        assertEquals(1, recordings.list.getChildCount());
        assertEquals("r.aac", nameAt(recordings, 0));
    }

    @Test
    public void itemMenuSharesRenamesAndDeletes() throws Exception {
        File work = save("a.m4a", 1, true);
        // A row with no file behind it, used to check that sharing refuses it.
        save("gone.mp3", 1, false);
        File recording = save("r.aac", 0, true);
        MyProductActivity works = open(1);

        // Row 0 is gone.mp3, the newest work, so sharing it only shows a toast and opens no
        // chooser.
        menu(works, 0, 0);
        assertEquals("分享文件不存在", ShadowToast.getTextOfLatestToast());
        menu(works, 1, 0);
        Intent chooser = shadowOf(works).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared as a content URI from the app's FileProvider authority, not as a
        // plain file path.
        assertTrue(stream.toString().startsWith("content://xiha.voice.tool.fileprovider/"));

        menu(works, 1, 1);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("abc");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("abc.m4a", nameAt(works, 1));

        // Deletes the renamed work at row 1. The rows left are gone.mp3 and r.aac, in that order,
        // and nothing is at the old a.m4a path.
        menu(works, 1, 2);
        List<AudioEntityVo> audios = LitePal.findAll(AudioEntityVo.class);
        assertEquals(2, audios.size());
        assertEquals("gone.mp3", audios.get(0).getName());
        assertFalse(work.exists());

        MyProductActivity recordings = open(0);
        menu(recordings, 0, 2);
        // Deleting a recording removes its row, but the next assertion finds its file still on
        // disk; the emptied list then shows 暂无内容.
        assertEquals(1, LitePal.findAll(AudioEntityVo.class).size());
        assertTrue(recording.exists());
        assertNotNull(Views.find(recordings.list, "暂无内容"));
    }
}
