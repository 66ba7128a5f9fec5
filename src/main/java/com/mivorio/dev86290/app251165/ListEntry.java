package com.mivorio.dev86290.app251165;

/**
 * One row of a BaseListAdapter.
 */
public interface ListEntry {
    String getTitle();
}
