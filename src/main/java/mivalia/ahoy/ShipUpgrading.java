/*
 * Prices and performs a swap of the player's ship to another hull type. The price comes from
 * setCost, scaled by Difficulty.ScoreDifficultyNerf at the current Difficulty.Level, and is fixed
 * when the object is built. DoUpgrade then spends that price through PlayerData, swaps the ship
 * and clears Dock.UpgradeShip.
 */
package mivalia.ahoy;

/**
 * handles upgrading the player's ship to another ship type
 */
public class ShipUpgrading {

    /**
     * upgrading to what ship type
     */
    int UpgradeTo;
    
    /**
     * difficulty level when the upgrade was created
     */
    int Rank;
    
    /**
     * cost of the upgrade
     */
    int Cost;
    
    public ShipUpgrading(int shiptype)
    {
        // Cost is fixed here, so a later change of Difficulty.Level does not alter this offer's
        // price.
        UpgradeTo   = shiptype;
        Rank        = Difficulty.Level;
        Cost        = UpgradingCost(UpgradeTo);
    }
    
    public void DoUpgrade()
    {
        // Does nothing when the player's money is short.
        if(PlayerData.PlayerMoney() >= Cost)
        {
            PlayerData.Spend(Cost);
            PlayerData.SwapShip(UpgradeTo);
            Dock.UpgradeShip = null;
        }
    }
    
    public boolean CanUpgrade()
    {
        return PlayerData.PlayerMoney() >= Cost;
    }
    
    public String Description()
    {
        // Types other than 1 to 4 give an empty string.
        return UpgradeTo == 1  ? "Red Corsair" 
                : UpgradeTo == 2 ? "Black Ripper" 
                : UpgradeTo == 3 ? "Veteran Smith"
                : UpgradeTo == 4 ? "War Frigate" 
                : ""; 
    }
    
    // cost
    private static int setCost(int type)
    {
        // Types other than 1 to 4 cost 0; mod is 1, so the scaled base is left unchanged.
        int cost = 0;
        int mod = 1;        
        switch(type)
        {
            case 1:
                cost = mod * Difficulty.ScoreDifficultyNerf(110000);
                break;
            case 2:
                cost = mod * Difficulty.ScoreDifficultyNerf(200000);
                break;
            case 3:
                cost = mod * Difficulty.ScoreDifficultyNerf(500000);
                break;
            case 4:
                cost = mod * Difficulty.ScoreDifficultyNerf(1000000);
                break;
        }
        return cost;
    }
    
    public static int UpgradingCost(int type)
    {
        return setCost(type);
    }
    
    public static int UpgradingCost(int dif, int type)
    {
        int cost = 0;
        // The global level is switched only around the setCost call and then put back, so other
        // readers see it unchanged afterwards.
        int difLevel = Difficulty.Level;
        Difficulty.Level = dif;
        cost = setCost(type);
        Difficulty.Level = difLevel;
        return cost;
    }
}
