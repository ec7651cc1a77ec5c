/*
 * Links the search screen to its presenter: hot keywords load into the view, and search history is
 * read and written as a list of strings.
 */
package com.cyveren.sainsmart.module.main;

import java.util.List;

public interface SearchContract {
    public interface SearchView {
        public void showHotWords(List<String> hotWords);
        public void showError();
    }
    public interface Presenter {
        public void loadHotWords();
        public List<String> getHistory();
        public void saveHistory(List<String> history);
    }
}
