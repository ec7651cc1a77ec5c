package com.cyveren.sainsmart.event;

import com.cyveren.sainsmart.data.ProductOptionBean;
import com.cyveren.sainsmart.data.ProductOptionValueBean;

/**
 * A chosen value of a product option with the option's position. The setters do no checks, so a
 * null option or value and any position are accepted.
 */
public class SelectedOption {
	ProductOptionBean option;
	ProductOptionValueBean optionValue;
	int position;
	public SelectedOption(ProductOptionBean option, ProductOptionValueBean optionValue, int position) {
		super();
		this.option = option;
		this.optionValue = optionValue;
		this.position = position;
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
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	
	
}
