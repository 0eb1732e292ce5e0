// Stand-in for MarqueeView 1.x (com.gongwen.marqueen): MarqueeFactory, turns a list of items into the views a
// MarqueeView flips through and reports taps on them with the item and its position.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one clickable view per item through generateMarqueeItemView and hands them to the
 * attached MarqueeView. The constructor drops its context, whereas the library keeps it as
 * mContext for subclasses.
 */
public abstract class MarqueeFactory<T extends View, E> {

    private final List<T> views = new ArrayList<>();
    private OnItemClickListener<T, E> listener;
    private MarqueeView marqueeView;

    public interface OnItemClickListener<V extends View, E> {
        void onItemClickListener(ViewHolder<V, E> holder);
    }

    public static class ViewHolder<V extends View, E> {
        public V mView;
        public E data;
        public int position;

        ViewHolder(V view, E data, int position) {
            this.mView = view;
            this.data = data;
            this.position = position;
        }
    }

    public MarqueeFactory(Context context) {
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        views.clear();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                T view = generateMarqueeItemView(datas.get(i));
                final ViewHolder<T, E> holder = new ViewHolder<>(view, datas.get(i), i);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClickListener(holder);
                        }
                    }
                });
                views.add(view);
            }
        }
        if (marqueeView != null) {
            marqueeView.showViews(views);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        this.listener = listener;
    }

    void attach(MarqueeView view) {
        marqueeView = view;
        view.showViews(views);
    }
}
