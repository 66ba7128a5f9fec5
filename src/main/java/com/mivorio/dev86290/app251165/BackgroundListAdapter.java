/*
 * List adapter that takes each row view from the base adapter and gives it a background drawable
 * chosen from the row's position and the adapter's style settings. The choice is made again on
 * every getView call, so recycled views always get the background for their current position.
 */
package com.mivorio.dev86290.app251165;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class BackgroundListAdapter extends BaseListAdapter {
    /**
     * A value of 0 here selects the plain default background for every row, whatever cornerStyle
     * is.
     */
    private int styleMode = 0;
    /**
     * Also forces the default background when 0; any other value allows positional backgrounds.
     */
    private int cornerStyle = 3;
    /**
     * When true, the first row gets the stretched top drawable and every later row, the last
     * included, gets the stretched middle one.
     */
    private boolean stretched;
    private int defaultBackground = R.drawable.dash_list_selector_holo_light_000;
    private int topStretchedBackground = R.drawable.selector_panel_list_top_when_stretched_000;
    private int middleStretchedBackground = R.drawable.selector_panel_list_middle_when_stretched_000;
    private int singleBackground = R.drawable.selector_panel_list_single_000;
    private int topBackground = R.drawable.selector_panel_list_top_000;
    private int middleBackground = R.drawable.selector_panel_list_middle_000;
    private int bottomBackground = R.drawable.selector_panel_list_bottom_000;

    public BackgroundListAdapter(Context context) {
        super(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        if (view != null) {
            // A null view from the base adapter is returned as is, with no background set.
            if ((this.styleMode == 0) || (this.cornerStyle == 0)) {
                view.setBackgroundResource(defaultBackground);
            } else {
                if (this.stretched) {
                    if (position == 0) {
                        view.setBackgroundResource(topStretchedBackground);
                    } else {
                        view.setBackgroundResource(middleStretchedBackground);
                    }
                } else {
                    // Non-stretched example with 3 rows: position 0 gets top, 1 gets middle, 2
                    // gets bottom; with a single row, position 0 gets the single drawable instead.
                    if (position == 0) {
                        if (getCount() == 1) {
                            view.setBackgroundResource(singleBackground);
                        } else {
                            view.setBackgroundResource(topBackground);
                        }
                    } else if (position == (getCount() - 1)) {
                        view.setBackgroundResource(bottomBackground);
                    } else {
                        view.setBackgroundResource(middleBackground);
                    }
                }
            }
        }

        return view;
    }
}
