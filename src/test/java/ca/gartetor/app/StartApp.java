package ca.gartetor.app;

import android.view.View;

import ca.gartetor.app.utils.TrackableView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): starts the app from its launcher intent, saves the screen as
 * target/screen.png and prints the name of the screen shown. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends Phone {
    @Test
    public void start() throws Exception {
        RootActivity activity = Phone.launch();
        View top = Phone.top(activity);
        File png = Phone.screenshot(activity, new File("target/screen.png"));
        String name = top instanceof TrackableView ? ((TrackableView) top).getViewName() : top.getClass().getSimpleName();
        System.out.println("Screen shown: " + name + " (" + png.getPath() + ")");
    }
}
