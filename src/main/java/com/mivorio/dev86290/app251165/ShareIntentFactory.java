package com.mivorio.dev86290.app251165;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The share targets of one history file. A target's weight is how often it was chosen, kept in
 * the history file, so the order outlives the app.
 */
public final class ShareIntentFactory {
    private static final HashMap<String, ShareIntentFactory> instances = new HashMap<>();

    private final Context context;
    private final SharedPreferences history;
    Intent shareIntent;
    private List<WeightedResolveInfo> targets = new ArrayList<>();

    private ShareIntentFactory(Context context, String historyFile) {
        this.context = context;
        this.history = context.getSharedPreferences(historyFile, Context.MODE_PRIVATE);
    }

    public static synchronized ShareIntentFactory getInstance(Context context, String historyFile) {
        Context app = context.getApplicationContext();
        ShareIntentFactory factory = instances.get(historyFile);
        if (factory == null || factory.context != app) {
            factory = new ShareIntentFactory(app, historyFile);
            instances.put(historyFile, factory);
        }
        return factory;
    }

    private static String key(ActivityInfo activity) {
        return activity.packageName + "/" + activity.name;
    }

    /** The apps that take the share intent, heaviest first. */
    List<WeightedResolveInfo> getTargets() {
        targets = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(shareIntent, 0)) {
            WeightedResolveInfo target = new WeightedResolveInfo(this, info);
            target.weight = history.getFloat(key(info.activityInfo), 0f);
            targets.add(target);
        }
        Collections.sort(targets);
        return targets;
    }

    /** The share intent for the target at this index of the last list, recorded as chosen. */
    public Intent createIntent(int index) {
        if (index < 0 || index >= targets.size()) {
            return null;
        }
        ActivityInfo activity = targets.get(index).resolveInfo.activityInfo;
        String key = key(activity);
        history.edit().putFloat(key, history.getFloat(key, 0f) + 1f).commit();
        return new Intent(shareIntent).setComponent(new ComponentName(activity.packageName, activity.name));
    }
}
