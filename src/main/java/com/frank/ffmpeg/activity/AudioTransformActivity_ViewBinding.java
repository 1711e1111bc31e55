/*
 * Binds AudioTransformActivity's views from an inflated root. It assigns the top bar and format
 * text view to the target's fields. It then attaches debouncing click listeners to the format view
 * and the start button, and both listeners forward to onViewClick, which switches on the view id.
 */
package com.frank.ffmpeg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiha.voice.tool.R;

public class AudioTransformActivity_ViewBinding implements Unbinder {
    /**
     * The target is final because the anonymous click listeners capture it.
     */
    public AudioTransformActivity_ViewBinding(final AudioTransformActivity target, View view) {
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        View view2 = Utils.findRequiredView(view, R.id.destForm, "field 'destForm' and method 'onViewClick'");
        target.destForm = Utils.castView(view2, R.id.destForm, "field 'destForm'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // The start button is only given a listener and is never stored in a field of the
        // activity.
        Utils.findRequiredView(view, R.id.startBtn, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    /**
     * Does nothing, so the bound fields and listeners stay in place after unbinding.
     */
    @Override
    public void unbind() {
    }
}
