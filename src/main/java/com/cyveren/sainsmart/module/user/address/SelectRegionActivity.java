/*
 * Lists the regions passed in under "regions", grouped by the first letter of each name's spelling
 * from CharacterParser and ordered by RegionComparator. A side letter bar and a search box are
 * attached. buildSortedRegions tags each region with a sort letter, sorts regions in place, and
 * copies it into filteredRegions. filterRegions refills filteredRegions from regions on each query
 * and hands it to the adapter. The item, side-bar, search and back listeners are separate classes
 * that hold this activity. finish adds a slide-down exit.
 */
package com.cyveren.sainsmart.module.user.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.RegionBean;
import com.cyveren.sainsmart.widget.ClearEditText;
import com.cyveren.sainsmart.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectRegionActivity extends BaseActivity {
    /**
     * Filtered subset of regions. filterRegions refills it in place and passes it to the adapter.
     */
    List<RegionBean> filteredRegions;
    /**
     * The full list from the intent and the source for every filter.
     */
    List<RegionBean> regions;
    com.cyveren.sainsmart.adapter.RegionAdapter adapter;
    ListView listView;

    private com.cyveren.sainsmart.util.CharacterParser pinyinHelper;
    private com.cyveren.sainsmart.util.RegionComparator regionComparator;
    private SideBar sideBar;
    private TextView letterOverlay;
    private ClearEditText filterEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_region);
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // initViews reads this, so it has to be set before initViews runs.
        regions = getIntent().getParcelableArrayListExtra("regions");

    }

    @Override
    protected void initViews() {
        setToolbarTitle(R.string.prompt_select_region);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new RegionBackClickListener(this));
        pinyinHelper = com.cyveren.sainsmart.util.CharacterParser.getInstance();
        regionComparator = new com.cyveren.sainsmart.util.RegionComparator();
        sideBar = findViewById(R.id.sidrbar);
        sideBar.setOnTouchingLetterChangedListener(new RegionSideBarListener(this));
        listView = findViewById(R.id.listview);
        listView.setOnItemClickListener(new RegionItemClickListener(this));
        filteredRegions = buildSortedRegions();
        // The adapter starts on regions itself, which buildSortedRegions has just sorted. The
        // first filter switches it to filteredRegions through updateList.
        adapter = new com.cyveren.sainsmart.adapter.RegionAdapter(this, regions);
        listView.setAdapter(adapter);
        filterEdit = findViewById(R.id.filter_edit);
        filterEdit.addTextChangedListener(new RegionSearchWatcher(this));
    }


    private List<RegionBean> buildSortedRegions() {
        String sortString;
        filteredRegions = new ArrayList<>();
        for (int i = 0; i < regions.size(); i++) {
            // Example: a spelling that starts with "t" gives "T", while one starting with a digit
            // or a non-Latin character gives "#".
            sortString = pinyinHelper.getSpelling(regions.get(i).getName()).substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                regions.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                regions.get(i).setSortLetters("#");
            }
        }
        // The list is sorted before being copied, so both lists start in the same order.
        Collections.sort(regions, regionComparator);
        filteredRegions.addAll(regions);
        return filteredRegions;
    }


    /**
     * An empty query restores the full list. Any other query keeps a region when its lowercased
     * name contains the query or its spelling starts with it, with the query used exactly as
     * given. The result is re-sorted, handed to the adapter, and the list is scrolled to the top.
     */
    void filterRegions(String query) {
        filteredRegions.clear();
        if (TextUtils.isEmpty(query)) {
            filteredRegions.addAll(regions);
        } else {
            for (RegionBean region : regions) {
                String name = region.getName();
                name = name.toLowerCase();
                // Example: the query "cal" matches a region named "California" through indexOf on
                // "california".
                if (name.indexOf(query) != -1 || pinyinHelper.getSpelling(name).startsWith(query)) {
                    filteredRegions.add(region);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filteredRegions, regionComparator);
        adapter.updateList(filteredRegions);
        adapter.notifyDataSetChanged();
        listView.smoothScrollToPosition(0);
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_vertical_tanslation, R.anim.push_bottom_out);
    }
}
