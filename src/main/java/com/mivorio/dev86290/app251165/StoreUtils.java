/*
 * Builds and launches store, browser and in-app links for the store chosen once at class load. The
 * share intent and toast messages branch on isAmazonStore and isSamsungStore, and the URL helpers
 * rewrite Play or Amazon style links by substring search. openLink chains a store intent, fixed
 * browser components and a generic browser, each tried only when the one before threw.
 * openMivorioLink turns a custom-scheme URI into either an activity launch or reflective runIntent
 * calls.
 */
package com.mivorio.dev86290.app251165;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StoreUtils {
	
	/**
	 * Fixed when the class initialises; the checks below compare against it.
	 */
	public static final AppStore store = AppStore.detectStore();

	/**
	 * Returns null for a null context; otherwise a plain-text ACTION_SEND intent whose text is a
	 * store-specific format string filled with the app name and a link built from the package
	 * name.
	 */
	public static Intent createAppShareIntent(Context ctx) {
		Intent ret = null;

		if (ctx != null) {
			ret = new Intent(android.content.Intent.ACTION_SEND);
			ret.setType("text/plain");
			// Amazon is tested first, so an Amazon device gets the Amazon wording even when store
			// is another value.
			if (StoreUtils.isAmazonStore()) {
				ret.putExtra(Intent.EXTRA_TEXT, String.format(
						ctx.getString(R.string.share_app_amazon),
						ctx.getString(R.string.app_name), "http://www.amazon.com/gp/mas/dl/android?p=" + ctx.getPackageName()));
			} else if (StoreUtils.isSamsungStore()) {
				ret.putExtra(Intent.EXTRA_TEXT, String.format(
						ctx.getString(R.string.share_app_samsung),
						ctx.getString(R.string.app_name), "http://www.samsungapps.com/appquery/appDetail.as?appId=" + ctx.getPackageName()));				
			} else {
				ret.putExtra(Intent.EXTRA_TEXT, String.format(
						ctx.getString(R.string.share_app_google),
						ctx.getString(R.string.app_name), "https://play.google.com/store/apps/details?id=" + ctx.getPackageName()));				
			}
		}

		return ret;
	}
	
	/**
	 * Starts from a Samsung link for this app's own package, then replaces it with one for the id
	 * query parameter of play_store_link when that is present.
	 */
	public static String getSamsungDeepLink(Context ctx, String play_store_link) {
		
		String uri = "";
		if (ctx != null) {
			uri = buildSamsungUrl(ctx.getPackageName());
		}

		// An empty or null link keeps the package-based value, or "" when ctx was null too.
		if ((play_store_link != null) && !play_store_link.equals("")) {
			Uri parsedUri = Uri.parse(play_store_link);
			if (parsedUri != null) {
				String u = parsedUri.getQueryParameter("id");
				if (u != null) {
					uri = buildSamsungUrl(u);
				}
			} else {
				// old/custom?
				int find = play_store_link.indexOf("details?id=");

				// 11 is the length of "details?id=", so everything after it, any later parameters
				// included, becomes the product id.
				if (find >= 0) {
					uri = buildSamsungUrl(play_store_link.substring(find + 11));					
				}
			}
		}
		
		return uri;
	}

	/**
	 * A null id gives "" rather than a link.
	 */
	private static String buildSamsungUrl(String id) {
		return id != null ? "samsungapps://ProductDetail/" + id : "";
	}
	
	/**
	 * Rewrites a store URL into a relative "android?..." form, trying patterns in order and
	 * returning "" when none match or url is null. Example: ".../details?id=com.example.app"
	 * becomes "android?p=com.example.app".
	 */
	public static String toAndroidPath(String url) {
		if (url != null) {
			int find = url.indexOf("details?id=");
			if (find >= 0) {
				return "android?p=" + url.substring(find + 11);
			} else {
				// 13 is the length of "developer?id="; the developer name becomes a search term.
				find = url.indexOf("developer?id=");
				if (find >= 0) {
					return "android?s=" + url.substring(find + 13);
				} else {
					// Checked before the plain "?q=" below, which would also match and keep the
					// "pub:" prefix in the term.
					find = url.indexOf("?q=pub:");
					if (find >= 0) {
						return "android?s=" + url.substring(find + 7);
					} else {
						find = url.indexOf("?q=");
						if (find >= 0) {
							return "android?s=" + url.substring(find + 3);
						} else {
							find = url.indexOf("?asin=");
							if (find >= 0) {
								// embedded url (already)
								return "android" + url.substring(find);
							} else {
								find = url.indexOf("/gp/product/");
								if (find >= 0) {
									// 12 is the length of "/gp/product/"; the rest is used as the
									// asin.
									return "android?asin=" + url.substring(find + 12);
								}
							}
						}
					}
				}
			}
		}
		
		return "";
	}
	
	/**
	 * Tries the store URL first; only if no activity handles it does it fall back to webUrl in a
	 * browser, and only if that fallback also throws ActivityNotFoundException is a toast shown.
	 */
	public static void openLink(Context ctx, String play_store_url, String webUrl) {

		Intent linkIntent = new Intent(Intent.ACTION_VIEW,
				android.net.Uri.parse(play_store_url));
		try {
			ctx.startActivity(linkIntent);
		} catch (ActivityNotFoundException e) {
			// Play Store not installed, show original link
			try
			{
				openInAnyBrowser(ctx, webUrl);
			} catch (ActivityNotFoundException exb) {
				// Amazon and Samsung builds show the same market-link message; all others show the
				// Play-link message.
				if (StoreUtils.isAmazonStore()) {
					Toast.makeText(ctx,
							R.string.no_app_found_to_open_market_link,
							Toast.LENGTH_SHORT).show();					
				} else if (StoreUtils.isSamsungStore()) {
					Toast.makeText(ctx,
							R.string.no_app_found_to_open_market_link,
							Toast.LENGTH_SHORT).show();					
				} else {
					Toast.makeText(
							ctx,
							R.string.no_app_found_to_open_play_link,
							Toast.LENGTH_SHORT).show();					
				}
			}
		}
	}
	
	/**
	 * Explicitly targets the given package and activity; with a null or empty URL it returns
	 * without starting anything or throwing.
	 */
	private static void startActivityWithComponent(Context ctx, String googleUrl, String category, String pkg, String acty) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		
		if ((googleUrl != null) && !googleUrl.equals("")) {
			intent.setData(Uri.parse(googleUrl));
			intent.addCategory(category);
			intent.setClassName(
				   pkg,
				   acty);
			ctx.startActivity(intent);
		}		
	}
	
	/**
	 * Tries the stock browser, then the Google browser, then any browser; exceptions from the
	 * final generic attempt reached after a missing stock browser propagate to the caller.
	 */
	public static void openInAnyBrowser(Context ctx, String googleUrl) {
		try {
			startActivityWithComponent(ctx, googleUrl, Intent.CATEGORY_BROWSABLE, "com.android.browser", "com.android.browser.BrowserActivity");
		} catch(ActivityNotFoundException ex) {
			// fall back to the Google browser, then to any browser
			try {
				startActivityWithComponent(ctx, googleUrl, Intent.CATEGORY_BROWSABLE, "com.google.android.browser", "com.google.android.browser.BrowserActivity");
			}
			catch(ActivityNotFoundException ex2) {
				// A missing or forbidden Google browser both lead to the generic browser.
				openInBrowser(ctx, googleUrl);
			} catch(SecurityException ex2s) {
				openInBrowser(ctx, googleUrl);
			}
		} catch(SecurityException ex) {
			// fall back to any browser
			try {
				// When the stock browser throws SecurityException the Google browser is skipped,
				// and failures of the generic attempt are swallowed.
				openInBrowser(ctx, googleUrl);
			} catch(ActivityNotFoundException ex3) {
				// ok...ignore
			} catch(SecurityException ex3s) {
				// ok...ignore					
			}					
		}
	}
	
	/**
	 * No component is set, so the system picks any activity that can view the URL; a null or empty
	 * URL does nothing.
	 */
	public static void openInBrowser(Context ctx, String googleUrl) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		
		if ((googleUrl != null) && !googleUrl.equals("")) {
			// no specific component, use whatever we can find
			intent.setData(Uri.parse(googleUrl));
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			ctx.startActivity(intent);
		}
	}
	
	public static boolean isSamsungStore() {
		return store == AppStore.SAMSUNG_APP_STORE;
	}
	/**
	 * True for an Amazon build or, on any build, a device whose manufacturer is "Amazon" and whose
	 * model is "Kindle Fire" or starts with "KF".
	 */
	public static boolean isAmazonStore() {
		return (store == AppStore.AMAZON_APP_STORE) || (android.os.Build.MANUFACTURER.equals("Amazon") && 
			(android.os.Build.MODEL.equals("Kindle Fire") || android.os.Build.MODEL.startsWith("KF")));
	}

	/**
	 * True only when the scheme is exactly "mivorio"; the comparison is case-sensitive, and null
	 * or empty input gives false.
	 */
	public static boolean isMivorioUri(String navigate) {
		if ((navigate != null) && !navigate.equals("")) {
			Uri uri = Uri.parse(navigate);
			String scheme = null;
			if (uri != null)
				scheme = uri.getScheme();
			if ((scheme != null) && scheme.equals("mivorio"))
				return true;
		}
		return false;		
	}
	
	public static boolean openMivorioLink(Context ctx, String navigate) {
		
		boolean handled = false;
		
		if (isMivorioUri(navigate)) {
			if ((navigate != null) && !navigate.equals("")) {
				Uri uri = Uri.parse(navigate);
				
				if (uri != null && uri.getHost() != null) {
					String action = uri.getHost();
					String page = uri.getPath();
					
					String activityClassName = "";

					
					if (action.equalsIgnoreCase("dashboard")) {
						// The dashboard class is this package name plus the string resource; an
						// empty resource leaves the name empty, so nothing is launched.
						String dashboardPackage = ctx.getResources().getString(R.string.activity_launcher_name);
						if (!dashboardPackage.equals("")) {
							activityClassName = ctx.getPackageName() + "." + dashboardPackage;
						} else {
							activityClassName = "";
						}
					} else {
						activityClassName = ActivityResolver.resolve(ctx, action);
					}
					
					if (!activityClassName.equals(""))
					{
						try {
							// Lookup, instantiation and access failures below are caught and leave
							// handled false.
							Class<?> activityClass = Class.forName(activityClassName);
							if (Activity.class.isAssignableFrom(activityClass)) {
								// start the activity
								Intent intent = new Intent(ctx, activityClass);
								// Clearing the top brings an existing instance of the target
								// forward instead of stacking a new one.
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear activity stack
								if ((page != null) && !page.equals("")) {
									intent.putExtra(BaseScreen.NAVIGATION_PAGE, page);
								}
								// Launches from an Activity go through ActivityLauncher; other
								// contexts start the intent directly.
								if (ctx instanceof Activity) {
									ActivityLauncher.launchIntent((Activity)ctx, intent);
								} else {
									ctx.startActivity(intent);
								}
								handled = true;
							} else {
								// Needs an accessible no-argument constructor; each declared
								// method named runIntent is then called with ctx.
								Object notAnActivity = activityClass.newInstance();
								Method[] methods = activityClass.getDeclaredMethods();
								boolean invoked = false;
								// invoked is overwritten by each matching method, so with several
								// the result is that of the last one tried, and getDeclaredMethods
								// gives no fixed order.
								for (Method m : methods) {
									if (m.getName().equals("runIntent")) {
										try {
											m.invoke(notAnActivity, ctx);
											invoked = true;
										} catch (InvocationTargetException e) {
											invoked = false;
										}
									}
								}
								handled = invoked;
							}
						} catch (ClassNotFoundException e) {
						} catch (InstantiationException e) {
						} catch (IllegalAccessException e) {
						}
					}
				}
			}
		} 
		
		return handled;
	}	
}
