package mivalia.ahoy;

import billing.Billing;

/**
 * The in-app store of the desktop build. The "no ads" item is bought through the billing service.
 */
public class DesktopStore extends Store
{
	public static final String NoAdsItem = "noads";

	@Override
	public void RemoveAds() {
		if (Billing.Purchase(NoAdsItem)) {
			GxGame.HASADS = false;
		}
	}
}
