package com.brivivo.timepick.lib;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * The simple Array wheel adapter
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

	/** The default items length */
	public static final int DEFAULT_LENGTH = 4;
	
	// items
	private ArrayList<T> items;
	// length
	private int length;

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Constructor
	 * @param items the items
	 * @param length the max items length
	 */
	public ArrayWheelAdapter(ArrayList<T> items, int length) {
		this.items = items;
		// Stored as given; nothing checks it against the item count.
		this.length = length;
	}

	/**
	 * Constructor
	 * @param items the items
	 */
	public ArrayWheelAdapter(ArrayList<T> items) {
		this(items, DEFAULT_LENGTH);
	}

	@Override
	public String getItem(int index) {
		// If a Robust patch handles this method, its result is returned and the body below is
		// skipped.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 4832,
				new Class[]{int.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}

		// Out-of-range indexes yield null rather than throwing; each item is shown through
		// toString().
		if (index >= 0 && index < items.size()) {
			return items.get(index).toString();
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4833, new Class[0],
				Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}

		return items.size();
	}

	@Override
	public int getMaximumLength() {
		return length;
	}
}
