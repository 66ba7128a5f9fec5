/*
 * Ties every screen's lifecycle to analytics and the fallback ad manager, and handles the up
 * button. onCreate sets up the trackers and enables home-as-up depending on the NAVIGATION_PAGE
 * extra. onStart, onResume, onPause and onStop forward to AnalyticsHelper and FallbackManager. The
 * home item is routed through ActivityResolver.
 */
package com.mivorio.dev86290.app251165;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;

/**
 * What every screen of the app does in its lifecycle: analytics, the ad networks, and the up
 * button to the dashboard.
 */
public class BaseScreen extends SherlockFragmentActivity {
    static final String NAVIGATION_PAGE = "com.mivorio.dev86290.app251165.NAVIGATION_PAGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.initTrackers(getApplicationContext());
        // A missing extra is passed on as "none", so HomeAsUpHelper never receives null here.
        String page = getIntent().getStringExtra(NAVIGATION_PAGE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(
                new HomeAsUpHelper().shouldUseHomeAsUp(this, page == null ? "none" : page));
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsHelper.setAnalyticsOptOut(this);
        AnalyticsHelper.dispatchStart(this);
        AnalyticsHelper.trackScreen(this, getClass().getSimpleName());
        FallbackManager.notifyStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.dispatchResume();
        FallbackManager.notifyResume(this);
    }

    @Override
    protected void onPause() {
        FallbackManager.notifyPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        AnalyticsHelper.dispatchStop();
        super.onStop();
    }

    /**
     * Up returns to the dashboard; on the dashboard itself it only closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // ActivityResolver gives null only when this screen is the dashboard, which then just
        // finishes.
        String upTarget = ActivityResolver.resolve(this);
        if (upTarget != null) {
            // CLEAR_TOP returns to an existing dashboard and drops the screens above it, instead
            // of stacking a second dashboard.
            startActivity(new Intent().setClassName(this, upTarget).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        // Runs in both cases: after starting the dashboard this screen closes too.
        finish();
        return true;
    }
}
