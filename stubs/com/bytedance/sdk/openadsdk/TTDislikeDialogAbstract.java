// Stand-in for the ad SDK (an ad service is not rebuilt here): base of a custom dislike dialog; a real
// Dialog whose content is the subclass's layout. The personalization page itself is the SDK's.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

public abstract class TTDislikeDialogAbstract extends Dialog {

    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public abstract int[] getTTDislikeListViewIds();

    public abstract ViewGroup.LayoutParams getLayoutParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    public void startPersonalizePromptActivity() {
        dismiss();
        Log.d("TTAdSdk", "personalization prompt page opened");
    }
}
