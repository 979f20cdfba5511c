/*
 * Handles a tap on a dislike reason: the dialog is dismissed first, then the tapped word goes to
 * the dialog's filter word callback if one is set.
 */
package com.org.xykj.a.interaction;

import android.view.View;
import android.widget.AdapterView;

import com.bytedance.sdk.openadsdk.FilterWord;

class DislikeItemClickListener implements AdapterView.OnItemClickListener {
    DislikeItemClickListener(DislikeDialog owner) {
        this.owner = owner;
    }

    final DislikeDialog owner;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.dismiss();
        if (owner.filterWordCallback != null) {
            // Stays null if the adapter lookup throws, so the callback can receive null.
            FilterWord word = null;
            try {
                word = (FilterWord) parent.getAdapter().getItem(position);
            } catch (Throwable e){}

            owner.filterWordCallback.onFilterWordSelected(word);
        }
    }
}
