/*
 * Closes a locked template's reward sheet without choosing it: clears the activity's
 * lastSelectedPosition, rebinds the grid, then dismisses the sheet.
 */
package com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities;

import android.view.View;

final class CloseSheetListener implements View.OnClickListener {
    private final com.solmerel.logo.maker.generator.graphic.designer.UserInterface.Activities.AllTemplateActivityNewest.TemplateAdapter.TemplateViewHolder holder;

    @Override
    public void onClick(View v) {

        holder.adapter.activity.lastSelectedPosition = -1;
        // Rebinding removes the selected mark from every card.
        holder.adapter.notifyDataSetChanged();
        holder.adapter.activity.bottomSheetDialog.dismiss();
    }

    CloseSheetListener(AllTemplateActivityNewest.TemplateAdapter.TemplateViewHolder holder) {
        this.holder = holder;
    }
}
