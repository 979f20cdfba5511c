/*
 * Custom dislike dialog for an express ad. It lists the reasons from DislikeInfo in the list view
 * that the abstract base dialog wires up, and when a personalization prompt exists it shows it as
 * tappable text. Nested reason groups are flattened at construction into one list of leaf words
 * that backs the adapter. Taps are handled by DislikeItemClickListener and
 * PersonalizeClickListener, which read this dialog's package-private callbacks and fields, so
 * setFilterWordCallback and setPromptCallback must be called before those taps to have any effect.
 */
package com.org.xykj.a.interaction;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.org.xykj.jsxxl.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {

    final DislikeInfo dislikeInfo;
    /**
     * Holds leaf words only; it is built once in the constructor and is never null.
     */
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;

    public interface FilterWordCallback {
        void onFilterWordSelected(FilterWord word);
    }

    public interface PersonalizationCallback {
        void onPersonalizationClick(PersonalizationPrompt prompt);
    }

    /**
     * These stay null until set through the setters below; the click listeners skip a null
     * callback.
     */
    FilterWordCallback filterWordCallback;
    PersonalizationCallback promptCallback;

    public DislikeDialog(Context context, DislikeInfo info) {
        super(context);
        dislikeInfo = info;
        filterWords = flattenFilterWords(info.getFilterWords());
        personalizationPrompt = info.getPersonalizationPrompt();
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Found by the same id that getTTDislikeListViewIds returns.
        TTDislikeListView dislikeListView = findViewById(R.id.lv_dislike_custom);
        // 填充dislike内容
        dislikeListView.setAdapter(new FilterWordAdapter());
        // 设置dislike内容选择监听
        dislikeListView.setOnItemClickListener(new DislikeItemClickListener(this));

        // 填充隐私说明内容
        if (personalizationPrompt != null) {
            // The text is made visible only here, when a prompt exists.
            TextView promptText = findViewById(R.id.tv_personalize_prompt);
            promptText.setVisibility(View.VISIBLE);
            promptText.setText(personalizationPrompt.getName());
            promptText.setOnClickListener(new PersonalizeClickListener(this));
        }
    }

    public void setFilterWordCallback(FilterWordCallback callback) {
        filterWordCallback = callback;
    }

    public void setPromptCallback(PersonalizationCallback callback) {
        promptCallback = callback;
    }

    /**
     * Flattens depth first, replacing each word that has second options with its leaf options in
     * order, e.g. [A, B{B1, B2}, C] becomes [A, B1, B2, C]; a null list yields an empty one.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> retWords = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord word : filterWords) {
                if (word.hasSecondOptions()) {
                    retWords.addAll(flattenFilterWords(word.getOptions()));
                } else {
                    retWords.add(word);
                }
            }
        }
        return retWords;
    }

    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final FilterWord filterWord = (FilterWord) getItem(position);
            // A new TextView is built for every row; convertView is not reused.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }
}
