/*
 * Settings screen that places MivorioPreferencesFragment into pref_content and uses the layout's
 * toolbar as the action bar when one is present. The action bar gets a title and an up arrow, and
 * up finishes the activity. onStart and onStop report the screen to Analytics as a matched start
 * and stop pair.
 */
package com.mivorio.dev660523.app664861;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

public class MivorioPreferencesActivity extends AppCompatActivity {
	protected Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.preferences_layout);

		// replace, not add, is used, so on a recreated activity any restored fragment in
		// pref_content is swapped for a fresh one rather than stacked under it.
		getSupportFragmentManager().beginTransaction().replace(R.id.pref_content, new MivorioPreferencesFragment())
				.commit();

		toolbar = findViewById(R.id.toolbar);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
		}

		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ab.show();
			ab.setDisplayShowHomeEnabled(false);
			ab.setHomeButtonEnabled(true);
			ab.setDisplayHomeAsUpEnabled(true);
			ab.setDisplayShowTitleEnabled(true);
			ab.setTitle(R.string.options_menu_preferences);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up finishes this screen, and the item is still passed to the superclass.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Analytics.onScreenStart(this, "Settings");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Analytics.onScreenStop(this);
	}
}
