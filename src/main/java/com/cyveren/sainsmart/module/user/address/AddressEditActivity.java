/*
 * Edits the address passed in the intent under "address", or builds a new one when none is passed,
 * prefilling only the names from the current user. The presenter loads countries in the background
 * and hands them to onCountriesLoaded. Country and region are chosen in picker activities whose
 * results come back through onActivityResult. A country with regions shows the region picker, and
 * any other country shows a free-text state field. saveAddress validates the form, fills the bean
 * and hands it to the presenter. onAddressSaved returns the saved bean as a RESULT_OK result and
 * finishes. The listener classes read and write selectedCountry, countries and the shared intent
 * field directly.
 */
package com.cyveren.sainsmart.module.user.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.AddressBean;
import com.cyveren.sainsmart.data.CountryBean;
import com.cyveren.sainsmart.data.RegionBean;
import com.cyveren.sainsmart.data.UserBean;

import java.util.ArrayList;

public class AddressEditActivity extends BaseActivity implements AddressEditContract.AddressEditView {
    /**
     * Request codes of the country and region pickers.
     */
    static final int REQUEST_COUNTRY = 1000;
    static final int REQUEST_REGION = 1001;
    Button saveButton;
    AddressEditContract.AddressEditPresenter presenter;
    EditText firstNameEdit;
    EditText lastNameEdit;
    EditText companyEdit;
    EditText telephoneEdit;
    EditText faxEdit;
    EditText street1Edit;
    EditText street2Edit;
    EditText cityEdit;
    EditText stateEdit;
    EditText postalEdit;
    TextView regionText;
    TextView countryText;
    CheckBox defaultBillingCheck;
    CheckBox defaultShippingCheck;
    View countryLayout;
    View regionLayout;
    View stateLayout;


    /**
     * Country the address is saved under. When editing it is matched from the loaded list, and
     * otherwise it is set by the country picker. RegionPickerClickListener reads it to decide
     * whether a region can be picked.
     */
    CountryBean selectedCountry;
    /**
     * Full list from the presenter. It is null until onCountriesLoaded runs and is handed
     * unchanged to the country picker.
     */
    ArrayList<CountryBean> countries;
    /**
     * Picked region. It is required only when selectedCountry has a non-empty region list, and it
     * is cleared each time a new country is picked.
     */
    private RegionBean selectedRegion;
    /**
     * Names of selectedCountry's regions, rebuilt each time a country with regions is picked.
     */
    private String[] regionNames;
    /**
     * Names of the loaded countries, in the same order as countries.
     */
    private String[] countryNames;
    /**
     * Null for a new address until saveAddress creates the bean. Later saves then reuse that same
     * bean.
     */
    private AddressBean address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_update);
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // initViews picks the title and the prefill from whether this is null, so it has to be
        // read before initViews runs.
        address = getIntent().getParcelableExtra("address");
    }

    @Override
    protected void initViews() {
        presenter = new AddressEditPresenterImpl(this);
        // A passed address is an edit; none is a new address.
        if (address != null) {
            setToolbarTitle(R.string.prompt_edit_address);
        } else {
            setToolbarTitle(R.string.prompt_add_address);
        }
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new AddressEditBackListener(this));
        firstNameEdit = findViewById(R.id.et_first_name);
        lastNameEdit = findViewById(R.id.et_last_name);
        companyEdit = findViewById(R.id.et_company);
        telephoneEdit = findViewById(R.id.et_telephone);
        faxEdit = findViewById(R.id.et_fax);
        street1Edit = findViewById(R.id.et_street_address_1);
        street2Edit = findViewById(R.id.et_street_address_2);
        cityEdit = findViewById(R.id.et_city);
        regionLayout = findViewById(R.id.select_region);
        stateEdit = findViewById(R.id.et_state);
        regionText = findViewById(R.id.tv_region);
        postalEdit = findViewById(R.id.et_postal);
        countryText = findViewById(R.id.tv_country);
        defaultBillingCheck = findViewById(R.id.cb_default_billing_address);
        defaultShippingCheck = findViewById(R.id.cb_default_shipping_address);
        countryLayout = findViewById(R.id.select_country);
        stateLayout = findViewById(R.id.ll_state);
        firstNameEdit.requestFocus();
        countryLayout.setOnClickListener(new CountryPickerClickListener(this));
        regionLayout.setOnClickListener(new RegionPickerClickListener(this));
        if (address != null) {
            firstNameEdit.setText(address.getFirstname());
            lastNameEdit.setText(address.getLastname());
            companyEdit.setText(address.getCompany());
            telephoneEdit.setText(address.getTelephone());
            faxEdit.setText(address.getFax());
            street1Edit.setText(address.getAddress1());
            street2Edit.setText(address.getAddress2());
            cityEdit.setText(address.getCity());
            // An empty zone id marks a free-text state, because saveAddress stores "" as the zone
            // id in that case. Such an address shows the state field, and any other address shows
            // the region picker.
            if (TextUtils.isEmpty(address.getZone_id())) {
                regionLayout.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                stateEdit.setText(address.getZone_name());
            } else {
                regionLayout.setVisibility(View.VISIBLE);
                stateLayout.setVisibility(View.GONE);
                regionText.setText(address.getZone_name());
                // Rebuilds the region from the stored fields, so saving without re-picking keeps
                // the same zone. The country's region list is not needed for this.
                selectedRegion = new RegionBean();
                selectedRegion.setCountryId(address.getCountry_id());
                selectedRegion.setRegionId(address.getZone_id());
                selectedRegion.setName(address.getZone_name());
            }
            postalEdit.setText(address.getPostcode());
            countryText.setText(address.getCountry_name());
            defaultBillingCheck.setChecked(address.is_default_billing());
            defaultShippingCheck.setChecked(address.is_default_shipping());
        } else {
            firstNameEdit.setText(UserBean.getCurrentUser().getFirstName());
            lastNameEdit.setText(UserBean.getCurrentUser().getLastName());
        }
        saveButton = findViewById(R.id.save);
        saveButton.setOnClickListener(new SaveAddressClickListener(this));
        // Countries arrive later through onCountriesLoaded. Until then selectedCountry stays null
        // even when editing, so pressing save reports a missing country.
        presenter.loadCountries();
        // The loading helper is made non-cancelable. The save progress then stays up until
        // onAddressSaved or showError dismisses it.
        getLoadingHelper().setCancelable(false);
    }

    @Override
    public void onCountriesLoaded(ArrayList<CountryBean> countries) {
        this.countries = countries;
        countryNames = new String[countries.size()];
        for (int i = 0; i < countries.size(); i++) {
            // When editing, the saved country is matched by id so the user need not pick it again.
            // If no id matches, selectedCountry is left as it was.
            if (address != null && countries.get(i).getCountryId().equals(address.getCountry_id())) {
                selectedCountry = countries.get(i);
            }
            countryNames[i] = countries.get(i).getName();
        }


    }

    @Override
    public void onAddressSaved(AddressBean address) {
        getLoadingHelper().dismiss();
        // The saved bean goes back under "address", the key AddressManagerActivity reads in its
        // onActivityResult.
        intent = new Intent();
        intent.putExtra("address", address);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showError(int msgResId) {
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(msgResId);
    }

    /**
     * Checks the trimmed fields in a fixed order and toasts only the first problem found. Company,
     * fax and the second street line may be empty. When selectedCountry has a non-empty region
     * list, a picked region is required and the state text is ignored; otherwise the state text is
     * required instead.
     */
    final void saveAddress() {
        String firstName = firstNameEdit.getText().toString().trim();
        String lastName = lastNameEdit.getText().toString().trim();
        String company = companyEdit.getText().toString().trim();
        String telephone = telephoneEdit.getText().toString().trim();
        String fax = faxEdit.getText().toString().trim();
        String street1 = street1Edit.getText().toString().trim();
        String street2 = street2Edit.getText().toString().trim();
        String city = cityEdit.getText().toString().trim();
        String state = stateEdit.getText().toString().trim();
        String postcode = postalEdit.getText().toString().trim();
        if (TextUtils.isEmpty(firstName)) {
            getLoadingHelper().showToast(R.string.error_missing_first_name);
        } else if (TextUtils.isEmpty(lastName)) {
            getLoadingHelper().showToast(R.string.error_missing_last_name);
        } else if (TextUtils.isEmpty(telephone)) {
            getLoadingHelper().showToast(R.string.error_missing_telephone);
        } else if (TextUtils.isEmpty(street1)) {
            getLoadingHelper().showToast(R.string.error_missing_address);
        } else if (TextUtils.isEmpty(city)) {
            getLoadingHelper().showToast(R.string.error_missing_city);
        } else if (selectedCountry == null) {
            getLoadingHelper().showToast(R.string.error_missing_country);
        } else if (selectedCountry.getRegions() != null && selectedCountry.getRegions().size() > 0 && selectedRegion == null) {
            getLoadingHelper().showToast(R.string.error_missing_region);
        } else if ((selectedCountry.getRegions() == null || selectedCountry.getRegions().size() <= 0) && TextUtils.isEmpty(state)) {
            getLoadingHelper().showToast(R.string.error_missing_state);
        } else if (TextUtils.isEmpty(postcode)) {
            getLoadingHelper().showToast(R.string.error_missing_postcode);
        } else {
            // A new address gets a fresh bean. An edit overwrites the bean it was passed, so
            // fields this form does not set, such as its address book id, carry over.
            if (address == null) {
                address = new AddressBean();
            }
            address.setFirstname(firstName);
            address.setLastname(lastName);
            address.setCompany(company);
            address.setTelephone(telephone);
            address.setFax(fax);
            address.setAddress1(street1);
            address.setAddress2(street2);
            address.setCity(city);
            address.setCountry_id(selectedCountry.getCountryId());
            address.setCountry_name(selectedCountry.getName());
            if (selectedCountry.getRegions() != null && selectedCountry.getRegions().size() > 0) {
                address.setZone_id(selectedRegion.getRegionId());
                address.setZone_name(selectedRegion.getName());
            } else {
                // The empty zone id is what initViews checks to show the state field when this
                // address is edited again.
                address.setZone_id("");
                address.setZone_name(state);
            }
            address.setPostcode(postcode);
            address.setIs_default_billing(defaultBillingCheck.isChecked());
            address.setIs_default_shipping(defaultShippingCheck.isChecked());
            // The result arrives asynchronously. The progress shown next is dismissed by
            // onAddressSaved or showError.
            presenter.saveAddress(address);
            getLoadingHelper().showProgress("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are skipped, so a cancelled picker keeps the current
        // choices. super is reached only on OK results.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_COUNTRY) {
                selectedCountry = data.getParcelableExtra("country");
                countryText.setText(selectedCountry.getName());
                // A region chosen for the previous country no longer applies.
                selectedRegion = null;
                regionText.setText("");
                // A country with regions switches the form to the region picker. Any other country
                // switches it to the state field and focuses that field for typing.
                if (selectedCountry.getRegions() != null && selectedCountry.getRegions().size() > 0) {
                    stateLayout.setVisibility(View.GONE);
                    regionLayout.setVisibility(View.VISIBLE);
                    regionNames = new String[selectedCountry.getRegions().size()];
                    for (int i = 0; i < selectedCountry.getRegions().size(); i++) {
                        regionNames[i] = selectedCountry.getRegions().get(i).getName();
                    }
                    regionText.setHint(R.string.prompt_select_region);
                } else {
                    stateLayout.setVisibility(View.VISIBLE);
                    stateEdit.requestFocus();
                    regionLayout.setVisibility(View.GONE);
                }
            }
            if (requestCode == REQUEST_REGION) {
                // The picker returns its choice under "region".
                selectedRegion = data.getParcelableExtra("region");
                regionText.setText(selectedRegion.getName());
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
