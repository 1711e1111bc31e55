/*
 * Connects HomeFragment's fields and click handler to a view hierarchy. Each field is looked up by
 * id with a required-view check and cast to its declared type. The start, delete and save buttons
 * all forward to the single HomeFragment.onClick, which switches on the view id.
 */
package xiha.voice.tool.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiha.voice.tool.R;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment_ViewBinding(HomeFragment target, View view) {
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.duration = Utils.findRequiredViewAsType(view, R.id.duration, "field 'duration'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.startBtn, "field 'startBtn' and method 'onClick'");
        target.startBtn = Utils.castView(view2, R.id.startBtn, "field 'startBtn'", ImageView.class);
        // Butter Knife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on the main thread, so near-simultaneous taps on start do not toggle twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.delBtn, "field 'delBtn' and method 'onClick'");
        target.delBtn = Utils.castView(view3, R.id.delBtn, "field 'delBtn'", ImageView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.finishBtn, "field 'finishBtn' and method 'onClick'");
        target.finishBtn = Utils.castView(view4, R.id.finishBtn, "field 'finishBtn'", ImageView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // voiceAnim gets no listener; it is only the display target for the frame animation.
        target.voiceAnim = Utils.findRequiredViewAsType(view, R.id.voiceAnim, "field 'voiceAnim'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
