package com.cyveren.sainsmart.b;

/**
 * Mutable selected flag, shared by whoever holds this instance.
 */
public class SelectionHolder {
	boolean selected=false;

	public SelectionHolder(boolean selected) {
		super();
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
