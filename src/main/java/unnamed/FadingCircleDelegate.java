/*
 * Builds twelve circle sprites that each fade over a 1200 ms cycle, with start delays 100 ms apart
 * so they flash one after another.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;

public class FadingCircleDelegate extends SpriteContainer{

	@Override
	public Sprite[] createCircles() {
		FadingCircle[] circles=new FadingCircle[12];
		for (int i=0;i<circles.length;i++) {
			circles[i]=new FadingCircle();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                circles[i].setAnimationDelay(i * 100);
            } else {
                // Below API level N the delays are shifted down by one full 1200 ms cycle: i = 0
                // gets -1200 and i = 11 gets -100, which keeps the same 100 ms spacing and the
                // same place within the cycle.
                circles[i].setAnimationDelay(i * 100 - 12 * 100);
            }
		}
		return circles;
	}
	
	
   public class FadingCircle extends CircleSprite{

	public FadingCircle()
    {
        setAlpha(0);
    }
	
	   @Override
	   public ValueAnimator createFadeAnimator(){
		 // Alpha stays 0 until 39% of the cycle, jumps to 255 at 40% (480 ms of 1200), then falls
		 // back to 0 by the end.
		 float fractions[] = new float[] {0.0f, 0.39f, 0.4f, 1.0f};
		 AnimatorBuilder fadeAnimation=new AnimatorBuilder(this);
		 fadeAnimation.alpha(fractions, new Integer[] {0, 0, 255, 0});
		 fadeAnimation.duration(1200L);
		 fadeAnimation.interpolator(fractions);
	     return	fadeAnimation.build();
		   
	   }
	   
   }
}
