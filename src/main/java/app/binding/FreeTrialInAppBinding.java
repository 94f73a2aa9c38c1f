/*
 * Binds the free-trial purchase layout's six required child views to final fields. inflate builds
 * R.layout.activity_free_trial_in_app and calls bind. bind looks up each child by ID in order and
 * stops at the first missing one with a NullPointerException naming it. Otherwise it builds the
 * binding around the root, cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solmerel.logo.maker.generator.graphic.designer.R;

public final class FreeTrialInAppBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView continuePremium;

  public final LinearLayout layoutContainer;

  public final TextView monthlyPrice;

  public final AppCompatImageView premiumCrossIcon;

  public final TextView tvAccent;

  public final TextView tvAccent2;

  public FreeTrialInAppBinding(ConstraintLayout rootView,
      LottieAnimationView continuePremium, LinearLayout layoutContainer,
      TextView monthlyPrice, AppCompatImageView premiumCrossIcon,
      TextView tvAccent, TextView tvAccent2) {
    this.rootView = rootView;
    this.continuePremium = continuePremium;
    this.layoutContainer = layoutContainer;
    this.monthlyPrice = monthlyPrice;
    this.premiumCrossIcon = premiumCrossIcon;
    this.tvAccent = tvAccent;
    this.tvAccent2 = tvAccent2;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static FreeTrialInAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FreeTrialInAppBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the returned root is the layout itself; a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_free_trial_in_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FreeTrialInAppBinding bind(View rootView) {
    // id holds the ID being looked up, so the first missing view can be reported
    int id;
    missingId: {
      id = R.id.continue_premium;
      LottieAnimationView continuePremium = ViewBindings.findChildViewById(rootView, id);
      if (continuePremium == null) {
        break missingId;
      }

      // IDs and fields differ here: layout1 fills layoutContainer, premium_cross_icoon fills
      // premiumCrossIcon, and textView3 and textView5 fill tvAccent and tvAccent2.
      id = R.id.layout1;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.monthlyPrice;
      TextView monthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPrice == null) {
        break missingId;
      }

      id = R.id.premium_cross_icoon;
      AppCompatImageView premiumCrossIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumCrossIcon == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView tvAccent = ViewBindings.findChildViewById(rootView, id);
      if (tvAccent == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView tvAccent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccent2 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FreeTrialInAppBinding((ConstraintLayout) rootView, continuePremium,
          layoutContainer, monthlyPrice, premiumCrossIcon, tvAccent, tvAccent2);
    }
    // This local shares its name with the block's label, which Java allows because labels have
    // their own namespace. id is the ID that failed, for example R.id.monthlyPrice when the first
    // two views exist but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
