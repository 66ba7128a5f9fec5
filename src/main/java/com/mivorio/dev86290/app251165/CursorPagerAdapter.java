/*
 * Fragment pager adapter whose pages are the rows of a cursor, each built by the subclass's
 * createFragment. Page ids come from the _id column. instantiateItem records each page object's id
 * in itemIds and destroyItem removes it, so getItemPosition can look that id up in idToPosition. A
 * null cursor gives zero pages.
 */
package com.mivorio.dev86290.app251165;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Set;

public abstract class CursorPagerAdapter extends FragmentPagerAdapter {



    protected HashMap<Object, Integer> itemIds = new HashMap<>();
    /**
     * Maps a row id to its current page position; while it is null, getItemPosition returns
     * POSITION_NONE for every page.
     */
    protected SparseIntArray idToPosition;


    protected Cursor cursor;
    protected Context context;
    protected boolean cursorValid;
    protected int idColumn;



    public CursorPagerAdapter(Context context, FragmentManager fm, Cursor c) {
        super(fm);
        cursorValid = c != null;



        this.cursor = c;

        this.context = context;
        // getColumnIndexOrThrow throws IllegalArgumentException when there is no _id column; -1
        // marks the no-cursor case.
        this.idColumn = cursorValid ? cursor.getColumnIndexOrThrow("_id") : -1;
    }


    public final Set getEntries() {
        return itemIds.entrySet();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        itemIds.remove(object);
        super.destroyItem(container, position, object);
    }

    public abstract Fragment createFragment(Cursor cursor);


    @Override
    public int getCount() {
        if (cursorValid) {


            return cursor.getCount();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        if (cursorValid) {
            // Moves the cursor to the absolute position here, so the fragment gets a cursor
            // ready to be queried.
            cursor.moveToPosition(position);
            return createFragment(cursor);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags fragments by this id, so a row keeps its fragment when rows
        // move; if the move fails, the default id (the position) is used.
        return cursorValid && cursor.moveToPosition(position) ? cursor.getInt(idColumn) : super
                .getItemId(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager recreate the page. It is returned unless idToPosition
        // has been set and contains the page's id.
        int result = POSITION_NONE;
        Integer id = itemIds.get(object);
        if (id != null && idToPosition != null) {
            result = idToPosition.get(id.intValue(), POSITION_NONE);
        }
        return result;
    }




    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (!cursorValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        // Read before super.instantiateItem, which calls getItemId and possibly getItem, both of
        // which move the cursor.
        int id = cursor.getInt(idColumn);
        Object obj = super.instantiateItem(container, position);
        itemIds.put(obj, id);
        return obj;
    }


}
