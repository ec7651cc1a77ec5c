package com.cyveren.sainsmart.b;

/**
 * Mutable box for a quantity. No range check, so zero or negative values are kept as given.
 */
public class QuantityHolder {
	private int quantity;

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public QuantityHolder(int quantity) {
		this.quantity = quantity;
	}

}
