/*
 * Steps selector values forward and backward, wrapping at the ends, and formats stats and scores
 * as text. Rounds cycle through settings.yearList, while countries and game types cycle in enum
 * order up to their MAX_ marker. allowNone inserts an extra "none" value (-1, Country.NONE or
 * GameType.NOT_SET) between the last and first entries. settings and statRules are static and set
 * by the constructor, so one instance must be built before these methods run. The game type steps
 * read MainActivity.settings instead.
 */
package com.evmezo.copaamericaStats.helpers;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.items.GameDetails;
import com.evmezo.copaamericaStats.model.AppConfig;
import com.evmezo.copaamericaStats.model.AppVariant;
import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.GameType;
import com.evmezo.copaamericaStats.model.Labels;
import com.evmezo.copaamericaStats.model.StatLabels;
import com.evmezo.copaamericaStats.model.StatType;
import com.evmezo.copaamericaStats.model.data.StatFlags;

public class StatsHelper implements Labels, StatLabels {
    static AppConfig settings;
    static StatFlags statRules;

    public StatsHelper(AppConfig appConfig, StatFlags statFlags) {
        settings = appConfig;
        statRules = statFlags;
    }

    // -1 stands for "no round"; it is only used when allowNone is set
    public int nextRound(int round, boolean allowNone) {
        // With yearList {2011, 2015, 2016} and allowNone, 2016 gives -1 and -1 gives 2011. Without
        // allowNone, 2016 gives 2011. An empty yearList makes this branch throw
        // ArrayIndexOutOfBoundsException.
        if (allowNone) {
            if (round == -1) {
                return settings.yearList[0];
            }
            if (round == settings.yearList[settings.yearList.length - 1]) {
                return -1;
            }
        }
        // Steps through settings.yearList and wraps from the last round to the first. A round not in
        // the array comes back unchanged.
        for (int index = 0; index < settings.yearList.length; index++) {
            if (round == settings.yearList[index]) {
                round = index == settings.yearList.length - 1 ? settings.yearList[0] : settings.yearList[index + 1];
                break;
            }
        }
        return round;
    }

    public Country nextCountry(Country country, boolean allowNone) {
        if (allowNone && country == Country.NONE) {
            return Country.values()[0];
        }
        int ordinal = country.ordinal() + 1;
        // Without allowNone, the last country before MAX_COUNTRIES wraps to the first. With it,
        // that country goes to NONE, which the branch above sends back to the first.
        return ordinal == Country.MAX_COUNTRIES.ordinal() ? allowNone ? Country.NONE : Country.values()[0] : Country.values()[ordinal];
    }

    public GameType nextGameType(GameType gameType, boolean allowNone) {
        GameType result = gameType;
        if (allowNone && gameType == GameType.NOT_SET) {
            result = GameType.values()[0];
        } else {
            int ordinal = gameType.ordinal() + 1;
            if (ordinal == GameType.MAX_GAMETYPES.ordinal()) {
                result = allowNone ? GameType.NOT_SET : GameType.values()[0];
            } else {
                result = GameType.values()[ordinal];
            }
        }
        // In the women's world cup variant, landing on PLAYOFF or GROUP_FINAL returns QUARTERS.
        // The backward step in previousGameType returns GROUP_1STRND instead.
        return (MainActivity.settings.appVariant == AppVariant.WOMENS_WORLDCUP && (result == GameType.PLAYOFF || result == GameType.GROUP_FINAL)) ? GameType.QUARTERS : result;
    }

    public String ordinalSuffix(int number) {
        switch (number) {
            case 11:
            case 12:
            case 13:
                return "th";
            default:
                // Java's % keeps the sign, so a negative number such as -1 gives -1 here and falls
                // through to the empty default.
                switch (number % 10) {
                    case 1:
                        return "st";
                    case 2:
                        return "nd";
                    case 3:
                        return "rd";
                    case 0:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        return "th";
                    default:
                        return "";
                }
        }
    }

    public String formatStat(StatType statType, double value) {
        // Count stats print with no decimals. Percentages are stored as fractions and print scaled
        // by 100 with one decimal, so 0.456 gives 45.6. Other stats print with two decimals.
        // String.format uses the default locale, so the decimal separator may be a comma.
        return statRules.isCountStat(statType) ? String.format("%.0f", value) : statRules.isPercentage(statType) ? String.format("%.1f", 100.0d * value) : String.format("%.2f", value);
    }

    public String formatScore(GameDetails gameDetails) {
        // goals and penaltyScores are read at indexes 0 and 1, so each needs two entries.
        String str = String.valueOf(gameDetails.goals[0]) + ":" + String.valueOf(gameDetails.goals[1]);
        if (gameDetails.extraTime) {
            str = str + " (AET) ";
        }
        // For example, goals 1 and 1 with extraTime set, penaltyKicks[0] > 0 and penaltyScores 4
        // and 3 give "1:1 (AET)  (Pen 4:3 )".
        return gameDetails.penaltyKicks[0] > 0 ? str + " (Pen " + String.valueOf(gameDetails.penaltyScores[0]) + ":" + String.valueOf(gameDetails.penaltyScores[1]) + " )" : str;
    }

    public int previousRound(int round, boolean allowNone) {
        if (allowNone) {
            if (round == -1) {
                return settings.yearList[settings.yearList.length - 1];
            }
            if (round == settings.yearList[0]) {
                return -1;
            }
        }
        for (int index = 0; index < settings.yearList.length; index++) {
            if (round == settings.yearList[index]) {
                round = index == 0 ? settings.yearList[settings.yearList.length - 1] : settings.yearList[index - 1];
                break;
            }
        }
        return round;
    }

    public Country previousCountry(Country country, boolean allowNone) {
        Country result = country;
        // NONE steps to the last country whether or not allowNone is set. Only the wrap from the
        // first country back to NONE depends on allowNone.
        if (country == Country.NONE) {
            result = Country.values()[Country.MAX_COUNTRIES.ordinal() - 1];
        } else {
            int ordinal = country.ordinal() - 1;
            if (ordinal == -1) {
                result = allowNone ? Country.NONE : Country.values()[Country.MAX_COUNTRIES.ordinal() - 1];
            } else {
                result = Country.values()[ordinal];
            }
        }
        return result;
    }

    public GameType previousGameType(GameType gameType, boolean allowNone) {
        GameType result = gameType;
        if (allowNone && gameType == GameType.NOT_SET) {
            // Mirrors nextGameType: NOT_SET goes to the last real game type, and the first game
            // type goes to NOT_SET or wraps to the last.
            result = GameType.values()[GameType.MAX_GAMETYPES.ordinal() - 1];
        } else {
            int ordinal = gameType.ordinal() - 1;
            if (ordinal == -1) {
                result = allowNone ? GameType.NOT_SET : GameType.values()[GameType.MAX_GAMETYPES.ordinal() - 1];
            } else {
                result = GameType.values()[ordinal];
            }
        }
        return (MainActivity.settings.appVariant == AppVariant.WOMENS_WORLDCUP && (result == GameType.PLAYOFF || result == GameType.GROUP_FINAL)) ? GameType.GROUP_1STRND : result;
    }
}
