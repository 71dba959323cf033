/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts;

import java.text.DateFormat;

public class DateTimeUtils {
	/**
	 * Formats the time of day only, for example 13:05:42.
	 */
	public static final DateFormat timeOnlyFormat = DateFormat.getTimeInstance( DateFormat.MEDIUM );
}
