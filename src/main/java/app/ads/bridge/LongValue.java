package app.ads.bridge;

/**
 * Holds a fixed value: adjust always returns 0 and it never expires.
 */
public final class LongValue implements Timed {
	
	public final long value;
	
	public LongValue(long value) {
		this.value = value;
	}

	@Override
	public final long getValue() {
		return this.value;
	}

	@Override
	public final long adjust(long adjusted) {
		return 0;
	}

	@Override
	public final boolean isExpired() {
		return false;
	}
	
}
