/*
 * Lists saved AudioEntityVo rows from LitePal whose type matches the sourceType passed at launch:
 * 0 for recordings, 1 for products. It lets the user share, rename or delete each row. initView
 * sets the title and adapter, then calls loadList. An item click opens showItemMenu, and its
 * rename and delete paths write to the database and then call loadList again so the list reflects
 * the change.
 */
package com.frank.ffmpeg.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.frank.ffmpeg.util.FileUtil;
import com.frank.ffmpeg.model.AudioEntityVo;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

import xiha.voice.tool.R;
import xiha.voice.tool.adapter.AudioEntityAdapter;
import xiha.voice.tool.base.BaseActivity;

public class MyProductActivity extends BaseActivity {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    private AudioEntityAdapter adapter;


    /**
     * The extra is read in initView, where a missing value falls back to 0.
     */
    public static void start(Activity activity, int sourceType) {
        Intent intent = new Intent(activity, MyProductActivity.class);
        intent.putExtra("sourceType", sourceType);
        activity.startActivity(intent);
    }


    /**
     * Compared with each row's getType in loadList; AudioTransformActivity saves its results with
     * type 1.
     */
    private int sourceType = 0;//0 录音  1 我的作品


    @Override
    protected int getLayoutId() {
        return R.layout.activity_myproduct_ui;
    }

    @Override
    protected void initView() {
        sourceType = getIntent().getIntExtra("sourceType", 0);
        if (sourceType == 0) {
            topBar.setTitle("我的录音");
        } else {
            topBar.setTitle("我的作品");
        }

        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; loadList supplies the rows, and the empty layout is registered for
        // when the list has none.
        adapter = new AudioEntityAdapter(null);
        list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_ui);

        adapter.setOnItemClickListener((quickAdapter, view, position) ->

                showItemMenu(adapter.getItem(position)));
        loadList();
    }

    private void loadList() {
        // Loads every row and filters by type in memory, so rows of the other type are read and
        // then discarded.
        List<AudioEntityVo> audios = LitePal.findAll(AudioEntityVo.class);
        if (audios.size() > 0) {
            List<AudioEntityVo> vos = new ArrayList<>();
            for (AudioEntityVo audio : audios) {
                if (sourceType == audio.getType()) {
                    vos.add(audio);
                }
            }
            // Orders by descending id, so ids 3, 7, 5 display as 7, 5, 3.
            Collections.sort(vos, (t1, t2) -> {
                return t2.getId() - t1.getId();
            });
            adapter.setList(vos);
        } else {
            adapter.setList(null);
        }

    }


    private void showItemMenu(AudioEntityVo audio) {
        String[] items = new String[]{"分享", "重命名", "删除"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes items: 0 shares, 1 renames, and any other index deletes.
                if (which == 0) {
                    FileUtil.shareFile(MyProductActivity.this, audio.getFilePath());
                } else if (1 == which) {
                    showRenameDialog(audio);
                } else {
                    // Removes the database row for both types, but only type 1 also deletes the
                    // file on disk; for recordings the file stays.
                    audio.delete();
                    if (sourceType == 1) {
                        FileUtil.deleteFile(audio.getFilePath());
                    }
                    loadList();

                }

            }
        });
        builder.show();
    }

    private void showRenameDialog(AudioEntityVo audio) {
        final EditText editText = new EditText(this);
        // Splits at the last dot: "a.b.mp3" gives "a.b" to edit and "mp3" to append again.
        String[] names = audio.getName().split("\\.(?=[^.]*$)");
        editText.setText(names[0]);
        // Puts the cursor at the end of the editable base name.
        editText.setSelection(names[0].length());
        new AlertDialog.Builder(this).setTitle("重命名")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = editText.getText().toString().trim();
                        // Re-appends the original extension, so editing "a.b" to "song" for
                        // "a.b.mp3" stores "song.mp3".
                        audio.setName(text + "." + names[1]);
                        // Writes the changed name to the row with this id before the list is
                        // reloaded.
                        audio.update(audio.getId());
                        loadList();
                    }
                })
                .create().show();

    }
}
