/*
 * Shows one feed entry as a pager page. create copies five columns of the cursor's current row
 * into the fragment arguments, so the page no longer needs the cursor. onCreateView sets the title
 * and the HTML text and starts loading the image into the zoomable view. The menu opens the
 * entry's link or hands the shown bitmap to WallpaperSetTask, which reports back through onResult
 * as a toast.
 */
package com.mivorio.dev86290.app251165;

import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * One entry's page: its image (the media link, else the thumbnail), title and text; actions open
 * its link and set the image as wallpaper.
 */
public final class EntryFragment extends SherlockFragment implements OnResultListener {
    static final int MENU_OPEN = 11;
    static final int MENU_WALLPAPER = 12;
    private static final String[] FIELDS = {"title", "text", "link", "media_link", "thumb"};

    private ImageViewTouch image;

    /**
     * Reads the row the cursor is on, so the caller positions it first. getColumnIndexOrThrow
     * throws if a field is missing from the cursor's columns.
     */
    static EntryFragment create(Cursor cursor) {
        Bundle args = new Bundle();
        for (String field : FIELDS) {
            args.putString(field, cursor.getString(cursor.getColumnIndexOrThrow(field)));
        }
        EntryFragment fragment = new EntryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View page = inflater.inflate(R.layout.entry_page, container, false);
        ((TextView) page.findViewById(R.id.title)).setText(args.getString("title"));
        ((TextView) page.findViewById(R.id.text)).setText(Html.fromHtml(args.getString("text")));
        image = (ImageViewTouch) page.findViewById(R.id.image);
        // The media link wins over the thumbnail. isEmpty is called on the stored values, so an
        // empty string, not null, must mark a missing link. With media_link "" and a thumb set,
        // the thumb is shown; with both empty, nothing is loaded.
        String url = args.getString("media_link").isEmpty() ? args.getString("thumb") : args.getString("media_link");
        if (!url.isEmpty()) {
            // The cast holds because BitmapDelivery hands over a BitmapDrawable. The view waits
            // for its layout if it has no width yet.
            new ImageLoader().load(url, drawable ->
                    image.setBitmapWithRotation(((BitmapDrawable) drawable).getBitmap(), 0, false));
        }
        return page;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(0, MENU_OPEN, 0, R.string.open);
        menu.add(0, MENU_WALLPAPER, 1, R.string.set_wallpaper);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_OPEN) {
            StoreUtils.openInBrowser(getActivity(), getArguments().getString("link"));
            return true;
        }
        if (item.getItemId() == MENU_WALLPAPER) {
            // Passes the bitmap the view holds now, which stays null until the image load has been
            // delivered.
            new WallpaperSetTask(getActivity(), this).execute(new android.graphics.Bitmap[] {image.bitmap});
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResult(boolean done) {
        Toast.makeText(getActivity(), done ? R.string.wallpaper_set : R.string.wallpaper_failed, Toast.LENGTH_SHORT).show();
    }
}
