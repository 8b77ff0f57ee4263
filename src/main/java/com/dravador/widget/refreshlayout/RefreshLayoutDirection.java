/*
 * Refresh directions, each tagged with an int code that getFromInt maps back.
 */
package com.dravador.widget.refreshlayout;

public enum RefreshLayoutDirection {

	TOP(0), BOTTOM(1), BOTH(2);
	private int mValue;

	private RefreshLayoutDirection(int value) {
		mValue = value;
	}

	public static RefreshLayoutDirection getFromInt(int value) {
		for (RefreshLayoutDirection mode : values()) {
			if (mode.mValue == value) {
				return mode;
			}
		}

		// Unknown codes such as 5 fall back to BOTH; 1 gives BOTTOM.
		return BOTH;
	}
}
