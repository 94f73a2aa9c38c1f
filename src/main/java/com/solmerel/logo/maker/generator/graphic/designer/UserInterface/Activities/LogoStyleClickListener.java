/*
 * Click listener that holds an EditingLogoActivity, a title TextView and three image views in
 * final fields, and on each click passes them with the clicked view to the static
 * EditingLogoActivity.onLogoStyleClick.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class LogoStyleClickListener implements View.OnClickListener {
    public final EditingLogoActivity editingActivity;
    public final TextView titleView;
    public final AppCompatImageView imageViewOne,imageViewTwo,imageViewThree;


    public LogoStyleClickListener(EditingLogoActivity editingActivity, TextView titleView, AppCompatImageView imageViewOne,AppCompatImageView imageViewTwo, AppCompatImageView imageViewThree) {
        this.editingActivity = editingActivity;
        this.titleView = titleView;
        this.imageViewOne = imageViewOne;
        this.imageViewTwo = imageViewTwo;
        this.imageViewThree = imageViewThree;
    }

    @Override
    public final void onClick(View view) {
        // All handling lives in the static method, and this listener adds no logic of its own, so
        // a change in behaviour belongs there.
        EditingLogoActivity.onLogoStyleClick(editingActivity, titleView, imageViewOne, imageViewTwo, imageViewThree, view);
    }
}
