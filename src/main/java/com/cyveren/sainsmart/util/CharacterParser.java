/*
 * Uses one shared instance; getSpelling decomposes the text with NFD so that accents become
 * separate combining marks, then deletes every mark matched by \p{M}.
 */
package com.cyveren.sainsmart.util;

import java.text.Normalizer;

/**
 * Gives the plain Latin spelling of a name, used to index and search lists by letter: accents are
 * dropped, so "Åland" is spelt "Aland" and "Côte" "Cote".
 */
public class CharacterParser {

    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public String getSpelling(String text) {
        // Letters that have no decomposition, such as ø or ß, pass through unchanged.
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }
}
