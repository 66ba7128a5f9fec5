/*
 * Lists the app's modules from two parallel string arrays, titles and class names, which must line
 * up by index: the title in row i launches the class name at i. The options menu offers sharing
 * the app and the settings screen. The share item shows only while the provider's visibility
 * allows it.
 */
package com.mivorio.dev86290.app251165;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The start: the list of the app's modules.
 */
public final class Dashboard extends BaseScreen implements AdapterView.OnItemClickListener {
    static final int MENU_SHARE = 1;
    static final int MENU_SETTINGS = 2;

    private String[] titles;
    private String[] classes;
    private ShareActionProvider shareProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_screen);
        titles = getResources().getStringArray(R.array.activity_000_titles);
        classes = getResources().getStringArray(R.array.activity_000_classes);
        BackgroundListAdapter adapter = new BackgroundListAdapter(this);
        for (String title : titles) {
            // Each row is a lambda returning its title, since ListEntry has a single method.
            adapter.entries.add(() -> title);
        }
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes both arrays, so the classes array must be at least as long as the
        // titles array.
        ActivityLauncher.launchActivityByName(this, classes[position], titles[position]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intent shareIntent = StoreUtils.createAppShareIntent(this);
        // Kept in a field because onPrepareOptionsMenu reads it, and Android builds the menu
        // before preparing it.
        shareProvider = new ShareActionProvider(this, "share_history");
        shareProvider.setShareIntent(shareIntent);
        // The item shows while some app takes the share.
        shareProvider.visibilityCheck = () -> !getPackageManager().queryIntentActivities(shareIntent, 0).isEmpty();
        menu.add(0, MENU_SHARE, 0, R.string.share).setActionProvider(shareProvider)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(0, MENU_SETTINGS, 1, R.string.settings);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The share item's visibility is decided again each time the menu is prepared, from the
        // provider's visibility object.
        menu.findItem(MENU_SHARE).setVisible(shareProvider.visibility.isVisible());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SETTINGS) {
            startActivity(new Intent(this, Preferences.class));
            return true;
        }
        // Every other item, up included, goes to BaseScreen's handling.
        return super.onOptionsItemSelected(item);
    }
}
