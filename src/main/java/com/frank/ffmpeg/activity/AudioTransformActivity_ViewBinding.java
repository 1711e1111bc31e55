package com.frank.ffmpeg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiha.voice.tool.R;

/**
 * Sets the view fields and routes clicks on destForm and startBtn to onViewClick.
 */
public class AudioTransformActivity_ViewBinding implements Unbinder {
    public AudioTransformActivity_ViewBinding(final AudioTransformActivity target, View view) {
        target.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // destForm is both a field and a click source, so its view is looked up once and reused.
        View view2 = c.b(view, R.id.destForm, "field 'destForm' and method 'onViewClick'");
        target.destForm = c.a(view2, R.id.destForm, "field 'destForm'", TextView.class);
        view2.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // startBtn is not kept as a field; only its click is bound.
        c.b(view, R.id.startBtn, "method 'onViewClick'").setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }
}
