/*
 * Depth-first search for a TextView whose whole text equals the given string; tests use it to
 * reach dialog rows and empty-list labels.
 */
package xiha.voice.tool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds views by the text they show, for the tests. */
public class Views {

    /** The view under root that shows text, or null. */
    public static View find(View root, String text) {
        // The first match in child order wins. A view that is neither a matching TextView nor a
        // group gives null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
