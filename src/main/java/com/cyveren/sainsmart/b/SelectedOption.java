package com.cyveren.sainsmart.b;

import com.cyveren.sainsmart.data.ProductOptionBean;
import com.cyveren.sainsmart.data.ProductOptionValueBean;

/**
 * A chosen value of a product option with its quantity. The setters do no checks, so a null option
 * or value and any quantity are accepted.
 */
public class SelectedOption {
	ProductOptionBean option;
	ProductOptionValueBean optionValue;
	int quantity;
	public SelectedOption(ProductOptionBean option, ProductOptionValueBean optionValue, int quantity) {
		super();
		this.option = option;
		this.optionValue = optionValue;
		this.quantity = quantity;
	}
	
	public ProductOptionBean getOption() {
		return option;
	}
	public void setOption(ProductOptionBean option) {
		this.option = option;
	}
	public ProductOptionValueBean getOptionValue() {
		return optionValue;
	}
	public void setOptionValue(ProductOptionValueBean optionValue) {
		this.optionValue = optionValue;
	}
	public int getQuantity() {
		return quantity;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	
	
}
