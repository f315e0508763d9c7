/*
 * Inflates one level tile and fills it from a GameState: the level number and background, plus
 * exactly one of a star rating, best time or task target, chosen by the level's mode. The
 * constructor looks up the views once into a ViewHolder, applies the asset font and binds the
 * level. Later refreshes go through update, which rebinds only unlocked levels unless forced, so a
 * tile first drawn as locked keeps that look until the level unlocks or a forced update runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.idlestar.ratingstar.RatingStarView;

public class LevelView {
    public Context context;
    public View rootView = null;
    public ViewHolder holder;

    public LevelView(Context context, GameState level) {
        this.context = context;
        holder = new ViewHolder();
        // Inflated without a parent; callers attach it through getView.
        rootView = LayoutInflater.from(context).inflate(LayoutRes.level_new, null);

        holder.levelText = rootView.findViewById(ViewIds.tvLevel);
        holder.ratingStar =  rootView.findViewById(ViewIds.rbStar);
        holder.timeText =  rootView.findViewById(ViewIds.tvTime);
        holder.taskText =  rootView.findViewById(ViewIds.tvTask);
        // The same asset font goes on all three text views; the rating view keeps its own look.
        holder.levelText.setTypeface(Typeface.createFromAsset(context.getAssets(), "comicbd.ttf"));
        holder.timeText.setTypeface(Typeface.createFromAsset(context.getAssets(), "comicbd.ttf"));
        holder.taskText.setTypeface(Typeface.createFromAsset(context.getAssets(), "comicbd.ttf"));

        bindLevel(level);
    }

    /**
     * Without force, a level that is now locked is skipped, so a tile that was drawn unlocked is
     * not redrawn as locked.
     */
    public void update(GameState level, boolean force) {
        if (force || level.isUnlocked()) {
            bindLevel(level);
        }
    }

    public final void bindLevel(GameState level) {
        if (level.isUnlocked()) {
            holder.levelText.setBackgroundResource(ResourceIds.levelbg);
            // The level number must be a decimal string: "007" shows as "7", and non-numeric text
            // throws NumberFormatException.
            int levelNo = Integer.parseInt(level.getLevelNumber());
            holder.levelText.setText(String.valueOf(levelNo));
            holder.levelText.setGravity(Gravity.CENTER);
            // Level shows stars, Time and Star show the best time, ScoreTask shows the target
            // score and TimeTask shows the time limit. Any other mode leaves visibility as it was.
            if (level.getMode() == LevelMode.Level) {
                holder.ratingStar.setVisibility(View.VISIBLE);
                holder.timeText.setVisibility(View.GONE);
                holder.taskText.setVisibility(View.GONE);
                holder.ratingStar.setRating(level.getStars());
            } else if (level.getMode() == LevelMode.Time
                    || level.getMode() == LevelMode.Star) {

                /* 显示通关时间 */
                holder.ratingStar.setVisibility(View.GONE);
                holder.timeText.setVisibility(View.VISIBLE);
                holder.taskText.setVisibility(View.GONE);
                // Cleared first so a rebound tile drops any earlier time; it stays blank while the
                // best time is 0 or less.
                holder.timeText.setText("");
                if (level.getBestTime() > 0) {
                    holder.timeText.setText(GameUtils.formatTime(level.getBestTime()));
                }
            } else if (level.getMode() == LevelMode.ScoreTask) {

                holder.ratingStar.setVisibility(View.GONE);
                holder.timeText.setVisibility(View.GONE);
                holder.taskText.setVisibility(View.VISIBLE);
                holder.taskText.setText(String.valueOf(level.getTargetScore()));
                if (level.getBestScore() > 0) {
                    Drawable drawablePass = context.getResources().getDrawable(ResourceIds.pass);
                    // setCompoundDrawables draws using the drawable's bounds as given, so the
                    // bounds must be set to its minimum size first.
                    drawablePass.setBounds(0, 0, drawablePass.getMinimumWidth(), drawablePass.getMinimumHeight());
                    holder.taskText.setCompoundDrawables(null, null, drawablePass, null);
                }
            } else if (level.getMode() == LevelMode.TimeTask) {

                holder.ratingStar.setVisibility(View.GONE);
                holder.timeText.setVisibility(View.GONE);
                holder.taskText.setVisibility(View.VISIBLE);
                holder.taskText.setText(GameUtils.formatTime(level.getTimeLimit()));
                if (level.getBestTime() > 0) {
                    Drawable drawablePass = context.getResources().getDrawable(ResourceIds.pass);
                    drawablePass.setBounds(0, 0, drawablePass.getMinimumWidth(), drawablePass.getMinimumHeight());
                    holder.taskText.setCompoundDrawables(null, null, drawablePass, null);
                }
            }
        } else {
            // A locked tile gets the locked background but still shows its number.
            holder.levelText.setBackgroundResource(ResourceIds.locked);
            int levelNo = Integer.parseInt(level.getLevelNumber());
            holder.levelText.setText(String.valueOf(levelNo));
            /* 不显示星星，但是占位子 */
            holder.ratingStar.setVisibility(View.INVISIBLE);
            holder.timeText.setVisibility(View.GONE);
            holder.taskText.setVisibility(View.GONE);
        }
    }

    public View getView() {
        return rootView;
    }

    /**
     * Caches the looked-up child views so rebinding does not search the layout again.
     */
    public class ViewHolder {
        public TextView levelText;
        public RatingStarView ratingStar;
        public TextView timeText;
        public TextView taskText;
    }
}
