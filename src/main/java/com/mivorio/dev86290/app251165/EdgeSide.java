/*
 * Three values: no side, left, or right.
 */
package com.mivorio.dev86290.app251165;

enum EdgeSide {
	NONE, LEFT, RIGHT
}
