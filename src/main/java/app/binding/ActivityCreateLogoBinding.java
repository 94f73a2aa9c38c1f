/*
 * Gives typed access to a fixed set of views in the R.layout.activity_create_logo screen. inflate
 * builds that layout and hands its root view to bind. bind looks up each required id beneath that
 * root in a fixed order. Only when every lookup succeeds does it pass the views, by position, to
 * the constructor, which stores them in final fields. The first id that cannot be found stops the
 * search and is reported by resource name in a NullPointerException, so bind never returns a
 * half-filled binding. Apart from these references the class keeps no state, and getRoot returns
 * the root the lookups started from.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.SmartSticker.ExtraViews.EditorView;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.sticker.StickerViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Every public field is final and set once by the constructor, and nothing here reassigns or
 * clears it. A binding therefore stays tied to the one view tree it was built from; a newly
 * inflated layout needs its own bind call.
 */
public final class ActivityCreateLogoBinding {
    /**
     * Holds the root view handed to bind, cast to RelativeLayout. Unlike every other field it is
     * not searched for by id, and it is what getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Found under R.id._editing_layout. This is a different view from editingLayout
     * (R.id.editingLayout), editingContentLayout (R.id.llEditinglayout) and mainEditingLayout
     * (R.id.llMainEditinglayout), each of which is looked up under its own id.
     */
    @NonNull
    public final RelativeLayout editingRootLayout;

    /**
     * Looked up under R.id.ad_banner_layout_id and typed as LinearLayout, while the two ad
     * containers declared after it are RelativeLayouts.
     */
    @NonNull
    public final LinearLayout adBannerLayout;

    /**
     * Looked up under R.id.ad_container_layout_id2. The trailing 2 is part of the id, so the
     * layout file must use exactly that name or bind throws.
     */
    @NonNull
    public final RelativeLayout adContainerLayout;

    /**
     * Looked up under R.id.adLayout, a RelativeLayout that is a separate view from both
     * adBannerLayout and adContainerLayout.
     */
    @NonNull
    public final RelativeLayout adLayout;

    /**
     * Bound to R.id.adcancel, an id written all in lower case unlike the camel-case field name, so
     * search the layout by the id.
     */
    @NonNull
    public final AppCompatImageView adCancelIcon;

    /**
     * Bound to R.id.animcancel. It has the same image-view type as adCancelIcon but a separate id
     * and a separate view.
     */
    @NonNull
    public final AppCompatImageView animCancelIcon;

    /**
     * Bound to R.id.backBtn as an AppCompatImageView rather than a Button, so only ImageView and
     * View methods are available on it without a cast.
     */
    @NonNull
    public final AppCompatImageView backButton;

    /**
     * The first of four direction controls, looked up from R.id.btnControlBottom, btnControlLeft,
     * btnControlRight and btnControlTop; all four are typed as image views.
     */
    @NonNull
    public final AppCompatImageView controlBottomButton;

    /**
     * From R.id.btnControlLeft. It shares its type with many neighbouring fields, so a swapped
     * constructor argument here would still compile and bind the wrong view.
     */
    @NonNull
    public final AppCompatImageView controlLeftButton;

    /**
     * From R.id.btnControlRight. Although the id carries the btn prefix, the view is bound as an
     * AppCompatImageView, like its three sibling controls.
     */
    @NonNull
    public final AppCompatImageView controlRightButton;

    /**
     * From R.id.btnControlTop, the last of the direction controls in bind's lookup order.
     */
    @NonNull
    public final AppCompatImageView controlTopButton;

    /**
     * From R.id.btnCreateLogo. Unlike the other btn-prefixed ids in this class, it is bound as a
     * plain android.widget.Button.
     */
    @NonNull
    public final Button createLogoButton;

    /**
     * From R.id.btnEditText, bound as an AppCompatImageView in the same way as the direction
     * controls.
     */
    @NonNull
    public final AppCompatImageView editTextButton;

    /**
     * From R.id.editingLayout. It is not the same view as editingRootLayout, which comes from
     * R.id._editing_layout.
     */
    @NonNull
    public final RelativeLayout editingLayout;

    /**
     * From R.id.editorView. It is typed as the app's EditorView, so that class's own methods can
     * be called on it without a cast.
     */
    @NonNull
    public final EditorView editorView;

    /**
     * From R.id.editorViewCopy, a second EditorView with its own id. The two editor fields are not
     * aliases of each other.
     */
    @NonNull
    public final EditorView editorViewCopy;

    /**
     * From R.id.gridlines_toggle, an image view that is separate from the gridlinesView container.
     */
    @NonNull
    public final AppCompatImageView gridlinesToggle;

    /**
     * From R.id.gridlines_view, a RelativeLayout. Its visibility is not touched here; whatever
     * state the layout declares is what the caller starts with.
     */
    @NonNull
    public final RelativeLayout gridlinesView;

    /**
     * From R.id.hBackgroundUtillsRecyclerView. The field name drops the id's h prefix and double
     * l, so search the layout by the id. Like every RecyclerView here, it shows nothing until an
     * adapter and a layout manager are set, and this class sets neither.
     */
    @NonNull
    public final RecyclerView backgroundUtilsRecyclerView;

    /**
     * From R.id.hLogoColorRecyclerView, one of the RecyclerView fields whose id has the h prefix.
     */
    @NonNull
    public final RecyclerView logoColorRecyclerView;

    /**
     * From R.id.hLogoUtillsRecyclerView. The double l in the id must be kept when editing the
     * layout.
     */
    @NonNull
    public final RecyclerView logoUtilsRecyclerView;

    /**
     * From R.id.hShapeColorRecyclerView. It is distinct from shapeRecyclerView and
     * shapeUtilsRecyclerView, which each have their own id.
     */
    @NonNull
    public final RecyclerView shapeColorRecyclerView;

    /**
     * From R.id.hShapeRecyclerView, the only shape list whose id names neither color nor utills.
     */
    @NonNull
    public final RecyclerView shapeRecyclerView;

    /**
     * From R.id.hShapeUtillsRecyclerView, spelled with the same double l as the other utills ids.
     */
    @NonNull
    public final RecyclerView shapeUtilsRecyclerView;

    /**
     * From R.id.hTextBackgroundBackgroundImagesRecyclerView. The id repeats the word Background
     * while the field name does not, so match by the id.
     */
    @NonNull
    public final RecyclerView textBackgroundImagesRecyclerView;

    /**
     * From R.id.hTextBackgroundColorRecyclerView.
     */
    @NonNull
    public final RecyclerView textBackgroundColorRecyclerView;

    /**
     * From R.id.hTextBackgroundGradientColorRecyclerView. It has the same RecyclerView type as
     * textShapeGradientColorRecyclerView, so only argument position tells the two apart in the
     * constructor call.
     */
    @NonNull
    public final RecyclerView textBackgroundGradientColorRecyclerView;

    /**
     * From R.id.hTextShapeGradientColorRecyclerView.
     */
    @NonNull
    public final RecyclerView textShapeGradientColorRecyclerView;

    /**
     * From R.id.hTextUtillsColorRecyclerView, the first of three ids that begin hTextUtills.
     */
    @NonNull
    public final RecyclerView textUtilsColorRecyclerView;

    /**
     * From R.id.hTextUtillsFontRecyclerView. The noFontsText field is a separate TextView, and
     * this binding does not switch between the two.
     */
    @NonNull
    public final RecyclerView textUtilsFontRecyclerView;

    /**
     * From R.id.hTextUtillsRecyclerView, the last RecyclerView in bind's lookup order.
     */
    @NonNull
    public final RecyclerView textUtilsRecyclerView;

    /**
     * From R.id.iconAdmore. The admore prefix appears as given in the ids R.id.iconAdmore,
     * R.id.llAdmore and R.id.tvAdmore.
     */
    @NonNull
    public final AppCompatImageView admoreIcon;

    /**
     * From R.id.iconBack. This is a separate view from backButton, which comes from R.id.backBtn.
     */
    @NonNull
    public final AppCompatImageView backIcon;

    /**
     * From R.id.iconLayer, bound as an AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView layerIcon;

    /**
     * From R.id.iconMinusValue. It belongs to a set of three minus and three plus icons whose ids
     * differ only by the suffix Logo, Shape or nothing.
     */
    @NonNull
    public final AppCompatImageView minusValueIcon;

    /**
     * From R.id.iconMinusValueLogo. Its counterpart is plusValueLogoIcon from
     * R.id.iconPlusValueLogo.
     */
    @NonNull
    public final AppCompatImageView minusValueLogoIcon;

    /**
     * From R.id.iconMinusValueShape. Its counterpart is plusValueShapeIcon from
     * R.id.iconPlusValueShape.
     */
    @NonNull
    public final AppCompatImageView minusValueShapeIcon;

    /**
     * From R.id.iconPlusValue, the unsuffixed partner of minusValueIcon.
     */
    @NonNull
    public final AppCompatImageView plusValueIcon;

    /**
     * From R.id.iconPlusValueLogo.
     */
    @NonNull
    public final AppCompatImageView plusValueLogoIcon;

    /**
     * From R.id.iconPlusValueShape.
     */
    @NonNull
    public final AppCompatImageView plusValueShapeIcon;

    /**
     * From R.id.imageCopySticker, bound as an AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView copyStickerImage;

    /**
     * From R.id.imageRecetWork. The id is spelled Recet, and the layout must match that spelling
     * exactly or bind fails on this lookup.
     */
    @NonNull
    public final AppCompatImageView recentWorkImage;

    /**
     * From R.id.imageSaveChangesLogo, an image view that is separate from saveLogoLayout.
     */
    @NonNull
    public final AppCompatImageView saveChangesLogoImage;

    /**
     * Looked up under R.id.imageSaveLogo but typed as LinearLayout. Casting it to an image view
     * would fail, because the layout is expected to put this id on a LinearLayout.
     */
    @NonNull
    public final LinearLayout saveLogoLayout;

    /**
     * From R.id.imageShadowColorText, an AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView shadowColorTextImage;

    /**
     * From R.id.imageSpaceV. Its horizontal partner, spaceHImage, uses the lower-case id
     * R.id.imagespaceH.
     */
    @NonNull
    public final AppCompatImageView spaceVImage;

    /**
     * From R.id.imageTextAlignCenter, one of three alignment images. Nothing in this class makes
     * them mutually exclusive.
     */
    @NonNull
    public final AppCompatImageView textAlignCenterImage;

    /**
     * From R.id.imageTextAlignLeft.
     */
    @NonNull
    public final AppCompatImageView textAlignLeftImage;

    /**
     * From R.id.imageTextAlignRight.
     */
    @NonNull
    public final AppCompatImageView textAlignRightImage;

    /**
     * From R.id.imageTextAllCap. Its sibling textFirstCapImage comes from R.id.imageTextFirstCap.
     */
    @NonNull
    public final AppCompatImageView textAllCapImage;

    /**
     * From R.id.imageTextBold, one of the text-style image views looked up in a row in bind.
     */
    @NonNull
    public final AppCompatImageView textBoldImage;

    /**
     * From R.id.imageTextFirstCap.
     */
    @NonNull
    public final AppCompatImageView textFirstCapImage;

    /**
     * From R.id.imageTextItalic.
     */
    @NonNull
    public final AppCompatImageView textItalicImage;

    /**
     * From R.id.imageTextStrikethrough.
     */
    @NonNull
    public final AppCompatImageView textStrikethroughImage;

    /**
     * From R.id.imageTextUnderline, the last of the imageText ids in lookup order.
     */
    @NonNull
    public final AppCompatImageView textUnderlineImage;

    /**
     * From R.id.imagecurvedown, an id in all lower case unlike the other image ids. Its slider is
     * curveDownSeekBar.
     */
    @NonNull
    public final AppCompatImageView curveDownImage;

    /**
     * From R.id.imagecurveup. Its slider is curveUpSeekBar and its label is curveUpText.
     */
    @NonNull
    public final AppCompatImageView curveUpImage;

    /**
     * From R.id.imagespaceH. Only the final H is upper case, which differs from R.id.imageSpaceV
     * for the vertical partner.
     */
    @NonNull
    public final AppCompatImageView spaceHImage;

    /**
     * From R.id.imgCheckAlignLayout. Among the img-prefixed ids this binding has no imgClose
     * counterpart for align, so no close-style field pairs with it.
     */
    @NonNull
    public final AppCompatImageView checkAlignLayoutImage;
    /**
     * From R.id.imgCheckBGColorLayout. The id spells BG in capitals while the field uses Bg; its
     * partner is closeBgColorLayoutImage.
     */
    @NonNull
    public final AppCompatImageView checkBgColorLayoutImage;
    /**
     * From R.id.imgCheckControlsLayout. Its partner is closeControlsLayoutImage; the binding
     * itself does not link the two.
     */
    @NonNull
    public final AppCompatImageView checkControlsLayoutImage;
    /**
     * From R.id.imgCheckCurveLayout, paired by name with closeCurveLayoutImage.
     */
    @NonNull
    public final AppCompatImageView checkCurveLayoutImage;
    /**
     * From R.id.imgCheckFontLayout, paired by name with closeFontLayoutImage.
     */
    @NonNull
    public final AppCompatImageView checkFontLayoutImage;
    /**
     * From R.id.imgCheckGradientLayout, paired by name with closeGradientLayoutImage.
     */
    @NonNull
    public final AppCompatImageView checkGradientLayoutImage;
    /**
     * From R.id.imgCheckImportLayout, paired by name with closeImportLayoutImage.
     */
    @NonNull
    public final AppCompatImageView checkImportLayoutImage;
    /**
     * From R.id.imgCheckLogoHorizontalLayout. It is the first of five logo check images covering
     * horizontal, opacity, rotation, size and vertical.
     */
    @NonNull
    public final AppCompatImageView checkLogoHorizontalLayoutImage;
    /**
     * From R.id.imgCheckLogoOpacityLayout, paired by name with closeLogoOpacityLayoutImage.
     */
    @NonNull
    public final AppCompatImageView checkLogoOpacityLayoutImage;
    /**
     * From R.id.imgCheckLogoRotationLayout, paired by name with closeLogoRotationLayoutImage.
     */
    @NonNull
    public final AppCompatImageView checkLogoRotationLayoutImage;
    /**
     * From R.id.imgCheckLogoSizeLayout, paired by name with closeLogoSizeLayoutImage.
     */
    @NonNull
    public final AppCompatImageView checkLogoSizeLayoutImage;
    /**
     * From R.id.imgCheckLogoVerticalLayout, the last of the logo check images.
     */
    @NonNull
    public final AppCompatImageView checkLogoVerticalLayoutImage;
    /**
     * From R.id.imgCheckRotateShapeLayout. It is kept apart from checkRotateTextLayoutImage, which
     * has its own id.
     */
    @NonNull
    public final AppCompatImageView checkRotateShapeLayoutImage;
    /**
     * From R.id.imgCheckRotateTextLayout, paired by name with closeRotateTextLayoutImage.
     */
    @NonNull
    public final AppCompatImageView checkRotateTextLayoutImage;
    /**
     * From R.id.imgCheckSelectShapeLayout, paired by name with closeSelectShapeLayoutImage.
     */
    @NonNull
    public final AppCompatImageView checkSelectShapeLayoutImage;
    /**
     * From R.id.imgCheckShadowLayout, paired by name with closeShadowLayoutImage.
     */
    @NonNull
    public final AppCompatImageView checkShadowLayoutImage;
    /**
     * From R.id.imgCheckShapeColorLayout. It is a different view from
     * checkShapeColorRecyclerViewImage, even though the two names differ only in the last words.
     */
    @NonNull
    public final AppCompatImageView checkShapeColorLayoutImage;
    /**
     * From R.id.imgCheckShapeColorRecyclerView. It is an image view, not a RecyclerView, despite
     * the suffix of its id.
     */
    @NonNull
    public final AppCompatImageView checkShapeColorRecyclerViewImage;
    /**
     * From R.id.imgCheckShapeGradientLayout. Like the align check, it has no imgClose partner
     * among this binding's ids.
     */
    @NonNull
    public final AppCompatImageView checkShapeGradientLayoutImage;
    /**
     * From R.id.imgCheckShapeSizeLayout. Its dismiss-style partner is crossShapeSizeLayoutImage
     * from R.id.imgCrossShapeSizeLayout, not an imgClose id.
     */
    @NonNull
    public final AppCompatImageView checkShapeSizeLayoutImage;
    /**
     * From R.id.imgCheckSpacingLayout, paired by name with closeSpacingLayoutImage.
     */
    @NonNull
    public final AppCompatImageView checkSpacingLayoutImage;
    /**
     * From R.id.imgCheckTextColorLayout, paired by name with closeTextColorLayoutImage.
     */
    @NonNull
    public final AppCompatImageView checkTextColorLayoutImage;
    /**
     * From R.id.imgCheckTextOpacityLayout, paired by name with closeTextOpacityLayoutImage.
     */
    @NonNull
    public final AppCompatImageView checkTextOpacityLayoutImage;
    /**
     * From R.id.imgCheckTextSizeLayout, the last imgCheck id in bind's lookup order.
     */
    @NonNull
    public final AppCompatImageView checkTextSizeLayoutImage;
    /**
     * From R.id.imgCloseBGColorLayout, the first of the imgClose ids. The capital BG in the id
     * must be kept when editing the layout.
     */
    @NonNull
    public final AppCompatImageView closeBgColorLayoutImage;
    /**
     * From R.id.imgCloseControlsLayout.
     */
    @NonNull
    public final AppCompatImageView closeControlsLayoutImage;
    /**
     * From R.id.imgCloseCurveLayout.
     */
    @NonNull
    public final AppCompatImageView closeCurveLayoutImage;
    /**
     * From R.id.imgCloseFontLayout.
     */
    @NonNull
    public final AppCompatImageView closeFontLayoutImage;
    /**
     * From R.id.imgCloseGradientLayout. It pairs with the text gradient check, not with
     * checkShapeGradientLayoutImage.
     */
    @NonNull
    public final AppCompatImageView closeGradientLayoutImage;
    /**
     * From R.id.imgCloseImportLayout.
     */
    @NonNull
    public final AppCompatImageView closeImportLayoutImage;
    /**
     * From R.id.imgCloseLogoHorizontalLayout, the first of the five logo close images.
     */
    @NonNull
    public final AppCompatImageView closeLogoHorizontalLayoutImage;
    /**
     * From R.id.imgCloseLogoOpacityLayout.
     */
    @NonNull
    public final AppCompatImageView closeLogoOpacityLayoutImage;
    /**
     * From R.id.imgCloseLogoRotationLayout.
     */
    @NonNull
    public final AppCompatImageView closeLogoRotationLayoutImage;
    /**
     * From R.id.imgCloseLogoSizeLayout.
     */
    @NonNull
    public final AppCompatImageView closeLogoSizeLayoutImage;
    /**
     * From R.id.imgCloseLogoVerticalLayout.
     */
    @NonNull
    public final AppCompatImageView closeLogoVerticalLayoutImage;
    /**
     * From R.id.imgCloseRotateShapeLayout.
     */
    @NonNull
    public final AppCompatImageView closeRotateShapeLayoutImage;
    /**
     * From R.id.imgCloseRotateTextLayout.
     */
    @NonNull
    public final AppCompatImageView closeRotateTextLayoutImage;
    /**
     * From R.id.imgCloseSelectShapeLayout.
     */
    @NonNull
    public final AppCompatImageView closeSelectShapeLayoutImage;
    /**
     * From R.id.imgCloseShadowLayout.
     */
    @NonNull
    public final AppCompatImageView closeShadowLayoutImage;
    /**
     * From R.id.imgCloseShapeColorLayout.
     */
    @NonNull
    public final AppCompatImageView closeShapeColorLayoutImage;
    /**
     * From R.id.imgCloseShapeColorRecyclerView. It is an image view like every imgClose field.
     */
    @NonNull
    public final AppCompatImageView closeShapeColorRecyclerViewImage;
    /**
     * From R.id.imgCloseSpacingLayout.
     */
    @NonNull
    public final AppCompatImageView closeSpacingLayoutImage;
    /**
     * From R.id.imgCloseTextColorLayout.
     */
    @NonNull
    public final AppCompatImageView closeTextColorLayoutImage;
    /**
     * From R.id.imgCloseTextOpacityLayout.
     */
    @NonNull
    public final AppCompatImageView closeTextOpacityLayoutImage;
    /**
     * From R.id.imgCloseTextSizeLayout, the last imgClose id in lookup order.
     */
    @NonNull
    public final AppCompatImageView closeTextSizeLayoutImage;
    /**
     * From R.id.imgCrossShapeSizeLayout. Among the close-style fields it alone uses the imgCross
     * prefix, which matters when searching the layout for it.
     */
    @NonNull
    public final AppCompatImageView crossShapeSizeLayoutImage;

    /**
     * From R.id.imgLogoOpacity. It is a different view from the logo opacity check and close
     * images.
     */
    @NonNull
    public final AppCompatImageView logoOpacityImage;

    /**
     * From R.id.imgNotFound. The empty-state views related to it are noRecordFoundLayout and
     * noDataFoundText, which are looked up separately.
     */
    @NonNull
    public final AppCompatImageView notFoundImage;

    /**
     * From R.id.include, typed as LinearLayout. It is found by the same descendant search as the
     * other fields, so the id must resolve to a LinearLayout in the inflated tree.
     */
    @NonNull
    public final LinearLayout includeLayout;

    /**
     * From R.id.llAdBackground, the first of four llAd ids together with llAdShapes, llAdText and
     * llAdmore.
     */
    @NonNull
    public final LinearLayout adBackgroundLayout;

    /**
     * From R.id.llAdShapes, a LinearLayout.
     */
    @NonNull
    public final LinearLayout adShapesLayout;

    /**
     * From R.id.llAdText, a LinearLayout.
     */
    @NonNull
    public final LinearLayout adTextLayout;

    /**
     * From R.id.llAdmore. Its icon and label are admoreIcon and admoreText.
     */
    @NonNull
    public final LinearLayout admoreLayout;

    /**
     * From R.id.llBackgroundCamera, bound as a LinearLayout.
     */
    @NonNull
    public final LinearLayout backgroundCameraLayout;

    /**
     * From R.id.llBackgroundColorlayout, whose lower-case layout suffix is part of the id.
     */
    @NonNull
    public final LinearLayout backgroundColorLayout;

    /**
     * From R.id.llBackgroundGallery, a LinearLayout.
     */
    @NonNull
    public final LinearLayout backgroundGalleryLayout;

    /**
     * From R.id.llBackgroundGradientColorlayout. It is separate from shapeGradientColorLayout,
     * which comes from R.id.llShapeGradientColorlayout.
     */
    @NonNull
    public final LinearLayout backgroundGradientColorLayout;

    /**
     * From R.id.llBackgroundImages but typed as RelativeLayout. The ll prefix of the id does not
     * mean LinearLayout here, and a LinearLayout under this id would fail the cast.
     */
    @NonNull
    public final RelativeLayout backgroundImagesLayout;

    /**
     * From R.id.llBotimLayout, a LinearLayout.
     */
    @NonNull
    public final LinearLayout botimLayout;

    /**
     * From R.id.llColorlayout. It is a different view from logoColorLayout, shapeColorLayout and
     * backgroundColorLayout.
     */
    @NonNull
    public final LinearLayout colorLayout;

    /**
     * From R.id.llCurveTextlayout, which holds the curve-related views, with curveUpSeekBar and
     * curveDownSeekBar looked up separately.
     */
    @NonNull
    public final LinearLayout curveTextLayout;

    /**
     * From R.id.llEditinglayout. The field is named editingContentLayout so that it does not clash
     * with editingLayout from R.id.editingLayout.
     */
    @NonNull
    public final LinearLayout editingContentLayout;

    /**
     * From R.id.llFontlayout, a LinearLayout.
     */
    @NonNull
    public final LinearLayout fontLayout;

    /**
     * From R.id.llImportsLayout. Its check and close images are checkImportLayoutImage and
     * closeImportLayoutImage.
     */
    @NonNull
    public final LinearLayout importsLayout;

    /**
     * From R.id.llLogoColorlayout, the first of six llLogo ids.
     */
    @NonNull
    public final LinearLayout logoColorLayout;

    /**
     * From R.id.llLogoHorizontallayout. Its slider and label are logoHorizontalSeekBar and
     * logoHorizontalText.
     */
    @NonNull
    public final LinearLayout logoHorizontalLayout;

    /**
     * From R.id.llLogoOpacitylayout. It is separate from opacityLayout (R.id.llOpacitylayout).
     */
    @NonNull
    public final LinearLayout logoOpacityLayout;

    /**
     * From R.id.llLogoRotationlayout. It is separate from rotateLayout and shapeRotateLayout.
     */
    @NonNull
    public final LinearLayout logoRotationLayout;

    /**
     * From R.id.llLogoSizelayout. It is separate from sizeLayout and shapeSizeLayout.
     */
    @NonNull
    public final LinearLayout logoSizeLayout;

    /**
     * From R.id.llLogoVerticallayout. Its label comes from R.id.tvLogoVericalLogo, whose spelling
     * differs from this id.
     */
    @NonNull
    public final LinearLayout logoVerticalLayout;

    /**
     * From R.id.llMainEditinglayout, the fourth of the editing-named containers, each looked up
     * under its own id.
     */
    @NonNull
    public final LinearLayout mainEditingLayout;

    /**
     * From R.id.llMainStyleLayout. It is a LinearLayout, while styleLayout from R.id.rlStyleLayout
     * is a RelativeLayout.
     */
    @NonNull
    public final LinearLayout mainStyleLayout;

    /**
     * From R.id.llNoRecordFound but typed as ConstraintLayout, so the ll prefix does not reflect
     * its class; the layout must declare a ConstraintLayout here.
     */
    @NonNull
    public final ConstraintLayout noRecordFoundLayout;

    /**
     * From R.id.llOpacitylayout. Its label is opacityText from R.id.tvOpcaityText.
     */
    @NonNull
    public final LinearLayout opacityLayout;

    /**
     * From R.id.llRotatelayout. Its slider is rotateTextSeekBar, judging by the paired check and
     * close ids for rotate text.
     */
    @NonNull
    public final LinearLayout rotateLayout;

    /**
     * From R.id.llShadowTextlayout. The shadow controls bound separately are shadowOpacitySeekBar,
     * shadowTextBlurSeekBar and shadowColorTextImage.
     */
    @NonNull
    public final LinearLayout shadowTextLayout;

    /**
     * From R.id.llShapeColorlayout, a LinearLayout.
     */
    @NonNull
    public final LinearLayout shapeColorLayout;

    /**
     * From R.id.llShapeGradientColorlayout, a LinearLayout.
     */
    @NonNull
    public final LinearLayout shapeGradientColorLayout;

    /**
     * From R.id.llShapeImages and typed as RelativeLayout, like backgroundImagesLayout. Both ll
     * ids in this class resolve to RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout shapeImagesLayout;

    /**
     * From R.id.llShapeRotatelayout. Its slider and label are rotateShapeSeekBar and
     * rotateShapeText.
     */
    @NonNull
    public final LinearLayout shapeRotateLayout;

    /**
     * From R.id.llShapeSizelayout. Its slider is shapeSizeSeekBar, and its dismiss image is
     * crossShapeSizeLayoutImage.
     */
    @NonNull
    public final LinearLayout shapeSizeLayout;

    /**
     * From R.id.llSizelayout. Its slider is textSizeSeekBar, matching the text size check and
     * close images.
     */
    @NonNull
    public final LinearLayout sizeLayout;

    /**
     * From R.id.llSpacingTextlayout. It holds the horizontal and vertical spacing sliders and
     * labels bound as separate fields.
     */
    @NonNull
    public final LinearLayout spacingTextLayout;

    /**
     * From R.id.nativeAd, typed as FrameLayout. This class only exposes the container and places
     * nothing in it.
     */
    @NonNull
    public final FrameLayout nativeAdLayout;

    /**
     * From R.id.noFonts, a TextView. This class sets no text or visibility on it.
     */
    @NonNull
    public final TextView noFontsText;

    /**
     * From R.id.premium_screen_icon, a LottieAnimationView. Whether it plays depends on the layout
     * attributes or on later calls, not on this class.
     */
    @NonNull
    public final LottieAnimationView premiumScreenIcon;

    /**
     * From R.id.progress, a ProgressBar whose initial visibility comes from the layout.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * From R.id.redo. It is an AppCompatImageView and the counterpart of undoIcon from R.id.undo.
     */
    @NonNull
    public final AppCompatImageView redoIcon;

    /**
     * From R.id.relativeLayout2. The field name describes its type rather than copying the
     * numbered id, so search the layout for relativeLayout2.
     */
    @NonNull
    public final RelativeLayout contentRelativeLayout;

    /**
     * From R.id.rlStyleLayout, a RelativeLayout. It is distinct from mainStyleLayout.
     */
    @NonNull
    public final RelativeLayout styleLayout;

    /**
     * From R.id.rlToolbar but typed as AppBarLayout. The rl prefix of the id does not mean
     * RelativeLayout here. Its title view is toolbarText from R.id.tvToolbar.
     */
    @NonNull
    public final AppBarLayout toolbarLayout;

    /**
     * From R.id.seekbarCurveDown. Its progress range and starting value come from the layout or
     * later code; this class sets neither.
     */
    @NonNull
    public final AppCompatSeekBar curveDownSeekBar;

    /**
     * From R.id.seekbarCurveUp. Its label is curveUpText, and this binding does not keep the two
     * in step.
     */
    @NonNull
    public final AppCompatSeekBar curveUpSeekBar;

    /**
     * From R.id.seekbarLogoHorizontal. Its value label is logoHorizontalText from
     * R.id.tvLogoHorizontalLogo.
     */
    @NonNull
    public final AppCompatSeekBar logoHorizontalSeekBar;

    /**
     * From R.id.seekbarLogoOpacity. Its value label is logoOpacityText from
     * R.id.tvLogoOpcaityText.
     */
    @NonNull
    public final AppCompatSeekBar logoOpacitySeekBar;

    /**
     * From R.id.seekbarLogoRotation. Its value label is logoRotationText.
     */
    @NonNull
    public final AppCompatSeekBar logoRotationSeekBar;

    /**
     * From R.id.seekbarLogoSize. No separate label field for logo size is bound here.
     */
    @NonNull
    public final AppCompatSeekBar logoSizeSeekBar;

    /**
     * From R.id.seekbarLogoVertical. Its value label is logoVerticalText from
     * R.id.tvLogoVericalLogo.
     */
    @NonNull
    public final AppCompatSeekBar logoVerticalSeekBar;

    /**
     * From R.id.seekbarRotateShape. Its value label is rotateShapeText.
     */
    @NonNull
    public final AppCompatSeekBar rotateShapeSeekBar;

    /**
     * From R.id.seekbarRotateText. Its value label is rotateText from R.id.tvRotateText.
     */
    @NonNull
    public final AppCompatSeekBar rotateTextSeekBar;

    /**
     * From R.id.seekbarShadowOpacity. Its value label is shadowTextOpacityText from
     * R.id.tvShadowTextOpacity.
     */
    @NonNull
    public final AppCompatSeekBar shadowOpacitySeekBar;

    /**
     * From R.id.seekbarShadowTextBlur. Its value label is shadowBlurText from
     * R.id.tvShadowBlurText.
     */
    @NonNull
    public final AppCompatSeekBar shadowTextBlurSeekBar;

    /**
     * From R.id.seekbarShapeSize. It sits alongside the minus and plus shape icons, which are
     * bound as separate image views.
     */
    @NonNull
    public final AppCompatSeekBar shapeSizeSeekBar;

    /**
     * From R.id.seekbarSpaceHText. Its value label is spaceHText and its icon is spaceHImage.
     */
    @NonNull
    public final AppCompatSeekBar spaceHTextSeekBar;

    /**
     * From R.id.seekbarSpaceVText. Its value label is spaceVText and its icon is spaceVImage.
     */
    @NonNull
    public final AppCompatSeekBar spaceVTextSeekBar;

    /**
     * From R.id.seekbarTextOpacity. Its value label is opacityText from R.id.tvOpcaityText.
     */
    @NonNull
    public final AppCompatSeekBar textOpacitySeekBar;

    /**
     * From R.id.seekbarTextSize, the last seek bar in bind's lookup order.
     */
    @NonNull
    public final AppCompatSeekBar textSizeSeekBar;

    /**
     * From R.id.stickerLayout, a RelativeLayout, under the same name as its id.
     */
    @NonNull
    public final RelativeLayout stickerLayout;

    /**
     * From R.id.tab_layout, a material TabLayout. It is not linked to viewPager here; any tab and
     * page syncing must be set up by whoever holds the binding.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * From R.id.tvAdmore, the label in the admore group with admoreIcon and admoreLayout.
     */
    @NonNull
    public final TextView admoreText;

    /**
     * From R.id.tvCurveDownText, the label for curveDownSeekBar.
     */
    @NonNull
    public final TextView curveDownText;

    /**
     * From R.id.tvCurveUpText, the label for curveUpSeekBar.
     */
    @NonNull
    public final TextView curveUpText;

    /**
     * From R.id.tvLogoHorizontalLogo. The id ends in Logo rather than Text, which matters when
     * searching the layout.
     */
    @NonNull
    public final TextView logoHorizontalText;

    /**
     * From R.id.tvLogoOpcaityText, an id spelled Opcaity that the layout must match exactly.
     */
    @NonNull
    public final TextView logoOpacityText;

    /**
     * From R.id.tvLogoRotationText, the label for logoRotationSeekBar.
     */
    @NonNull
    public final TextView logoRotationText;

    /**
     * From R.id.tvLogoVericalLogo, an id spelled Verical and ending in Logo.
     */
    @NonNull
    public final TextView logoVerticalText;

    /**
     * From R.id.tvNoDataFound. The related empty-state views are notFoundImage and
     * noRecordFoundLayout, bound separately.
     */
    @NonNull
    public final TextView noDataFoundText;

    /**
     * From R.id.tvOpcaityText, which uses the same Opcaity spelling as the logo opacity label.
     */
    @NonNull
    public final TextView opacityText;

    /**
     * From R.id.tvRotateShape, the label for rotateShapeSeekBar.
     */
    @NonNull
    public final TextView rotateShapeText;

    /**
     * From R.id.tvRotateText. The field drops the Text suffix of its id.
     */
    @NonNull
    public final TextView rotateText;

    /**
     * From R.id.tvSelectAllShhapes, an id with a doubled h that must be kept as written.
     */
    @NonNull
    public final TextView selectAllShapesText;

    /**
     * From R.id.tvShadowBlurText, the label for shadowTextBlurSeekBar.
     */
    @NonNull
    public final TextView shadowBlurText;

    /**
     * From R.id.tvShadowTextOpacity, the label for shadowOpacitySeekBar.
     */
    @NonNull
    public final TextView shadowTextOpacityText;

    /**
     * From R.id.tvSpaceHText, the label for spaceHTextSeekBar.
     */
    @NonNull
    public final TextView spaceHText;

    /**
     * From R.id.tvSpaceVText, the label for spaceVTextSeekBar.
     */
    @NonNull
    public final TextView spaceVText;

    /**
     * From R.id.tvTitleImages. It is a different view from titleText and titleStyleText, which
     * come from the txt-prefixed ids.
     */
    @NonNull
    public final TextView titleImagesText;

    /**
     * From R.id.tvToolbar, the title view inside the toolbar area bound as toolbarLayout.
     */
    @NonNull
    public final TextView toolbarText;

    /**
     * From R.id.tvseeallImages, an id written mostly in lower case. It is looked up after
     * tvToolbar.
     */
    @NonNull
    public final TextView seeAllImagesText;

    /**
     * From R.id.txtTitle. It is a separate view from titleStyleText, which comes from
     * R.id.txtTitleStyle.
     */
    @NonNull
    public final TextView titleText;

    /**
     * From R.id.txtTitleStyle, a TextView.
     */
    @NonNull
    public final TextView titleStyleText;

    /**
     * From R.id.undo, an AppCompatImageView that is the counterpart of redoIcon.
     */
    @NonNull
    public final AppCompatImageView undoIcon;

    /**
     * From R.id.view_pager, typed as the app's StickerViewPager. A plain ViewPager under this id
     * would fail the cast in bind.
     */
    @NonNull
    public final StickerViewPager viewPager;

    /**
     * From R.id.water_animView, a second LottieAnimationView besides premiumScreenIcon.
     */
    @NonNull
    public final LottieAnimationView waterAnimView;

    /**
     * From R.id.waterlay, a RelativeLayout and the last field bound, so a missing waterlay is
     * reported only after every other lookup has passed.
     */
    @NonNull
    public final RelativeLayout waterLayout;

    public ActivityCreateLogoBinding(@NonNull RelativeLayout rootView,
                                     @NonNull RelativeLayout editingRootLayout,
                                     @NonNull LinearLayout adBannerLayout,
                                     @NonNull RelativeLayout adContainerLayout,
                                     @NonNull RelativeLayout adLayout,
                                     @NonNull AppCompatImageView adCancelIcon,
                                     @NonNull AppCompatImageView animCancelIcon,
                                     @NonNull AppCompatImageView backButton,
                                     @NonNull AppCompatImageView controlBottomButton,
                                     @NonNull AppCompatImageView controlLeftButton,
                                     @NonNull AppCompatImageView controlRightButton,
                                     @NonNull AppCompatImageView controlTopButton,
                                     @NonNull Button createLogoButton,
                                     @NonNull AppCompatImageView editTextButton,
                                     @NonNull RelativeLayout editingLayout,
                                     @NonNull EditorView editorView,
                                     @NonNull EditorView editorViewCopy,
                                     @NonNull AppCompatImageView gridlinesToggle,
                                     @NonNull RelativeLayout gridlinesView,
                                     @NonNull RecyclerView backgroundUtilsRecyclerView,
                                     @NonNull RecyclerView logoColorRecyclerView,
                                     @NonNull RecyclerView logoUtilsRecyclerView,
                                     @NonNull RecyclerView shapeColorRecyclerView,
                                     @NonNull RecyclerView shapeRecyclerView,
                                     @NonNull RecyclerView shapeUtilsRecyclerView,
                                     @NonNull RecyclerView textBackgroundImagesRecyclerView,
                                     @NonNull RecyclerView textBackgroundColorRecyclerView,
                                     @NonNull RecyclerView textBackgroundGradientColorRecyclerView,
                                     @NonNull RecyclerView textShapeGradientColorRecyclerView,
                                     @NonNull RecyclerView textUtilsColorRecyclerView,
                                     @NonNull RecyclerView textUtilsFontRecyclerView,
                                     @NonNull RecyclerView textUtilsRecyclerView,
                                     @NonNull AppCompatImageView admoreIcon,
                                     @NonNull AppCompatImageView backIcon,
                                     @NonNull AppCompatImageView layerIcon,
                                     @NonNull AppCompatImageView minusValueIcon,
                                     @NonNull AppCompatImageView minusValueLogoIcon,
                                     @NonNull AppCompatImageView minusValueShapeIcon,
                                     @NonNull AppCompatImageView plusValueIcon,
                                     @NonNull AppCompatImageView plusValueLogoIcon,
                                     @NonNull AppCompatImageView plusValueShapeIcon,
                                     @NonNull AppCompatImageView copyStickerImage,
                                     @NonNull AppCompatImageView recentWorkImage,
                                     @NonNull AppCompatImageView saveChangesLogoImage,
                                     @NonNull LinearLayout saveLogoLayout,
                                     @NonNull AppCompatImageView shadowColorTextImage,
                                     @NonNull AppCompatImageView spaceVImage,
                                     @NonNull AppCompatImageView textAlignCenterImage,
                                     @NonNull AppCompatImageView textAlignLeftImage,
                                     @NonNull AppCompatImageView textAlignRightImage,
                                     @NonNull AppCompatImageView textAllCapImage,
                                     @NonNull AppCompatImageView textBoldImage,
                                     @NonNull AppCompatImageView textFirstCapImage,
                                     @NonNull AppCompatImageView textItalicImage,
                                     @NonNull AppCompatImageView textStrikethroughImage,
                                     @NonNull AppCompatImageView textUnderlineImage,
                                     @NonNull AppCompatImageView curveDownImage,
                                     @NonNull AppCompatImageView curveUpImage,
                                     @NonNull AppCompatImageView spaceHImage,
                                     @NonNull AppCompatImageView checkAlignLayoutImage,
                                     @NonNull AppCompatImageView checkBgColorLayoutImage,
                                     @NonNull AppCompatImageView checkControlsLayoutImage,
                                     @NonNull AppCompatImageView checkCurveLayoutImage,
                                     @NonNull AppCompatImageView checkFontLayoutImage,
                                     @NonNull AppCompatImageView checkGradientLayoutImage,
                                     @NonNull AppCompatImageView checkImportLayoutImage,
                                     @NonNull AppCompatImageView checkLogoHorizontalLayoutImage,
                                     @NonNull AppCompatImageView checkLogoOpacityLayoutImage,
                                     @NonNull AppCompatImageView checkLogoRotationLayoutImage,
                                     @NonNull AppCompatImageView checkLogoSizeLayoutImage,
                                     @NonNull AppCompatImageView checkLogoVerticalLayoutImage,
                                     @NonNull AppCompatImageView checkRotateShapeLayoutImage,
                                     @NonNull AppCompatImageView checkRotateTextLayoutImage,
                                     @NonNull AppCompatImageView checkSelectShapeLayoutImage,
                                     @NonNull AppCompatImageView checkShadowLayoutImage,
                                     @NonNull AppCompatImageView checkShapeColorLayoutImage,
                                     @NonNull AppCompatImageView checkShapeColorRecyclerViewImage,
                                     @NonNull AppCompatImageView checkShapeGradientLayoutImage,
                                     @NonNull AppCompatImageView checkShapeSizeLayoutImage,
                                     @NonNull AppCompatImageView checkSpacingLayoutImage,
                                     @NonNull AppCompatImageView checkTextColorLayoutImage,
                                     @NonNull AppCompatImageView checkTextOpacityLayoutImage,
                                     @NonNull AppCompatImageView checkTextSizeLayoutImage,
                                     @NonNull AppCompatImageView closeBgColorLayoutImage,
                                     @NonNull AppCompatImageView closeControlsLayoutImage,
                                     @NonNull AppCompatImageView closeCurveLayoutImage,
                                     @NonNull AppCompatImageView closeFontLayoutImage,
                                     @NonNull AppCompatImageView closeGradientLayoutImage,
                                     @NonNull AppCompatImageView closeImportLayoutImage,
                                     @NonNull AppCompatImageView closeLogoHorizontalLayoutImage,
                                     @NonNull AppCompatImageView closeLogoOpacityLayoutImage,
                                     @NonNull AppCompatImageView closeLogoRotationLayoutImage,
                                     @NonNull AppCompatImageView closeLogoSizeLayoutImage,
                                     @NonNull AppCompatImageView closeLogoVerticalLayoutImage,
                                     @NonNull AppCompatImageView closeRotateShapeLayoutImage,
                                     @NonNull AppCompatImageView closeRotateTextLayoutImage,
                                     @NonNull AppCompatImageView closeSelectShapeLayoutImage,
                                     @NonNull AppCompatImageView closeShadowLayoutImage,
                                     @NonNull AppCompatImageView closeShapeColorLayoutImage,
                                     @NonNull AppCompatImageView closeShapeColorRecyclerViewImage,
                                     @NonNull AppCompatImageView closeSpacingLayoutImage,
                                     @NonNull AppCompatImageView closeTextColorLayoutImage,
                                     @NonNull AppCompatImageView closeTextOpacityLayoutImage,
                                     @NonNull AppCompatImageView closeTextSizeLayoutImage,
                                     @NonNull AppCompatImageView crossShapeSizeLayoutImage,
                                     @NonNull AppCompatImageView logoOpacityImage,
                                     @NonNull AppCompatImageView notFoundImage,
                                     @NonNull LinearLayout includeLayout,
                                     @NonNull LinearLayout adBackgroundLayout,
                                     @NonNull LinearLayout adShapesLayout,
                                     @NonNull LinearLayout adTextLayout,
                                     @NonNull LinearLayout admoreLayout,
                                     @NonNull LinearLayout backgroundCameraLayout,
                                     @NonNull LinearLayout backgroundColorLayout,
                                     @NonNull LinearLayout backgroundGalleryLayout,
                                     @NonNull LinearLayout backgroundGradientColorLayout,
                                     @NonNull RelativeLayout backgroundImagesLayout,
                                     @NonNull LinearLayout botimLayout,
                                     @NonNull LinearLayout colorLayout,
                                     @NonNull LinearLayout curveTextLayout,
                                     @NonNull LinearLayout editingContentLayout,
                                     @NonNull LinearLayout fontLayout,
                                     @NonNull LinearLayout importsLayout,
                                     @NonNull LinearLayout logoColorLayout,
                                     @NonNull LinearLayout logoHorizontalLayout,
                                     @NonNull LinearLayout logoOpacityLayout,
                                     @NonNull LinearLayout logoRotationLayout,
                                     @NonNull LinearLayout logoSizeLayout,
                                     @NonNull LinearLayout logoVerticalLayout,
                                     @NonNull LinearLayout mainEditingLayout,
                                     @NonNull LinearLayout mainStyleLayout,
                                     @NonNull ConstraintLayout noRecordFoundLayout,
                                     @NonNull LinearLayout opacityLayout,
                                     @NonNull LinearLayout rotateLayout,
                                     @NonNull LinearLayout shadowTextLayout,
                                     @NonNull LinearLayout shapeColorLayout,
                                     @NonNull LinearLayout shapeGradientColorLayout,
                                     @NonNull RelativeLayout shapeImagesLayout,
                                     @NonNull LinearLayout shapeRotateLayout,
                                     @NonNull LinearLayout shapeSizeLayout,
                                     @NonNull LinearLayout sizeLayout,
                                     @NonNull LinearLayout spacingTextLayout,
                                     @NonNull FrameLayout nativeAdLayout,
                                     @NonNull TextView noFontsText,
                                     @NonNull LottieAnimationView premiumScreenIcon,
                                     @NonNull ProgressBar progressBar,
                                     @NonNull AppCompatImageView redoIcon,
                                     @NonNull RelativeLayout contentRelativeLayout,
                                     @NonNull RelativeLayout styleLayout,
                                     @NonNull AppBarLayout toolbarLayout,
                                     @NonNull AppCompatSeekBar curveDownSeekBar,
                                     @NonNull AppCompatSeekBar curveUpSeekBar,
                                     @NonNull AppCompatSeekBar logoHorizontalSeekBar,
                                     @NonNull AppCompatSeekBar logoOpacitySeekBar,
                                     @NonNull AppCompatSeekBar logoRotationSeekBar,
                                     @NonNull AppCompatSeekBar logoSizeSeekBar,
                                     @NonNull AppCompatSeekBar logoVerticalSeekBar,
                                     @NonNull AppCompatSeekBar rotateShapeSeekBar,
                                     @NonNull AppCompatSeekBar rotateTextSeekBar,
                                     @NonNull AppCompatSeekBar shadowOpacitySeekBar,
                                     @NonNull AppCompatSeekBar shadowTextBlurSeekBar,
                                     @NonNull AppCompatSeekBar shapeSizeSeekBar,
                                     @NonNull AppCompatSeekBar spaceHTextSeekBar,
                                     @NonNull AppCompatSeekBar spaceVTextSeekBar,
                                     @NonNull AppCompatSeekBar textOpacitySeekBar,
                                     @NonNull AppCompatSeekBar textSizeSeekBar,
                                     @NonNull RelativeLayout stickerLayout,
                                     @NonNull TabLayout tabLayout,
                                     @NonNull TextView admoreText,
                                     @NonNull TextView curveDownText,
                                     @NonNull TextView curveUpText,
                                     @NonNull TextView logoHorizontalText,
                                     @NonNull TextView logoOpacityText,
                                     @NonNull TextView logoRotationText,
                                     @NonNull TextView logoVerticalText,
                                     @NonNull TextView noDataFoundText,
                                     @NonNull TextView opacityText,
                                     @NonNull TextView rotateShapeText,
                                     @NonNull TextView rotateText,
                                     @NonNull TextView selectAllShapesText,
                                     @NonNull TextView shadowBlurText,
                                     @NonNull TextView shadowTextOpacityText,
                                     @NonNull TextView spaceHText,
                                     @NonNull TextView spaceVText,
                                     @NonNull TextView titleImagesText,
                                     @NonNull TextView toolbarText,
                                     @NonNull TextView seeAllImagesText,
                                     @NonNull TextView titleText,
                                     @NonNull TextView titleStyleText,
                                     @NonNull AppCompatImageView undoIcon,
                                     @NonNull StickerViewPager viewPager,
                                     @NonNull LottieAnimationView waterAnimView,
                                     @NonNull RelativeLayout waterLayout) {
        // The parameter is named rootView while the field is rootLayout; it is the one argument
        // that bind does not obtain by id lookup.
        this.rootLayout = rootView;
        this.editingRootLayout = editingRootLayout;
        this.adBannerLayout = adBannerLayout;
        this.adContainerLayout = adContainerLayout;
        this.adLayout = adLayout;
        this.adCancelIcon = adCancelIcon;
        this.animCancelIcon = animCancelIcon;
        this.backButton = backButton;
        this.controlBottomButton = controlBottomButton;
        this.controlLeftButton = controlLeftButton;
        this.controlRightButton = controlRightButton;
        this.controlTopButton = controlTopButton;
        this.createLogoButton = createLogoButton;
        this.editTextButton = editTextButton;
        this.editingLayout = editingLayout;
        // editorView and editorViewCopy are both EditorView. Swapping their parameters would still
        // compile, so their order here must match bind's argument list.
        this.editorView = editorView;
        this.editorViewCopy = editorViewCopy;
        this.gridlinesToggle = gridlinesToggle;
        this.gridlinesView = gridlinesView;
        this.backgroundUtilsRecyclerView = backgroundUtilsRecyclerView;
        this.logoColorRecyclerView = logoColorRecyclerView;
        this.logoUtilsRecyclerView = logoUtilsRecyclerView;
        this.shapeColorRecyclerView = shapeColorRecyclerView;
        this.shapeRecyclerView = shapeRecyclerView;
        this.shapeUtilsRecyclerView = shapeUtilsRecyclerView;
        this.textBackgroundImagesRecyclerView = textBackgroundImagesRecyclerView;
        this.textBackgroundColorRecyclerView = textBackgroundColorRecyclerView;
        this.textBackgroundGradientColorRecyclerView = textBackgroundGradientColorRecyclerView;
        this.textShapeGradientColorRecyclerView = textShapeGradientColorRecyclerView;
        this.textUtilsColorRecyclerView = textUtilsColorRecyclerView;
        this.textUtilsFontRecyclerView = textUtilsFontRecyclerView;
        this.textUtilsRecyclerView = textUtilsRecyclerView;
        this.admoreIcon = admoreIcon;
        this.backIcon = backIcon;
        this.layerIcon = layerIcon;
        this.minusValueIcon = minusValueIcon;
        this.minusValueLogoIcon = minusValueLogoIcon;
        this.minusValueShapeIcon = minusValueShapeIcon;
        this.plusValueIcon = plusValueIcon;
        this.plusValueLogoIcon = plusValueLogoIcon;
        this.plusValueShapeIcon = plusValueShapeIcon;
        this.copyStickerImage = copyStickerImage;
        this.recentWorkImage = recentWorkImage;
        this.saveChangesLogoImage = saveChangesLogoImage;
        this.saveLogoLayout = saveLogoLayout;
        this.shadowColorTextImage = shadowColorTextImage;
        this.spaceVImage = spaceVImage;
        this.textAlignCenterImage = textAlignCenterImage;
        this.textAlignLeftImage = textAlignLeftImage;
        this.textAlignRightImage = textAlignRightImage;
        this.textAllCapImage = textAllCapImage;
        this.textBoldImage = textBoldImage;
        this.textFirstCapImage = textFirstCapImage;
        this.textItalicImage = textItalicImage;
        this.textStrikethroughImage = textStrikethroughImage;
        this.textUnderlineImage = textUnderlineImage;
        this.curveDownImage = curveDownImage;
        this.curveUpImage = curveUpImage;
        this.spaceHImage = spaceHImage;
        // The check fields are assigned in the same order as they are declared, which keeps this
        // list easy to compare line by line with the field block and with bind.
        this.checkAlignLayoutImage = checkAlignLayoutImage;
        this.checkBgColorLayoutImage = checkBgColorLayoutImage;
        this.checkControlsLayoutImage = checkControlsLayoutImage;
        this.checkCurveLayoutImage = checkCurveLayoutImage;
        this.checkFontLayoutImage = checkFontLayoutImage;
        this.checkGradientLayoutImage = checkGradientLayoutImage;
        this.checkImportLayoutImage = checkImportLayoutImage;
        this.checkLogoHorizontalLayoutImage = checkLogoHorizontalLayoutImage;
        this.checkLogoOpacityLayoutImage = checkLogoOpacityLayoutImage;
        this.checkLogoRotationLayoutImage = checkLogoRotationLayoutImage;
        this.checkLogoSizeLayoutImage = checkLogoSizeLayoutImage;
        this.checkLogoVerticalLayoutImage = checkLogoVerticalLayoutImage;
        this.checkRotateShapeLayoutImage = checkRotateShapeLayoutImage;
        this.checkRotateTextLayoutImage = checkRotateTextLayoutImage;
        this.checkSelectShapeLayoutImage = checkSelectShapeLayoutImage;
        this.checkShadowLayoutImage = checkShadowLayoutImage;
        this.checkShapeColorLayoutImage = checkShapeColorLayoutImage;
        this.checkShapeColorRecyclerViewImage = checkShapeColorRecyclerViewImage;
        this.checkShapeGradientLayoutImage = checkShapeGradientLayoutImage;
        this.checkShapeSizeLayoutImage = checkShapeSizeLayoutImage;
        this.checkSpacingLayoutImage = checkSpacingLayoutImage;
        this.checkTextColorLayoutImage = checkTextColorLayoutImage;
        this.checkTextOpacityLayoutImage = checkTextOpacityLayoutImage;
        this.checkTextSizeLayoutImage = checkTextSizeLayoutImage;
        // The close fields follow the check fields; since all are AppCompatImageView, only
        // position keeps each view on its own field.
        this.closeBgColorLayoutImage = closeBgColorLayoutImage;
        this.closeControlsLayoutImage = closeControlsLayoutImage;
        this.closeCurveLayoutImage = closeCurveLayoutImage;
        this.closeFontLayoutImage = closeFontLayoutImage;
        this.closeGradientLayoutImage = closeGradientLayoutImage;
        this.closeImportLayoutImage = closeImportLayoutImage;
        this.closeLogoHorizontalLayoutImage = closeLogoHorizontalLayoutImage;
        this.closeLogoOpacityLayoutImage = closeLogoOpacityLayoutImage;
        this.closeLogoRotationLayoutImage = closeLogoRotationLayoutImage;
        this.closeLogoSizeLayoutImage = closeLogoSizeLayoutImage;
        this.closeLogoVerticalLayoutImage = closeLogoVerticalLayoutImage;
        this.closeRotateShapeLayoutImage = closeRotateShapeLayoutImage;
        this.closeRotateTextLayoutImage = closeRotateTextLayoutImage;
        this.closeSelectShapeLayoutImage = closeSelectShapeLayoutImage;
        this.closeShadowLayoutImage = closeShadowLayoutImage;
        this.closeShapeColorLayoutImage = closeShapeColorLayoutImage;
        this.closeShapeColorRecyclerViewImage = closeShapeColorRecyclerViewImage;
        this.closeSpacingLayoutImage = closeSpacingLayoutImage;
        this.closeTextColorLayoutImage = closeTextColorLayoutImage;
        this.closeTextOpacityLayoutImage = closeTextOpacityLayoutImage;
        this.closeTextSizeLayoutImage = closeTextSizeLayoutImage;
        // crossShapeSizeLayoutImage comes after the close fields here, in the declarations and in
        // bind's argument list; moving it in only one of these would misbind a view.
        this.crossShapeSizeLayoutImage = crossShapeSizeLayoutImage;
        this.logoOpacityImage = logoOpacityImage;
        this.notFoundImage = notFoundImage;
        this.includeLayout = includeLayout;
        this.adBackgroundLayout = adBackgroundLayout;
        this.adShapesLayout = adShapesLayout;
        this.adTextLayout = adTextLayout;
        this.admoreLayout = admoreLayout;
        this.backgroundCameraLayout = backgroundCameraLayout;
        this.backgroundColorLayout = backgroundColorLayout;
        this.backgroundGalleryLayout = backgroundGalleryLayout;
        this.backgroundGradientColorLayout = backgroundGradientColorLayout;
        this.backgroundImagesLayout = backgroundImagesLayout;
        this.botimLayout = botimLayout;
        this.colorLayout = colorLayout;
        this.curveTextLayout = curveTextLayout;
        this.editingContentLayout = editingContentLayout;
        this.fontLayout = fontLayout;
        this.importsLayout = importsLayout;
        this.logoColorLayout = logoColorLayout;
        this.logoHorizontalLayout = logoHorizontalLayout;
        this.logoOpacityLayout = logoOpacityLayout;
        this.logoRotationLayout = logoRotationLayout;
        this.logoSizeLayout = logoSizeLayout;
        this.logoVerticalLayout = logoVerticalLayout;
        this.mainEditingLayout = mainEditingLayout;
        this.mainStyleLayout = mainStyleLayout;
        this.noRecordFoundLayout = noRecordFoundLayout;
        this.opacityLayout = opacityLayout;
        this.rotateLayout = rotateLayout;
        this.shadowTextLayout = shadowTextLayout;
        this.shapeColorLayout = shapeColorLayout;
        this.shapeGradientColorLayout = shapeGradientColorLayout;
        this.shapeImagesLayout = shapeImagesLayout;
        this.shapeRotateLayout = shapeRotateLayout;
        this.shapeSizeLayout = shapeSizeLayout;
        this.sizeLayout = sizeLayout;
        this.spacingTextLayout = spacingTextLayout;
        // nativeAdLayout is the only FrameLayout argument, so the type system would flag a
        // misplaced argument here, unlike most of the others.
        this.nativeAdLayout = nativeAdLayout;
        this.noFontsText = noFontsText;
        this.premiumScreenIcon = premiumScreenIcon;
        this.progressBar = progressBar;
        this.redoIcon = redoIcon;
        this.contentRelativeLayout = contentRelativeLayout;
        this.styleLayout = styleLayout;
        this.toolbarLayout = toolbarLayout;
        // The seek bars are all AppCompatSeekBar. Swapping any two of these parameters at the call
        // site would compile and attach the wrong slider to each field.
        this.curveDownSeekBar = curveDownSeekBar;
        this.curveUpSeekBar = curveUpSeekBar;
        this.logoHorizontalSeekBar = logoHorizontalSeekBar;
        this.logoOpacitySeekBar = logoOpacitySeekBar;
        this.logoRotationSeekBar = logoRotationSeekBar;
        this.logoSizeSeekBar = logoSizeSeekBar;
        this.logoVerticalSeekBar = logoVerticalSeekBar;
        this.rotateShapeSeekBar = rotateShapeSeekBar;
        this.rotateTextSeekBar = rotateTextSeekBar;
        this.shadowOpacitySeekBar = shadowOpacitySeekBar;
        this.shadowTextBlurSeekBar = shadowTextBlurSeekBar;
        this.shapeSizeSeekBar = shapeSizeSeekBar;
        this.spaceHTextSeekBar = spaceHTextSeekBar;
        this.spaceVTextSeekBar = spaceVTextSeekBar;
        this.textOpacitySeekBar = textOpacitySeekBar;
        this.textSizeSeekBar = textSizeSeekBar;
        this.stickerLayout = stickerLayout;
        this.tabLayout = tabLayout;
        // The text fields are all TextView, so the same positional rule applies: the order in bind
        // must match this assignment order exactly.
        this.admoreText = admoreText;
        this.curveDownText = curveDownText;
        this.curveUpText = curveUpText;
        this.logoHorizontalText = logoHorizontalText;
        this.logoOpacityText = logoOpacityText;
        this.logoRotationText = logoRotationText;
        this.logoVerticalText = logoVerticalText;
        this.noDataFoundText = noDataFoundText;
        this.opacityText = opacityText;
        this.rotateShapeText = rotateShapeText;
        this.rotateText = rotateText;
        this.selectAllShapesText = selectAllShapesText;
        this.shadowBlurText = shadowBlurText;
        this.shadowTextOpacityText = shadowTextOpacityText;
        this.spaceHText = spaceHText;
        this.spaceVText = spaceVText;
        this.titleImagesText = titleImagesText;
        this.toolbarText = toolbarText;
        this.seeAllImagesText = seeAllImagesText;
        this.titleText = titleText;
        this.titleStyleText = titleStyleText;
        this.undoIcon = undoIcon;
        this.viewPager = viewPager;
        this.waterAnimView = waterAnimView;
        // This is the last assignment. The constructor registers no listeners and changes no view
        // state; it only records references.
        this.waterLayout = waterLayout;
    }

    /**
     * Returns the same object that bind started its search from. After inflate, this is the top
     * view of R.layout.activity_create_logo.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with attachToRoot set to false while still passing parent. That lets the inflater
     * build layout params for the root from parent's type and return the layout's own root. With
     * true it would return parent instead, and bind would receive the wrong view. A null parent
     * with attachToParent false is allowed.
     */
    @NonNull
    public static ActivityCreateLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_logo, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            // The view is added before bind runs. If bind then throws for a missing id, the
            // inflated view stays attached to parent.
            parent.addView(root);
        }
        // Binding the inflated root, not parent, is what makes getRoot return this layout's top
        // view.
        return bind(root);
    }

    /**
     * Shortcut for the no-parent form. With a null parent the inflater creates no layout params
     * from the root's layout_ attributes, so a container that later adds the root supplies its
     * own.
     */
    @NonNull
    public static ActivityCreateLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: rootView must be a RelativeLayout whose descendants carry every id looked up
     * below, each on a view of the matching class. Each lookup walks the tree again, so bind does
     * one search per field. Calling it once per root and keeping the binding avoids repeating that
     * work.
     */
    @NonNull
    public static ActivityCreateLogoBinding bind(@NonNull View rootView) {
        // On the first view that is not found, id keeps its id for the error message.
        int id;
        // The labelled block lets any failed lookup leave with break missingId, which skips
        // construction. A successful run returns from inside the block, so the code after it runs
        // only on failure.
        missingId: {
            // Worked case: if the layout lacked R.id._editing_layout, this first lookup returns
            // null while id still holds that value. bind then throws naming _editing_layout
            // without searching any further ids.
            id = R.id._editing_layout;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, and returns null when rootView is not a ViewGroup.
            // A non-group root therefore fails at this first lookup.
            RelativeLayout editingRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (editingRootLayout == null) {
                break missingId;
            }

            // Every block repeats the same three steps: set id, look it up, break on null. Setting
            // id before the lookup is what makes the error name the view that was actually
            // missing.
            id = R.id.ad_banner_layout_id;
            LinearLayout adBannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (adBannerLayout == null) {
                break missingId;
            }

            id = R.id.ad_container_layout_id2;
            RelativeLayout adContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (adContainerLayout == null) {
                break missingId;
            }

            id = R.id.adLayout;
            RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.adcancel;
            // The generic result is cast to the declared type of the local at assignment. A view
            // of an unrelated class under this id throws ClassCastException here instead of
            // producing the missing-view message.
            AppCompatImageView adCancelIcon = ViewBindings.findChildViewById(rootView, id);
            if (adCancelIcon == null) {
                break missingId;
            }

            id = R.id.animcancel;
            AppCompatImageView animCancelIcon = ViewBindings.findChildViewById(rootView, id);
            if (animCancelIcon == null) {
                break missingId;
            }

            id = R.id.backBtn;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btnControlBottom;
            AppCompatImageView controlBottomButton = ViewBindings.findChildViewById(rootView, id);
            if (controlBottomButton == null) {
                break missingId;
            }

            id = R.id.btnControlLeft;
            AppCompatImageView controlLeftButton = ViewBindings.findChildViewById(rootView, id);
            if (controlLeftButton == null) {
                break missingId;
            }

            id = R.id.btnControlRight;
            AppCompatImageView controlRightButton = ViewBindings.findChildViewById(rootView, id);
            if (controlRightButton == null) {
                break missingId;
            }

            id = R.id.btnControlTop;
            AppCompatImageView controlTopButton = ViewBindings.findChildViewById(rootView, id);
            if (controlTopButton == null) {
                break missingId;
            }

            id = R.id.btnCreateLogo;
            // Here the local is a Button. If R.id.btnCreateLogo were on an image view in the
            // layout, the cast at this assignment would fail.
            Button createLogoButton = ViewBindings.findChildViewById(rootView, id);
            if (createLogoButton == null) {
                break missingId;
            }

            id = R.id.btnEditText;
            AppCompatImageView editTextButton = ViewBindings.findChildViewById(rootView, id);
            if (editTextButton == null) {
                break missingId;
            }

            id = R.id.editingLayout;
            RelativeLayout editingLayout = ViewBindings.findChildViewById(rootView, id);
            if (editingLayout == null) {
                break missingId;
            }

            id = R.id.editorView;
            // EditorView lookups rely on the same implicit cast, so the layout must declare this
            // id on an EditorView or a subclass of it.
            EditorView editorView = ViewBindings.findChildViewById(rootView, id);
            if (editorView == null) {
                break missingId;
            }

            id = R.id.editorViewCopy;
            EditorView editorViewCopy = ViewBindings.findChildViewById(rootView, id);
            if (editorViewCopy == null) {
                break missingId;
            }

            id = R.id.gridlines_toggle;
            AppCompatImageView gridlinesToggle = ViewBindings.findChildViewById(rootView, id);
            if (gridlinesToggle == null) {
                break missingId;
            }

            id = R.id.gridlines_view;
            RelativeLayout gridlinesView = ViewBindings.findChildViewById(rootView, id);
            if (gridlinesView == null) {
                break missingId;
            }

            id = R.id.hBackgroundUtillsRecyclerView;
            // Lookups stop at the first null. If several ids are missing at once, only the
            // earliest in this sequence is reported, and restoring it may reveal the next one.
            RecyclerView backgroundUtilsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundUtilsRecyclerView == null) {
                break missingId;
            }

            id = R.id.hLogoColorRecyclerView;
            RecyclerView logoColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (logoColorRecyclerView == null) {
                break missingId;
            }

            id = R.id.hLogoUtillsRecyclerView;
            RecyclerView logoUtilsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (logoUtilsRecyclerView == null) {
                break missingId;
            }

            id = R.id.hShapeColorRecyclerView;
            RecyclerView shapeColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (shapeColorRecyclerView == null) {
                break missingId;
            }

            id = R.id.hShapeRecyclerView;
            RecyclerView shapeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (shapeRecyclerView == null) {
                break missingId;
            }

            id = R.id.hShapeUtillsRecyclerView;
            RecyclerView shapeUtilsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (shapeUtilsRecyclerView == null) {
                break missingId;
            }

            id = R.id.hTextBackgroundBackgroundImagesRecyclerView;
            RecyclerView textBackgroundImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (textBackgroundImagesRecyclerView == null) {
                break missingId;
            }

            id = R.id.hTextBackgroundColorRecyclerView;
            RecyclerView textBackgroundColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (textBackgroundColorRecyclerView == null) {
                break missingId;
            }

            id = R.id.hTextBackgroundGradientColorRecyclerView;
            RecyclerView textBackgroundGradientColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (textBackgroundGradientColorRecyclerView == null) {
                break missingId;
            }

            id = R.id.hTextShapeGradientColorRecyclerView;
            RecyclerView textShapeGradientColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (textShapeGradientColorRecyclerView == null) {
                break missingId;
            }

            id = R.id.hTextUtillsColorRecyclerView;
            RecyclerView textUtilsColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (textUtilsColorRecyclerView == null) {
                break missingId;
            }

            id = R.id.hTextUtillsFontRecyclerView;
            RecyclerView textUtilsFontRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (textUtilsFontRecyclerView == null) {
                break missingId;
            }

            id = R.id.hTextUtillsRecyclerView;
            // If an id occurs more than once beneath rootView, the child subtrees are searched in
            // index order and the first match wins; later duplicates are never bound.
            RecyclerView textUtilsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (textUtilsRecyclerView == null) {
                break missingId;
            }

            id = R.id.iconAdmore;
            AppCompatImageView admoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (admoreIcon == null) {
                break missingId;
            }

            id = R.id.iconBack;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.iconLayer;
            AppCompatImageView layerIcon = ViewBindings.findChildViewById(rootView, id);
            if (layerIcon == null) {
                break missingId;
            }

            id = R.id.iconMinusValue;
            AppCompatImageView minusValueIcon = ViewBindings.findChildViewById(rootView, id);
            if (minusValueIcon == null) {
                break missingId;
            }

            id = R.id.iconMinusValueLogo;
            AppCompatImageView minusValueLogoIcon = ViewBindings.findChildViewById(rootView, id);
            if (minusValueLogoIcon == null) {
                break missingId;
            }

            id = R.id.iconMinusValueShape;
            AppCompatImageView minusValueShapeIcon = ViewBindings.findChildViewById(rootView, id);
            if (minusValueShapeIcon == null) {
                break missingId;
            }

            id = R.id.iconPlusValue;
            AppCompatImageView plusValueIcon = ViewBindings.findChildViewById(rootView, id);
            if (plusValueIcon == null) {
                break missingId;
            }

            id = R.id.iconPlusValueLogo;
            AppCompatImageView plusValueLogoIcon = ViewBindings.findChildViewById(rootView, id);
            if (plusValueLogoIcon == null) {
                break missingId;
            }

            id = R.id.iconPlusValueShape;
            AppCompatImageView plusValueShapeIcon = ViewBindings.findChildViewById(rootView, id);
            if (plusValueShapeIcon == null) {
                break missingId;
            }

            id = R.id.imageCopySticker;
            AppCompatImageView copyStickerImage = ViewBindings.findChildViewById(rootView, id);
            if (copyStickerImage == null) {
                break missingId;
            }

            id = R.id.imageRecetWork;
            AppCompatImageView recentWorkImage = ViewBindings.findChildViewById(rootView, id);
            if (recentWorkImage == null) {
                break missingId;
            }

            id = R.id.imageSaveChangesLogo;
            AppCompatImageView saveChangesLogoImage = ViewBindings.findChildViewById(rootView, id);
            if (saveChangesLogoImage == null) {
                break missingId;
            }

            id = R.id.imageSaveLogo;
            // The local is a LinearLayout even though the id begins with image, so the view
            // declared under R.id.imageSaveLogo must be a LinearLayout.
            LinearLayout saveLogoLayout = ViewBindings.findChildViewById(rootView, id);
            if (saveLogoLayout == null) {
                break missingId;
            }

            id = R.id.imageShadowColorText;
            AppCompatImageView shadowColorTextImage = ViewBindings.findChildViewById(rootView, id);
            if (shadowColorTextImage == null) {
                break missingId;
            }

            id = R.id.imageSpaceV;
            AppCompatImageView spaceVImage = ViewBindings.findChildViewById(rootView, id);
            if (spaceVImage == null) {
                break missingId;
            }

            id = R.id.imageTextAlignCenter;
            AppCompatImageView textAlignCenterImage = ViewBindings.findChildViewById(rootView, id);
            if (textAlignCenterImage == null) {
                break missingId;
            }

            id = R.id.imageTextAlignLeft;
            AppCompatImageView textAlignLeftImage = ViewBindings.findChildViewById(rootView, id);
            if (textAlignLeftImage == null) {
                break missingId;
            }

            id = R.id.imageTextAlignRight;
            AppCompatImageView textAlignRightImage = ViewBindings.findChildViewById(rootView, id);
            if (textAlignRightImage == null) {
                break missingId;
            }

            id = R.id.imageTextAllCap;
            AppCompatImageView textAllCapImage = ViewBindings.findChildViewById(rootView, id);
            if (textAllCapImage == null) {
                break missingId;
            }

            id = R.id.imageTextBold;
            AppCompatImageView textBoldImage = ViewBindings.findChildViewById(rootView, id);
            if (textBoldImage == null) {
                break missingId;
            }

            id = R.id.imageTextFirstCap;
            AppCompatImageView textFirstCapImage = ViewBindings.findChildViewById(rootView, id);
            if (textFirstCapImage == null) {
                break missingId;
            }

            id = R.id.imageTextItalic;
            AppCompatImageView textItalicImage = ViewBindings.findChildViewById(rootView, id);
            if (textItalicImage == null) {
                break missingId;
            }

            id = R.id.imageTextStrikethrough;
            AppCompatImageView textStrikethroughImage = ViewBindings.findChildViewById(rootView, id);
            if (textStrikethroughImage == null) {
                break missingId;
            }

            id = R.id.imageTextUnderline;
            AppCompatImageView textUnderlineImage = ViewBindings.findChildViewById(rootView, id);
            if (textUnderlineImage == null) {
                break missingId;
            }

            id = R.id.imagecurvedown;
            AppCompatImageView curveDownImage = ViewBindings.findChildViewById(rootView, id);
            if (curveDownImage == null) {
                break missingId;
            }

            id = R.id.imagecurveup;
            AppCompatImageView curveUpImage = ViewBindings.findChildViewById(rootView, id);
            if (curveUpImage == null) {
                break missingId;
            }

            id = R.id.imagespaceH;
            AppCompatImageView spaceHImage = ViewBindings.findChildViewById(rootView, id);
            if (spaceHImage == null) {
                break missingId;
            }

            id = R.id.imgCheckAlignLayout;
            // The imgCheck and imgClose lookups run as two separate blocks of ids. A missing close
            // image is reported only after every check image has been found.
            AppCompatImageView checkAlignLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkAlignLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckBGColorLayout;
            AppCompatImageView checkBgColorLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkBgColorLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckControlsLayout;
            AppCompatImageView checkControlsLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkControlsLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckCurveLayout;
            AppCompatImageView checkCurveLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkCurveLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckFontLayout;
            AppCompatImageView checkFontLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkFontLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckGradientLayout;
            AppCompatImageView checkGradientLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkGradientLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckImportLayout;
            AppCompatImageView checkImportLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkImportLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckLogoHorizontalLayout;
            AppCompatImageView checkLogoHorizontalLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkLogoHorizontalLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckLogoOpacityLayout;
            AppCompatImageView checkLogoOpacityLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkLogoOpacityLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckLogoRotationLayout;
            AppCompatImageView checkLogoRotationLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkLogoRotationLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckLogoSizeLayout;
            AppCompatImageView checkLogoSizeLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkLogoSizeLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckLogoVerticalLayout;
            AppCompatImageView checkLogoVerticalLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkLogoVerticalLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckRotateShapeLayout;
            AppCompatImageView checkRotateShapeLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkRotateShapeLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckRotateTextLayout;
            AppCompatImageView checkRotateTextLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkRotateTextLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckSelectShapeLayout;
            AppCompatImageView checkSelectShapeLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkSelectShapeLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckShadowLayout;
            AppCompatImageView checkShadowLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkShadowLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckShapeColorLayout;
            AppCompatImageView checkShapeColorLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkShapeColorLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckShapeColorRecyclerView;
            AppCompatImageView checkShapeColorRecyclerViewImage = ViewBindings.findChildViewById(rootView, id);
            if (checkShapeColorRecyclerViewImage == null) {
                break missingId;
            }

            id = R.id.imgCheckShapeGradientLayout;
            AppCompatImageView checkShapeGradientLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkShapeGradientLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckShapeSizeLayout;
            AppCompatImageView checkShapeSizeLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkShapeSizeLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckSpacingLayout;
            AppCompatImageView checkSpacingLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkSpacingLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckTextColorLayout;
            AppCompatImageView checkTextColorLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkTextColorLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckTextOpacityLayout;
            AppCompatImageView checkTextOpacityLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkTextOpacityLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCheckTextSizeLayout;
            AppCompatImageView checkTextSizeLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (checkTextSizeLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseBGColorLayout;
            AppCompatImageView closeBgColorLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeBgColorLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseControlsLayout;
            AppCompatImageView closeControlsLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeControlsLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseCurveLayout;
            AppCompatImageView closeCurveLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeCurveLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseFontLayout;
            AppCompatImageView closeFontLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeFontLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseGradientLayout;
            AppCompatImageView closeGradientLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeGradientLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseImportLayout;
            AppCompatImageView closeImportLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImportLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseLogoHorizontalLayout;
            AppCompatImageView closeLogoHorizontalLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeLogoHorizontalLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseLogoOpacityLayout;
            AppCompatImageView closeLogoOpacityLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeLogoOpacityLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseLogoRotationLayout;
            AppCompatImageView closeLogoRotationLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeLogoRotationLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseLogoSizeLayout;
            AppCompatImageView closeLogoSizeLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeLogoSizeLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseLogoVerticalLayout;
            AppCompatImageView closeLogoVerticalLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeLogoVerticalLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseRotateShapeLayout;
            AppCompatImageView closeRotateShapeLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeRotateShapeLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseRotateTextLayout;
            AppCompatImageView closeRotateTextLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeRotateTextLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseSelectShapeLayout;
            AppCompatImageView closeSelectShapeLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeSelectShapeLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseShadowLayout;
            AppCompatImageView closeShadowLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeShadowLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseShapeColorLayout;
            AppCompatImageView closeShapeColorLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeShapeColorLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseShapeColorRecyclerView;
            AppCompatImageView closeShapeColorRecyclerViewImage = ViewBindings.findChildViewById(rootView, id);
            if (closeShapeColorRecyclerViewImage == null) {
                break missingId;
            }

            id = R.id.imgCloseSpacingLayout;
            AppCompatImageView closeSpacingLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeSpacingLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseTextColorLayout;
            AppCompatImageView closeTextColorLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeTextColorLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseTextOpacityLayout;
            AppCompatImageView closeTextOpacityLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeTextOpacityLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCloseTextSizeLayout;
            AppCompatImageView closeTextSizeLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (closeTextSizeLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgCrossShapeSizeLayout;
            // imgCrossShapeSizeLayout is looked up after the close images; it is the only
            // cross-prefixed id in this sequence.
            AppCompatImageView crossShapeSizeLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (crossShapeSizeLayoutImage == null) {
                break missingId;
            }

            id = R.id.imgLogoOpacity;
            AppCompatImageView logoOpacityImage = ViewBindings.findChildViewById(rootView, id);
            if (logoOpacityImage == null) {
                break missingId;
            }

            id = R.id.imgNotFound;
            AppCompatImageView notFoundImage = ViewBindings.findChildViewById(rootView, id);
            if (notFoundImage == null) {
                break missingId;
            }

            id = R.id.include;
            // The view under R.id.include is searched like any other descendant, so it must be
            // present in the tree as a LinearLayout.
            LinearLayout includeLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeLayout == null) {
                break missingId;
            }

            id = R.id.llAdBackground;
            LinearLayout adBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
            if (adBackgroundLayout == null) {
                break missingId;
            }

            id = R.id.llAdShapes;
            LinearLayout adShapesLayout = ViewBindings.findChildViewById(rootView, id);
            if (adShapesLayout == null) {
                break missingId;
            }

            id = R.id.llAdText;
            LinearLayout adTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (adTextLayout == null) {
                break missingId;
            }

            id = R.id.llAdmore;
            LinearLayout admoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (admoreLayout == null) {
                break missingId;
            }

            id = R.id.llBackgroundCamera;
            LinearLayout backgroundCameraLayout = ViewBindings.findChildViewById(rootView, id);
            if (backgroundCameraLayout == null) {
                break missingId;
            }

            id = R.id.llBackgroundColorlayout;
            LinearLayout backgroundColorLayout = ViewBindings.findChildViewById(rootView, id);
            if (backgroundColorLayout == null) {
                break missingId;
            }

            id = R.id.llBackgroundGallery;
            LinearLayout backgroundGalleryLayout = ViewBindings.findChildViewById(rootView, id);
            if (backgroundGalleryLayout == null) {
                break missingId;
            }

            id = R.id.llBackgroundGradientColorlayout;
            LinearLayout backgroundGradientColorLayout = ViewBindings.findChildViewById(rootView, id);
            if (backgroundGradientColorLayout == null) {
                break missingId;
            }

            id = R.id.llBackgroundImages;
            // This ll-prefixed id is read into a RelativeLayout; a LinearLayout under
            // R.id.llBackgroundImages would throw ClassCastException here.
            RelativeLayout backgroundImagesLayout = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImagesLayout == null) {
                break missingId;
            }

            id = R.id.llBotimLayout;
            LinearLayout botimLayout = ViewBindings.findChildViewById(rootView, id);
            if (botimLayout == null) {
                break missingId;
            }

            id = R.id.llColorlayout;
            LinearLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout == null) {
                break missingId;
            }

            id = R.id.llCurveTextlayout;
            LinearLayout curveTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (curveTextLayout == null) {
                break missingId;
            }

            id = R.id.llEditinglayout;
            LinearLayout editingContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (editingContentLayout == null) {
                break missingId;
            }

            id = R.id.llFontlayout;
            LinearLayout fontLayout = ViewBindings.findChildViewById(rootView, id);
            if (fontLayout == null) {
                break missingId;
            }

            id = R.id.llImportsLayout;
            LinearLayout importsLayout = ViewBindings.findChildViewById(rootView, id);
            if (importsLayout == null) {
                break missingId;
            }

            id = R.id.llLogoColorlayout;
            LinearLayout logoColorLayout = ViewBindings.findChildViewById(rootView, id);
            if (logoColorLayout == null) {
                break missingId;
            }

            id = R.id.llLogoHorizontallayout;
            LinearLayout logoHorizontalLayout = ViewBindings.findChildViewById(rootView, id);
            if (logoHorizontalLayout == null) {
                break missingId;
            }

            id = R.id.llLogoOpacitylayout;
            LinearLayout logoOpacityLayout = ViewBindings.findChildViewById(rootView, id);
            if (logoOpacityLayout == null) {
                break missingId;
            }

            id = R.id.llLogoRotationlayout;
            LinearLayout logoRotationLayout = ViewBindings.findChildViewById(rootView, id);
            if (logoRotationLayout == null) {
                break missingId;
            }

            id = R.id.llLogoSizelayout;
            LinearLayout logoSizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (logoSizeLayout == null) {
                break missingId;
            }

            id = R.id.llLogoVerticallayout;
            LinearLayout logoVerticalLayout = ViewBindings.findChildViewById(rootView, id);
            if (logoVerticalLayout == null) {
                break missingId;
            }

            id = R.id.llMainEditinglayout;
            LinearLayout mainEditingLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainEditingLayout == null) {
                break missingId;
            }

            id = R.id.llMainStyleLayout;
            LinearLayout mainStyleLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainStyleLayout == null) {
                break missingId;
            }

            id = R.id.llNoRecordFound;
            // The local is a ConstraintLayout, so R.id.llNoRecordFound must be declared on a
            // ConstraintLayout or a subclass.
            ConstraintLayout noRecordFoundLayout = ViewBindings.findChildViewById(rootView, id);
            if (noRecordFoundLayout == null) {
                break missingId;
            }

            id = R.id.llOpacitylayout;
            LinearLayout opacityLayout = ViewBindings.findChildViewById(rootView, id);
            if (opacityLayout == null) {
                break missingId;
            }

            id = R.id.llRotatelayout;
            LinearLayout rotateLayout = ViewBindings.findChildViewById(rootView, id);
            if (rotateLayout == null) {
                break missingId;
            }

            id = R.id.llShadowTextlayout;
            LinearLayout shadowTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (shadowTextLayout == null) {
                break missingId;
            }

            id = R.id.llShapeColorlayout;
            LinearLayout shapeColorLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeColorLayout == null) {
                break missingId;
            }

            id = R.id.llShapeGradientColorlayout;
            LinearLayout shapeGradientColorLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeGradientColorLayout == null) {
                break missingId;
            }

            id = R.id.llShapeImages;
            // Like llBackgroundImages, R.id.llShapeImages is expected to be a RelativeLayout.
            RelativeLayout shapeImagesLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeImagesLayout == null) {
                break missingId;
            }

            id = R.id.llShapeRotatelayout;
            LinearLayout shapeRotateLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeRotateLayout == null) {
                break missingId;
            }

            id = R.id.llShapeSizelayout;
            LinearLayout shapeSizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeSizeLayout == null) {
                break missingId;
            }

            id = R.id.llSizelayout;
            LinearLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (sizeLayout == null) {
                break missingId;
            }

            id = R.id.llSpacingTextlayout;
            LinearLayout spacingTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (spacingTextLayout == null) {
                break missingId;
            }

            id = R.id.nativeAd;
            FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLayout == null) {
                break missingId;
            }

            id = R.id.noFonts;
            TextView noFontsText = ViewBindings.findChildViewById(rootView, id);
            if (noFontsText == null) {
                break missingId;
            }

            id = R.id.premium_screen_icon;
            // LottieAnimationView lookups need the Lottie view class in the layout under these
            // ids; a plain ImageView would fail the cast.
            LottieAnimationView premiumScreenIcon = ViewBindings.findChildViewById(rootView, id);
            if (premiumScreenIcon == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.redo;
            AppCompatImageView redoIcon = ViewBindings.findChildViewById(rootView, id);
            if (redoIcon == null) {
                break missingId;
            }

            id = R.id.relativeLayout2;
            RelativeLayout contentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentRelativeLayout == null) {
                break missingId;
            }

            id = R.id.rlStyleLayout;
            RelativeLayout styleLayout = ViewBindings.findChildViewById(rootView, id);
            if (styleLayout == null) {
                break missingId;
            }

            id = R.id.rlToolbar;
            // R.id.rlToolbar is read into an AppBarLayout, so the layout must declare an
            // AppBarLayout there despite the rl prefix.
            AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.seekbarCurveDown;
            // The seek bar lookups from here on all use AppCompatSeekBar. A framework SeekBar
            // under one of these ids would fail the cast, since it is not an AppCompatSeekBar.
            AppCompatSeekBar curveDownSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (curveDownSeekBar == null) {
                break missingId;
            }

            id = R.id.seekbarCurveUp;
            AppCompatSeekBar curveUpSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (curveUpSeekBar == null) {
                break missingId;
            }

            id = R.id.seekbarLogoHorizontal;
            AppCompatSeekBar logoHorizontalSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (logoHorizontalSeekBar == null) {
                break missingId;
            }

            id = R.id.seekbarLogoOpacity;
            AppCompatSeekBar logoOpacitySeekBar = ViewBindings.findChildViewById(rootView, id);
            if (logoOpacitySeekBar == null) {
                break missingId;
            }

            id = R.id.seekbarLogoRotation;
            AppCompatSeekBar logoRotationSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (logoRotationSeekBar == null) {
                break missingId;
            }

            id = R.id.seekbarLogoSize;
            AppCompatSeekBar logoSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (logoSizeSeekBar == null) {
                break missingId;
            }

            id = R.id.seekbarLogoVertical;
            AppCompatSeekBar logoVerticalSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (logoVerticalSeekBar == null) {
                break missingId;
            }

            id = R.id.seekbarRotateShape;
            AppCompatSeekBar rotateShapeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (rotateShapeSeekBar == null) {
                break missingId;
            }

            id = R.id.seekbarRotateText;
            AppCompatSeekBar rotateTextSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (rotateTextSeekBar == null) {
                break missingId;
            }

            id = R.id.seekbarShadowOpacity;
            AppCompatSeekBar shadowOpacitySeekBar = ViewBindings.findChildViewById(rootView, id);
            if (shadowOpacitySeekBar == null) {
                break missingId;
            }

            id = R.id.seekbarShadowTextBlur;
            AppCompatSeekBar shadowTextBlurSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (shadowTextBlurSeekBar == null) {
                break missingId;
            }

            id = R.id.seekbarShapeSize;
            AppCompatSeekBar shapeSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (shapeSizeSeekBar == null) {
                break missingId;
            }

            id = R.id.seekbarSpaceHText;
            AppCompatSeekBar spaceHTextSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (spaceHTextSeekBar == null) {
                break missingId;
            }

            id = R.id.seekbarSpaceVText;
            AppCompatSeekBar spaceVTextSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (spaceVTextSeekBar == null) {
                break missingId;
            }

            id = R.id.seekbarTextOpacity;
            AppCompatSeekBar textOpacitySeekBar = ViewBindings.findChildViewById(rootView, id);
            if (textOpacitySeekBar == null) {
                break missingId;
            }

            id = R.id.seekbarTextSize;
            AppCompatSeekBar textSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (textSizeSeekBar == null) {
                break missingId;
            }

            id = R.id.stickerLayout;
            RelativeLayout stickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (stickerLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            // R.id.tab_layout must be a material TabLayout for this cast to succeed.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvAdmore;
            // The TextView lookups accept any TextView subclass, including buttons and edit texts,
            // since those extend TextView.
            TextView admoreText = ViewBindings.findChildViewById(rootView, id);
            if (admoreText == null) {
                break missingId;
            }

            id = R.id.tvCurveDownText;
            TextView curveDownText = ViewBindings.findChildViewById(rootView, id);
            if (curveDownText == null) {
                break missingId;
            }

            id = R.id.tvCurveUpText;
            TextView curveUpText = ViewBindings.findChildViewById(rootView, id);
            if (curveUpText == null) {
                break missingId;
            }

            id = R.id.tvLogoHorizontalLogo;
            TextView logoHorizontalText = ViewBindings.findChildViewById(rootView, id);
            if (logoHorizontalText == null) {
                break missingId;
            }

            id = R.id.tvLogoOpcaityText;
            TextView logoOpacityText = ViewBindings.findChildViewById(rootView, id);
            if (logoOpacityText == null) {
                break missingId;
            }

            id = R.id.tvLogoRotationText;
            TextView logoRotationText = ViewBindings.findChildViewById(rootView, id);
            if (logoRotationText == null) {
                break missingId;
            }

            id = R.id.tvLogoVericalLogo;
            TextView logoVerticalText = ViewBindings.findChildViewById(rootView, id);
            if (logoVerticalText == null) {
                break missingId;
            }

            id = R.id.tvNoDataFound;
            TextView noDataFoundText = ViewBindings.findChildViewById(rootView, id);
            if (noDataFoundText == null) {
                break missingId;
            }

            id = R.id.tvOpcaityText;
            TextView opacityText = ViewBindings.findChildViewById(rootView, id);
            if (opacityText == null) {
                break missingId;
            }

            id = R.id.tvRotateShape;
            TextView rotateShapeText = ViewBindings.findChildViewById(rootView, id);
            if (rotateShapeText == null) {
                break missingId;
            }

            id = R.id.tvRotateText;
            TextView rotateText = ViewBindings.findChildViewById(rootView, id);
            if (rotateText == null) {
                break missingId;
            }

            id = R.id.tvSelectAllShhapes;
            TextView selectAllShapesText = ViewBindings.findChildViewById(rootView, id);
            if (selectAllShapesText == null) {
                break missingId;
            }

            id = R.id.tvShadowBlurText;
            TextView shadowBlurText = ViewBindings.findChildViewById(rootView, id);
            if (shadowBlurText == null) {
                break missingId;
            }

            id = R.id.tvShadowTextOpacity;
            TextView shadowTextOpacityText = ViewBindings.findChildViewById(rootView, id);
            if (shadowTextOpacityText == null) {
                break missingId;
            }

            id = R.id.tvSpaceHText;
            TextView spaceHText = ViewBindings.findChildViewById(rootView, id);
            if (spaceHText == null) {
                break missingId;
            }

            id = R.id.tvSpaceVText;
            TextView spaceVText = ViewBindings.findChildViewById(rootView, id);
            if (spaceVText == null) {
                break missingId;
            }

            id = R.id.tvTitleImages;
            TextView titleImagesText = ViewBindings.findChildViewById(rootView, id);
            if (titleImagesText == null) {
                break missingId;
            }

            id = R.id.tvToolbar;
            TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
            if (toolbarText == null) {
                break missingId;
            }

            id = R.id.tvseeallImages;
            TextView seeAllImagesText = ViewBindings.findChildViewById(rootView, id);
            if (seeAllImagesText == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.txtTitleStyle;
            TextView titleStyleText = ViewBindings.findChildViewById(rootView, id);
            if (titleStyleText == null) {
                break missingId;
            }

            id = R.id.undo;
            AppCompatImageView undoIcon = ViewBindings.findChildViewById(rootView, id);
            if (undoIcon == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // The local is the app's StickerViewPager, so the view under R.id.view_pager must be
            // that class or one of its subclasses.
            StickerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.water_animView;
            LottieAnimationView waterAnimView = ViewBindings.findChildViewById(rootView, id);
            if (waterAnimView == null) {
                break missingId;
            }

            id = R.id.waterlay;
            // This is the final lookup; reaching the return below means every id was found with a
            // compatible type.
            RelativeLayout waterLayout = ViewBindings.findChildViewById(rootView, id);
            if (waterLayout == null) {
                break missingId;
            }

            // The arguments must appear in exactly the constructor's parameter order. Dozens share
            // the AppCompatImageView, LinearLayout, TextView or AppCompatSeekBar types, so
            // transposing two of the same type compiles and binds the wrong view. The
            // (RelativeLayout) cast runs only after every lookup succeeds, so a root of another
            // ViewGroup class throws ClassCastException here.
            return new ActivityCreateLogoBinding((RelativeLayout) rootView, editingRootLayout,
                    adBannerLayout, adContainerLayout, adLayout, adCancelIcon, animCancelIcon,
                    backButton, controlBottomButton, controlLeftButton, controlRightButton, controlTopButton,
                    createLogoButton, editTextButton, editingLayout, editorView, editorViewCopy,
                    gridlinesToggle, gridlinesView, backgroundUtilsRecyclerView, logoColorRecyclerView,
                    logoUtilsRecyclerView, shapeColorRecyclerView, shapeRecyclerView, shapeUtilsRecyclerView,
                    textBackgroundImagesRecyclerView, textBackgroundColorRecyclerView,
                    textBackgroundGradientColorRecyclerView, textShapeGradientColorRecyclerView,
                    textUtilsColorRecyclerView, textUtilsFontRecyclerView, textUtilsRecyclerView,
                    admoreIcon, backIcon, layerIcon, minusValueIcon, minusValueLogoIcon, minusValueShapeIcon,
                    plusValueIcon, plusValueLogoIcon, plusValueShapeIcon, copyStickerImage, recentWorkImage,
                    saveChangesLogoImage, saveLogoLayout, shadowColorTextImage, spaceVImage,
                    textAlignCenterImage, textAlignLeftImage, textAlignRightImage, textAllCapImage,
                    textBoldImage, textFirstCapImage, textItalicImage, textStrikethroughImage,
                    textUnderlineImage, curveDownImage, curveUpImage, spaceHImage,
                    checkAlignLayoutImage, checkBgColorLayoutImage, checkControlsLayoutImage,
                    checkCurveLayoutImage, checkFontLayoutImage, checkGradientLayoutImage,
                    checkImportLayoutImage, checkLogoHorizontalLayoutImage, checkLogoOpacityLayoutImage,
                    checkLogoRotationLayoutImage, checkLogoSizeLayoutImage, checkLogoVerticalLayoutImage,
                    checkRotateShapeLayoutImage, checkRotateTextLayoutImage, checkSelectShapeLayoutImage,
                    checkShadowLayoutImage, checkShapeColorLayoutImage, checkShapeColorRecyclerViewImage,
                    checkShapeGradientLayoutImage, checkShapeSizeLayoutImage, checkSpacingLayoutImage,
                    checkTextColorLayoutImage, checkTextOpacityLayoutImage, checkTextSizeLayoutImage,
                    closeBgColorLayoutImage, closeControlsLayoutImage, closeCurveLayoutImage,
                    closeFontLayoutImage, closeGradientLayoutImage, closeImportLayoutImage,
                    closeLogoHorizontalLayoutImage, closeLogoOpacityLayoutImage, closeLogoRotationLayoutImage,
                    closeLogoSizeLayoutImage, closeLogoVerticalLayoutImage, closeRotateShapeLayoutImage,
                    closeRotateTextLayoutImage, closeSelectShapeLayoutImage, closeShadowLayoutImage,
                    closeShapeColorLayoutImage, closeShapeColorRecyclerViewImage, closeSpacingLayoutImage,
                    closeTextColorLayoutImage, closeTextOpacityLayoutImage, closeTextSizeLayoutImage,
                    crossShapeSizeLayoutImage, logoOpacityImage, notFoundImage,
                    includeLayout, adBackgroundLayout, adShapesLayout, adTextLayout,
                    admoreLayout, backgroundCameraLayout, backgroundColorLayout, backgroundGalleryLayout,
                    backgroundGradientColorLayout, backgroundImagesLayout, botimLayout, colorLayout,
                    curveTextLayout, editingContentLayout, fontLayout, importsLayout,
                    logoColorLayout, logoHorizontalLayout, logoOpacityLayout, logoRotationLayout,
                    logoSizeLayout, logoVerticalLayout, mainEditingLayout, mainStyleLayout,
                    noRecordFoundLayout, opacityLayout, rotateLayout, shadowTextLayout,
                    shapeColorLayout, shapeGradientColorLayout, shapeImagesLayout, shapeRotateLayout,
                    shapeSizeLayout, sizeLayout, spacingTextLayout, nativeAdLayout,
                    noFontsText, premiumScreenIcon, progressBar, redoIcon, contentRelativeLayout,
                    styleLayout, toolbarLayout, curveDownSeekBar, curveUpSeekBar, logoHorizontalSeekBar,
                    logoOpacitySeekBar, logoRotationSeekBar, logoSizeSeekBar, logoVerticalSeekBar,
                    rotateShapeSeekBar, rotateTextSeekBar, shadowOpacitySeekBar, shadowTextBlurSeekBar,
                    shapeSizeSeekBar, spaceHTextSeekBar, spaceVTextSeekBar, textOpacitySeekBar,
                    textSizeSeekBar, stickerLayout, tabLayout,
                    admoreText, curveDownText, curveUpText, logoHorizontalText,
                    logoOpacityText, logoRotationText, logoVerticalText, noDataFoundText,
                    opacityText, rotateShapeText, rotateText, selectAllShapesText,
                    shadowBlurText, shadowTextOpacityText, spaceHText, spaceVText,
                    titleImagesText, toolbarText, seeAllImagesText, titleText,
                    titleStyleText, undoIcon, viewPager, waterAnimView,
                    waterLayout);
        }
        // Reached only through break missingId, with id holding the first id that failed.
        // getResourceName returns the package:type/entry form, so a missing R.id.undo yields a
        // name ending in id/undo.
        String missingIdName = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying that resource name. Code
        // that wants to recover must catch it around bind or inflate, and no binding object is
        // created in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
