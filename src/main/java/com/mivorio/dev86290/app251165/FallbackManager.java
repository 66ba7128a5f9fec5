/*
 * Keeps one adapter per ad network in static slots and forwards Activity start, resume and pause
 * to every non-null slot in a fixed order. As a PopupHost, it moves a static fallback index
 * forward on each showNextFallback call and picks a popup for a matching index. It marks that
 * popup shown with this manager as host and binds it to the view found in the given container.
 * resetFallbackIndex sends the search back to the start. All state is static, so every instance
 * shares the same adapters and position.
 */
package com.mivorio.dev86290.app251165;

import android.app.Activity;
import android.view.View;

/**
 * Utility methods for moving from one ad network to the next.
 */
public final class FallbackManager implements PopupHost {
    /**
     * Position of the last fallback attempt. It is static, so all instances share it, and only
     * showNextFallback and resetFallbackIndex change it.
     */
    private static int fallbackIndex = 0;

	/**
	 * Gates the sixth-slot branch in showNextFallback, and raises the lower bound of
	 * MAX_FALLBACK_INDEX from 0 to 1.
	 */
	private static final boolean LEADBOLT_REAL_CONFIG = false;
    private static final boolean DISABLE_NETWORK_ADMOB_BANNER = false;
    /**
     * Highest index that showNextFallback tries: max(0, 9) = 9 with the flag false, and max(1, 9)
     * = 9 with it true.
     */
    private static final int MAX_FALLBACK_INDEX = Math.max(LEADBOLT_REAL_CONFIG ? 1 : 0, 9);
    /**
     * Loop index at which the sixth slot is chosen, checked only when LEADBOLT_REAL_CONFIG is set.
     */
    private static final int NETWORK_LEADBOLT = -1;

	/**
	 * One slot per network adapter, each null until created. showNextFallback creates sixthNetwork
	 * on demand, and the lifecycle methods skip null slots.
	 */
	private static NetworkAdapterA firstNetwork = null;
    private static NetworkAdapterB secondNetwork = null;
    private static NetworkAdapterC thirdNetwork = null;
    private static NetworkAdapterD fourthNetwork = null;
    private static NullBannerAdHandler fifthNetwork = null;
    private static NullInterstitialAdHandler sixthNetwork = null;
    private static NetworkAdapter seventhNetwork = null;
    private static NoFillNetworkThree eighthNetwork = null;
    private static NoOpAdBanner ninthNetwork = null;
    private static NoFillNetworkFour tenthNetwork = null;
    private static NetworkAdapterH eleventhNetwork = null;
    private static NoFillNetworkTwo twelfthNetwork = null;
    private static NoFillNetworkOne thirteenthNetwork = null;
    private static NetworkAdapterI fourteenthNetwork = null;

    private static int networkIndex1 = -1;
    private static int networkIndex2 = -1;
    private static int networkIndex3 = -1;
    private static int networkIndex4 = -1;
    private static int networkIndex5 = -1;
    private static int networkIndex6 = 0;
    private static int networkIndex7 = -1;
    private static int networkIndex8 = -1;
    private static int networkIndex9 = -1;
    private static int networkIndex10 = -1;
    private static int networkIndex11 = -1;
    private static int networkIndex12 = -1;
    private static int networkIndex13 = -1;
    private static int networkIndex14 = -1;
    private static int networkIndex15 = -1;
    private static int networkIndex16 = -1;
    private static int networkIndex17 = -1;
    private static int networkIndex18 = -1;
    private static int networkIndex19 = -1;
    private static int networkIndex20 = -1;
    private static int networkIndex21 = -1;
    private static int networkIndex22 = -1;
    private static int networkIndex23 = -1;
    private static int networkIndex24 = -1;
    private static int networkIndex25 = -1;
    private static int networkIndex26 = -1;
    private static int networkIndex27 = -1;
    private static int networkIndex28 = -1;
    private static boolean networksConfigured = false;

	static void clearAdapters() {
	}

    /**
     * Forwards the start to each created adapter in slot order, first to fourteenth. With no
     * adapters created, it does nothing.
     */
    static void notifyStart(Activity activity) {
        if (firstNetwork != null) {
            firstNetwork.notifyStart(activity);
        }
        if (secondNetwork != null) {
            secondNetwork.notifyStart(activity);
        }
        if (thirdNetwork != null) {
            thirdNetwork.notifyStart(activity);
        }
        if (fourthNetwork != null) {
            fourthNetwork.notifyStart(activity);
        }
        if (fifthNetwork != null) {
            fifthNetwork.notifyStart(activity);
        }
        if (sixthNetwork != null) {
            sixthNetwork.notifyStart(activity);
        }
        if (seventhNetwork != null) {
            seventhNetwork.notifyStart(activity);
        }
        if (eighthNetwork != null) {
            eighthNetwork.notifyStart(activity);
        }
        if (ninthNetwork != null) {
            ninthNetwork.notifyStart(activity);
        }
        if (tenthNetwork != null) {
            tenthNetwork.notifyStart(activity);
        }
        if (eleventhNetwork != null) {
            eleventhNetwork.notifyStart(activity);
        }
        if (twelfthNetwork != null) {
            twelfthNetwork.notifyStart(activity);
        }
        if (thirteenthNetwork != null) {
            thirteenthNetwork.notifyStart(activity);
        }
        if (fourteenthNetwork != null) {
            fourteenthNetwork.notifyStart(activity);
        }
    }

    static void checkNetworks() {
        if (firstNetwork != null) {
            NetworkAdapterA network = firstNetwork;
        }
        if (secondNetwork != null) {
            NetworkAdapterB network = secondNetwork;
        }
        if (thirdNetwork != null) {
            NetworkAdapterC network = thirdNetwork;
        }
        if (fourthNetwork != null) {
            NetworkAdapterD network = fourthNetwork;
        }
        if (fifthNetwork != null) {
            NullBannerAdHandler network = fifthNetwork;
        }
        if (sixthNetwork != null) {
            NullInterstitialAdHandler network = sixthNetwork;
        }
        if (seventhNetwork != null) {
            NetworkAdapter network = seventhNetwork;
        }
        if (eighthNetwork != null) {
            NoFillNetworkThree network = eighthNetwork;
        }
        if (ninthNetwork != null) {
            NoOpAdBanner network = ninthNetwork;
        }
        if (tenthNetwork != null) {
            NoFillNetworkFour network = tenthNetwork;
        }
        if (eleventhNetwork != null) {
            NetworkAdapterH network = eleventhNetwork;
        }
        if (twelfthNetwork != null) {
            NoFillNetworkTwo network = twelfthNetwork;
        }
        if (thirteenthNetwork != null) {
            NoFillNetworkOne network = thirteenthNetwork;
        }
        if (fourteenthNetwork != null) {
            NetworkAdapterI network = fourteenthNetwork;
        }
    }

    /**
     * Same fan-out as notifyStart, for resume, in the same slot order.
     */
    static void notifyResume(Activity activity) {
        if (firstNetwork != null) {
            firstNetwork.notifyResume(activity);
        }
        if (secondNetwork != null) {
            secondNetwork.notifyResume(activity);
        }
        if (thirdNetwork != null) {
            thirdNetwork.notifyResume(activity);
        }
        if (fourthNetwork != null) {
            fourthNetwork.notifyResume(activity);
        }
        if (fifthNetwork != null) {
            fifthNetwork.notifyResume(activity);
        }
        if (sixthNetwork != null) {
            sixthNetwork.notifyResume(activity);
        }
        if (seventhNetwork != null) {
            seventhNetwork.notifyResume(activity);
        }
        if (eighthNetwork != null) {
            eighthNetwork.notifyResume(activity);
        }
        if (ninthNetwork != null) {
            ninthNetwork.notifyResume(activity);
        }
        if (tenthNetwork != null) {
            tenthNetwork.notifyResume(activity);
        }
        if (eleventhNetwork != null) {
            eleventhNetwork.notifyResume(activity);
        }
        if (twelfthNetwork != null) {
            twelfthNetwork.notifyResume(activity);
        }
        if (thirteenthNetwork != null) {
            thirteenthNetwork.notifyResume(activity);
        }
        if (fourteenthNetwork != null) {
            fourteenthNetwork.notifyResume(activity);
        }
    }

    static void verifyNetworks() {
        if (firstNetwork != null) {
            NetworkAdapterA network = firstNetwork;
        }
        if (secondNetwork != null) {
            NetworkAdapterB network = secondNetwork;
        }
        if (thirdNetwork != null) {
            NetworkAdapterC network = thirdNetwork;
        }
        if (fourthNetwork != null) {
            NetworkAdapterD network = fourthNetwork;
        }
        if (fifthNetwork != null) {
            NullBannerAdHandler network = fifthNetwork;
        }
        if (sixthNetwork != null) {
            NullInterstitialAdHandler network = sixthNetwork;
        }
        if (seventhNetwork != null) {
            NetworkAdapter network = seventhNetwork;
        }
        if (eighthNetwork != null) {
            NoFillNetworkThree network = eighthNetwork;
        }
        if (ninthNetwork != null) {
            NoOpAdBanner network = ninthNetwork;
        }
        if (tenthNetwork != null) {
            NoFillNetworkFour network = tenthNetwork;
        }
        if (eleventhNetwork != null) {
            NetworkAdapterH network = eleventhNetwork;
        }
        if (twelfthNetwork != null) {
            NoFillNetworkTwo network = twelfthNetwork;
        }
        if (thirteenthNetwork != null) {
            NoFillNetworkOne network = thirteenthNetwork;
        }
        if (fourteenthNetwork != null) {
            NetworkAdapterI network = fourteenthNetwork;
        }
    }

    /**
     * Pause counterpart of notifyStart and notifyResume, which also skips null slots.
     */
    static void notifyPause(Activity activity) {
        if (firstNetwork != null) {
            firstNetwork.notifyPause(activity);
        }
        if (secondNetwork != null) {
            secondNetwork.notifyPause(activity);
        }
        if (thirdNetwork != null) {
            thirdNetwork.notifyPause(activity);
        }
        if (fourthNetwork != null) {
            fourthNetwork.notifyPause(activity);
        }
        if (fifthNetwork != null) {
            fifthNetwork.notifyPause(activity);
        }
        if (sixthNetwork != null) {
            sixthNetwork.notifyPause(activity);
        }
        if (seventhNetwork != null) {
            seventhNetwork.notifyPause(activity);
        }
        if (eighthNetwork != null) {
            eighthNetwork.notifyPause(activity);
        }
        if (ninthNetwork != null) {
            ninthNetwork.notifyPause(activity);
        }
        if (tenthNetwork != null) {
            tenthNetwork.notifyPause(activity);
        }
        if (eleventhNetwork != null) {
            eleventhNetwork.notifyPause(activity);
        }
        if (twelfthNetwork != null) {
            twelfthNetwork.notifyPause(activity);
        }
        if (thirteenthNetwork != null) {
            thirteenthNetwork.notifyPause(activity);
        }
        if (fourteenthNetwork != null) {
            fourteenthNetwork.notifyPause(activity);
        }
    }

    @Override
	public void resetFallbackIndex() {
        // Returns the shared index to 0, so the next showNextFallback search starts at 1.
        fallbackIndex = 0;
    }

	/**
	 * A null container returns before the index moves, so that call does not count as an attempt.
	 */
	@Override
	public void showNextFallback(Activity activity, View container) {
		if(container == null) {
			return;
		}

		// The search continues after the index tried last time.
		AnimatedPopup popup = null;
		// The index advances before the search, so even an attempt that finds nothing moves the
		// next call one step on. For example, from 2 this call searches 3 to 9 and the next call
		// starts at 4.
		int i = fallbackIndex+1;
		fallbackIndex = i;
		// Once fallbackIndex reaches MAX_FALLBACK_INDEX, for example 9 giving i = 10, the body
		// never runs and popup stays null until resetFallbackIndex.
		for(; i <= MAX_FALLBACK_INDEX; i++) {
			if (LEADBOLT_REAL_CONFIG && i == NETWORK_LEADBOLT) {
				// Created on first use and reused afterwards, so from then on the lifecycle
				// fan-outs reach it too.
				if(sixthNetwork == null)
					sixthNetwork = new NullInterstitialAdHandler();
				popup = sixthNetwork;
				break;
			}
		}

		if (popup != null) {
			// Host and shown flag are set before any view lookup, so they stay set even when
			// binding is skipped below.
			popup.host = this;
			popup.shown = true;
		}

		if(popup != null) {
			// Looks up the popup's view in the container by its layout id. When no view is found,
			// the popup is not bound.
			View popView = ViewUtils.findView(container, popup.getLayoutId());
			if (popView != null) {
				popup.bindView(activity, popView);
			}
		}
	}

}
