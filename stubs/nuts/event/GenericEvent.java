/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.event;

/**
 * Base class of all events.
 */
public abstract class GenericEvent {
}
