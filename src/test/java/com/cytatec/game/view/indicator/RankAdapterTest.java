package com.cytatec.game.view.indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import com.cytatec.game.BaseActivity;
import com.cytatec.game.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.GameState;
import unnamed.LevelGrid;
import unnamed.LevelStage;

@RunWith(RobolectricTestRunner.class)
public class RankAdapterTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void showsAPagePerStageOfTheModeAndReportsTheLevelPicked() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        List<LevelStage> stages = BaseActivity.packs.get(1).getStages();
        RankAdapter adapter = BaseActivity.packArray[1];
        List<GameState> picked = new ArrayList<>();
        adapter.setOnLevelSelected(picked::add);
        adapter.update(stages, false);
        assertEquals(stages.size(), adapter.getCount());

        FrameLayout container = new FrameLayout(activity);
        LevelGrid page = (LevelGrid) adapter.instantiateItem(container, 2);
        assertEquals(stages.get(2).getLevels().size(), page.cells.size());
        page.cells.get(5).getView().performClick();
        assertSame(stages.get(2).getLevels().get(5), picked.get(0));
    }
}
