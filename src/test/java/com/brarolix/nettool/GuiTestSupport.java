package com.brarolix.nettool;

import java.awt.Component;
import java.awt.Container;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;

import junit.framework.TestCase;

/**
 * Helpers for tests that drive the Swing views and wait for the threads behind them.
 */
public abstract class GuiTestSupport extends TestCase {

	/**
	 * Polls the condition until it holds, and fails after ten seconds.
	 */
	public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		// The deadline is wall-clock time, so a clock change during a test shortens or lengthens
		// the wait.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			// The deadline is checked only after a false poll, so a condition that holds on the
			// last poll still passes.
			if (System.currentTimeMillis() > end) {
				fail( "Timed out waiting for " + what );
			}
			Thread.sleep( 20 );
		}
	}

	/**
	 * Returns the first component in the container's tree that matches, or null.
	 */
	public static Component find(Container container, Predicate matches) {
		for (int x = 0; x < container.getComponentCount(); x++) {
			Component child = container.getComponent( x );
			// A matching container is returned before its children are searched, so a parent wins
			// over a matching child.
			Component found = matches.test( child ) ? child : child instanceof Container ? find( (Container) child, matches ) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Returns the button with the given text in the container's tree, or null.
	 */
	public static AbstractButton button(Container container, String text) {
		return (AbstractButton) find( container, c -> c instanceof AbstractButton && text.equals( ((AbstractButton) c).getText() ) );
	}

	/**
	 * A port on which nothing listens now.
	 */
	public static int freePort() throws IOException {
		ServerSocket socket = new ServerSocket( 0 );
		int port = socket.getLocalPort();
		// The port is released before returning, so another process can take it before the test
		// binds it.
		socket.close();
		return port;
	}
}
