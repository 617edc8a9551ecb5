/*
 * Runs the game as a MIDlet whose callbacks depend on the static VservManager.startMainApp flag.
 * Until that flag is set, startApp fills a config table and calls showAtStart on a new
 * VservManager. Once it is set, startApp goes to startMainApp, which calls IASDK.start and then
 * either destroys the app or shows a new GameShell with its splash loaded. destroyApp always calls
 * showAtEnd with the same config, and exitMIDlet hands quitting to an ExitTask on a timer.
 */
package unnamed;

import InnerActiveSDK.IASDK;

import java.util.Hashtable;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Wrapper for launching and exiting the game applications.
 */

public class BombABubbles extends MIDlet {

    /**
     * Static and only ever set to true here, so once set, later startApp calls made before the
     * flag is up return at once.
     */
    static boolean isStartInstanceRunning = false;
    public Display display;
    public GameShell screen;
    String contentNameStr;

    static Hashtable configHashTable;

    public BombABubbles() {

        constructorMainApp();

    }

    protected void startMainApp()

    {

        try {

            byte retVal = IASDK.start(this);
            System.out.println("Processing Ads");
            System.out.println("retVal : " + retVal);
            // A nonzero result destroys the app instead of building the game screen.
            if (retVal != 0) {
                destroyApp(true);

            } else {

                display = Display.getDisplay(this);

                screen = new GameShell(this);

                screen.loadSplash();

                display.setCurrent(screen);

            }

        } catch (Throwable e) {

            // Throwable is caught, so a failure in GameShell setup is only logged.
            System.out.println("Exception " + e.getMessage());

        }

    }



    public void QuitApp() {

        // The exit runs 500 ms later on the timer's own thread, through ExitTask.
        new Timer().schedule(new ExitTask(this), 500);

    }

    protected void pauseMainApp() {

        screen.stop();

    }



    protected void destroyMainApp(boolean unconditional)

    {

        configHashTable = new Hashtable();

        configHashTable.put("appId", "4728");

        configHashTable.put("viewMandatory", "true");

        new VservManager(this, configHashTable).showAtEnd();


    }



    public void exitMIDlet() {

        QuitApp();
    }



    protected void pauseApp() {

        // Before the flag is set this class has built no GameShell, so there is nothing to stop.
        if (!VservManager.startMainApp) {

            return;

        }

        pauseMainApp();

    }



    protected void destroyApp(boolean unconditional)

    {

        destroyMainApp(unconditional);

    }



    public void constructorMainApp()

    {

        screen = null;

        contentNameStr = getAppProperty("IA-X-contentName");

    }



    protected void startApp()

    {

        if (!VservManager.startMainApp) {

            if (isStartInstanceRunning) {

                return;

            } else {

                isStartInstanceRunning = true;

            }

            configHashTable = new Hashtable();

            configHashTable.put("appId", "4728");

            configHashTable.put("viewMandatory", "true");

            new VservManager(this, configHashTable).showAtStart();

        } else {

            startMainApp();

        }

    }

}
