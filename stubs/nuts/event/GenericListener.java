/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.event;

/**
 * Receives the events of a ListenerManager.
 */
public interface GenericListener {
	public void eventOccurred(GenericEvent event);
}
