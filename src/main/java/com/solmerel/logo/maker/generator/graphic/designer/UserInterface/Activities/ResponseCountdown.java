/*
 * Delays the binding of template data delivered by the ViewModel. Each tick does nothing. When the
 * timer finishes, it dismisses the loading dialog and fills MainActivity's public views directly.
 * With a response, the no-data views are hidden, the tab row is bound at once, and ResponseTask is
 * posted 100 ms later to build the search grid and main list. With a null response, the no-data
 * views are shown instead.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import model.Template2;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.adapters.TabAdapter;

public class ResponseCountdown extends CountDownTimer {

    public final MainActivity mainActivity;
    public final Template2 response;

    /**
     * startCountdown passes 500 ms in total and 300 ms per tick. The response may be null.
     */
    public ResponseCountdown(MainActivity mainActivity, long millisInFuture, long countDownInterval, Template2 response) {
        super(millisInFuture, countDownInterval);
        this.mainActivity = mainActivity;
        this.response = response;
    }

    @Override
    public void onTick(long millisUntilFinished) {


    }

    @Override
    public void onFinish() {
        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        if (mainActivity.loadingDialog != null && mainActivity.loadingDialog.isShowing()) {
            mainActivity.loadingDialog.dismiss();
        }

        if (response != null) {
            if (mainActivity.noDataText != null) {
                mainActivity.noDataText.setVisibility(View.GONE);
            }
            if (mainActivity.noRecordLayout != null) {
                mainActivity.noRecordLayout.setVisibility(View.GONE);
            }

            // The Handler is bound to the main looper, so ResponseTask runs on the UI thread after
            // the tab row below is bound.
            handler.postDelayed(new ResponseTask(this), 100);


            Log.d("TAG454", "onResponse: 222222222");
            List<Template2.TemplateCategory> tabList = response.categories;

            if (mainActivity.tabRecycler != null) {
                mainActivity.tabRecycler.setLayoutManager(new LinearLayoutManager(mainActivity.appContext, LinearLayoutManager.HORIZONTAL, false));
                mainActivity.tabRecycler.setAdapter(new TabAdapter(mainActivity.appContext, tabList));
            }

        } else {
            if (mainActivity.noDataText != null) {
                mainActivity.noDataText.setVisibility(View.VISIBLE);
            }
            if (mainActivity.noRecordLayout != null) {
                mainActivity.noRecordLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
