/*
 * Declares no members beyond ListEntry, so it only tags a type.
 */
package com.mivorio.dev86290.app251165;

public interface ListEntryMarker extends ListEntry {

}
