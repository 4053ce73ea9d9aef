/*
 * Launches the app the way Android does, advances the clock past the splash, prints the text on
 * screen and saves a screenshot of the first activity.
 */
package upper.comercial;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the app through its launcher intent as Android does, lets the
 * splash timer run out, prints what the screen shows and writes target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity a = Host.launch();
        Host.advance(2500);
        System.out.println(Host.screen(a));
        Host.png(a, new File("target/screens/start.png"));
    }
}
