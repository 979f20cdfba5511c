/*
 * Filter word callback that InteractionAd attaches to its dislike dialog; a selection, possibly
 * null, reaches it and leads to no further action.
 */
package com.org.xykj.a.interaction;

import com.bytedance.sdk.openadsdk.FilterWord;

class FilterWordCallbackImpl implements DislikeDialog.FilterWordCallback {
    FilterWordCallbackImpl(InteractionAd owner) {
        this.owner = owner;
    }

    final InteractionAd owner;

    @Override
    public void onFilterWordSelected(FilterWord filterWord) {
    }
}
