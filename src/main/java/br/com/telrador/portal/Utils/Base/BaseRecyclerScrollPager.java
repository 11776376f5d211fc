package br.com.telrador.portal.Utils.Base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Scroll listener for lists with a LinearLayoutManager. It calls onLastItemShow once each time a
 * downward scroll brings the last item into view; layout passes (dy 0) never call it.
 */
public class BaseRecyclerScrollPager extends RecyclerView.OnScrollListener {

    private OnLastItemShown onLastItemShown;
    private int lastVisible = -1;

    public BaseRecyclerScrollPager setOnLastItemShown(OnLastItemShown onLastItemShown) {
        this.onLastItemShown = onLastItemShown;
        return this;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (dy > 0 && visible != lastVisible && visible == recyclerView.getAdapter().getItemCount() - 1) {
            onLastItemShown.onLastItemShow();
        }
        lastVisible = visible;
    }

    public interface OnLastItemShown {
        void onLastItemShow();
    }
}
