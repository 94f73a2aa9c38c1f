package app.sticker;

import ad.g_2;
import ad.i_2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.r_2;

import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.sticker.model.StickerParentModel;

import java.util.ArrayList;

/**
 * Builds one StickerTabFragment per sticker category, handing each the page number and the shared
 * click listener.
 */
public final class StickerPagerAdapter extends r_2 {
    public static final Companion Companion = new Companion(null);
    public androidx.fragment.app.m_2 fragmentManager;
    public StickerListener stickerListener;
    public ArrayList<StickerParentModel> stickerParents;
    public ArrayList<String> tabNames;

    public static final class Companion {
        public Companion() {
        }

        public Companion(g_2 $constructor_marker) {
            this();
        }
    }

    public StickerPagerAdapter(androidx.fragment.app.m_2 fragmentManager, ArrayList<String> tabName, ArrayList<StickerParentModel> stickerParents, StickerListener stickerInterface) {
        super(fragmentManager);
        i_2.f(fragmentManager, "fragmentManager");
        i_2.f(tabName, "tabName");
        i_2.f(stickerInterface, "stickerInterface");
        this.fragmentManager = fragmentManager;
        this.tabNames = tabName;
        this.stickerParents = stickerParents;
        this.stickerListener = stickerInterface;
    }

    @Override
    public Fragment u(int position) {
        Fragment fragment = StickerTabFragment.Companion.newInstance();
        ((StickerTabFragment) fragment).setStickerListener(stickerListener);
        Bundle bundle = new Bundle();
        // StickerTabFragment reads this key to pick its category from
        // EditingLogoActivity.stickerParentList.
        bundle.putInt("VIEW_PAGE_NUM", position);
        fragment.E1(bundle);
        return fragment;
    }

    /**
     * The page count comes only from stickerParents. tabNames needs at least as many entries, or g
     * throws IndexOutOfBoundsException for the later pages.
     */
    @Override
    public int e() {
        ArrayList<StickerParentModel> arrayList = stickerParents;

        Integer count = arrayList != null ? arrayList.size() : null;
        i_2.c(count);
        return count;
    }

    @Override
    public CharSequence g(int position) {
        return tabNames.get(position);
    }
}
