package com.cyveren.sainsmart.api;

import a.bh;

import com.cyveren.sainsmart.model.AddressApi;
import com.cyveren.sainsmart.data.AddressBean;
import com.cyveren.sainsmart.data.HttpResult;

import java.util.List;

public class AddressServiceImpl implements AddressApi {
    @Override
    public bh<HttpResult<List<AddressBean>>> getAddresses() {
        return bh.a(new AddressListRequest(this));
    }

    @Override
    public bh<HttpResult<String>> deleteAddress(String addressBookId) {
        return bh.a(new AddressRemoveRequest(this, addressBookId));
    }

    @Override
    public bh<HttpResult<AddressBean>> saveAddress(AddressBean address) {
        return bh.a(new AddressSaveRequest(this, address));
    }
}
