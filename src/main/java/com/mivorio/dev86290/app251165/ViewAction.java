/*
 * Five named actions a view can report; the enum declares nothing beyond its constants.
 */
package com.mivorio.dev86290.app251165;

public enum ViewAction
{
	Center,
	Move,
	Zoom,
	Layout,
	Reset
}
