/*
 * Shows the sticker grid for one category page. onCreateView inflates the binding, then a single
 * background thread reads the page index and takes that category's stickers from the static list
 * on EditingLogoActivity. A main-thread step then builds a StickerListAdapter with the listener
 * that the pager set beforehand. The view is returned before that step runs, so the grid stays
 * empty until the adapter is attached.
 */
package app.sticker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.StickerTabsBinding;

import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.EditingLogoActivity;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.sticker.model.StickerParentModel;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.sticker.model.SubStickerList;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StickerTabFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView and read again by the posted main-thread step.
     */
    public StickerTabsBinding binding;
    /**
     * Must be set through setStickerListener before the view is built; the adapter takes it as is
     * and checks it only when a sticker is clicked.
     */
    public StickerListener stickerListener;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final StickerTabFragment newInstance() {
            return new StickerTabFragment();
        }
    }

    public final void setStickerListener(StickerListener stickerInterface) {
        Intrinsics.checkNotNullParameter(stickerInterface, "stickerInterface");
        this.stickerListener = stickerInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the fragment's own layout inflater rather than the one passed in, and attaches no
        // parent.
        this.binding = StickerTabsBinding.inflate(getLayoutInflater());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(executor, "newSingleThreadExecutor()");
        Handler handler = new Handler(Looper.getMainLooper());
        // Reads this page's stickers in the background, then sets the adapter on the main thread
        executor.execute(() -> {
            // requireArguments throws if the fragment has no arguments bundle, and the index must
            // be within the static list's size.
            int position = requireArguments().getInt("VIEW_PAGE_NUM");
            ArrayList<StickerParentModel> arrayList = EditingLogoActivity.stickerParentList;
            // A missing static list or category entry gives null data rather than an exception.
            StickerParentModel parentModel = arrayList != null ? arrayList.get(position) : null;
            ArrayList<SubStickerList> categoryListData = parentModel != null ? parentModel.getMd_sticker_cat_list() : null;
            handler.post(() -> {
                // Only an empty list is skipped; a missing one still gets an adapter
                boolean isEmpty;
                if (categoryListData != null) {
                    isEmpty = categoryListData.size() == 0;
                } else {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    try {
                        StickerListAdapter stickerAdapter = new StickerListAdapter(categoryListData, stickerListener);
                        RecyclerView recyclerView = binding != null ? binding.catDetailRv : null;
                        if (recyclerView != null) {
                            recyclerView.setAdapter(stickerAdapter);
                        }
                    } catch (Exception unused) {
                    }
                }
            });
        });
        // The thread ends once the read is done.
        executor.shutdown();

        // binding was assigned above; the root view is returned without waiting for the background
        // read.
        Intrinsics.checkNotNull(binding);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
