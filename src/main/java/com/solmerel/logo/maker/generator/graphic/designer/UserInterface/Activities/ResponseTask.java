/*
 * Builds the search grid and the main category list on the main thread for the response held by a
 * ResponseCountdown, after its onFinish posts this task.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.CategoryTrayAdapter;

public class ResponseTask implements Runnable {
    public final ResponseCountdown countdown;

    public ResponseTask(ResponseCountdown countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {


        Log.d("TAG454", "onResponse:  1111111111");

        // appContext is the activity itself, so the cast reaches the same MainActivity the
        // countdown holds.
        if (countdown.mainActivity.appContext instanceof MainActivity) {


            ((MainActivity) countdown.mainActivity.appContext).setupSearchAdapter(countdown.response.categories);
        }

        // Stored in MainActivity's field so the receivers refresh this instance. It is built even
        // when mainRecycler is null, in which case it is simply not attached.
        countdown.mainActivity.templateAdapter = new CategoryTrayAdapter(countdown.mainActivity, countdown.mainActivity.mainRecycler, countdown.response.categories, countdown.mainActivity);
        if (countdown.mainActivity.mainRecycler != null) {
            countdown.mainActivity.mainRecycler.setHasFixedSize(true);
            countdown.mainActivity.mainRecycler.setLayoutManager(new LinearLayoutManager(countdown.mainActivity.appContext, LinearLayoutManager.VERTICAL, false));
            countdown.mainActivity.mainRecycler.setAdapter(countdown.mainActivity.templateAdapter);
        }
    }
}
