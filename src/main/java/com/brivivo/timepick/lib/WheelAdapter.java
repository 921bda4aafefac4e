package com.brivivo.timepick.lib;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter {

	/**
	 * Gets items count
	 * @return the count of wheel items
	 */
	int getItemsCount();

	
	/**
	 * Gets a wheel item by index.
	 * @param index the item index
	 * @return the wheel item text or null
	 */
	String getItem(int index);


	/**
	 * ArrayWheelAdapter returns its constructor length here, 4 by default.
	 */
	int getMaximumLength();
}
