/*
 * Pairs a URL with the callback to receive its image; both are set after construction.
 */
package com.mivorio.dev86290.app251165;

final class ImageRequest {
	public ImageCallback callback;
	public String url;

	final ImageLoader owner;

	ImageRequest(ImageLoader owner) {
		this.owner = owner;
	}
}
