/*
 * Store enum with an integer code per constant; detectStore returns the first constant, in
 * declaration order, whose code is 0, falling back to GOOGLE_PLAY.
 */
package com.mivorio.dev86290.app251165;

public enum AppStore {
	GOOGLE_PLAY(0),
	AMAZON_APP_STORE(1),
	SAMSUNG_APP_STORE(2);
	
	private final int code;
	
    private AppStore(int code) {
    	this.code = code;
    }
    
    /**
     * With the codes declared above, the first test already matches, so this returns GOOGLE_PLAY.
     */
    public static AppStore detectStore() {
    	return (GOOGLE_PLAY.code == 0) ? GOOGLE_PLAY : (AMAZON_APP_STORE.code == 0) ? AMAZON_APP_STORE : 
    		(SAMSUNG_APP_STORE.code == 0) ? SAMSUNG_APP_STORE : GOOGLE_PLAY;
    }    
}
