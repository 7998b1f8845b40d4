/*
 * Builds MainActivity at a fixed phone size with native graphics. It can first add one event or a
 * deep link action, read from system properties. It then lets the main looper run for about a
 * second and walks the window's view tree to print shown texts and switch states. Last, it draws
 * that tree into a bitmap and saves it as a PNG.
 */
package app.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import app.data.events.EventListItem;
import com.samsung.android.app.goodcatch.common.data.api.MainDatabase;
import com.samsung.android.app.goodcatch.main.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testutil.TestHelpers;

/** Not picked up by surefire (its name); StartMain runs it. The Application comes from the manifest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartRun {
    @Test
    public void start() throws Exception {
        // -Dstart.event=module,function,package first puts in one event of a minute ago through the
        // app's own database; -Dstart.action=<a feature's title> starts the app as that feature's
        // search deep link does, on its history screen.
        Application app = RuntimeEnvironment.getApplication();
        String event = System.getProperty("start.event");
        if (event != null) {
            // The property needs at least three comma-separated fields, or reading field[2]
            // throws.
            String[] field = event.split(",");
            MainDatabase db = TestHelpers.appMainDatabase();
            // The insert runs on its own thread and is joined, so the row is written before the
            // activity is built.
            Thread insert = new Thread(() -> db.eventDao().insertEvent(new EventListItem(null, field[0], field[1], field[2],
                    String.valueOf(System.currentTimeMillis() - 60_000), "1", "", "", "on")));
            insert.start();
            insert.join();
        }
        Intent intent = new Intent(app, MainActivity.class);
        // Without the property the activity starts with a plain intent, on its main screen.
        if (System.getProperty("start.action") != null) {
            intent.putExtra("EXTRA_NAME_ACTION", System.getProperty("start.action"));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The switch states come from the database on background threads.
        for (int i = 0; i < 20; i++) {
            // Each round runs the main looper's pending work and then sleeps 50 ms, so 20 rounds
            // give background results at least a second to land.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        // The bitmap takes the decor view's laid-out size, which the w411dp-h891dp qualifier
        // fixes.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshot.png").getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // compress returns false when the PNG cannot be written, and that fails the run.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + " -> " + out);
    }

    /** Prints each shown text, with the state of the switch it belongs to. */
    static void print(View view) {
        // A view that is not shown is skipped along with all its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // A checkable view prints its state after its own text, if any, so the state follows the
        // label.
        if (view instanceof Checkable) {
            System.out.println(((Checkable) view).isChecked() ? "  [on]" : "  [off]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
