/*
 * Stand-in for the InnerActive ad SDK, an ad service that is not rebuilt here: it fetches and
 * shows no ad, it only answers as if the ad had been seen.
 */
package InnerActiveSDK;

import javax.microedition.midlet.MIDlet;

public class IASDK {

    /** 0: the ad was seen, go on to the game. */
    public static byte start(MIDlet midlet) {
        return 0;
    }

    /** The stand-in holds nothing to close. */
    public static void exitApp() {
    }
}
