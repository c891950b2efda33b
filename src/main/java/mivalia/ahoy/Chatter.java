/*
 * Keeps the shared text reveal speed and a list of chat lines. ChangeSpeed cycles TextSpeed
 * through slow, normal and fast, and CharsSpeed turns that setting into characters per second.
 * CurrentDisplayedText uses that rate to work out how many characters of a line to show after a
 * given time, so text appears a few letters at a time.
 */
package mivalia.ahoy;

public class Chatter {
	
	public static enum TEXTSPEEDS
	{
		TXT_SPEED_SLOW , TXT_SPEED_NORMAL , TXT_SPEED_FAST                                                                                                                                                                                       
	}
	/**
	 * These values also index TextSpeedLabel, so TextSpeedLabel[TextSpeed] names the current
	 * setting.
	 */
	private static final int TXT_SPEED_SLOW = 0;
	private static final int TXT_SPEED_NORMAL = 1;
	private static final int TXT_SPEED_FAST = 2;
	
	/**
	 * Characters revealed per second at each speed.
	 */
	private static final float CHARS_SPEED_SLOW = 10;
	private static final float CHARS_SPEED_NORMAL = 15;
	private static final float CHARS_SPEED_FAST = 30;
	
	public static String[] TextSpeedLabel = {"Slow","Normal","Fast"};
	/**
	 * Public and mutable; ChangeSpeed leaves any value outside 0..2 as it is, and CharsSpeed reads
	 * such a value as normal.
	 */
	public static int TextSpeed = TXT_SPEED_NORMAL ;
	/**
	 * Chat lines; nothing in this class chooses among them.
	 */
	public static final String[] Chat = {   
		"Always pick the best rank of crew. This way you can push back the raiders who try to capture your ship.",
		"The Sharks try to eat anything tha moves.",
		"Have a nice day my friend.",
		"Beware of Kraken the giant squid.",
		"The royal navy won't let our Libertania alone, they will always try to conquer us.",
		"Libertania is the country of freedom.",
		"We revolt against the king's oppression and now Libertania is born.",
		"Some buccaneers and pirates care only for profit and attack Libertania ships too.",
		"Ahoy mate.",
		"Send a royal scurvy to Davy jones locker.",
		"During wars nations employed pirates to attack enemy ports and vessels.",
		"Pirates came from all social classes.",
		"A good pirate ship had good Officers and discipline.",
		"There's no evidence that pirates made people walk the plank.",
		"Grog is a drink made with water or small beer and rum",
		"Arrr!",
		"There were pirates in Ancient Greece, and there are pirates today.",
		"Pirates once held Julius Caesar for ransom. After that, he tracked down and crucified every single one.",
		"Polly wants a cracker!",
		"Make sure to upgrade your ship.",
		"Improve to accuracy first!",
		"Rewards of missions and treasures depends on difficulty.",
		"The pirate code was a set of rules for governing pirates.",
		"The Kraken creates huge whirpools to trap its victims.",
		"Moby Dick can create tidal waves.",
		"The Royal navy ships can launch fire.",
		"The vast sea is full of dangers.",
		"Once I saw a golden pearl.",
		"Scylla is not a myth.",
		"Once i saw an eastern pirate ship that could fire rockets.",
		"Sea dragons launch torrents of water from their mouths to kill their victims.",		
		"A merman has the power of 20 men.",
		"Sea hides many terrible beasts.",
		"My ship was destroyed by the Terror of the deep.",
		"There is a weapon that can destroy an island.",
		"A crazy man claims he can make an unsinkable ship.",
		"The merman king is said to have a crown with a Rainbow pearl!",
		"Defeat notorious privateers to get their ships design.",
		"Always have enough timber for repairs.",
		"Saltpeter can increase your cannons damage.",
		"Armor plates can reduce your ship damage.",
		"With better the cannons your ship can do more damage.",
		"The compass points to the boss of the mission.",
		"Parrots are clever.",
		"If you think that Megalodon is frightening, you don't want to meet Leviathan.",
		"My ship and crewmates were lost to the Lord of the Sea.",
		"Leveling up makes your ship damage,speed and repair rate go up."
		}; 
	
	/**
	 * Each call moves one step: slow to normal, normal to fast, and fast back to slow.
	 */
	public static void ChangeSpeed(){
		switch (TextSpeed)
		{
		case TXT_SPEED_SLOW:
			TextSpeed = TXT_SPEED_NORMAL;
			break;
		case TXT_SPEED_NORMAL:
			TextSpeed = TXT_SPEED_FAST;
			break;
		case TXT_SPEED_FAST:
			TextSpeed = TXT_SPEED_SLOW;
			break;
		default:
			break;
		}
	}
	
	public static float CharsSpeed(){
		float speed;		
		switch(TextSpeed){
			case TXT_SPEED_SLOW:
				speed = CHARS_SPEED_SLOW;
				break;
			case TXT_SPEED_NORMAL:
				speed = CHARS_SPEED_NORMAL;
				break;
			case TXT_SPEED_FAST:
				speed = CHARS_SPEED_FAST;
				break;
			default:
				speed = CHARS_SPEED_NORMAL;
				break;
		}
		return speed;
	}
	
	/**
	 * Truncates rate times seconds and caps the result at the text length. At normal speed, 2.5
	 * seconds gives 37, and a 30-character text stops at 30. A negative elapsed gives a negative
	 * count, and a null text throws NullPointerException.
	 */
	public static int CurrentDisplayedText(float elapsed,String text){
		int ret = (int)(CharsSpeed()*elapsed);
		if (ret > text.length() ) ret = text.length();
		return ret;
	}

}
