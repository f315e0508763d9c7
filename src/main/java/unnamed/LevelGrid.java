/*
 * Builds a vertical LinearLayout of centred rows, wiring each LevelView to report its GameState to
 * the current listener. update refreshes the cells from the stage's list by index.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the rank screen: the levels of a stage as a grid of level cells, rows of four.
 */
public class LevelGrid {
    public static final int COLUMNS = 4;

    /** Told which level the player picked. */
    public interface LevelSelectListener {
        void onLevelSelected(GameState level);
    }

    public LevelStage stage;
    public LinearLayout rootView;
    public List<LevelView> cells = new ArrayList<>();
    public LevelSelectListener listener;

    public LevelGrid(Context context, LevelStage stage) {
        this.stage = stage;
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout row = null;
        for (final GameState level : stage.getLevels()) {
            // A new row begins at every fourth cell, so 10 levels give rows of 4, 4 and 2. The
            // first pass always creates a row, so row is never null when used.
            if (cells.size() % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setGravity(Gravity.CENTER);
                rootView.addView(row);
            }
            LevelView cell = new LevelView(context, level);
            cell.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setListener may be called after
                    // construction; with none set, taps are ignored.
                    if (listener != null) {
                        listener.onLevelSelected(level);
                    }
                }
            });
            row.addView(cell.getView());
            cells.add(cell);
        }
    }

    public void setListener(LevelSelectListener listener) {
        this.listener = listener;
    }

    public void update(boolean force) {
        for (int i = 0; i < cells.size(); i++) {
            // Cells are matched to levels by position, so the stage's list must keep the order and
            // length it had when the grid was built.
            cells.get(i).update(stage.getLevels().get(i), force);
        }
    }

    public View getView() {
        return rootView;
    }
}
