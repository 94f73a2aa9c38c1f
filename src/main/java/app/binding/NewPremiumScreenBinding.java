/*
 * Gives typed, final references to the views of one inflated layout so callers can reach them
 * without their own id lookups. The two inflate methods build the view tree from the layout
 * resource, and both hand the root to bind. bind looks up each required child by id in a fixed
 * order and passes the results to the constructor, which only stores them. If any child is
 * missing, bind throws a NullPointerException naming the first missing resource and returns no
 * binding. getRoot returns the view that was bound, which is the view a screen would display or
 * attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Instances come from bind or either inflate method, and all of those go through bind. Fields are
 * public and final, so a binding always points at the view tree it was built from.
 */
public final class NewPremiumScreenBinding {
  /**
   * This is the exact view passed to bind, cast to ConstraintLayout there, so a root of any other
   * type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field other than rootView is filled from its own id lookup in bind. Because bind returns
   * only after every lookup succeeds, none of these fields is null on an instance built by bind.
   */
  @NonNull
  public final TextView basic;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final AppCompatImageView chkMonthly;

  @NonNull
  public final AppCompatImageView chkWeekly;

  @NonNull
  public final AppCompatImageView chkYearly;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView contenuText;

  @NonNull
  public final LottieAnimationView continuePremium;

  /**
   * The field name differs in case from its resource id, freetext, so a search by id will not find
   * this field by name.
   */
  @NonNull
  public final TextView freeText;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final AppCompatImageView img3;

  @NonNull
  public final LinearLayout la1;

  @NonNull
  public final LinearLayout la2;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final LinearLayout lb1;

  @NonNull
  public final LinearLayout lb2;

  @NonNull
  public final LinearLayout lc1;

  @NonNull
  public final LinearLayout lc2;

  @NonNull
  public final TextView mOff;

  @NonNull
  public final TextView monthlyPrice;

  /**
   * This field is separate from monthlyPrice and from tvMonthlyPrice. It comes from the id
   * monthprice, a different resource than monthlyPrice, so changes to one of these views do not
   * affect the others.
   */
  @NonNull
  public final TextView monthPrice;

  @NonNull
  public final TextView plag;

  /**
   * The field is spelled Icon but is bound from the id premium_cross_icoon. Renaming that id in
   * the layout breaks the lookup in bind, not this field.
   */
  @NonNull
  public final AppCompatImageView premiumCrossIcon;

  @NonNull
  public final RelativeLayout premiumPackegeOne;

  @NonNull
  public final RelativeLayout premiumPackegeThree;

  @NonNull
  public final RelativeLayout premiumPackegeTwo;

  @NonNull
  public final LinearLayout sliderLayout;

  @NonNull
  public final AppCompatImageView star1;

  @NonNull
  public final AppCompatImageView star2;

  @NonNull
  public final AppCompatImageView star3;

  @NonNull
  public final AppCompatImageView star4;

  @NonNull
  public final AppCompatImageView star5;

  @NonNull
  public final AppCompatImageView star6;

  @NonNull
  public final AppCompatImageView star7;

  @NonNull
  public final AppCompatImageView star8;

  @NonNull
  public final AppCompatImageView star9;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Bound from the resource id w. The field name and the constructor parameter name differ, so
   * grep for w when tracing this view from the layout.
   */
  @NonNull
  public final TextView labelW;

  @NonNull
  public final TextView weekPrice;

  /**
   * Bound from the resource id y, passed through the constructor parameter of the same name.
   */
  @NonNull
  public final TextView labelY;

  @NonNull
  public final TextView yOff;

  @NonNull
  public final TextView yPerWeek;

  /**
   * Bound from the id yearprice. The field's capital P is not part of the resource id.
   */
  @NonNull
  public final TextView yearPrice;

  /**
   * The constructor stores each argument unchanged and does no checks of its own. Many parameters
   * share the type TextView or AppCompatImageView, so two swapped arguments in the call from bind
   * would still compile while pointing fields at the wrong views. The argument order there must
   * stay aligned with this list.
   */
  public NewPremiumScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView basic,
      @NonNull CardView card1, @NonNull CardView card2, @NonNull CardView card3,
      @NonNull AppCompatImageView chkMonthly, @NonNull AppCompatImageView chkWeekly,
      @NonNull AppCompatImageView chkYearly, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView contenuText,
      @NonNull LottieAnimationView continuePremium, @NonNull TextView freetext,
      @NonNull Guideline guide, @NonNull AppCompatImageView img1, @NonNull AppCompatImageView img2,
      @NonNull AppCompatImageView img3, @NonNull LinearLayout la1, @NonNull LinearLayout la2,
      @NonNull LinearLayout layout1, @NonNull ConstraintLayout layout2, @NonNull LinearLayout lb1,
      @NonNull LinearLayout lb2, @NonNull LinearLayout lc1, @NonNull LinearLayout lc2,
      @NonNull TextView mOff, @NonNull TextView monthlyPrice, @NonNull TextView monthprice,
      @NonNull TextView plag, @NonNull AppCompatImageView premiumCrossIcoon,
      @NonNull RelativeLayout premiumPackegeOne, @NonNull RelativeLayout premiumPackegeThree,
      @NonNull RelativeLayout premiumPackegeTwo, @NonNull LinearLayout sliderLayout,
      @NonNull AppCompatImageView star1, @NonNull AppCompatImageView star2,
      @NonNull AppCompatImageView star3, @NonNull AppCompatImageView star4,
      @NonNull AppCompatImageView star5, @NonNull AppCompatImageView star6,
      @NonNull AppCompatImageView star7, @NonNull AppCompatImageView star8,
      @NonNull AppCompatImageView star9, @NonNull TextView textView3, @NonNull TextView textView5,
      @NonNull TextView tvMonthlyPrice, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull ViewPager2 viewPager, @NonNull TextView w,
      @NonNull TextView weekPrice, @NonNull TextView y, @NonNull TextView yOff,
      @NonNull TextView yPerWeek, @NonNull TextView yearprice) {
    this.rootView = rootView;
    this.basic = basic;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.chkMonthly = chkMonthly;
    this.chkWeekly = chkWeekly;
    this.chkYearly = chkYearly;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.contenuText = contenuText;
    this.continuePremium = continuePremium;
    // Parameter freetext feeds field freeText. This is one of several places where the stored name
    // differs from the argument name.
    this.freeText = freetext;
    this.guide = guide;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.la1 = la1;
    this.la2 = la2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.lb1 = lb1;
    this.lb2 = lb2;
    this.lc1 = lc1;
    this.lc2 = lc2;
    this.mOff = mOff;
    this.monthlyPrice = monthlyPrice;
    this.monthPrice = monthprice;
    this.plag = plag;
    // The misspelled parameter name follows the resource id premium_cross_icoon, and the field
    // keeps the corrected spelling.
    this.premiumCrossIcon = premiumCrossIcoon;
    this.premiumPackegeOne = premiumPackegeOne;
    this.premiumPackegeThree = premiumPackegeThree;
    this.premiumPackegeTwo = premiumPackegeTwo;
    this.sliderLayout = sliderLayout;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.star6 = star6;
    this.star7 = star7;
    this.star8 = star8;
    this.star9 = star9;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.viewPager = viewPager;
    // Parameter w, named after its id, is stored under the longer field name labelW. labelY below
    // follows the same pattern for y.
    this.labelW = w;
    this.weekPrice = weekPrice;
    this.labelY = y;
    this.yOff = yOff;
    this.yPerWeek = yPerWeek;
    this.yearPrice = yearprice;
  }

  /**
   * Returns the same object held in rootView, so layout changes made through it show in every
   * field's view tree.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater cannot build layout params from a parent, so the root's own layout size
   * attributes are not applied until the caller adds it somewhere.
   */
  @NonNull
  public static NewPremiumScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException. When it is false, parent only supplies layout params for the inflated
   * root.
   */
  @NonNull
  public static NewPremiumScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. LayoutInflater returns the parent instead of
    // the new view when attaching, and bind needs the inflated root itself.
    View root = inflater.inflate(com.solmerel.logo.maker.generator.graphic.designer.R.layout.activity_new_premium_screen, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws for a missing child, the inflated
      // root stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under an id but of another class fails at its cast with ClassCastException rather
   * than through the missing-id path. Only a null lookup result reaches the error message below.
   */
  @NonNull
  public static NewPremiumScreenBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // The labeled block lets any lookup jump past the constructor call to the error code at its
    // end. Normal completion leaves the method through the return inside the block, so the code
    // after the block runs only on a break.
    missingId: {
      // The lookups run in this order, and only the first null is reported. If both basic and
      // card1 are absent, the message names basic alone, and the caller learns of card1 only after
      // basic is restored.
      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.basic;
      // ViewBindings.findChildViewById searches the views beneath rootView, and a null result
      // means no view with this id exists there.
      TextView basic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (basic == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.card1;
      CardView card1 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.card2;
      CardView card2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.card3;
      CardView card3 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.chk_monthly;
      AppCompatImageView chkMonthly = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (chkMonthly == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.chk_weekly;
      AppCompatImageView chkWeekly = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (chkWeekly == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.chk_yearly;
      AppCompatImageView chkYearly = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (chkYearly == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.contenu_text;
      TextView contenuText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contenuText == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.continue_premium;
      // A LottieAnimationView, not a plain image, so the layout element with this id must be that
      // class or a subclass for the cast to pass.
      LottieAnimationView continuePremium = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (continuePremium == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.freetext;
      TextView freetext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freetext == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.guide;
      // Guideline is a ConstraintLayout helper view. It is looked up and required like the rest,
      // so deleting it from the layout makes bind fail.
      Guideline guide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.img1;
      AppCompatImageView img1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.img2;
      AppCompatImageView img2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.img3;
      AppCompatImageView img3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.la1;
      LinearLayout la1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (la1 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.la2;
      LinearLayout la2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (la2 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.layout1;
      LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.layout2;
      // Same-named neighbours have different types here: layout1 is cast to LinearLayout and
      // layout2 to ConstraintLayout. Changing either element's class in the layout needs the
      // matching cast and field type changed too.
      ConstraintLayout layout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.lb1;
      LinearLayout lb1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lb1 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.lb2;
      LinearLayout lb2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lb2 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.lc1;
      LinearLayout lc1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lc1 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.lc2;
      LinearLayout lc2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lc2 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.mOff;
      TextView mOff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mOff == null) {
        break missingId;
      }

      // monthlyPrice and monthprice are two separate ids, both required. Dropping either from the
      // layout stops bind even if the other is present.
      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.monthlyPrice;
      TextView monthlyPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthlyPrice == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.monthprice;
      TextView monthprice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthprice == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.plag;
      TextView plag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plag == null) {
        break missingId;
      }

      // The id name here must match the layout resource exactly, misspelling included.
      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.premium_cross_icoon;
      AppCompatImageView premiumCrossIcoon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (premiumCrossIcoon == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.premium_packege_one;
      RelativeLayout premiumPackegeOne = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (premiumPackegeOne == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.premium_packege_three;
      RelativeLayout premiumPackegeThree = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (premiumPackegeThree == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.premium_packege_two;
      RelativeLayout premiumPackegeTwo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (premiumPackegeTwo == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.sliderLayout;
      LinearLayout sliderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.star1;
      AppCompatImageView star1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.star2;
      AppCompatImageView star2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.star3;
      AppCompatImageView star3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.star4;
      AppCompatImageView star4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.star5;
      AppCompatImageView star5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.star6;
      AppCompatImageView star6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (star6 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.star7;
      AppCompatImageView star7 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (star7 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.star8;
      AppCompatImageView star8 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (star8 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.star9;
      AppCompatImageView star9 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (star9 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.tvMonthlyPrice;
      TextView tvMonthlyPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.txt1;
      TextView txt1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.txt2;
      TextView txt2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.txt3;
      TextView txt3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.viewPager;
      // A ViewPager2 lookup like the others. The binding only holds the reference, and any adapter
      // must be set by the caller afterward.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The id w is resolved to the local w and later stored in labelW through the constructor.
      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.w;
      TextView w = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.weekPrice;
      TextView weekPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weekPrice == null) {
        break missingId;
      }

      // As with w, the local y becomes field labelY.
      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.y;
      TextView y = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.yOff;
      TextView yOff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yOff == null) {
        break missingId;
      }

      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.yPerWeek;
      TextView yPerWeek = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yPerWeek == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every id above resolved to a
      // non-null view.
      id = com.solmerel.logo.maker.generator.graphic.designer.R.id.yearprice;
      TextView yearprice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearprice == null) {
        break missingId;
      }

      // rootView is cast here, after all children are found, so a wrongly typed root is detected
      // only once every child lookup has passed. Arguments follow the constructor's parameter
      // order.
      return new NewPremiumScreenBinding((ConstraintLayout) rootView, basic, card1, card2, card3,
          chkMonthly, chkWeekly, chkYearly, constraintLayout, constraintLayout1, constraintLayout2,
          constraintLayout3, contenuText, continuePremium, freetext, guide, img1, img2, img3, la1,
          la2, layout1, layout2, lb1, lb2, lc1, lc2, mOff, monthlyPrice, monthprice, plag,
          premiumCrossIcoon, premiumPackegeOne, premiumPackegeThree, premiumPackegeTwo,
          sliderLayout, star1, star2, star3, star4, star5, star6, star7, star8, star9, textView3,
          textView5, tvMonthlyPrice, txt1, txt2, txt3, viewPager, w, weekPrice, y, yOff, yPerWeek,
          yearprice);
    }
    // id still holds the resource id of the lookup that broke out of the block. getResourceName
    // turns it into the package-qualified resource name, such as a name of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type callers see for a missing view. The message carries only
    // the resource name of that one first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
