/*
 * Implements AddressApi by wrapping each address operation in a request object run by
 * Observable.create. Nothing touches the network until the returned Observable is subscribed, and
 * every new subscription runs the request again.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;

import com.cyveren.sainsmart.model.AddressApi;
import com.cyveren.sainsmart.data.AddressBean;
import com.cyveren.sainsmart.data.HttpResult;

import java.util.List;

public class AddressServiceImpl implements AddressApi {
    @Override
    public Observable<HttpResult<List<AddressBean>>> getAddresses() {
        return Observable.create(new AddressListRequest(this));
    }

    @Override
    public Observable<HttpResult<String>> deleteAddress(String addressBookId) {
        return Observable.create(new AddressRemoveRequest(this, addressBookId));
    }

    @Override
    public Observable<HttpResult<AddressBean>> saveAddress(AddressBean address) {
        return Observable.create(new AddressSaveRequest(this, address));
    }
}
