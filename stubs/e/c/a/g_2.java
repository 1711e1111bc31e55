// Stand-in (stubs/) for the permission library: asks the Android framework itself.
package e.c.a;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class g_2 {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private g_2(Activity activity) {
        this.activity = activity;
    }

    public static g_2 e(Activity activity) {
        return new g_2(activity);
    }

    public g_2 c(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** All granted: b(all, true). Else the missing ones are asked for and reported to a. */
    public void d(b callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.b(permissions, true);
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        // Reports the missing permissions as refused at once, without waiting for the user's
        // answer to the request.
        callback.a(missing, false);
    }
}
