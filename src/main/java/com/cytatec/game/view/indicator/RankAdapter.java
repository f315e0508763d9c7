/*
 * A PagerAdapter with one LevelGrid page per LevelStage. The ViewPager creates pages as needed
 * through instantiateItem, and pages tracks them by position until destroyItem drops them. So
 * update and setOnLevelSelected reach only the pages that exist now, and pages made later pick up
 * the listener when they are created. The page object is the pager's key, and isViewFromObject
 * maps it back to its view.
 */
package com.cytatec.game.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LevelGrid;
import unnamed.LevelStage;

/**
 * The rank screen's pages: one page per stage of a pack, each a grid of its levels.
 */
public class RankAdapter extends PagerAdapter {
    public List<LevelStage> stages = new ArrayList<>();
    public LevelGrid.LevelSelectListener listener;
    /** The pages on screen, by position. */
    public Map<Integer, LevelGrid> pages = new HashMap<>();

    /**
     * Stored for pages that do not exist yet, and pushed at once to the pages that do.
     */
    public void setOnLevelSelected(LevelGrid.LevelSelectListener listener) {
        this.listener = listener;
        for (LevelGrid page : pages.values()) {
            page.setListener(listener);
        }
    }

    /**
     * Shows these stages; the pages on screen show their levels' records again (all of them with
     * force, else only the open levels).
     */
    public void update(List<LevelStage> stages, boolean force) {
        // A null list, or the same list object again, keeps the current stages and skips
        // notifyDataSetChanged; the live pages are still refreshed below.
        if (stages != null && stages != this.stages) {
            this.stages = stages;
            notifyDataSetChanged();
        }
        for (LevelGrid page : pages.values()) {
            page.update(force);
        }
    }

    @Override
    public int getCount() {
        // Zero until update supplies stages, so the pager shows no pages before then.
        return stages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LevelGrid) object).getView();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh grid is built each time a position is created; no page is reused.
        LevelGrid page = new LevelGrid(container.getContext(), stages.get(position));
        page.setListener(listener);
        container.addView(page.getView());
        pages.put(position, page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((LevelGrid) object).getView());
        // Dropping the entry keeps pages limited to the grids the pager still holds.
        pages.remove(position);
    }
}
