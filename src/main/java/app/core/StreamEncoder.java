/*
 * Writes pending media segments to a NalParser as chunks with a one-byte header, using a position
 * cursor that reads either the source offsets or the state arrays. The constructor calls
 * encoder.begin with the sink context and then reset, which zeroes the cursors and state and
 * leaves active false. While active is false, findPendingBlock returns null, so writeBlock writes
 * nothing and returns 0, and currentFlags reads source.offsets. When active, advance counts steps
 * against state.counts to move readIndex from run to run.
 */
package app.core;

public final class StreamEncoder
{
	public final NalParser encoder;
	public       Source    source;
	public       Table table;
	public final Context4 sink;
	public final State state;
	public final BitReader headerBuffer;
	public final BitReader flagBuffer;
	public final BitReader dataBuffer;

	public int readIndex;
	public int matchCount;
	public int position;
	public int offset;
	public boolean active;

	public StreamEncoder(NalParser encoder, Source source, Table table, Context4 context)
	{
		this.encoder = encoder;
		this.source = source;
		this.table = table;
		this.sink = context;
		this.state = new State();
		this.headerBuffer = new BitReader();
		this.flagBuffer = new BitReader(1);
		this.dataBuffer = new BitReader();

		this.source = source;
		this.table = table;
		encoder.begin(context);
		reset();
	}

	public final int currentFlags()
	{
		// When inactive, the flags come from source.offsets at the position; when active, they are
		// 1 or 0 from state.flags.
		int flags = !active
			? source.offsets[position]
			: state.flags[position] ? 1 : 0;

		// Marks that a block is still waiting to be written
		if (findPendingBlock() != null)
		{
			flags |= 0x40000000;
		}

		return flags;
	}

	public final boolean advance()
	{
		// Returns true while the current run goes on; when matchCount reaches
		// state.counts[readIndex], readIndex moves to the next run and false is returned. E.g.
		// with counts {2}, the first call returns true and the second returns false.
		position++;

		if (!active)
		{
			return false;
		}
		else
		{
			matchCount++;
			if (matchCount == state.counts[readIndex])
			{
				readIndex++;
				matchCount = 0;
				return false;
			}

			return true;
		}
	}

	public final int writeBlock(int count, int flags)
	{
		MediaSegment block = findPendingBlock();

		if (block == null)
		{
			return 0;
		}
		else
		{
			BitReader payload;
			int length;
			// A nonzero kind is the payload length, read from state.header; otherwise the
			// segment's own data bytes are the payload.
			if (block.kind != 0)
			{
				payload = state.header;
				length = block.kind;
			}
			else
			{
				byte[] encoded = block.data;
				payload = dataBuffer;
				payload.setData(encoded.length, encoded);
				length = encoded.length;
			}

			// A trailing section follows when the position is marked ended in an enabled state, or
			// when flags is nonzero.
			boolean isLast = state.enabled && state.ended[position];
			boolean close = isLast || flags != 0;

			BitReader chunkHeader = flagBuffer;
			BitReader tail = headerBuffer;
			// High bit tells that a trailing section follows the payload
			chunkHeader.bytes[0] = (byte) ((close ? 128 : 0) | length);
			chunkHeader.setLength(0);
			encoder.write(chunkHeader, 1, 1);
			encoder.write(payload, length, 1);
			// The running total counts the one-byte chunk header plus the payload.
			int total = 1 + length;

			if (!close)
			{
				return total;
			}
			else
			{
				BitReader section;
				if (!isLast)
				{
					// When this is not the last block, the section is 8 bytes: 0, 1, 0, the low
					// byte of flags, then count big-endian. E.g. count 258 gives 0, 0, 1, 2 in
					// bytes 4 to 7.
					tail.ensure(8);
					byte[] bytes = tail.bytes;
					bytes[0] = 0;
					bytes[1] = 1;
					bytes[2] = 0;
					bytes[3] = (byte) (flags & 0xFF);
					bytes[4] = (byte) ((count >> 24) & 0xFF);
					bytes[5] = (byte) ((count >> 16) & 0xFF);
					bytes[6] = (byte) ((count >> 8) & 0xFF);
					bytes[7] = (byte) (count & 0xFF);
					section = tail;
					length = 8;
				}
				else
				{
					section = state.header;
					// The section length is 6 bytes per entry plus 2; e.g. 3 entries give 20.
					int entryLen = section.countEntries() * 6 + 2;
					section.skip(-2);
					int width = entryLen;
					if (flags != 0)
					{
						tail.ensure(entryLen);
						byte[] bytes = tail.bytes;
						section.copyTo(bytes, 0, width);
						// Bytes 2 and 3 of the copy are read as a big-endian 16-bit value,
						// increased by flags and stored back, keeping only the low 16 bits. E.g.
						// 0x01, 0xFF plus 2 gives 0x02, 0x01.
						int delta = ((bytes[2] & 0xFF) << 8) | (bytes[3] & 0xFF);
						delta += flags;
						bytes[2] = (byte) ((delta >> 8) & 0xFF);
						bytes[3] = (byte) (delta & 0xFF);
						length = entryLen;

						section = tail;
					}
					else
					{
						section = state.header;
						length = entryLen;
					}
				}

				// The returned total is 1 plus the payload length plus the section length.
				encoder.write(section, length, 1);
				total += length;
				return total;
			}
		}
	}

	public final void reset()
	{
		// Clears the state and cursors but leaves the source and table references as the
		// constructor set them.
		state.kind = 0;
		state.lastTime = 0;
		state.dirty = false;
		state.enabled = false;
		state.closed = false;
		state.current = null;
		position = 0;
		readIndex = 0;
		matchCount = 0;
		offset = 0;
		active = false;
	}

	public final MediaSegment findPendingBlock()
	{
		if (!active)
		{
			return null;
		}
		else
		{
			// Uses state.current when it is set, and otherwise the source encoder's segment at the
			// state table's offset. An absent or not-ready segment counts as no pending block.
			Table snapshot = state.table;
			int offset = snapshot.offset;
			MediaSegment block = state.current;

			if (block == null)
			{
				block = source.encoder.segments[offset];
			}

			if (block == null || !block.ready)
			{
				return null;
			}
			return block;
		}
	}
}
