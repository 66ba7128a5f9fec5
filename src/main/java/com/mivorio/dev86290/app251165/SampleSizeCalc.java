/*
 * Computes a power-of-two BitmapFactory sample size that brings an image's bounds within the
 * requested box, with the box first capped by static texture limits.
 */
package com.mivorio.dev86290.app251165;

import android.graphics.BitmapFactory;

public final class SampleSizeCalc {

	// maximum texture size; 0 means the 1024 default applies
	static int maxWidth = 0;
	static int maxHeight = 0;
	
	
	static int computeSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
		int height = options.outHeight;
		int width = options.outWidth;
		
		// The parameters shadow the static fields, so the class-qualified names are needed to read
		// the limits.
		int GL_TEXTURE_MAX_SIZE = SampleSizeCalc.maxWidth > 0 ? SampleSizeCalc.maxWidth : 1024;
		int GL_TEXTURE_MAX_SIZE2 = SampleSizeCalc.maxHeight > 0 ? SampleSizeCalc.maxHeight : 1024;
		
		if (maxWidth > GL_TEXTURE_MAX_SIZE)
			maxWidth = GL_TEXTURE_MAX_SIZE;
		
		if (maxHeight > GL_TEXTURE_MAX_SIZE2)
			maxHeight = GL_TEXTURE_MAX_SIZE2;
		
		int inSampleSize = 1;
		
		// Example: a 3000x2000 image with a 800x600 box: 2000/1 and 2000/2 exceed 600, at 4 height
		// is 500 and width 750, so 4 is returned.
		while ((height / inSampleSize > maxHeight) ||
				   (width / inSampleSize > maxWidth)) {
			inSampleSize *= 2;
		}
		
		return inSampleSize;
	}
}
