// Stand-in for AdmobNativeAdAdapter of the AdmobAdvancedNativeRecyclerview library
// (com.github.daoibrahim): a RecyclerView adapter that wraps another one. No native ads load
// here, so it inserts no ad rows and shows exactly the wrapped adapter's items.
package com.efaso.admob_advanced_native_recyvlerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class AdmobNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped;

    AdmobNativeAdAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    // Rows map one to one, so the list's observer can follow the wrapped adapter's changes directly.
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        wrapped.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        wrapped.unregisterAdapterDataObserver(observer);
    }

    public static class Builder {
        final RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped;

        Builder(RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped) {
            this.wrapped = wrapped;
        }

        @SuppressWarnings("unchecked")
        public static Builder with(String placementId, RecyclerView.Adapter wrapped, String layout) {
            return new Builder(wrapped);
        }

        /**
         * The interval is ignored; the library inserts an ad row after every interval items of the
         * wrapped adapter.
         */
        public Builder adItemIterval(int interval) {
            return this;
        }

        public AdmobNativeAdAdapter build() {
            return new AdmobNativeAdAdapter(wrapped);
        }
    }
}
