/*
 * Builds feed URLs by prefixing the master-feed domain and substituting placeholders. It also
 * reads two pipe-separated configuration strings from MasterFeedConstants to answer thresholds for
 * rating, sharing and lock-screen prompts. Each threshold type is identified by a string resource
 * id. A missing or unparsable field falls back to a small default count or to the
 * week-in-milliseconds value.
 */
package com.ixvevel.indiatimes.managers;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;

public class MasterFeedManager {

    public static String getUrl(String baseUrl, String oldString, String newString, String placeHolder) {
        // Prefixes MasterFeedConstants.DOMAIN to baseUrl, then replaces every occurrence of
        // oldString. The placeHolder argument does not change the result.
        return appendDomain(placeHolder, baseUrl).replace(oldString, newString);
    }

    public static String getUrl(String baseUrl, String oldString, String newString) {
        // Example: with oldString "<msid>", "feed?id=<msid>" becomes "feed?id=42" for newString
        // "42", while "feed?id=" becomes "feed?id=42" by appending.
        if (baseUrl.contains(oldString))
            return baseUrl.replace(oldString, newString);

        //else append the new string at the end of the url
        return (baseUrl + newString);
    }

    public static String appendDomain(String oldString, String baseUrl) {
        return new StringBuilder(baseUrl).insert(0, MasterFeedConstants.DOMAIN).toString();
    }

    public static int getAppHooksLogic(int type) {
        int defaultTimeToShowRatingItem = 3;
        int defaultTimeToShowShareItem = 6;
        // 7*24*60*60*1000 is 604,800,000, which fits in an int, so the casts below return exactly
        // that value.
        long milliSecondsInOneWeek = (7 * 24 * 60 * 60 * 1000);

        if (MasterFeedConstants.APP_HOOKS_LOGIC != null && !MasterFeedConstants.APP_HOOKS_LOGIC.isEmpty()) {

            String defaultAppHooksLogic = MasterFeedConstants.APP_HOOKS_LOGIC;
            // Positions in the pipe-separated string are fixed: 0 update days, 1 launches before
            // rate, 2 articles before rate, 3 launches before share, 4 articles before share, 5
            // rate days, 6 share days. Example: "7|3|5|6|10|7|7" gives 3 for launches_before_rate.
            String mStrAppHt[] = defaultAppHooksLogic.split("\\|");

            if (type == R.string.days_until_update_prompt) {
                try {
                    return Integer.parseInt(mStrAppHt[0]);
                } catch (Exception ignored) {
                }
            } else if (type == R.string.launches_before_rate) {
                try {
                    return Integer.parseInt(mStrAppHt[1]);
                } catch (Exception ignored) {
                    return defaultTimeToShowRatingItem;
                }
            } else if (type == R.string.articles_before_rate) {
                try {
                    return Integer.parseInt(mStrAppHt[2]);
                } catch (Exception ignored) {
                    return defaultTimeToShowRatingItem;
                }
            } else if (type == R.string.launches_before_share) {
                try {
                    return Integer.parseInt(mStrAppHt[3]);
                } catch (Exception ignored) {
                    return defaultTimeToShowShareItem;
                }
            } else if (type == R.string.articles_before_share) {
                try {
                    return Integer.parseInt(mStrAppHt[4]);
                } catch (Exception ignored) {
                    return defaultTimeToShowShareItem;
                }
            } else if (type == R.string.days_until_rate_prompt) {
                try {
                    return Integer.parseInt(mStrAppHt[5]);
                } catch (Exception ignored) {
                }
            } else if (type == R.string.days_until_share_prompt) {
                try {
                    return Integer.parseInt(mStrAppHt[6]);
                } catch (Exception ignored) {
                }
            }

            // Also returned for any type id not matched above.
            return (int) milliSecondsInOneWeek;

        } else if (type == R.string.days_until_update_prompt || type == R.string.days_until_rate_prompt || type == R.string.days_until_share_prompt) {
            return (int) milliSecondsInOneWeek;
        }

        if (type == R.string.articles_before_rate) {
            return defaultTimeToShowRatingItem;
        }
        if (type == R.string.launches_before_rate) {
            return defaultTimeToShowRatingItem;
        }

        return (int) milliSecondsInOneWeek;
    }

    public static int getLockScreenPromptLogic(int type) {
        int defaultTimeToShowRatingItem = 2;
        int defaultTimeToShowShareItem = 4;
        long milliSecondsInOneWeek = (7 * 24 * 60 * 60 * 1000);

        if (MasterFeedConstants.LOCKSCREEN_PROMPT_TIME != null && !MasterFeedConstants.LOCKSCREEN_PROMPT_TIME.isEmpty()) {
            String defaultInterval = MasterFeedConstants.LOCKSCREEN_PROMPT_TIME;
            // Positions here are 0 rate days, 1 articles before rate (fallback 2), and 2 launches
            // before rate (fallback 4).
            String mStrInt[] = defaultInterval.split("\\|");

            if (type == R.string.days_until_rate_prompt) {
                try {
                    return Integer.parseInt(mStrInt[0]);
                } catch (Exception ignored) {
                }
            } else if (type == R.string.articles_before_rate) {
                try {
                    return Integer.parseInt(mStrInt[1]);
                } catch (Exception ignored) {
                    return defaultTimeToShowRatingItem;
                }
            } else if (type == R.string.launches_before_rate) {
                try {
                    return Integer.parseInt(mStrInt[2]);
                } catch (Exception ignored) {
                    return defaultTimeToShowShareItem;
                }
            }

            return (int) milliSecondsInOneWeek;

        } else if (type == R.string.days_until_rate_prompt) {
            return (int) milliSecondsInOneWeek;
        }

        if (type == R.string.articles_before_rate) {
            return defaultTimeToShowRatingItem;
        }

        if (type == R.string.launches_before_rate) {
            return defaultTimeToShowRatingItem;
        }

        return (int) milliSecondsInOneWeek;
    }
}
