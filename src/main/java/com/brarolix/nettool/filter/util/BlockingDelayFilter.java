/*
 * Paces output to the wrapped stream so that releases are at least delay milliseconds apart, and
 * it sleeps the writing thread in between. With a blockSize above one, bytes gather in a buffer
 * and go out together once blockSize of them are held; flush sends a partial block early.
 */
package com.brarolix.nettool.filter.util;

import com.brarolix.nettool.filter.AbstractFilterStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BlockingDelayFilter extends AbstractFilterStream {
	protected long delay;
	protected long currentTime = System.currentTimeMillis();
	protected long nextTime = System.currentTimeMillis() + 1;
	protected int blockSize = 1;
	protected ByteArrayOutputStream buffer;

	public BlockingDelayFilter(OutputStream out, long delay, int blockSize,
			boolean autoFlush) {
		super(out);
		this.delay = delay;
		this.setAutoFlushEnabled(autoFlush);
		this.blockSize = blockSize;
		// A size below one becomes one, which leaves the buffer null and paces each byte on its
		// own.
		if (this.blockSize < 1)
			this.blockSize = 1;
		if (this.blockSize > 1)
			this.buffer = new ByteArrayOutputStream(this.blockSize);
	}

	@Override
	public void write(int b) throws IOException {
		if (this.blockSize > 1) {
			this.buffer.write(b);
			if (this.buffer.size() < this.blockSize)
				return;
		}
		try {
			while ((this.currentTime = System.currentTimeMillis()) < this.nextTime) {
				Thread.sleep(
						this.nextTime - this.currentTime);
			}
		} catch (InterruptedException ie) {
			// The wait ends early; the interrupt status is kept for the caller.
			Thread.currentThread().interrupt();
		}
		// The next release is timed from when the wait ended: with a delay of 100 and a wait
		// ending at t=5000, the next release can come no sooner than t=5100.
		this.nextTime = this.currentTime + this.delay;
		if (this.blockSize == 1)
			this.out.write(b);
		else
			this.writeBuffer();
		if (this.autoFlush)
			this.out.flush();
	}

	protected void writeBuffer() throws IOException {
		byte[] bytes = this.buffer.toByteArray();
		this.buffer.reset();
		for (int x = 0; x < bytes.length; x++)
			this.out.write(bytes[x]);
	}

	@Override
	public void flush() throws IOException {
		if (this.buffer != null)
			if (this.buffer.size() > 0)
				this.writeBuffer();
		this.out.flush();
	}

}
