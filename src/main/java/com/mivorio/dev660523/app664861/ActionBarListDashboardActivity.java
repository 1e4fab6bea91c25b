/*
 * Same pairing as ActionBarListActivity but built on DashboardActivity, so subclasses get its menu
 * and ad setup and implement onItemClick.
 */
package com.mivorio.dev660523.app664861;

import android.widget.AdapterView;

abstract public class ActionBarListDashboardActivity extends DashboardActivity implements AdapterView.OnItemClickListener {

}
