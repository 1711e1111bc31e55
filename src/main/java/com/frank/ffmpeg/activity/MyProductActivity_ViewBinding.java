/*
 * Looks up MyProductActivity's top bar and RecyclerView in the inflated root and stores them in
 * the target's fields. It attaches no click listeners, and unbind does nothing.
 */
package com.frank.ffmpeg.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiha.voice.tool.R;

public class MyProductActivity_ViewBinding implements Unbinder {
    public MyProductActivity_ViewBinding(MyProductActivity target, View view) {
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
