/*
 * Creates or updates a stored address by copying the AddressBean fields into a "User.AddressSave"
 * form post, then parses the saved address back out of the reply. The request runs synchronously
 * when subscribed, and the subscriber receives one HttpResult whose bean, on success, is parsed
 * from the server's reply rather than being the object passed in.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyveren.sainsmart.data.AddressBean;
import com.cyveren.sainsmart.data.HttpParams;
import com.cyveren.sainsmart.data.HttpResult;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Response;

class AddressSaveRequest implements Observable.OnSubscribe<HttpResult<AddressBean>> {

    final AddressServiceImpl api;
    final AddressBean address;

    AddressSaveRequest(AddressServiceImpl api, AddressBean address) {
        this.api = api;
        this.address = address;
    }

    @Override
    public void call(Subscriber<? super HttpResult<AddressBean>> subscriber) {
        HttpResult<AddressBean> result = new HttpResult<>();
        try {
            // The flag values are joined with an empty string to turn them into form text; a null
            // address throws here and ends in the catch block.
            HttpParams httpParams = HttpParams.newInstance()
                    .putParam("is_default_billing", address.is_default_billing() + "")
                    .putParam("is_default_shipping", address.is_default_shipping() + "")
                    .putParam("lastname", address.getLastname())
                    .putParam("firstname", address.getFirstname())
                    .putParam("telephone", address.getTelephone())
                    .putParam("company", address.getCompany())
                    .putParam("fax", address.getFax())
                    .putParam("postcode", address.getPostcode())
                    .putParam("city", address.getCity())
                    .putParam("address1", address.getAddress1())
                    .putParam("address2", address.getAddress2())
                    .putParam("country_name", address.getCountry_name())
                    .putParam("country_id", address.getCountry_id())
                    .putParam("method", "User.AddressSave");
            // zone_name is always sent, while zone_id is added only when non-empty, so an address
            // with only a zone name is posted without a zone_id key at all.
            httpParams.putParam("zone_name", address.getZone_name());
            if(!TextUtils.isEmpty(address.getZone_id())) {
                httpParams.putParam("zone_id", address.getZone_id());
            }
            // An existing id updates the address instead of creating a new one
            if(!TextUtils.isEmpty(address.getAddress_book_id())) {
                httpParams.putParam("address_book_id", address.getAddress_book_id());
            }
            Map<String,String> params = httpParams.getParams();

            Response response = OkHttpUtils.post().url("https://shop.example/mobile").params(params).build().execute();
            if (response.isSuccessful()) {
                String body = response.body().string();
                Log.i("result", body);
                result = JSON.parseObject(body, HttpResult.class);

                if (result.isResult()) {
                    result.setResult(true);
                    // info holds one address object as JSON; callers should read saved values from
                    // this bean rather than from the address they sent, since the two are separate
                    // objects.
                    result.setBean(JSON.parseObject(result.getInfo(), AddressBean.class));
                }
            }

        }catch (Exception e) {
            result = new HttpResult<>();
            e.printStackTrace();
        }
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
