/*
 * Touch-phase codes that GxGame hands to the game with each touch.
 */
package mivalia.ahoy;

public class InputAction {
	public static final int TOUCH_UP = 1;
	public static final int TOUCH_DOWN = 2;
	public static final int TOUCH_MOVE = 3;	
}
