/*
 * JUnit 3 tests for the filter streams: each builds filters over an in-memory
 * ByteArrayOutputStream, writes text and compares what reached the buffer. Several tests drive a
 * FilterChain to check that it passes writes to its head, retargets its tail, honours offset and
 * length, and that flush and close reach filters holding back data.
 */
package com.brarolix.nettool.filter;

import com.brarolix.nettool.filter.util.BlockingDelayFilter;
import com.brarolix.nettool.filter.util.HttpHeaderStripFilterStream;
import com.brarolix.nettool.filter.util.ToUpperCaseFilterStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import junit.framework.TestCase;
import junit.textui.TestRunner;

public class FilterStreamTest extends TestCase {

  public FilterStreamTest(String name) {
		super( name );
  }

  public static void main(String args[]) {
    TestRunner.run(FilterStreamTest.class);
  }

  public void testToUpperCaseFilterStream() {
    try {      
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      // Each byte is expected to arrive in buffer upper-cased.
      ToUpperCaseFilterStream tucFilter = new ToUpperCaseFilterStream(buffer);
      
      String string = "Hello World";
      
      tucFilter.write(string.getBytes());
      
      buffer.toString();
      
      assertTrue(buffer.toString().equals(string.toUpperCase()));
    }
    catch(IOException e) {
      fail(e.toString());
    }
  }

  
  public void testDelayFilter() {
    try {      
      long delayMs = 100;
      int blockSize = 4;
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      // Block size 4 with 100 ms between blocks; the last argument is true, unlike the buffered
      // cases in testFlush.
      BlockingDelayFilter filter = new BlockingDelayFilter(buffer, delayMs, blockSize, true);
      
      String string = "In Xanadu did Kubla Khan a stately pleasure dome decree";
      
      long startTime = System.currentTimeMillis();
      filter.write(string);
      
      // Checked straight after write, so all 55 bytes, including the final partial block of 3 (55
      // = 13 × 4 + 3), must already be out.
      assertTrue(buffer.toString().equals(string));
      // The 55-character text gives a minimum of 100 × (55 / 4 − 1) = 100 × 12 = 1200 ms for the
      // write.
      assertTrue(System.currentTimeMillis() >= startTime + (delayMs * (string.length()/blockSize - 1)));
    }
    catch(IOException e) {
      fail(e.toString());
    }
  }
  
  
  public void testHttpHeaderStripFilterStream() {
    try {
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      HttpHeaderStripFilterStream stripStream = new HttpHeaderStripFilterStream(buffer);
      
      String before = "Content-Length: 200\r\nTime: 12:30 GMT\r\nUser-Agent: Java\r\n";
      String after = "Content-Length: 200\r\nUser-Agent: Java\r\n";
 
      stripStream.setHeaderToStrip("Time");
      stripStream.write(before);
    
      // Only the Time line with its CRLF must be gone; the lines around it stay in order.
      assertTrue(buffer.toString().equals(after));
    }
    catch(IOException e) {
      fail(e.toString());
    }
  }
  
	public void testHttpHeaderStripFilterStreamEveryMatch() throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Despite the spaces around the name, both Time lines are expected to be removed, leaving
		// only the Host line.
		HttpHeaderStripFilterStream stripStream = new HttpHeaderStripFilterStream( buffer, " Time ", false );

		stripStream.write( "Time: 1\r\nHost: a\r\nTime: 2\r\n" );

		assertEquals( "Host: a\r\n", buffer.toString() );
	}

	public void testHttpHeaderStripFilterStreamOnlyAtLineStart() throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		HttpHeaderStripFilterStream stripStream = new HttpHeaderStripFilterStream( buffer, "Time", true );

		stripStream.write( "User-Agent: Time-Machine\r\nTime: 1\r\nHost: a\r\n" );

		// With true, the Time inside the User-Agent value must not cause a strip; only the line
		// that starts with Time goes.
		assertEquals( "User-Agent: Time-Machine\r\nHost: a\r\n", buffer.toString() );
	}

	public void testSetOutputStreamOfSeveralFilters() throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		ToUpperCaseFilterStream upper = new ToUpperCaseFilterStream( new ByteArrayOutputStream() );
		HttpHeaderStripFilterStream stripStream = new HttpHeaderStripFilterStream( new ByteArrayOutputStream(), "Time", true );
		// The chain does not link its filters, so stripStream is pointed at upper by hand; the
		// chain's setOutputStream below then retargets only upper, its tail, so the Time line is
		// stripped and the rest upper-cased.
		stripStream.setOutputStream( upper );
		FilterChain chain = new FilterChain( new IFilterStream[] { stripStream, upper } );

		chain.setOutputStream( new FilterStreamAdapter( buffer ) );
		chain.write( "Time: 1\r\nHost: a\r\n" );

		assertEquals( "HOST: A\r\n", buffer.toString() );
	}

	public void testSetOutputStream() throws IOException {
		ByteArrayOutputStream first = new ByteArrayOutputStream();
		ByteArrayOutputStream second = new ByteArrayOutputStream();
		FilterChain chain = new FilterChain( new IFilterStream[] { new ToUpperCaseFilterStream( first ) } );

		chain.write( "ab" );
		// After this, the tail filter writes to second, so each buffer holds only its own half.
		chain.setOutputStream( new FilterStreamAdapter( second ) );
		chain.write( "cd" );

		assertEquals( "AB", first.toString() );
		assertEquals( "CD", second.toString() );
	}

	public void testWriteI() throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		FilterChain chain = new FilterChain( new IFilterStream[] { new ToUpperCaseFilterStream( buffer ) } );

		// A char literal goes through write(int); 'x' must reach the buffer as X.
		chain.write( 'x' );

		assertEquals( "X", buffer.toString() );
	}

	public void testWriteBArray() throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// An empty array gives the chain a placeholder, which needs a target before the write;
		// bytes then pass through unchanged.
		FilterChain chain = new FilterChain( new IFilterStream[0] );
		chain.setOutputStream( new FilterStreamAdapter( buffer ) );

		chain.write( "as is".getBytes() );

		assertEquals( "as is", buffer.toString() );
	}

	public void testWriteBArrayII() throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		FilterChain chain = new FilterChain( new IFilterStream[] { new ToUpperCaseFilterStream( buffer ) } );

		// Offset 6 and length 3 of "hello world" select "wor", which is upper-cased to WOR.
		chain.write( "hello world".getBytes(), 6, 3 );

		assertEquals( "WOR", buffer.toString() );
	}

	public void testFlush() throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Block size 4 with false: writing 6 bytes sends one full block, "abcd", and "ef" is held
		// until flush.
		FilterChain chain = new FilterChain( new IFilterStream[] { new BlockingDelayFilter( buffer, 0, 4, false ) } );
		chain.write( "abcdef" );
		assertEquals( "abcd", buffer.toString() );
		chain.flush();
		assertEquals( "abcdef", buffer.toString() );

		buffer.reset();
		HttpHeaderStripFilterStream stripStream = new HttpHeaderStripFilterStream( buffer, "Time", true );
		// The strip filter is expected to hold back the incomplete line "Ti" and release it only
		// on flush.
		stripStream.write( "Ti" );
		assertEquals( "", buffer.toString() );
		stripStream.flush();
		assertEquals( "Ti", buffer.toString() );
	}

	public void testClose() throws IOException {
		final boolean[] closed = { false };
		ByteArrayOutputStream buffer = new ByteArrayOutputStream() {
			// Records the call so the test can see that close reached the buffer.
			public void close() {
				closed[0] = true;
			}
		};
		FilterChain chain = new FilterChain( new IFilterStream[] { new BlockingDelayFilter( buffer, 0, 4, false ) } );

		chain.write( "ab" );
		// Two bytes are less than one block of 4, so close must flush them before closing the
		// underlying stream.
		chain.close();

		assertEquals( "ab", buffer.toString() );
		assertTrue( closed[0] );
	}
}
