package app.drafts;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds pages as two parallel lists. addFragment appends to both, so index i gives a fragment and
 * its title.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    // Binds the adapter to the FragmentManager.
    public TabPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    // Registers a fragment/title pair.
    public void addFragment(Fragment frag, String title) {
        fragments.add(frag);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int pos) {
        // Return the fragment by index.
        return fragments.get(pos);
    }

    @Override
    public int getCount() {
        // Provide the total page count.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        // Return the display label for the tab.
        return titles.get(pos);
    }
}
