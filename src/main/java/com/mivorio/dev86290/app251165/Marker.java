/*
 * Empty interface; implementing it only tags a type.
 */
package com.mivorio.dev86290.app251165;

public interface Marker {

}
