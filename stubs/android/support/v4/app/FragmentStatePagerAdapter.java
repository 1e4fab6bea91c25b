/*
 * Stand-in for the Android support library's FragmentStatePagerAdapter (support-v4), written for this app:
 * each page is a fragment added to the pager through the framework fragment manager, tagged with its
 * position so that it is found again after the activity is recreated.
 */
package android.support.v4.app;

import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class FragmentStatePagerAdapter {
    private final FragmentManager fragmentManager;
    private final SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    public FragmentStatePagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    /** The live fragment for the position, or getItem's, added to the container now. */
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (fragment != null) {
            return fragment;
        }
        String tag = "pager:" + container.getId() + ":" + position;
        android.app.Fragment found = fragmentManager.manager.findFragmentByTag(tag);
        if (found instanceof Fragment) {
            fragment = (Fragment) found;
        } else {
            fragment = getItem(position);
            if (fragment == null) {
                return null;
            }
            fragmentManager.manager.beginTransaction().add(container.getId(), fragment, tag)
                    .commitNowAllowingStateLoss();
        }
        fragments.put(position, fragment);
        return fragment;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // Unlike the support class, no fragment state is saved here, so a page destroyed and made
        // again starts fresh.
        fragments.remove(position);
        fragmentManager.manager.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
    }
}
