/*
 * Search page showing hot words from the presenter and up to six recent searches stored through
 * the presenter's history calls. showLoading asks for hot words, and the presenter answers with
 * showHotWords, which adds them as clickable terms, or showError, which shows the reload hint. The
 * search box and button are found in the host activity's layout, not this fragment's. search moves
 * the keyword to the front of the history, saves it, redraws the recent list and opens
 * ProductListActivity with the keyword as both title and query.
 */
package com.cyveren.sainsmart.module.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.cyveren.sainsmart.BaseFragment;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.ProductFilterBean;
import com.cyveren.sainsmart.module.product.ProductListActivity;
import com.cyveren.sainsmart.widget.WordWrapGroupView;

import java.util.ArrayList;
import java.util.List;

public class SearchProductFragment extends BaseFragment implements SearchContract.SearchView {
    View termsContainer;
    XRefreshView refreshView;
    WordWrapGroupView termsGroup;
    View recentContainer;
    LinearLayout recentLayout;
    SearchContract.Presenter presenter;

    List<String> terms;
    List<String> recentSearches;

    ImageView searchButton;
    EditText searchEdit;

    public static SearchProductFragment newInstance() {
        return new SearchProductFragment();
    }

    @Override
    protected void initViews() {
        presenter = new SearchPresenter(this);
        termsContainer = findViewById(R.id.ll_terms);
        termsGroup = (WordWrapGroupView) findViewById(R.id.terms);
        refreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        refreshView.setPullRefreshEnable(false);
        refreshView.setPullLoadEnable(false);

        recentContainer = findViewById(R.id.ll_recent_searches);
        recentLayout = (LinearLayout) findViewById(R.id.recent_searches);
        // A null history becomes an empty list so search can always add to it.
        recentSearches = presenter.getHistory();
        if (recentSearches == null) {
            recentSearches = new ArrayList<>();
        }
        showRecentSearches();
        // Looked up through getActivity(), because the search field and button are part of the
        // activity's layout.
        searchEdit = getActivity().findViewById(R.id.search_content);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchButton = getActivity().findViewById(R.id.bt_search);
        searchButton.setOnClickListener(new SearchButtonClickListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        showLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_product;
    }

    @Override
    public void showHotWords(List<String> hotWords) {
        showContent();
        if (hotWords != null) {
            termsContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < hotWords.size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_term, null);
                TextView textView = view.findViewById(R.id.term_name);

                // Words over 20 characters are cut: a 25-character word shows only its first 20.
                if (hotWords.get(i).length() > 20) {
                    textView.setText(hotWords.get(i).substring(0, 20));
                } else {
                    textView.setText(hotWords.get(i));
                }
                // The tag holds the displayed text, so a click on a cut word works with those 20
                // characters.
                textView.setTag(textView.getText().toString());
                textView.setOnClickListener(new HotWordClickListener(this));
                termsGroup.addView(view);
            }
            // terms keeps the full, uncut words.
            terms = hotWords;
        }
    }

    @Override
    public void showError() {
        showReloadHint();
    }

    void showRecentSearches() {
        recentLayout.removeAllViews();
        // An empty history hides the whole recent section.
        if (recentSearches == null || recentSearches.size() == 0) {
            recentContainer.setVisibility(View.GONE);
        } else {
            recentContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < recentSearches.size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_recent_search, null);
                TextView textView = view.findViewById(R.id.search_text);
                textView.setText(recentSearches.get(i));
                recentLayout.addView(view);
                // The tag carries the search text, as it does on the hot word views.
                view.setTag(recentSearches.get(i));
                view.setOnClickListener(new RecentSearchClickListener(this));
            }
        }
    }

    @Override
    protected void showLoading() {
        super.showLoading();
        presenter.loadHotWords();
    }

    public void search(String keyword) {
        // A repeated keyword moves to the front instead of appearing twice: [a, b, c] searched for
        // b becomes [b, a, c].
        if (recentSearches.contains(keyword)) {
            recentSearches.remove(keyword);
        }
        recentSearches.add(0, keyword);
        // The list holds at most six entries, so a seventh drops the last, oldest one.
        if (recentSearches.size() > 6) {
            recentSearches = recentSearches.subList(0, 6);
        }
        // The history is saved and redrawn before the results screen opens, so the list is current
        // on return.
        presenter.saveHistory(recentSearches);
        showRecentSearches();
        intent = new Intent(getActivity(), ProductListActivity.class);
        ProductFilterBean filter = new ProductFilterBean();
        filter.setQuery(keyword);
        intent.putExtra("title", keyword);
        intent.putExtra("filter", filter);
        startActivity(intent);
    }
}
