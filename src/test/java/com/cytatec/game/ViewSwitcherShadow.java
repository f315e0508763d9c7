/*
 * Replaces ViewSwitcher.getNextView under Robolectric, so the view to fill is chosen from the
 * displayed child's index.
 */
package com.cytatec.game;

import android.view.View;
import android.widget.ViewSwitcher;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewAnimator;

/**
 * Robolectric's ViewAnimator shadow keeps the shown child apart from the field ViewSwitcher reads,
 * so a TextSwitcher would always write to its second child. This gives the next view from the
 * shown child, as Android does.
 */
@Implements(ViewSwitcher.class)
public class ViewSwitcherShadow extends ShadowViewAnimator {
    @RealObject
    private ViewSwitcher realSwitcher;

    @Implementation
    protected View getNextView() {
        // With two children, a displayed index of 0 gives child 1 and 1 gives child 0. Any other
        // index also gives child 0.
        return realSwitcher.getChildAt(realSwitcher.getDisplayedChild() == 0 ? 1 : 0);
    }
}
