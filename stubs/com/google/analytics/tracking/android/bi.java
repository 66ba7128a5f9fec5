// Stand-in for the app's shrunk analytics library (a tracker): an analytics service can't be had here.
// It keeps the hits it is given in memory, none while the user has opted out, so a run can read them.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class bi {
    /** Every hit sent so far, with the tracker's fields merged in. */
    public static final List<Map<String, String>> sent = new ArrayList<>();

    private final Map<String, String> fields = new HashMap<>();

    /** Sets a field that goes with every later hit. */
    public void a(String key, String value) {
        fields.put(key, value);
    }

    /** Sends a hit, unless the user has opted out. */
    public void a(Map<String, String> hit) {
        if (!ap.optOut) {
            Map<String, String> all = new HashMap<>(fields);
            all.putAll(hit);
            sent.add(all);
        }
    }
}
