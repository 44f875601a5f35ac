// Stand-in for the start-live plug-in's preview view model.
package com.yy.mobile.pluginstartlive.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.Handler;
import android.os.Looper;

import com.teldafen.mobile.meipai.preview.entity.PopularLabelEntity.PopularLabel;
import com.yy.mobile.util.pref.CommonPref;

import java.util.List;
import java.util.function.Supplier;

public class PreviewViewModel extends ViewModel {
    public static final String LABEL = "preview_select_label";
    private static final long TIP_MILLIS = 5000;

    public final MutableLiveData<String> mSelectLabel = new MutableLiveData<String>() {
        @Override
        public void setValue(String label) {
            super.setValue(label);
            CommonPref.instance().put(LABEL, label);
        }
    };
    public final MutableLiveData<List<PopularLabel>> mPreviewAddLabelList = new MutableLiveData<>();
    public final MutableLiveData<String> mCoverUrl = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mIsShowSelf = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mIsShowTipForSetCover = new MutableLiveData<>();
    public String mSelectPathUrl = "";
    public String mConversation = "";

    private final Supplier<String> lastCover;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideTip = () -> mIsShowTipForSetCover.setValue(false);

    public PreviewViewModel(Supplier<List<PopularLabel>> labels, Supplier<String> lastCover) {
        this.lastCover = lastCover;
        mPreviewAddLabelList.setValue(labels.get());
    }

    public void requestCover() {
        String url = lastCover.get();
        mCoverUrl.setValue(url);
        if (url.isEmpty()) {
            mIsShowTipForSetCover.setValue(true);
            handler.postDelayed(hideTip, TIP_MILLIS);
        }
    }

    public void cancelTimer() {
        handler.removeCallbacks(hideTip);
    }

    public void setMSelectPathUrl(String path) {
        mSelectPathUrl = path;
    }

    public void setMConversation(String conversation) {
        mConversation = conversation;
    }

    @Override
    protected void onCleared() {
        cancelTimer();
    }
}
