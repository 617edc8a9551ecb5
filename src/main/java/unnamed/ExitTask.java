/*
 * Runs once on a timer to call IASDK.exitApp and then destroy the owning MIDlet.
 */
package unnamed;

import InnerActiveSDK.IASDK;

import java.util.TimerTask;

final class ExitTask extends TimerTask {

	private final BombABubbles owner;

	ExitTask(BombABubbles owner) {

		this.owner = owner;

	}

	public void run() {

		try {

			IASDK.exitApp();

			owner.destroyApp(true);

		} catch (Throwable ex) {

			System.out.println("Error in IASDK.exitAPP " + ex);

		}

	}

}
