/*
 * Holds direct references to the favorites layout's views so callers reach them through fields
 * instead of repeated ID lookups. Either inflate overload builds R.layout.activity_favert_screen
 * and hands its root to bind. bind finds each required child by ID in a fixed order and passes
 * them all to the constructor. The first child that cannot be found stops binding with an
 * exception naming that ID, so a binding built through bind never holds a null view. The root must
 * be a ConstraintLayout, because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FavoriteScreenBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView adClose;

    public final RelativeLayout adLayout;

    public final LottieAnimationView animationView;

    public final AppCompatImageView closeSearchbar;

    public final AppCompatButton editBtn;

    public final RelativeLayout emptyLayout;

    public final RecyclerView faveListRv;

    public final AppCompatImageView iconDrawer;

    public final ImageView image1;

    public final LinearLayout includeLayout;

    public final FrameLayout nativeAd;

    /**
     * Filled from the view with ID text1; tv_accent2 below is filled from text2.
     */
    public final TextView tv_accent;

    public final TextView tv_accent2;

    public final AppBarLayout toolbarLayout;

    public final TextView tvToolbar;

    /**
     * Only stores the views and checks none of them, so a caller using this directly instead of
     * bind gets no protection against nulls.
     */
    public FavoriteScreenBinding(ConstraintLayout rootView, AppCompatImageView adClose,
            RelativeLayout adLayout, LottieAnimationView animationView,
            AppCompatImageView closeSearchbar, AppCompatButton editBtn,
            RelativeLayout emptyLayout, RecyclerView faveListRv,
            AppCompatImageView iconDrawer, ImageView image1, LinearLayout includeLayout,
            FrameLayout nativeAd, TextView tvAccent, TextView tvAccent2,
            AppBarLayout toolbarLayout, TextView tvToolbar) {
        this.rootView = rootView;
        this.adClose = adClose;
        this.adLayout = adLayout;
        this.animationView = animationView;
        this.closeSearchbar = closeSearchbar;
        this.editBtn = editBtn;
        this.emptyLayout = emptyLayout;
        this.faveListRv = faveListRv;
        this.iconDrawer = iconDrawer;
        this.image1 = image1;
        this.includeLayout = includeLayout;
        this.nativeAd = nativeAd;
        this.tv_accent = tvAccent;
        this.tv_accent2 = tvAccent2;
        this.toolbarLayout = toolbarLayout;
        this.tvToolbar = tvToolbar;
    }

    /**
     * Returns the root given to the constructor, which for inflate and bind is the root of the
     * layout.
     */
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is attached nowhere.
     */
    public static FavoriteScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FavoriteScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params come from it. Attaching is done by
        // addView instead, so the return value stays the layout root rather than the parent. A
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_favert_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FavoriteScreenBinding bind(View rootView) {
        // pos holds the ID being looked up, so the first missing view can be reported
        int pos;
        // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
        // through to the throw below. Only a run where every lookup succeeds reaches the return.
        missingId: {
            pos = R.id.adClose;
            // Searches the root's children and their subtrees and returns null when no view has
            // this ID. The result takes the declared type, so a view of another class with this ID
            // throws ClassCastException instead.
            AppCompatImageView adClose = ViewBindings.findChildViewById(rootView, pos);
            if (adClose == null) break missingId;


            pos = R.id.adLayout;
            RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, pos);
            if (adLayout == null) break missingId;


            pos = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, pos);
            if (animationView == null) break missingId;


            pos = R.id.close_searchbar;
            AppCompatImageView closeSearchbar = ViewBindings.findChildViewById(rootView, pos);
            if (closeSearchbar == null) break missingId;


            pos = R.id.editbtn;
            AppCompatButton editBtn = ViewBindings.findChildViewById(rootView, pos);
            if (editBtn == null) break missingId;


            pos = R.id.empty_layout;
            RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, pos);
            if (emptyLayout == null) break missingId;


            pos = R.id.faveList_rv;
            RecyclerView faveListRv = ViewBindings.findChildViewById(rootView, pos);
            if (faveListRv == null) break missingId;


            pos = R.id.iconDrawer;
            AppCompatImageView iconDrawer = ViewBindings.findChildViewById(rootView, pos);
            if (iconDrawer == null) break missingId;


            pos = R.id.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, pos);
            if (image1 == null) break missingId;


            // The field includeLayout is filled from ID include.
            pos = R.id.include;
            LinearLayout includeLayout = ViewBindings.findChildViewById(rootView, pos);
            if (includeLayout == null) break missingId;


            pos = R.id.nativeAd;
            FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, pos);
            if (nativeAd == null) break missingId;


            pos = R.id.text1;
            TextView tvAccent = ViewBindings.findChildViewById(rootView, pos);
            if (tvAccent == null) break missingId;


            pos = R.id.text2;
            TextView tvAccent2 = ViewBindings.findChildViewById(rootView, pos);
            if (tvAccent2 == null) break missingId;


            pos = R.id.toolbarlayout;
            AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, pos);
            if (toolbarLayout == null) break missingId;


            pos = R.id.tvToolbar;
            TextView tvToolbar = ViewBindings.findChildViewById(rootView, pos);
            if (tvToolbar == null) break missingId;

            // The root is cast only here, so a root that is not a ConstraintLayout throws
            // ClassCastException even when every child was found.
            return new FavoriteScreenBinding((ConstraintLayout) rootView, adClose, adLayout, animationView, closeSearchbar, editBtn, emptyLayout, faveListRv, iconDrawer, image1, includeLayout, nativeAd, tvAccent, tvAccent2, toolbarLayout, tvToolbar);
        }
        // pos still holds the ID whose lookup failed. For example, if adClose and adLayout are
        // found but animationView is not, pos is R.id.animationView, and getResourceName turns it
        // into its full package:type/entry name.
        String resName = rootView.getResources().getResourceName(pos);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
