/*
 * Random-access list of primitive longs; subclasses implement add and get over values.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class LongList extends AbstractList2 implements RandomAccess {
	/** 值表 */
	public long[] values;

	/** 添加数值 */
	public abstract void add(final long value);

	/** 获取某个位置的值 */
	public abstract long get(final int position);
}
