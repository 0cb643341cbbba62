/*
 * Declares Retrofit calls that all go to the single script manga.php and pick the operation
 * through query parameters. Some methods fix a bare flag key in the path, such as Last_chapter.
 * Others pass caller values as @Query parameters. Each call yields a JSON array that is mapped
 * onto a list of the Gson-annotated models.
 */
package com.elrorex.mangakaklot.Interfaces;

import com.elrorex.mangakaklot.Lists.LikeList;
import com.elrorex.mangakaklot.Lists.adslistada;
import com.elrorex.mangakaklot.Lists.chapterlist;
import com.elrorex.mangakaklot.Lists.dialogads;
import com.elrorex.mangakaklot.Lists.lastchapterlist;
import com.elrorex.mangakaklot.Lists.lastmangalist;
import com.elrorex.mangakaklot.Lists.mangadata;
import com.elrorex.mangakaklot.Lists.postlists;
import com.elrorex.mangakaklot.Lists.updatelist;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {
    /**
     * The key in the path has no value, and its presence alone tells the script which list to
     * return.
     */
    @GET("manga.php?Last_chapter")
    Call<ArrayList<lastchapterlist>> getchapter();

    @GET("manga.php?all_manga")
    Call<ArrayList<lastmangalist>> getallmanga();

    @GET("manga.php")
    Call<ArrayList<mangadata>> getmanga(@Query("mangadata") String mangadata);

    /**
     * Sends both mangaid and chapnum in one request. The response is a list of chapterlist
     * entries, each holding one Image string.
     */
    @GET("manga.php")
    Call<ArrayList<chapterlist>> getreadchapter(@Query("mangaid") String mangaid, @Query("chapnum") String chapnum);

    @GET("manga.php?Last_manga")
    Call<ArrayList<lastmangalist>> getlastmanga();

    @GET("manga.php")
    Call<ArrayList<adslistada>> adslist(@Query("ADS_List_APK") String packageName);

    @GET("manga.php")
    Call<ArrayList<updatelist>> update(@Query("Package") String packageName);

    @GET("manga.php?post_manga")
    Call<ArrayList<postlists>> getpost();

    /**
     * The reply to this view call is parsed as LikeList, which carries only a Like count.
     */
    @GET("manga.php")
    Call<ArrayList<LikeList>> sendView(@Query("view_gogoanime") String viewGogoanime);

    @GET("manga.php")
    Call<ArrayList<dialogads>> dialogads(@Query("ADS_DIALOG") String packageName);

    /**
     * Pages through a manga's chapters, and the int page value is written into the Page parameter
     * as text.
     */
    @GET("manga.php")
    Call<ArrayList<lastchapterlist>> getmangachapter(@Query("mangachapterv2") String mangaid, @Query("Page") int page);

    /**
     * Search results reuse the lastmangalist shape used by the all-manga and latest-manga lists.
     */
    @GET("manga.php")
    Call<ArrayList<lastmangalist>> Search(@Query("keyword") String searchText);


}
