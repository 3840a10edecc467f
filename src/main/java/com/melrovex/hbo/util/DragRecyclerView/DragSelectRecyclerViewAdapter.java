package com.melrovex.hbo.util.DragRecyclerView;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter base that keeps which rows are selected, up to a maximum count. Subclasses call
 * super.onBindViewHolder so each row shows its selection state.
 */
public abstract class DragSelectRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<Integer> selectedIndices = new ArrayList<>();
    private int maxSelectionCount = -1;

    public void setMaxSelectionCount(int maxSelectionCount) {
        this.maxSelectionCount = maxSelectionCount;
    }

    /**
     * Selects or clears one row; a selection past the maximum count is ignored.
     */
    public void setSelected(int index, boolean selected) {
        if (!selected) {
            selectedIndices.remove(Integer.valueOf(index));
        } else if (!selectedIndices.contains(index)
                && (maxSelectionCount < 0 || selectedIndices.size() < maxSelectionCount)) {
            selectedIndices.add(index);
        }
        notifyItemChanged(index);
    }

    public boolean isIndexSelected(int index) {
        return selectedIndices.contains(index);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.itemView.setActivated(isIndexSelected(position));
    }
}
