/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.event;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls every registered listener in order of registration. Events come from several threads, and
 * a listener registered during a fire is called from the next fire on.
 */
public class ListenerManager {
	protected List listeners = new CopyOnWriteArrayList();

	public void registerListener(GenericListener listener) {
		listeners.add( listener );
	}

	public void fireEvent(GenericEvent event) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			((GenericListener) i.next()).eventOccurred( event );
		}
	}
}
