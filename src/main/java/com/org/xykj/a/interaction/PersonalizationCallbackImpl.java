/*
 * Prompt callback that InteractionAd sets on its dislike dialog; it runs when the personalization
 * text is tapped and takes no action.
 */
package com.org.xykj.a.interaction;

import com.bytedance.sdk.openadsdk.PersonalizationPrompt;

class PersonalizationCallbackImpl implements DislikeDialog.PersonalizationCallback {
    PersonalizationCallbackImpl(InteractionAd owner) {
        this.owner = owner;
    }

    final InteractionAd owner;

    @Override
    public void onPersonalizationClick(PersonalizationPrompt personalizationPrompt) {

    }
}
