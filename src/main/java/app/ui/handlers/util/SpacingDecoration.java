/*
 * Pads every item of a RecyclerView by the same number of pixels on all four sides, so two
 * neighbouring items end up twice that spacing apart and the outer ones once from the edge.
 */
package app.ui.handlers.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Equal spacing around each item of a grid
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingDecoration(int px) {
        spacing = px;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
