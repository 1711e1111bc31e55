/*
 * Keeps the running Application in a static field and starts LitePal at launch, so the database
 * and getSaveDir work anywhere after onCreate.
 */
package xiha.voice.tool;

import android.app.Application;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {
    private static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        LitePal.initialize(this);
    }

    /**
     * 录音和转换后的文件都保存在这里，以 "/" 结尾。
     */
    public static String getSaveDir() {
        // Reads the static app, so this needs onCreate to have run; the folder is made on first
        // use.
        File dir = new File(app.getExternalFilesDir(null), "audio");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath() + "/";
    }
}
