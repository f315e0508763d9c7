/*
 * Models one particle that moves linearly away from a start point while it grows and fades, driven
 * from elapsed time by update. The constructor draws one shared random factor. A particle in the
 * top band, rndFactor 0.8 or more, is therefore the largest, with the narrowest horizontal and the
 * widest vertical spread.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Random;

public class Particle extends ParticleBase {

	public Particle(Point point, int color, int size, Rect rect, float bitmapHeight, Random rnd, float spacingFactor, float directionFactor) {
		this.color = color;
		alpha = 1;
		float rndFactor = rnd.nextFloat();
		this.size = this.baseSize = randomSize(size, rnd, rndFactor);
		// spacingFactor is passed as the directionFactor for x, so it scales the horizontal
		// offset.
		offsetX = randomOffsetX(rect, rnd, rndFactor, spacingFactor);
		offsetY = randomOffsetY(rect, rnd, rndFactor, directionFactor);
		startX = point.x;
		startY = point.y;
		x = startX;
		y = startY;
		// fadeIn and fadeOut are fractions of normalised time; fadeOut ranges from 0 up to 0.4.
		fadeIn = bitmapHeight / 10 * rnd.nextFloat();
		fadeOut = 0.4f * rnd.nextFloat();
	}

	public static float randomSize(float size, Random rnd, float rndFactor) {
		// The base jitter is ±25%: a size of 20 gives 15 up to just under 25.
		float randomSize = size + (rnd.nextFloat() - 0.5f) * size * 0.5f;
		if (rndFactor < 0.6f) {
			// do nothing;
		} else if (rndFactor < 0.8f) {
			randomSize = randomSize * 1.4f;
		} else {
			randomSize = randomSize * 1.6f;
		}
		return randomSize;
	}

	public static float randomOffsetX(Rect rect, Random rnd, float rndFactor, float directionFactor) {
		float offset = rect.width() * (rnd.nextFloat() - 0.5f);
		if (rndFactor < 0.2f) {
			// do nothing;
		} else if (rndFactor < 0.8f) {
			offset = offset * 0.6f;
		} else {
			offset = offset * 0.3f;
		}
		offset *= directionFactor;
		return offset;
	}

	public static float randomOffsetY(Rect rect, Random rnd, float rndFactor, float directionFactor) {
		float offset = rect.height() * (0.5f + rnd.nextFloat() * 0.5f);
		if (rndFactor < 0.2f) {
			// do nothing;
		} else if (rndFactor < 0.8f) {
			offset = offset * 1.2f;
		} else {
			offset = offset * 1.4f;
		}
		offset *= directionFactor;
		return offset;
	}

	@Override
	public void update(float elapsed, float duration) {
		float relativeTime = elapsed / duration;

		if (relativeTime < fadeIn) {
			alpha = 1;
		} else if (relativeTime > 1 - fadeOut) {
			alpha = 0;
		} else {
			alpha = 1;
			// Rescales the visible window to 0..1. For example, fadeIn 0.1 and fadeOut 0.2 map 0.4
			// to 0.3 / 0.7 ≈ 0.43. From 0.7 on, alpha falls linearly, reaching 0.5 at 0.85.
			relativeTime = (relativeTime - fadeIn) / (1 - fadeIn - fadeOut);
			if (relativeTime >= 0.7f) {
				alpha = 1 - (relativeTime - 0.7f) / 0.3f;
			}
			// Position and size grow with the rescaled time multiplied back by duration, not with
			// the raw elapsed time.
			float time = relativeTime * duration;
			x = startX + offsetX * time;
			y = startY + offsetY * time;
			size = baseSize + baseSize / 6 * time;
		}
	}

}
