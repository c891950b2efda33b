package mivalia.ahoy;

import java.util.ArrayList;
import java.util.Random;

public class RandomGenerator {
	private static Random generator = null;

	/**
	 * The upper bound is excluded and the bounds may come in either order: (5, 2) gives 2 to 4.
	 */
	public static int NextRandom(int from, int to) {

		if (from == to)
			return from;

		if (generator == null) {
			long initseed = System.currentTimeMillis();
			generator = new Random(initseed);
		}

		if (from > to)
			return generator.nextInt(from - to) + to;

		return from + generator.nextInt(to - from);
	}

	/**
	 * Above 100 is always true; otherwise true when a draw in [0,1) is at or below percent/100.
	 */
	public static boolean Chance(int percent) {
		if (percent <= 100) {
			if (generator == null) {
				long initseed = System.currentTimeMillis();
				generator = new Random(initseed);
			}

			double p = percent / 100.0d;
			double choice = generator.nextDouble();

			if (choice <= p)
				return true;

			return false;
		}

		return true;
	}

	// picks up to size distinct grid points, spaced by range, in random order
	public static ArrayList<Point> RandomPoints(int size, int lowx, int lowy, int maxx, int maxy, int range) {
		ArrayList<Point> ret = new ArrayList<Point>();

		int sz, rn;

		// first get all the possible combinations and then...

		ArrayList<Point> xylist = new ArrayList<Point>();

		// range must be positive or these loops never end.
		for (int i = lowx; i < maxx; i = i + range) {
			for (int j = lowy; j < maxy; j = j + range) {
				xylist.add(new Point(i, j));
			}
		}

		// now that every possible combination is listed, draw from it

		if (size < xylist.size()) {
			sz = size;
		} else {
			sz = xylist.size();
		}

		for (int count = 0; count < sz; count++) {
			rn = RandomGenerator.NextRandom(0, xylist.size());
			ret.add(xylist.get(rn));
			// Removal keeps the points distinct.
			xylist.remove(rn);
		}

		return ret;
	}
}
