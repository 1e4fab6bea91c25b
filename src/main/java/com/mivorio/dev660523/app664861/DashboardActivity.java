/*
 * Abstract base activity for dashboard screens, whose subclasses answer isRootScreen and hasAds.
 * onCreate hides the home icon on the root screen and otherwise finds this screen's position among
 * getActivityClasses(). It then loads a banner when ads are wanted and refreshes banners in every
 * case. The options menu adds a share action, which onOptionsItemSelected turns into a share
 * intent; other items go to MenuActions and then to the superclass.
 */
package com.mivorio.dev660523.app664861;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

abstract public class DashboardActivity extends MivorioActivity {
	protected abstract boolean isRootScreen();

	protected abstract boolean hasAds();

	private ImageView logoImage;

	/**
	 * Position of this class in getActivityClasses(), or -1 when this is the root screen or no
	 * entry matches.
	 */
	int selectedIndex = -1;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar ab;
		if (isRootScreen()) {
			ab = getSupportActionBar();
			if (ab != null) {
				ab.setDisplayShowHomeEnabled(false);
			}
		}
		else if (selectedIndex == -1) {
			String screens[] = getActivityClasses();
			String cls = getClass().getName();
			// Entries are class names relative to the app package: with package a.b, the entry
			// Home matches the class a.b.Home.
			String pkg = getPackageName() + ".";
			for (int i = 0; i < screens.length; i++) {
				if (cls.equals(pkg + screens[i])) {
					selectedIndex = i;
					break;
				}
			}
		}
		if (hasAds()) {
			LinearLayout ll = findViewById(R.id.contentAdLayout);
			AdBannerHelper.loadBanner(this, ll);
		}
		// refresh runs whether or not this screen shows ads.
		AdBannerHelper.refresh();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = this.getMenuInflater();
		if (inflater != null) {
			inflater.inflate(R.menu.dashboard_options_menu, menu);
		}

		// Share is added after dashboard_options_menu is inflated, so it follows the inflated
		// items that share group 0 and order 0.
		MenuItem menuItem = menu.add(0, R.id.share, 0, R.string.options_menu_share);
		if (menuItem != null) {
			menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			if (menuItem != null) {
				menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				menuItem.setIcon(R.drawable.ic_share_black_24dp);
			}
		}


		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (logoImage != null) {
			logoImage.setImageDrawable(null);
			logoImage.setBackgroundDrawable(null);
			logoImage = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
			case R.id.share:
				startActivity(FeatureGate.createShareIntent(this));
				break;
			default:
				// MenuActions gets the first chance, and the superclass is asked only when
				// MenuActions returns false.
				handled = MenuActions.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
				break;
		}
		return handled;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
