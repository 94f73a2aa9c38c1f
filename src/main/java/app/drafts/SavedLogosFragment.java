/*
 * Lists the image files in the app's folder under the public Pictures directory and shows them in
 * a grid through LogoGridAdapter, toggling an empty view and offering a button that opens
 * EditingLogoActivity. onViewCreated and onResume each rescan with loadLogos and bind a new
 * adapter over the same logos list, so the grid reflects files added or removed while the fragment
 * was away.
 */
package app.drafts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.EditingLogoActivity;

import androidx.appcompat.app.AppCompatActivity;

import model.SavedItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class SavedLogosFragment extends Fragment {

    /**
     * Filled in place by loadLogos and handed to each LogoGridAdapter, so rescans and adapter
     * removals work on this one list.
     */
    public ArrayList<SavedItem> logos = new ArrayList<>();
    /**
     * Static so LogoGridAdapter.removeLogo can toggle it; it holds the view from the latest
     * onViewCreated.
     */
    public static NestedScrollView emptyView;
    public GridView grid;

    private void openEditor(View view) {
        Intent intent = new Intent(requireContext(), EditingLogoActivity.class);
        intent.putExtra("activity", "mywork");
        requireContext().startActivity(intent);
    }

    /**
     * Rescans the folder and binds a new adapter over the same logos list; onViewCreated does the
     * same.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Rescans before the adapter is built so the adapter starts with the current files.
        loadLogos();

        LogoGridAdapter adapter = new LogoGridAdapter(requireContext(), logos, (AppCompatActivity) requireActivity());
        grid.setAdapter(adapter);
        if (!logos.isEmpty()) {
            Log.d("saved1`212", "run: ");
            emptyView.setVisibility(View.GONE);
        } else {
            Log.e("saved1`212", "run: ");
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    // Inflates the layout.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {


        View root = inflater.inflate(
                R.layout.fragment_saved,
                parent,
                false
        );


        return root;
    }

    // Secondary setup after views exist.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bind views
        grid = view.findViewById(R.id.gvContents);

        emptyView = view.findViewById(R.id.draftlay2);
        AppCompatButton editBtn = view.findViewById(R.id.editbtn);

        loadLogos();

        LogoGridAdapter adapter = new LogoGridAdapter(requireContext(), logos, (AppCompatActivity) requireActivity());
        grid.setAdapter(adapter);
        if (!logos.isEmpty()) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }


        editBtn.setOnClickListener(view2 -> {
            openEditor(view2);
        });


    }

    /**
     * Each entry's path is the folder path plus "/" plus the file name, such as
     * <Pictures>/<app_folder_name>/a.png. The list is cleared only when the folder exists and can
     * be listed, so a missing folder leaves the previous entries; any exception is printed and
     * swallowed.
     */
    public final void loadLogos() {
        try {
            String dirPath = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .getAbsolutePath()
                    + "/" + getString(R.string.app_folder_name);
            File folder = new File(dirPath);

            if (folder.exists()) {
                File absFolder = folder.getAbsoluteFile();

                if (absFolder.exists()) {
                    String[] files = absFolder.list();
                    if (files != null) {
                        logos.clear();

                        // An empty folder leaves the list cleared, so the empty view is shown.
                        if (files.length > 0) {
                            for (String filename : files) {
                                SavedItem s = new SavedItem(
                                        dirPath + "/" + filename,
                                        false
                                );
                                logos.add(s);
                            }
                            // Reverses the order returned by File.list, which Java does not
                            // specify.
                            Collections.reverse(logos);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
