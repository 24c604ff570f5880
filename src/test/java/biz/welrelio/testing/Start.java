package biz.welrelio.testing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import biz.welrelio.iqos_swipe.R;

/**
 * The start (not part of `mvn test`; see README): starts the stand-in server, stores the settings
 * that point the app at it, launches the launcher as the host would, lets the app work, then prints
 * the texts on the screen and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        AppRun.pointAppAtServer(AppRun.ORGANIZATION, "40.885566", "-111.891742");
        final Activity venues = AppRun.launch();
        final ListView list = (ListView) venues.findViewById(R.id.listOfLocations);
        final ProgressBar progress = (ProgressBar) venues.findViewById(R.id.progressBarSearchLocations);
        final TextView promotion = (TextView) venues.findViewById(R.id.sel_loc_promotionTitle);
        // A timeout is printed rather than thrown, so the screen is still printed and saved as it
        // stands.
        try {
            AppRun.waitFor("the venue list and the promotion", () -> list.getCount() > 0
                    && progress.getProgress() == progress.getMax() && promotion.getText().length() > 0);
        } catch (AssertionError e) {
            System.out.println(e.getMessage());
        }
        View root = venues.getWindow().getDecorView();
        // The same 480 x 800 layout as AppRun.layout(root, 800). It must match the bitmap size
        // below.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("---- screen: " + venues.getClass().getName());
        System.out.print(AppRun.visibleTexts(root));
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, so opening the file fails if target/ is
        // missing there.
        File out = new File("target/start.png");
        try (FileOutputStream file = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("---- screenshot: " + out.getAbsolutePath());
    }
}
