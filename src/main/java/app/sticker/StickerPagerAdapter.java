/*
 * Gives a ViewPager one sticker page per parent category, with titles taken from tabNames at the
 * same position. Each page is a new StickerTabFragment that gets the shared StickerListener and,
 * in its arguments, only its page index. The fragment then uses that index to look up its own
 * category list.
 */
package app.sticker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.sticker.model.StickerParentModel;

import java.util.ArrayList;

public final class StickerPagerAdapter extends FragmentPagerAdapter {
    public static final Companion Companion = new Companion(null);
    public FragmentManager fragmentManager;
    public StickerListener stickerListener;
    public ArrayList<StickerParentModel> stickerParents;
    public ArrayList<String> tabNames;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public StickerPagerAdapter(FragmentManager fragmentManager, ArrayList<String> tabName, ArrayList<StickerParentModel> stickerParents, StickerListener stickerInterface) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(stickerInterface, "stickerInterface");
        this.fragmentManager = fragmentManager;
        this.tabNames = tabName;
        this.stickerParents = stickerParents;
        this.stickerListener = stickerInterface;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the
        // position, so the listener is set only on fragments created here.
        StickerTabFragment fragment = StickerTabFragment.Companion.newInstance();
        fragment.setStickerListener(stickerListener);
        Bundle bundle = new Bundle();
        // This key must match the one StickerTabFragment reads back with getInt.
        bundle.putInt("VIEW_PAGE_NUM", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The page count comes only from stickerParents. tabNames needs at least as many entries, or
     * getPageTitle throws IndexOutOfBoundsException for the later pages.
     */
    @Override
    public int getCount() {
        Integer count = stickerParents != null ? stickerParents.size() : null;
        Intrinsics.checkNotNull(count);
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same position as stickerParents, so both lists must be in the same order for
        // titles to match their pages.
        return tabNames.get(position);
    }
}
