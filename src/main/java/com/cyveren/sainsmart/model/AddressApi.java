package com.cyveren.sainsmart.model;

import a.bh;

import com.cyveren.sainsmart.data.AddressBean;
import com.cyveren.sainsmart.data.HttpResult;

import java.util.List;

/**
 * Address calls. Each returns a bh wrapping the server's HttpResult.
 */
public interface AddressApi {
	public bh<HttpResult<List<AddressBean>>> getAddresses();

	public bh<HttpResult<AddressBean>> saveAddress(AddressBean address);

	public bh<HttpResult<String>> deleteAddress(String addressId);
}
