/*
 * Stand-in for the nuts library, which no registry serves: only what NetTool calls.
 */
package nuts.net.http.header;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nuts.event.ListenerManager;

/**
 * Ordered list of headers that tells its listeners of each change with the rows it touched.
 */
public class HttpHeaderListModel {
	protected List headers = new ArrayList();
	protected ListenerManager listeners = new ListenerManager();

	public void registerListener(HttpHeaderListener listener) {
		listeners.registerListener( listener );
	}

	public void add(HttpHeader header) {
		headers.add( header );
		listeners.fireEvent( new HttpHeaderInsertedEvent( headers.size() - 1, headers.size() - 1 ) );
	}

	public HttpHeader get(int index) {
		return (HttpHeader) headers.get( index );
	}

	/**
	 * Replacing a header leaves the list's structure alone, so an open iterator goes on working.
	 */
	public void set(int index, HttpHeader header) {
		headers.set( index, header );
		listeners.fireEvent( new HttpHeaderModifiedEvent( index, index ) );
	}

	public void remove(int index) {
		headers.remove( index );
		listeners.fireEvent( new HttpHeaderRemovedEvent( index, index ) );
	}

	public int size() {
		return headers.size();
	}

	public Iterator iterator() {
		return headers.iterator();
	}

	/**
	 * Replaces all headers with those of the given list, which is left as it is.
	 */
	public void reset(HttpHeaderListModel other) {
		if (headers.size() > 0) {
			int last = headers.size() - 1;
			headers.clear();
			listeners.fireEvent( new HttpHeaderRemovedEvent( 0, last ) );
		}
		if (other.size() > 0) {
			headers.addAll( other.headers );
			listeners.fireEvent( new HttpHeaderInsertedEvent( 0, headers.size() - 1 ) );
		}
	}
}
