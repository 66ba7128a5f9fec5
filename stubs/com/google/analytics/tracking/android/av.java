// Stand-in for the app's shrunk analytics library (the hit builder).
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class av {
    private final Map<String, String> hit = new HashMap<>();

    /** A screen view. */
    public static av b() {
        av builder = new av();
        builder.hit.put("&t", "appview");
        return builder;
    }

    /** An event. */
    public static av a(String category, String action, String label, Long value) {
        av builder = new av();
        builder.hit.put("&t", "event");
        builder.hit.put("&ec", category);
        builder.hit.put("&ea", action);
        builder.hit.put("&el", label);
        builder.hit.put("&ev", value == null ? null : value.toString());
        return builder;
    }

    public Map<String, String> a() {
        return new HashMap<>(hit);
    }
}
