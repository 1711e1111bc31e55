package xiha.voice.tool.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiha.voice.tool.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * All three buttons forward to HomeFragment.onClick, which switches on the view id. Any id
     * added here needs a matching case there.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View view) {
        target.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.duration = c.c(view, R.id.duration, "field 'duration'", TextView.class);
        View view2 = c.b(view, R.id.startBtn, "field 'startBtn' and method 'onClick'");
        target.startBtn = c.a(view2, R.id.startBtn, "field 'startBtn'", ImageView.class);
        view2.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        View view3 = c.b(view, R.id.delBtn, "field 'delBtn' and method 'onClick'");
        target.delBtn = c.a(view3, R.id.delBtn, "field 'delBtn'", ImageView.class);
        view3.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        View view4 = c.b(view, R.id.finishBtn, "field 'finishBtn' and method 'onClick'");
        target.finishBtn = c.a(view4, R.id.finishBtn, "field 'finishBtn'", ImageView.class);
        view4.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.voiceAnim = c.c(view, R.id.voiceAnim, "field 'voiceAnim'", ImageView.class);
    }

    /**
     * Nothing is cleared here. The fields and listeners set in the constructor stay in place after
     * unbind.
     */
    @Override
    public void unbind() {
    }
}
