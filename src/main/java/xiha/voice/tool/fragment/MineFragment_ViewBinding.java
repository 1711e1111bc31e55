/*
 * Binds MineFragment's top bar field and attaches a debounced listener to the about, feedback,
 * privacy and user-rule views. Each listener forwards to MineFragment.onClick, so the id switch
 * there decides what opens.
 */
package xiha.voice.tool.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiha.voice.tool.R;

public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment_ViewBinding(MineFragment target, View view) {
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // These four views are looked up only to attach listeners and no field keeps them; the
        // required-view lookup fails at bind time if the layout lacks one of the ids.
        View view2 = Utils.findRequiredView(view, R.id.about, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view3 = Utils.findRequiredView(view, R.id.feedback, "method 'onClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view4 = Utils.findRequiredView(view, R.id.privacy, "method 'onClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The description string given to each lookup is used only in the error raised when that
        // id is missing.
        View view5 = Utils.findRequiredView(view, R.id.userrule, "method 'onClick'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
