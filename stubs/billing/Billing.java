package billing;

/**
 * Stand-in for the app store's billing service, which can't be had here. It takes no payment and
 * answers every purchase as unpaid; only a test's own call to SetPaid changes that answer.
 */
public class Billing {
	private static boolean paid = false;

	/**
	 * Asks to buy an item; true means it was paid for.
	 */
	public static boolean Purchase(String item) {
		return paid;
	}

	public static void SetPaid(boolean value) {
		paid = value;
	}
}
