/*
 * Keeps one leaderboard score in memory and mirrors it into a private SharedPreferences file, so a
 * score survives a restart. Negative values mean there is no score: the field starts at -1,
 * loadLocal falls back to RESET when nothing is stored, and isEmpty treats any negative value as
 * empty. saveLocal decides which values reach storage. Callers can write RESET to clear the score,
 * but NODATA is never persisted.
 */
package jp.rensaro.Social.GooglePlayServices;

import android.content.Context;
import android.content.SharedPreferences;

public class DefaultOutbox {

    private static final String PREFERENCES_NAME        = "DefaultOutbox";
    private static final String LEADERBOARD_WORLD_RANKING_NAME = "leaderboard_world_ranking";

    /**
     * Marker that saveLocal refuses to store, so passing it leaves both memory and preferences as
     * they were.
     */
    private static final long NODATA  = -998;           /* 表示スコアなし */
    static final long RESET   = -999;           /* 初期状態に戻す */

    private long leaderboard_world_ranking = -1;        /* スコア情報 */

    /* ********************************************************
     * データの空判定
     */
    boolean isEmpty() {
        return ( leaderboard_world_ranking < 0 );
    }

    /* ********************************************************
     * Prefs保存
     */
    public void saveLocal(Context ctx ) {
        saveLocal( ctx, leaderboard_world_ranking );
    }

    /**
     * Accepts RESET and any value above it except NODATA. For example, 1200 and -999 are written,
     * while -998 and -1000 leave the field and storage unchanged.
     */
    public void saveLocal(Context ctx, long score ) {

        // NODATA と RESET 未満の値は保存しない
        if ( (score != NODATA) && (score >= RESET) ) {
            leaderboard_world_ranking = score;

            SharedPreferences settings = ctx.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = settings.edit();
            editor.putLong(LEADERBOARD_WORLD_RANKING_NAME, score);
            editor.apply();
        }
    }

    /* ********************************************************
     * Prefs読み込み
     */
    public void loadLocal(Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences( PREFERENCES_NAME, Context.MODE_PRIVATE );
        // A missing key yields RESET (-999), so a fresh install reads as empty.
        leaderboard_world_ranking = settings.getLong( LEADERBOARD_WORLD_RANKING_NAME, RESET );
    }

    public long getLeaderboard_world_ranking() {
        return leaderboard_world_ranking;
    }

    public void setLeaderboard_world_ranking(long leaderboard_world_ranking) {
        this.leaderboard_world_ranking = leaderboard_world_ranking;
    }
}
