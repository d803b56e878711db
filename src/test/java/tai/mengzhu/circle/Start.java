/*
 * Runs as a Robolectric test so an Android runtime is available without a device, reusing
 * MainActivityTest's open and rows helpers. The native graphics mode makes drawing produce real
 * pixels, so the decor view can be rendered into a bitmap and written out as a PNG file.
 */
package tai.mengzhu.circle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.huan.xiao.zhi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): opens the app on its home screen, prints the rows that it
 * shows and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws IOException {
        MainActivity activity = MainActivityTest.open();
        System.out.println("menu: " + MainActivityTest.rows(activity, R.id.menu_list));
        System.out.println("travel: " + MainActivityTest.rows(activity, R.id.content_list));
        System.out.println("food: " + MainActivityTest.rows(activity, R.id.food_list));

        View screen = activity.getWindow().getDecorView();
        // Uses the decor view's size after setup has laid it out, with a 32-bit ARGB bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
