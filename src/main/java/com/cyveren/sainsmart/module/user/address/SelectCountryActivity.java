/*
 * Lists the countries passed in under "countries", grouped by the first letter of each name's
 * spelling from CharacterParser and ordered by CountryComparator. A side letter bar and a search
 * box are attached. buildSortedCountries tags each country with a sort letter, sorts the source
 * list, and copies it into filteredCountries, which the adapter shows. filterCountries refills
 * that same list from countries on each query. The item, side-bar, search and back listeners are
 * separate classes that hold this activity. finish adds a slide-down exit.
 */
package com.cyveren.sainsmart.module.user.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.CountryBean;
import com.cyveren.sainsmart.widget.ClearEditText;
import com.cyveren.sainsmart.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCountryActivity extends BaseActivity {
    /**
     * The list the adapter shows. It is a subset of countries and is refilled in place by
     * filterCountries.
     */
    List<CountryBean> filteredCountries;
    /**
     * The full list from the intent. It is sorted in place once sort letters are set and is the
     * source for every filter.
     */
    List<CountryBean> countries;
    com.cyveren.sainsmart.adapter.CountryAdapter adapter;
    ListView listView;

    private com.cyveren.sainsmart.util.CharacterParser pinyinHelper;
    private com.cyveren.sainsmart.util.CountryComparator countryComparator;
    private SideBar sideBar;
    private ClearEditText filterEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // initViews reads this, so it has to be set before initViews runs.
        countries = getIntent().getParcelableArrayListExtra("countries");

    }

    @Override
    protected void initViews() {
        setToolbarTitle(R.string.prompt_select_country);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new CountryBackClickListener(this));
        pinyinHelper = com.cyveren.sainsmart.util.CharacterParser.getInstance();
        countryComparator = new com.cyveren.sainsmart.util.CountryComparator();
        sideBar = findViewById(R.id.sidrbar);
        sideBar.setOnTouchingLetterChangedListener(new CountrySideBarListener(this));
        listView = findViewById(R.id.listview);
        listView.setOnItemClickListener(new CountryItemClickListener(this));
        filteredCountries = buildSortedCountries();
        Collections.sort(countries, countryComparator);
        adapter = new com.cyveren.sainsmart.adapter.CountryAdapter(this, filteredCountries);
        listView.setAdapter(adapter);
        filterEdit = findViewById(R.id.filter_edit);
        filterEdit.addTextChangedListener(new CountrySearchWatcher(this));
    }


    private List<CountryBean> buildSortedCountries() {
        String sortString;
        filteredCountries = new ArrayList<>();
        for (int i = 0; i < countries.size(); i++) {
            // Example: a spelling that starts with "f" gives "F", while one starting with a digit
            // or a non-Latin character gives "#".
            sortString = pinyinHelper.getSpelling(countries.get(i).getName()).substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                countries.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                countries.get(i).setSortLetters("#");
            }
        }
        // The list is sorted before being copied, so filteredCountries starts in the same order.
        Collections.sort(countries, countryComparator);
        filteredCountries.addAll(countries);
        return filteredCountries;
    }


    /**
     * An empty query restores the full list. Any other query keeps a country when its lowercased
     * name contains the query or its spelling starts with it. The query is used as given, so its
     * case affects matching. The result is re-sorted, handed to the adapter, and the list is
     * scrolled back to the top.
     */
    void filterCountries(String query) {
        filteredCountries.clear();
        if (TextUtils.isEmpty(query)) {
            filteredCountries.addAll(countries);
        } else {
            for (CountryBean country : countries) {
                String name = country.getName();
                name = name.toLowerCase();
                // Example: the query "ger" matches a country named "Germany" through indexOf on
                // "germany".
                if (name.indexOf(query) != -1 || pinyinHelper.getSpelling(name).startsWith(query)) {
                    filteredCountries.add(country);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filteredCountries, countryComparator);
        adapter.updateList(filteredCountries);
        adapter.notifyDataSetChanged();
        // Scrolls back to the top so the first match is visible after the list shrinks.
        listView.smoothScrollToPosition(0);
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_vertical_tanslation, R.anim.push_bottom_out);
    }
}
