/*
 * Handles a tap on the dislike dialog's personalization text: it notifies the prompt callback if
 * one is set, then asks the dialog to start its personalization prompt activity in every case.
 */
package com.org.xykj.a.interaction;

import android.view.View;

class PersonalizeClickListener implements View.OnClickListener {
    PersonalizeClickListener(DislikeDialog owner) {
        this.owner = owner;
    }

    final DislikeDialog owner;

    @Override
    public void onClick(View view) {
        if (owner.promptCallback != null) {
            owner.promptCallback.onPersonalizationClick(owner.personalizationPrompt);
        }
        owner.startPersonalizePromptActivity();
    }
}
