/*
 * Writes and reads the save file that holds the player's progress, resources, settings and
 * achievement counters. A save holds the int Version, then a block of DATA ints laid out as
 * key/value pairs, then whatever Rank.Save, MissionList.SaveMission and
 * OldCaptain.SaveEventActions append. Loading reads the same sections in the same order, so both
 * sides must change together. Because values are matched by key, the loader ignores any key it has
 * no case for. The local file is the normal save; an external copy can be written and is imported
 * only when no local save exists.
 */
package mivalia.ahoy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class SaveData
{
	/**
	 * Written as the first int of every save; LoadGame accepts 2 through 4, and LoadPlayerData
	 * converts the upgrade data of saves below 4.
	 */
	public static final int Version = 4;
	/**
	 * Set by LoadGame from the file before LoadPlayerData runs, since LoadPlayerData checks it for
	 * the upgrade conversion.
	 */
	private static int SaveVersion;

	/**
	 * Pair keys; each must stay unique and nonzero. Empty slots in the data block are zero and
	 * match no case on load, and renumbering a key would send old saves' values to the wrong
	 * field.
	 */
	private static final int CURRENT_SHIP = 1;
	private static final int LAST_PORT = 2;

	private static final int PO_EIGHT = 3;
	private static final int PEARLS = 4;
	private static final int BLACK_PEARLS = 5;
	private static final int GOLD_PEARLS = 6;

	private static final int RANGE = 7;
	private static final int RELOAD = 8;
	private static final int ACCURACY = 9;
	private static final int DAMAGE = 10;
	private static final int ROUNDS = 11;

	private static final int TIMBER = 12;
	private static final int SALTPETER = 14;
	private static final int ARMOR = 13;

	private static final int LEVEL = 15;
	private static final int XP = 16;
	private static final int UPGRADE_TO = 17;
	private static final int UPGRADE_COST = 18;
	private static final int DIFFICULTY = 19;
	private static final int EVENT = 20;
	private static final int MISSIONS = 21;
	private static final int GREAT_EVENTS = 22;
	private static final int MISSION_ATRIBUTES = 23;
	private static final int GREAT_EVENTS_ATTRS = 24;
	private static final int SFXVOL = 25;
	private static final int BGSFXVOL = 26;
	private static final int SMARTTARGET = 27;
	private static final int TEXTSPEED = 28;
	private static final int MUSICVOL = 29;
	private static final int TRAVEL = 30;
	private static final int DAMAGEDONE = 31;
	private static final int DAMAGEGOT = 32;
	private static final int MONEYGATHER = 33;
	private static final int MONEYSPEND = 34;
	private static final int FAILEDMISSION = 35;
	private static final int CREW5 = 37;
	private static final int CREWPUSHED = 38;
	private static final int CREWLOST = 39;
	private static final int PICKUPS = 40;
	private static final int SANKED = 41;
	private static final int PEARLSGOT = 42;
	private static final int BPEARLSGOT = 43;
	private static final int GPEARLSGOT = 44;
	private static final int TIMBERUSED = 45;
	private static final int SALTPETERUSED = 46;
	private static final int ARMORUSED = 47;

	/**
	 * Number of ints in the data block, which is 64 key/value slots; the count is also written to
	 * the file, so LoadPlayerData sizes its array from the file.
	 */
	private static final int DATA = 128;

	public static final String SavedGame = "SavedGame";


	/**
	 * Checks only the local file, not the external copy.
	 */
	public static boolean SaveGameExists()
	{
		FileHandle file = Gdx.files.local(SavedGame);
		return file.exists();
	}
	public static void DeleteSaved()
	{
		if(SaveGameExists())
		{
			FileHandle file = Gdx.files.local(SavedGame);
			file.delete();
		}
	}

	public static void SaveGame()
	{
		FileHandle file = Gdx.files.local(SavedGame);
		SaveGame(file);
	}

	public static void ExternalSaveGame()
	{
		// Same external path that LoadExternalGame imports from.
		FileHandle file = Gdx.files.external(".ahoy/SavedGame");

		SaveGame(file);
	}
	public static void SaveGame(FileHandle file)
	{
		try
		{
			// write(false) replaces any existing file instead of appending; the write order below
			// is the order LoadGame and LoadPlayerData read in.
			FileOutputStream stream = (FileOutputStream)file.write(false);
			ByteConverter.WriteInteger(stream, Version);
			SavePlayerData(stream);

			PlayerData.Player.Rank.Save(stream);

			MissionList.SaveMission(stream);
			OldCaptain.SaveEventActions(stream);

			stream.close();
		}
		catch(Exception e)
		{ e.printStackTrace(); }
	}
	/**
	 * Resets progress, resources and achievements so that keys missing from an older save load as
	 * zero instead of keeping the current session's values. Difficulty, volumes, text speed and
	 * smart targeting are not reset here, so they keep their current values when a save lacks
	 * them.
	 */
	private static void ClearData()
	{
		Achievement.Reset();

		PlayerData.CurrentEvent = 0;
		PlayerData.LastShip = 0;
		PlayerData.CurrentShip = 0;
		PlayerData.LastPort = 0;
		PlayerData.PlayerMoney(0);
		PlayerData.Pearls = 0;
		PlayerData.BlackPearls = 0;
		PlayerData.GoldPearls = 0;
		PlayerData.uCannonRange = 0;
		PlayerData.uCannonReload = 0;
		PlayerData.uCannonAccuracy = 0;
		PlayerData.uCannonDamage = 0;
		PlayerData.uCannonRounds = 0;

		PlayerData.Player.Timber = 0;
		PlayerData.Player.Saltpeter = 0;
		PlayerData.Player.Armor = 0;
		PlayerData.XPs(0);
		PlayerData.SetLevel();
		Dock.UpgradeShip = null;
	}
	private static void SavePlayerData(FileOutputStream stream)
	{
		// stored as key/value pairs: data[n] = key, data[n + 1] = value
		int data[] = new int[128];

		// Slots not filled below, such as 36 to 39 when no upgrade is pending and everything from
		// 92 onward, stay zero and are skipped on load as key 0.
		for(int i = 0;i < 128;i++) data[i] = 0;

		data[0] = CURRENT_SHIP;
		data[1] = PlayerData.CurrentShip;
		data[2] = LAST_PORT;
		data[3] = PlayerData.LastPort;
		data[4] = PO_EIGHT;
		data[5] = PlayerData.PlayerMoney();
		data[6] = PEARLS;
		data[7] = PlayerData.Pearls;
		data[8] = BLACK_PEARLS;
		data[9] = PlayerData.BlackPearls;
		data[10] = GOLD_PEARLS;
		data[11] = PlayerData.GoldPearls;

		data[12] = RANGE;
		data[13] = PlayerData.uCannonRange;
		data[14] = RELOAD;
		data[15] = PlayerData.uCannonReload;
		data[16] = ACCURACY;
		data[17] = PlayerData.uCannonAccuracy;
		data[18] = DAMAGE;
		data[19] = PlayerData.uCannonDamage;
		data[20] = ROUNDS;
		data[21] = PlayerData.uCannonRounds;

		data[22] = TIMBER;
		data[23] = PlayerData.Player.Timber;
		data[24] = SALTPETER;
		data[25] = PlayerData.Player.Saltpeter;
		data[26] = ARMOR;
		data[27] = PlayerData.Player.Armor;

		data[28] = LEVEL;
		data[29] = PlayerData.Level;
		data[30] = XP;
		data[31] = PlayerData.XPs();

		data[32] = DIFFICULTY;
		data[33] = Difficulty.Level;

		data[34] = EVENT;
		data[35] = PlayerData.CurrentEvent;

		// When no upgrade is pending these pairs stay zero, so on load upgto stays 0 and
		// Dock.UpgradeShip is set to null.
		if(Dock.UpgradeShip != null)
		{
			data[36] = UPGRADE_TO;
			data[37] = Dock.UpgradeShip.Rank;
			data[38] = UPGRADE_COST;
			data[39] = Dock.UpgradeShip.UpgradeTo;
		}

		data[40] = MISSIONS;
		data[41] = MissionList.TOTAL_MISSIONS;
		data[42] = MISSION_ATRIBUTES;
		// Fixed counts that LoadPlayerData passes back as the missionattrs, totalevents and
		// eventattrs arguments of the mission and event loaders.
		data[43] = 3;
		data[44] = GREAT_EVENTS;
		data[45] = 1;
		data[46] = GREAT_EVENTS_ATTRS;
		data[47] = 3;

		data[48] = SFXVOL;
		// Volumes are stored as whole percentages, truncated by the cast; for example 0.5f is
		// stored as 50 and loads back as 0.5f.
		data[49] = (int)(SFX.Volume * 100.0f);
		data[50] = BGSFXVOL;
		data[51] = (int)(BGsfx.Volume * 100.0f);
		data[52] = SMARTTARGET;
		data[53] = AhoyConfig.SmartTarget ? 1 : 0;
		data[54] = TEXTSPEED;
		data[55] = Chatter.TextSpeed;
		data[56] = MUSICVOL;
		data[57] = (int)(Music.Volume * 100.0f);

		data[58] = TRAVEL;
		// Counters are cast to int before storing, so any fractional part is dropped.
		data[59] = (int)Achievement.Travel;
		data[60] = DAMAGEDONE;
		data[61] = (int)Achievement.DamageDone;
		data[62] = DAMAGEGOT;
		data[63] = (int)Achievement.DamageGot;
		data[64] = MONEYGATHER;
		data[65] = Achievement.PieceOfEightGather;
		data[66] = MONEYSPEND;
		data[67] = Achievement.PieceOfEightSpend;
		// This pair sits at 90 and 91, after the pairs at 68 to 89; its position does not matter
		// because loading matches on the key.
		data[90] = FAILEDMISSION;
		data[91] = Achievement.FailedMissions;

		data[68] = CREW5;
		data[69] = Achievement.Crew5Recruited;
		data[70] = CREWPUSHED;
		data[71] = Achievement.CrewPushed;
		data[72] = CREWLOST;
		data[73] = Achievement.CrewLost;
		data[74] = PICKUPS;
		data[75] = Achievement.PickUps;
		data[76] = SANKED;
		data[77] = Achievement.EnemiesSank;

		data[78] = PEARLSGOT;
		data[79] = Achievement.Pearls;
		data[80] = BPEARLSGOT;
		data[81] = Achievement.BlkPearls;
		data[82] = GPEARLSGOT;
		data[83] = Achievement.GldPearls;

		data[84] = TIMBERUSED;
		data[85] = Achievement.TimberUsed;
		data[86] = SALTPETERUSED;
		data[87] = Achievement.SaltpeterUsed;
		data[88] = ARMORUSED;
		data[89] = Achievement.ArmorUsed;

		// The count goes first so the loader knows how many ints make up the block before the Rank
		// data begins.
		ByteConverter.WriteInteger(stream, DATA);
		for(int i = 0;i < DATA;i++)
			ByteConverter.WriteInteger(stream, data[i]);
	}

	private static void LoadPlayerData(FileInputStream stream)
	{
		int upgto = 0, upgcost = 0;

		int totalmission = 0;
		int missionattrs = 0;
		int totalevents = 0;
		int eventattrs = 0;

		// Whatever count the file holds is used, so the pairs are read exactly up to where
		// Rank.Load continues.
		int datasz = ByteConverter.ReadInteger(stream);
		int data[] = new int[datasz];

		ClearData();

		for(int i = 0;i < datasz;i++) data[i] = ByteConverter.ReadInteger(stream);
		// Even indexes hold keys and the next index holds the value; keys with no case, including
		// the zero padding and LEVEL, are skipped.
		for(int i = 0;i < datasz;i += 2)
			switch(data[i])
			{
			case CURRENT_SHIP: PlayerData.CurrentShip = data[i + 1]; break;
			case LAST_PORT: PlayerData.LastPort = data[i + 1]; break;

			case PO_EIGHT: PlayerData.PlayerMoney(data[i + 1]); break;
			case PEARLS: PlayerData.Pearls = data[i + 1]; break;
			case BLACK_PEARLS: PlayerData.BlackPearls = data[i + 1]; break;
			case GOLD_PEARLS: PlayerData.GoldPearls = data[i + 1]; break;

			case RANGE: PlayerData.uCannonRange = data[i + 1]; break;
			case RELOAD: PlayerData.uCannonReload = data[i + 1]; break;
			case ACCURACY: PlayerData.uCannonAccuracy = data[i + 1]; break;
			case DAMAGE: PlayerData.uCannonDamage = data[i + 1]; break;
			case ROUNDS: PlayerData.uCannonRounds = data[i + 1]; break;

			case TIMBER: PlayerData.Player.Timber = data[i + 1]; break;
			case SALTPETER: PlayerData.Player.Saltpeter = data[i + 1]; break;
			case ARMOR: PlayerData.Player.Armor = data[i + 1]; break;

			case XP: PlayerData.XPs(data[i + 1]); break;
			// The UPGRADE_TO pair carries the saved ship's Rank and goes into upgcost; the
			// UPGRADE_COST pair carries its UpgradeTo and goes into upgto, which mirrors
			// SavePlayerData.
			case UPGRADE_TO: upgcost = data[i + 1]; break;
			case UPGRADE_COST: upgto = data[i + 1]; break;

			case DIFFICULTY: Difficulty.Level = data[i + 1]; break;
			case EVENT: PlayerData.CurrentEvent = data[i + 1]; break;
			case MISSIONS: totalmission = data[i + 1]; break;
			case GREAT_EVENTS: totalevents = data[i + 1]; break;
			case MISSION_ATRIBUTES: missionattrs = data[i + 1]; break;
			case GREAT_EVENTS_ATTRS: eventattrs = data[i + 1]; break;

			case SFXVOL: SFX.Volume = data[i + 1] / 100.0f; break;
			case BGSFXVOL: BGsfx.Volume = data[i + 1] / 100.0f; break;

			case SMARTTARGET: AhoyConfig.SmartTarget = data[i + 1] == 1; break;
			case TEXTSPEED: Chatter.TextSpeed = data[i + 1]; break;
			case MUSICVOL: Music.Volume = data[i + 1] / 100.0f; break;

			case TRAVEL: Achievement.Travel = data[i + 1]; break;
			case DAMAGEDONE: Achievement.DamageDone = data[i + 1]; break;
			case DAMAGEGOT: Achievement.DamageGot = data[i + 1]; break;
			case MONEYGATHER: Achievement.PieceOfEightGather = data[i + 1]; break;
			case MONEYSPEND: Achievement.PieceOfEightSpend = data[i + 1]; break;
			case FAILEDMISSION: Achievement.FailedMissions = data[i + 1]; break;
			case CREW5: Achievement.Crew5Recruited = data[i + 1]; break;
			case CREWPUSHED: Achievement.CrewPushed = data[i + 1]; break;
			case CREWLOST: Achievement.CrewLost = data[i + 1]; break;
			case PICKUPS: Achievement.PickUps = data[i + 1]; break;
			case SANKED: Achievement.EnemiesSank = data[i + 1]; break;

			case PEARLSGOT: Achievement.Pearls = data[i + 1]; break;
			case BPEARLSGOT: Achievement.BlkPearls = data[i + 1]; break;
			case GPEARLSGOT: Achievement.GldPearls = data[i + 1]; break;

			case TIMBERUSED: Achievement.TimberUsed = data[i + 1]; break;
			case SALTPETERUSED: Achievement.SaltpeterUsed = data[i + 1]; break;
			case ARMORUSED: Achievement.ArmorUsed = data[i + 1]; break;
			}

		// Level is not taken from the file; SetLevel runs once XP and all other pairs have been
		// applied.
		PlayerData.SetLevel();

		// The next three reads follow the data block in the order SaveGame wrote them; the mission
		// and event counts collected above size the last two.
		PlayerData.Player.Rank.Load(stream);

		MissionList.LoadMission(stream, totalmission, missionattrs);
		OldCaptain.LoadEventActions(stream, totalevents, eventattrs);

		if(upgto != 0)
		{
			// older saves store a different value here, map it to a rank
			if(SaveVersion < 4)
			{
				// For example, a stored 250000 maps to 3, 750000 maps to 1, and exactly 500000
				// maps to 2; the result is the first argument to UpgradingCost.
				if(upgcost < 500000) upgcost = 3;
				else if(upgcost > 500000) upgcost = 1;
				else upgcost = 2;
			}

			Dock.UpgradeShip = new ShipUpgrading(upgto);
			// The cost is not read from the file but recomputed from the rank and target.
			Dock.UpgradeShip.Cost = ShipUpgrading.UpgradingCost(upgcost, upgto);
		}
		else Dock.UpgradeShip = null;
	}
	public static void LoadGame()
	{
		// Does nothing when no local save exists, so the current state stays as it is.
		if(SaveGameExists())
		{
			FileHandle file = Gdx.files.local(SavedGame);
			LoadGame(file);
		}
	}
	/**
	 * Imports the external save only when no local save exists. The external file is deleted, and
	 * true is returned, only when it loads.
	 */
	public static boolean LoadExternalGame()
	{
		if(!SaveGameExists())
		{
			FileHandle file = Gdx.files.external(".ahoy/SavedGame");
			if(file.exists() && LoadGame(file))
			{
				file.delete();

				return true;
			}
		}
		return false;
	}
	/**
	 * True when a version 2 to 4 save was read without an exception.
	 */
	public static boolean LoadGame(FileHandle file)
	{
		try
		{
			FileInputStream stream = (FileInputStream)file.read();

			SaveVersion = ByteConverter.ReadInteger(stream);
			switch(SaveVersion)
			{
				case 2:
				case 3:
				case 4: LoadPlayerData(stream); break;
				// Unknown versions are rejected before LoadPlayerData can call ClearData, so the
				// running game's state is kept.
				default: stream.close(); return false;
			}

			stream.close();
			return true;
		}
		catch(Exception e)
		{ e.printStackTrace(); return false; }
	}
}
