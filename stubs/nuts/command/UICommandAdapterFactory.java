/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.command;

/**
 * NetTool only creates one; it calls nothing on it.
 */
public class UICommandAdapterFactory {
}
