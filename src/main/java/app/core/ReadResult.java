package app.core;

/**
 * Holds either a request or a response. Each constructor sets one field and leaves the other null.
 */
public final class ReadResult
{
	public final ReadRequest request;
	public final ReadResponse response;

	public ReadResult(ReadRequest request)
	{
		super();
		this.request = request;
		this.response = null;
	}

	public ReadResult(ReadResponse response)
	{
		super();
		this.request = null;
		this.response = response;
	}

	@Override
	public final boolean equals(Object other)
	{
		if (this == other)
			return true;
		else if (!(other instanceof ReadResult))
			return false;

		final ReadResult that = (ReadResult) other;

		// Both fields are compared with a null-aware check, so two results match only when both
		// sides agree.
		return EqualityUtils.areEqual(this.request, that.request)
				&& EqualityUtils.areEqual(this.response, that.response);
	}

	@Override
	public final int hashCode()
	{
		int result = request != null ? request.hashCode() : 0;
		// A null field hashes as 0, which matches equals treating two nulls as equal.
		return 31 * result + (response != null ? response.hashCode() : 0);
	}

	@Override
	public final String toString()
	{
		return "ReadResult(request=" + this.request + ", response="
				+ this.response + ")";
	}
}
