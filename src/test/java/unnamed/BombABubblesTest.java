package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

/** Start, exit and destroy of the MIDlet, run by MicroEmulator as a phone would. */
public class BombABubblesTest {

    /** Starts the MIDlet the way the emulator does and waits until its shell is on screen. */
    static BombABubbles launch() throws Exception {
        VservManager.startMainApp = false;
        BombABubbles.isStartInstanceRunning = false;
        Headless.main(new String[] {"--appclassloader", "system", "unnamed.BombABubbles"});
        BombABubbles m = (BombABubbles) MIDletBridge.getCurrentMIDlet();
        for (int i = 0; i < 100 && !m.screen.isShown(); i++) Thread.sleep(20);
        return m;
    }

    /** True once the MIDlet has ended and the emulator's launcher is back, as after one end ad. */
    static boolean destroyedWithin(long ms) throws Exception {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
            if (MIDletBridge.getCurrentMIDlet() instanceof Launcher) return true;
        }
        return false;
    }

    @Test
    public void launchShowsTheSplashAndASecondStartOpensNoSecondDialog() throws Exception {
        BombABubbles m = launch();
        assertTrue(VservManager.startMainApp);
        assertSame(m.screen, m.display.getCurrent());
        assertNotNull(m.screen.splash);
        GameShell shown = m.screen;
        VservManager.startMainApp = false; // the start dialog still open
        m.startApp();
        assertSame(shown, m.screen);
        assertFalse(VservManager.startMainApp);
        m.destroyApp(true);
    }

    @Test
    public void softKeyExitsAfterTheDelay() throws Exception {
        BombABubbles m = launch();
        m.screen.keyPressed(XTPLUtils.RIGHTSOFTKEY);
        assertFalse(destroyedWithin(300));
        assertTrue(destroyedWithin(2000));
    }

    @Test
    public void applicationManagerDestroys() throws Exception {
        BombABubbles m = launch();
        MIDletBridge.getMIDletAccess(m).destroyApp(true);
        assertTrue(destroyedWithin(500));
    }
}
