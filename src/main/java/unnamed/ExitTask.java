package unnamed;

import InnerActiveSDK.IASDK;

import java.util.Hashtable;
import java.util.TimerTask;

final class ExitTask extends TimerTask {

	private final BombABubbles owner;

	static Hashtable configHashTable;

	ExitTask(BombABubbles owner) {

		this.owner = owner;

	}

	/**
	 * Any Throwable is only logged, so if an earlier step throws, the end dialog is not shown.
	 */
	public void run() {

		try {

			IASDK.exitApp();

			owner.destroyApp(true);

			configHashTable = new Hashtable();

			configHashTable.put("appId", "4728");

			configHashTable.put("viewMandatory", "true");

			new VservManager(owner, configHashTable).showAtEnd();

		} catch (Throwable ex) {

			System.out.println("Error in IASDK.exitAPP " + ex);

		}

	}

}
