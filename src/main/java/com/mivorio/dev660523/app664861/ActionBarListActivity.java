/*
 * Abstract activity base that combines MivorioActivity with list item click handling and leaves
 * onItemClick to subclasses.
 */
package com.mivorio.dev660523.app664861;

import android.widget.AdapterView;

abstract public class ActionBarListActivity extends MivorioActivity implements AdapterView.OnItemClickListener {
}
