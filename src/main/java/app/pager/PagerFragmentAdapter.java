package app.pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * A pager's adapter of one fragment a page, hosted by [fragment]'s child fragment manager.
 */
public abstract class PagerFragmentAdapter extends FragmentStateAdapter {

    public PagerFragmentAdapter(Fragment fragment) {
        super(fragment);
    }
}
