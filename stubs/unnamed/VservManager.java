/*
 * Stand-in for the Vserv ad SDK, an ad service that is not rebuilt here: it shows no ad screen,
 * it only hands control back to the MIDlet as the SDK does once its ad is done.
 */
package unnamed;

import java.util.Hashtable;

public class VservManager {

    /** Set once the start ad is over, so that startApp goes on to the game. */
    static boolean startMainApp = false;

    private final BombABubbles midlet;

    public VservManager(BombABubbles midlet, Hashtable config) {
        this.midlet = midlet;
    }

    /** The start ad counts as seen: back to the MIDlet's startApp, which starts the game. */
    public void showAtStart() {
        startMainApp = true;
        midlet.startApp();
    }

    /** After the end ad the MIDlet ends, and the next start shows the start ad again. */
    public void showAtEnd() {
        startMainApp = false;
        midlet.notifyDestroyed();
    }
}
