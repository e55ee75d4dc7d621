/*
 * Shows the item_copy layout in a fixed number of rows through the project's MyRecyclerViewAdapter
 * base. Its view holders pass the layout id to the base holder and bind nothing per position.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyRecyclerViewAdapter;

public final class CopyAdapter extends MyRecyclerViewAdapter<String> {

    public CopyAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 10 and ignores the data list, so ten rows appear even when no data
        // is set.
        return 10;
    }

    final class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {

        ViewHolder() {
            super(R.layout.item_copy);
        }

        @Override
        public void onBindView(int position) {

        }
    }
}
