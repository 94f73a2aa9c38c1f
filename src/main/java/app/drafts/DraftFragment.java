package app.drafts;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.solmerel.logo.maker.generator.graphic.designer.R;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.EditingLogoActivity;
import com.solmerel.logo.maker.generator.graphic.designer.UserInterface.New.RoomDatabase.LogoDatabase;

import androidx.appcompat.app.AppCompatActivity;

import db.Draft;

import java.util.List;

/**
 * Lists saved drafts from the database in a grid, and shows emptyView in place of the grid
 * contents when there are none.
 */
public class DraftFragment extends Fragment {
    public Context context;




    /**
     * Static so DraftItemAnimationListener can toggle it after a delete; it holds the view from
     * the most recent onCreateView call.
     */
    public static NestedScrollView emptyView;
    public LogoDatabase database;
    public GridView grid;

    /**
     * Opens the editor with only the "activity" extra set to "mywork" and no draft data.
     */
    private void openEditor(View view) {
        Intent intent = new Intent(context, EditingLogoActivity.class);
        intent.putExtra("activity", "mywork");
        context.startActivity(intent);
    }

    /**
     * Reloads drafts on a background thread and binds a new adapter, so the grid reflects drafts
     * changed elsewhere; onCreateView runs the same load.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogoDatabase database = LogoDatabase.getInstance(requireContext());
        // Taken now: the fragment may have left its activity when the load posts back.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // getAll runs off the main thread; the adapter and the empty view are only touched
                // inside runOnUiThread.
                final List<Draft> list = database.draftDao().getAll();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter keeps this exact list, and later deletes and duplicates
                        // change it directly.
                        DraftAdapter adapter = new DraftAdapter(context, list, activity);
                        grid.setAdapter(adapter);
                        if (!list.isEmpty()) {
                            emptyView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }

                    }
                });


            }
        });

    }

    // A Context is set via callback when the fragment attaches to its host.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    // Obtains the database instance.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = LogoDatabase.getInstance(context);

    }

    // Inflates the layout, binds the views and loads the drafts.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_draft, container, false);


        // Bind views
        grid = view.findViewById(R.id.draftContents);

        emptyView = view.findViewById(R.id.draftlay2);
        AppCompatButton editBtn = view.findViewById(R.id.editbtn);

        // Show the empty view when there are no drafts
        LogoDatabase database = LogoDatabase.getInstance(requireContext());
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        // Same load as in onResume, so the grid fills as soon as the view is created.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                final List<Draft> list = database.draftDao().getAll();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DraftAdapter adapter = new DraftAdapter(context, list, activity);
                        grid.setAdapter(adapter);
                        if (!list.isEmpty()) {
                            emptyView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }

                    }
                });


            }
        });


        editBtn.setOnClickListener(view2 -> {
            openEditor(view2);
        });


        return view;
    }


}
