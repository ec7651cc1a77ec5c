/*
 * Event value that carries one tab index; a receiver holding the same object sees any change made
 * through setIndex.
 */
package com.cyveren.sainsmart.event;

/**
 * Mutable box for the index of a main screen tab. No range check, so any value is kept as given.
 */
public class TabIndexHolder {
	private int index;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public TabIndexHolder(int index) {
		this.index = index;
	}

}
