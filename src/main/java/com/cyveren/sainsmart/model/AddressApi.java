package com.cyveren.sainsmart.model;

import rx.Observable;

import com.cyveren.sainsmart.data.AddressBean;
import com.cyveren.sainsmart.data.HttpResult;

import java.util.List;

/**
 * Address calls. Each returns an Observable wrapping the server's HttpResult.
 */
public interface AddressApi {
	public Observable<HttpResult<List<AddressBean>>> getAddresses();

	public Observable<HttpResult<AddressBean>> saveAddress(AddressBean address);

	public Observable<HttpResult<String>> deleteAddress(String addressId);
}
