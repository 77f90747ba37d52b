/*
 * Wraps a Joda DateTimeZone and memoizes its name key, offset and standard offset per
 * 2^32-millisecond period, in a fixed-size array indexed by period number. Each slot holds a chain
 * with one entry at the period start and one at each transition inside the period, and each field
 * is filled lazily. Transition lookups and isFixed go straight to the wrapped zone, and equality
 * and hash follow it.
 */
package app.time;

import org.joda.time.DateTimeZone;

public class CachedDateTimeZone extends DateTimeZone 
{
  	/**
  	 * Slot count minus one; the count is a power of two, so ANDing a period number with this picks
  	 * a slot.
  	 */
  	public static final int cacheMask;

  	public final DateTimeZone zone;
  	public final transient CacheEntry[] cache = new CacheEntry[cacheMask + 1];

  	public CachedDateTimeZone(DateTimeZone paramDateTimeZone) 
  	{
    	super(paramDateTimeZone.getID());
    	this.zone = paramDateTimeZone;
  	}

  	@Override
  	public boolean equals(Object paramObject) {
    	if (this == paramObject)
      		return true;
    	if ((paramObject instanceof CachedDateTimeZone))
      		return this.zone.equals(((CachedDateTimeZone)paramObject).zone);
    	return false;
  	}

  	@Override
  	public String getNameKey(long paramLong)
  	{
    	return getEntry(paramLong).getName(paramLong);
  	}

  	@Override
  	public int getOffset(long paramLong) {
    	return getEntry(paramLong).getOffset(paramLong);
  	}

  	@Override
  	public int hashCode() {
    	return this.zone.hashCode();
  	}

  	@Override
  	public int getStandardOffset(long paramLong) {
    	return getEntry(paramLong).getStandardOffset(paramLong);
  	}

  	@Override
  	public boolean isFixed()
  	{
    	return this.zone.isFixed();
  	}

  	@Override
  	public long nextTransition(long paramLong) {
    	return this.zone.nextTransition(paramLong);
  	}

  	@Override
  	public long previousTransition(long paramLong) {
    	return this.zone.previousTransition(paramLong);
  	}

  	public final CacheEntry getEntry(long paramLong)
  	{
    	// The upper 32 bits of the instant give its period number; for example 2^32 + 5 ms gives
    	// 1.
    	int i = (int)(paramLong >> 32);
    	CacheEntry[] ar = this.cache;
    	int j = i & cacheMask;
    	CacheEntry localCacheEntry = ar[j];
	// A miss is an empty slot or one holding another period that shares it, such as period 513
	// when there are 512 slots; the chain is then rebuilt and replaces the old one.
	if ((localCacheEntry == null) || ((int)(localCacheEntry.startMillis >> 32) != i)) 
	{
	    long l1 = paramLong & 0xFFFFFFFF00000000L;
	    localCacheEntry = new CacheEntry(this.zone, l1);
	    // l1 is the period start with the low 32 bits cleared, and l2 is its last millisecond.
	    long l2 = 0xFFFFFFFFL | l1;
	    CacheEntry localCacheEntry2 = localCacheEntry;
	    // Chain every transition that falls within this 2^32 ms period.
	    while (true) {
	    long next = this.zone.nextTransition(l1);
	    // nextTransition returning its own argument means there is no later transition.
	    if (next == l1 || next > l2)
	    break;
	    localCacheEntry2 = localCacheEntry2.next = new CacheEntry(this.zone, next);
	    l1 = next;
	    }
	    ar[j] = localCacheEntry;
	}
	
	return localCacheEntry;
  	}

  	static 
  	{
    	int j;
    	Integer localInteger = null;
    	try
    	{
		localInteger = Integer.getInteger("org.joda.time.tz.CachedDateTimeZone.size");
    	}
    	catch (SecurityException localSecurityException)
    	{
    		// Not allowed to read the property; use the default size.
    	}
    	if (localInteger == null) {
    		j = 512;
    	} else {
			// Round the requested size up to a power of two.
			int i = 0;
			// For example, 100 gives k = 99, which takes seven shifts to reach zero, so the size
			// is 128; a property of 1 or below gives size 1.
			int k = localInteger.intValue() - 1;
			while (k > 0)
			{
					i++;
					k >>= 1;
			}
			j = 1 << i;
    	}
		cacheMask = j - 1;
  	}

  	public static final class CacheEntry
  	{
    	public final long startMillis;
    	public final DateTimeZone zone;
    	public CacheEntry next;
    	public String name;
    	public int offset;
    	public int standardOffset;

    	public CacheEntry(DateTimeZone paramDateTimeZone, long paramLong)
    	{
    		// Integer.MIN_VALUE marks an offset not yet fetched; each getter fills its field on
    		// first use.
    		this.offset = -2147483648;
    		this.standardOffset = -2147483648;
    		this.startMillis = paramLong;
    		this.zone = paramDateTimeZone;
    	}

    	public String getName(long paramLong)
    	{
    		// Walks to the last entry in the chain whose start is at or before the instant, so the
    		// value returned is the one in force then.
    		if ((this.next != null) && (paramLong >= this.next.startMillis))
    		return this.next.getName(paramLong);
    		if (this.name == null)
    		this.name = this.zone.getNameKey(this.startMillis);
    		return this.name;
    	}

    	public int getOffset(long paramLong)
    	{
    		if ((this.next != null) && (paramLong >= this.next.startMillis))
    		return this.next.getOffset(paramLong);
    		if (this.offset == -2147483648)
    		this.offset = this.zone.getOffset(this.startMillis);
    		return this.offset;
    	}

    	public int getStandardOffset(long paramLong)
    	{
    		if ((this.next != null) && (paramLong >= this.next.startMillis))
    		return this.next.getStandardOffset(paramLong);
    		if (this.standardOffset == -2147483648)
    		this.standardOffset = this.zone.getStandardOffset(this.startMillis);
    		return this.standardOffset;
    	}
  	}
}
