package com.brarolix.nettool.filter;

import com.brarolix.nettool.filter.util.BlockingDelayFilter;
import com.brarolix.nettool.filter.util.HttpHeaderStripFilterStream;
import com.brarolix.nettool.filter.util.ToUpperCaseFilterStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Each test writes into a ByteArrayOutputStream and compares the captured text.
 */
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
      ToUpperCaseFilterStream tucFilter = new ToUpperCaseFilterStream(buffer);
      
      String string = "Hello World";
      
      tucFilter.write(string.getBytes());
      
      // This result is discarded; the assertion below calls toString again.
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
      // The delay is 100 ms per 4-byte block and the final flag is passed as true.
      BlockingDelayFilter filter = new BlockingDelayFilter(buffer, delayMs, blockSize, true);
      
      String string = "In Xanadu did Kubla Khan a stately pleasure dome decree";
      
      long startTime = System.currentTimeMillis();
      filter.write(string);
      
      assertTrue(buffer.toString().equals(string));
      // The 56-character line gives 14 blocks, so at least 100 × 13 = 1300 ms must pass.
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
      
      // Only the "Time" line with its CRLF should be removed; the other lines keep their order.
      String before = "Content-Length: 200\r\nTime: 12:30 GMT\r\nUser-Agent: Java\r\n";
      String after = "Content-Length: 200\r\nUser-Agent: Java\r\n";
 
      stripStream.setHeaderToStrip("Time");
      stripStream.write(before);
    
      assertTrue(buffer.toString().equals(after));
    }
    catch(IOException e) {
      fail(e.toString());
    }
  }
  
	/**
	 * Empty tests that pass without checking anything.
	 */
	public void testSetOutputStream() {

	}

	public void testWriteI() {

	}

	public void testWriteBArray() {

	}

	public void testWriteBArrayII() {

	}

	public void testFlush() {

	}

	public void testClose() {

	}
 
 
}
