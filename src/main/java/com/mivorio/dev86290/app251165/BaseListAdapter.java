/*
 * Backs a list of titled rows. Callers fill the package-visible entries list, and getView fills a
 * list_row with the entry's title. It then asks the IconLoader, built over an LruIconCache, for
 * the icon at that position, delivered through an ImageViewDrawableTarget bound to the icon view
 * and position. Row ids are simply positions.
 */
package com.mivorio.dev86290.app251165;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of a title and an icon; a row's icon is the one at its position in activity_000_icons.
 */
public class BaseListAdapter extends BaseAdapter {
    final ArrayList<ListEntry> entries = new ArrayList<>();
    private final LayoutInflater inflater;
    private final IconLoader iconLoader;

    public BaseListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        iconLoader = new IconLoader(new LruIconCache(context), context);
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list passes one, so a row is inflated only when none is
        // recycled.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.list_row, parent, false);
        ((TextView) row.findViewById(R.id.title)).setText(entries.get(position).getTitle());
        ImageView icon = (ImageView) row.findViewById(R.id.icon);
        // The tag is set again on every bind, because a recycled row still carries the position of
        // the row it showed before.
        icon.setTag(position);
        iconLoader.loadIcon(position, new ImageViewDrawableTarget(icon, position));
        return row;
    }
}
