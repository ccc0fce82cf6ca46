// Stand-in for i18next-android (com.i18next:i18next-android), which no registry here serves.
// Only what the app calls: new I18Next(), I18Next.getInstance(), loader().from(json).load() and
// t(key), with keys resolved through the loaded JSON as i18next does ("a.b.c" walks nested objects).
package com.i18next.android;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class I18Next {

    private static final String KEY_SEPARATOR = "\\.";

    private static I18Next instance;

    /** Translations by language code; the last language loaded is the fallback language. */
    private final Map<String, JSONObject> translations = new LinkedHashMap<>();
    private String fallbackLanguage;

    public I18Next() {
    }

    public static synchronized I18Next getInstance() {
        if (instance == null) {
            instance = new I18Next();
        }
        return instance;
    }

    public Loader loader() {
        return new Loader(this);
    }

    /**
     * The translation of key in the device's language, else in the fallback language; null when
     * neither holds a string (or number, or boolean) under that key.
     */
    public synchronized String t(String key) {
        if (key == null) {
            return null;
        }
        String value = find(translations.get(Locale.getDefault().getLanguage()), key);
        if (value == null && fallbackLanguage != null) {
            value = find(translations.get(fallbackLanguage), key);
        }
        return value;
    }

    private synchronized void put(String language, JSONObject json) {
        translations.put(language, json);
        fallbackLanguage = language;
    }

    private static String find(JSONObject json, String key) {
        if (json == null) {
            return null;
        }
        return find(json, key.split(KEY_SEPARATOR, -1), 0);
    }

    /**
     * Walks the key's segments from index start. A key of the JSON that itself holds dots
     * ("a.b": "x") matches as well, as in i18next.
     */
    private static String find(JSONObject json, String[] segments, int start) {
        StringBuilder joined = new StringBuilder();
        for (int end = start; end < segments.length; end++) {
            if (end > start) {
                joined.append('.');
            }
            joined.append(segments[end]);
            Object value = json.opt(joined.toString());
            if (value == null || value == JSONObject.NULL) {
                continue;
            }
            if (end == segments.length - 1) {
                if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                    return String.valueOf(value);
                }
                // An object or array is not a translation.
                return null;
            }
            if (value instanceof JSONObject) {
                String found = find((JSONObject) value, segments, end + 1);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Reads one language's JSON and hands it to its I18Next on load(). */
    public static class Loader {
        private final I18Next i18Next;
        private JSONObject json;

        Loader(I18Next i18Next) {
            this.i18Next = i18Next;
        }

        /** Sets the JSON to load; a text that is not a JSON object loads nothing. */
        public Loader from(String json) {
            try {
                this.json = new JSONObject(json);
            } catch (JSONException | NullPointerException e) {
                this.json = null;
            }
            return this;
        }

        /** Makes the JSON the translations of the device's language. */
        public void load() {
            if (json == null) {
                return;
            }
            i18Next.put(Locale.getDefault().getLanguage(), json);
        }
    }
}
