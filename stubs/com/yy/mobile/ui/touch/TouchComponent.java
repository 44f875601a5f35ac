// Stand-in for the host's touch layer: channel mask and swipe view.
package com.yy.mobile.ui.touch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.mobile.basemedia.swipe.SwipeDirection;
import com.duowan.mobile.basemedia.swipe.SwipeViewDelegate;
import com.teldafen.mobile.meipai.R;
import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.ui.basicfunction.behavior.IBasicFunctionBehavior;

public class TouchComponent extends Component<MvpPresenter<Object>, Object> {
    protected SwipeViewDelegate mSwipeListener;
    private final SwipeView swipeView = new SwipeView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout mask = new FrameLayout(getContext());
        ImageView background = new ImageView(getContext());
        background.setId(R.id.channel_mask_background);
        mask.addView(background, -1, -1);
        mask.setVisibility(View.INVISIBLE);
        return mask;
    }

    public SwipeView getSwipeView() { return swipeView; }

    public void setSwipeListener(SwipeViewDelegate listener) { mSwipeListener = listener; }

    public View getSlideChannelMask() {
        getView().setVisibility(View.VISIBLE);
        return getView();
    }

    public View getDragView(SwipeDirection direction) {
        IBasicFunctionBehavior behavior = getBasicFunctionBehavior();
        return behavior == null ? null : behavior.getBasicFunctionView();
    }

    public IBasicFunctionBehavior getBasicFunctionBehavior() { return null; }

    public void onScrollFinish(SwipeDirection fromDirection, SwipeDirection toDirection) {
        if (mSwipeListener != null) mSwipeListener.onScrollFinish(fromDirection, toDirection);
    }

    public void smoothScrollTo(SwipeDirection from, SwipeDirection to) {
        swipeView.flingToDirection(from, to, 300, true);
    }

    public class SwipeView {
        private SwipeDirection current = SwipeDirection.CENTER;

        public void swipe(SwipeDirection direction) {
            SwipeDirection to = current == SwipeDirection.CENTER ? direction : SwipeDirection.CENTER;
            getDragView(to == SwipeDirection.CENTER ? current : to);
            flingToDirection(current, to, 300, true);
        }

        public void flingToDirection(SwipeDirection from, SwipeDirection to, int duration, boolean notify) {
            if (current != from) return;
            current = to;
            if (notify) onScrollFinish(from, to);
        }
    }
}
