/*
 * Binds the sticker screen layout's fourteen required child views, including a tab layout and a
 * StickerViewPager, to final fields. Both inflate overloads build R.layout.activity_sticker_screen
 * and pass the root to bind. bind looks up every ID in a fixed order, and the first missing one
 * ends binding with a NullPointerException naming it. When all are found, the root is cast to
 * ConstraintLayout and the constructor stores everything, so a binding from bind never holds a
 * null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.sticker.StickerViewPager;
import com.google.android.material.tabs.TabLayout;

public final class StickerScreenBinding {
    public final ConstraintLayout rootView;

    public final RelativeLayout adLayout;

    public final AppCompatImageView backBtn;

    public final Button btnCreateLogo;

    public final AppCompatImageView imgNotFound;

    public final LinearLayout includeLayout;

    public final RelativeLayout llNoRecordFound;

    public final FrameLayout nativeAd;

    public final LottieAnimationView premiumScreenIcon;

    public final ProgressBar progress;

    public final RelativeLayout relativeLayout2;

    public final TabLayout tabLayout;

    public final TextView tvNoDataFound;

    public final TextView tvToolbar;

    public final StickerViewPager viewPager;

    /**
     * Stores the views without checking them; only bind guarantees none is null.
     */
    public StickerScreenBinding(ConstraintLayout rootView, RelativeLayout adLayout,
            AppCompatImageView backBtn, Button btnCreateLogo,
            AppCompatImageView imgNotFound, LinearLayout includeLayout,
            RelativeLayout llNoRecordFound, FrameLayout nativeAd,
            LottieAnimationView premiumScreenIcon, ProgressBar progress,
            RelativeLayout relativeLayout2, TabLayout tabLayout,
            TextView tvNoDataFound, TextView tvToolbar, StickerViewPager viewPager) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.backBtn = backBtn;
        this.btnCreateLogo = btnCreateLogo;
        this.imgNotFound = imgNotFound;
        this.includeLayout = includeLayout;
        this.llNoRecordFound = llNoRecordFound;
        this.nativeAd = nativeAd;
        this.premiumScreenIcon = premiumScreenIcon;
        this.progress = progress;
        this.relativeLayout2 = relativeLayout2;
        this.tabLayout = tabLayout;
        this.tvNoDataFound = tvNoDataFound;
        this.tvToolbar = tvToolbar;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StickerScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StickerScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation; attaching happens
        // through addView so this always returns the layout root, and a true attachToParent with a
        // null parent fails there.
        View root = inflater.inflate(R.layout.activity_sticker_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StickerScreenBinding bind(View rootView) {
        // pos holds the ID being looked up, so the first missing view can be reported
        int pos;
        // Every failed lookup breaks out of this labeled block to the throw below, so the return
        // inside is reached only when all fourteen views were found.
        missingId: {
            pos = R.id.adLayout;
            // Searches the root's children and their subtrees; null means no view has this ID,
            // while a view of another class with this ID throws ClassCastException at the
            // assignment.
            RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, pos);
            if (adLayout == null) break missingId;


            pos = R.id.backBtn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, pos);
            if (backBtn == null) break missingId;


            pos = R.id.btnCreateLogo;
            Button btnCreateLogo = ViewBindings.findChildViewById(rootView, pos);
            if (btnCreateLogo == null) break missingId;


            pos = R.id.imgNotFound;
            AppCompatImageView imgNotFound = ViewBindings.findChildViewById(rootView, pos);
            if (imgNotFound == null) break missingId;


            // The field includeLayout is filled from ID include.
            pos = R.id.include;
            LinearLayout includeLayout = ViewBindings.findChildViewById(rootView, pos);
            if (includeLayout == null) break missingId;


            pos = R.id.llNoRecordFound;
            RelativeLayout llNoRecordFound = ViewBindings.findChildViewById(rootView, pos);
            if (llNoRecordFound == null) break missingId;


            pos = R.id.nativeAd;
            FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, pos);
            if (nativeAd == null) break missingId;


            // ID premium_screen_icon fills premiumScreenIcon, a LottieAnimationView.
            pos = R.id.premium_screen_icon;
            LottieAnimationView premiumScreenIcon = ViewBindings.findChildViewById(rootView, pos);
            if (premiumScreenIcon == null) break missingId;


            pos = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, pos);
            if (progress == null) break missingId;


            pos = R.id.relativeLayout2;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, pos);
            if (relativeLayout2 == null) break missingId;


            pos = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, pos);
            if (tabLayout == null) break missingId;


            pos = R.id.tvNoDataFound;
            TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, pos);
            if (tvNoDataFound == null) break missingId;


            pos = R.id.tvToolbar;
            TextView tvToolbar = ViewBindings.findChildViewById(rootView, pos);
            if (tvToolbar == null) break missingId;


            pos = R.id.view_pager;
            // The view with ID view_pager must be a StickerViewPager instance, not just any pager,
            // or the assignment throws.
            StickerViewPager viewPager = ViewBindings.findChildViewById(rootView, pos);
            if (viewPager == null) break missingId;

            // The root is cast only here, so a root of another class throws ClassCastException
            // even after every child was found.
            return new StickerScreenBinding((ConstraintLayout) rootView, adLayout, backBtn, btnCreateLogo, imgNotFound, includeLayout, llNoRecordFound, nativeAd, premiumScreenIcon, progress, relativeLayout2, tabLayout, tvNoDataFound, tvToolbar, viewPager);
        }
        // pos names the first failed lookup in the order above. For example, with everything
        // through premium_screen_icon present but progress absent, pos is R.id.progress, and the
        // message shows that ID's full resource name.
        String resName = rootView.getResources().getResourceName(pos);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
