/*
 * Keeps three local SQLite tables in User.db: favorite manga, manga followed for notifications,
 * and a reading history. The favorite and follow tables each have a check method, an add method
 * and a delete method, all keyed by mangaID. The add methods look up mangaID first and insert only
 * when no row exists. History works differently: addhistory appends a row on every call, and
 * readers either list every row newest first or take only the newest row for one manga. Each
 * method opens the database through the helper itself, so callers need no setup order.
 */
package com.elrorex.mangakaklot.Databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elrorex.mangakaklot.Lists.lastchapterlist;
import com.elrorex.mangakaklot.Lists.localdatahistory;
import com.elrorex.mangakaklot.Lists.localdatalist;

import java.util.ArrayList;
import java.util.List;

public class Datebase extends SQLiteOpenHelper {

    public String DATABASE_CREATE_SECOND_TABLE = "";
Context context;
   private static final String Db_Name="User.db";
    public Datebase(Context context) {
        // Version 1 is passed to the helper, so onCreate builds the schema the first time the file
        // is opened, and onUpgrade runs only if this number is raised.
        super(context, Db_Name, null, 1);
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters because id is column 0, so allfavorite reads mangaID, Title and
        // Image at indexes 1, 2 and 3.
        db.execSQL("Create TABLE favorit (id Integer PRIMARY KEY AUTOINCREMENT," +
                "mangaID TEXT,Title TEXT,Image TEXT);");
        // notificationfolow has the same columns as favorit and is only ever looked up by mangaID.
        db.execSQL("Create TABLE notificationfolow (id Integer PRIMARY KEY AUTOINCREMENT," +
                "mangaID TEXT,Title TEXT,Image TEXT);");
        // The title column is spelled Titel here, and addhistory must use that exact key. Readers
        // take Titel, chapternum and mangaID at indexes 1, 2 and 3.
        db.execSQL("Create TABLE history (id Integer PRIMARY KEY AUTOINCREMENT," +
                "Titel TEXT,chapternum  TEXT,mangaID TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    /**
     * Returns true when at least one follow row exists for mangaID. The result depends on getCount
     * alone, so moveToLast does not change it.
     */
    public boolean notification(String mangaID){
        SQLiteDatabase sqLiteDatabase=this.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("Select * from notificationfolow where  mangaID=?",new String[]{mangaID});
        cursor.moveToLast();
        if (cursor.getCount()==0){
            cursor.close();
            return false;
        }else{
            cursor.close();
            return true;
        }
    }

    /**
     * Inserts a follow row only when none exists for mangaID, so two calls leave one row. The
     * result is not a success flag: false means the insert branch ran, and true means the manga
     * was already followed.
     */
    public boolean addnotification(String mangaID,String title,String image){
        SQLiteDatabase sqLiteDatabase=this.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("Select * from notificationfolow where  mangaID=?",new String[]{mangaID});
        cursor.moveToLast();
        if (cursor.getCount()==0){
            cursor.close();
            SQLiteDatabase sqLiteDatabase1=this.getWritableDatabase();
            ContentValues contentValues =new ContentValues();
            contentValues.put("mangaID",mangaID);
            contentValues.put("Title",title);
            contentValues.put("Image",image);
            sqLiteDatabase1.insert("notificationfolow",null,contentValues);
            return false;}
        else {
            cursor.close();
            return true;
        }
    }
    /**
     * The cursor is moved before it is closed so the DELETE is stepped and runs. The method
     * returns true whether or not any row matched.
     */
    public boolean deletnotification(String mangaID){
        SQLiteDatabase sqLiteDatabase=this.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("DELETE FROM notificationfolow where mangaID = ?",new String[]{mangaID});
        cursor.moveToLast();
        cursor.close();
        return true;
    }

    /**
     * Uses the same existence check as notification, against the favorit table.
     */
    public boolean favorite(String mangaID){
        SQLiteDatabase sqLiteDatabase=this.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("Select * from favorit where  mangaID=?",new String[]{mangaID});
        cursor.moveToLast();
        if (cursor.getCount()==0){
            cursor.close();
            return false;
        }else{
            cursor.close();
            return true;
        }
    }

    /**
     * Works like addnotification. A first call with a new ID inserts a row and returns false; a
     * second call with the same ID inserts nothing and returns true.
     */
    public boolean addfavorite(String mangaID,String title,String image){
        SQLiteDatabase sqLiteDatabase=this.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("Select * from favorit where  mangaID=?",new String[]{mangaID});
        cursor.moveToLast();
        if (cursor.getCount()==0){
            cursor.close();
            SQLiteDatabase sqLiteDatabase1=this.getWritableDatabase();
            ContentValues contentValues =new ContentValues();
            contentValues.put("mangaID",mangaID);
            contentValues.put("Title",title);
            contentValues.put("Image",image);
            sqLiteDatabase1.insert("favorit",null,contentValues);
            return false;
        }else {
            cursor.close();
            return true;
        }
    }

    /**
     * Removes every favorit row with this mangaID and, like deletnotification, always returns
     * true.
     */
    public boolean deltefavorite(String mangaID){
        SQLiteDatabase sqLiteDatabase=this.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("DELETE FROM favorit where mangaID = ?",new String[]{mangaID});
        cursor.moveToLast();
        cursor.close();
        return true;
    }
    /**
     * Rows come back in the table's natural order. An empty table makes moveToFirst return false,
     * so the result is an empty list.
     */
    public List<localdatalist> allfavorite(){
        ArrayList<localdatalist> arrayList=new ArrayList<>();
        String tablename="favorit";
        SQLiteDatabase sqLiteDatabase=this.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("Select * from "+tablename,null);
        if (cursor.moveToFirst()){
            do {
               String id=cursor.getString(1);
                String title=cursor.getString(2);
                String image=cursor.getString(3);
                arrayList.add(new localdatalist(id,title,image));
            }while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }
    /**
     * Lists entries newest first by sorting on id descending. Because addhistory never removes
     * older rows, a manga read three times appears three times here.
     */
    public List<lastchapterlist> allhistory(){
        ArrayList<lastchapterlist> arrayList=new ArrayList<>();
        String tablename="history";
        SQLiteDatabase sqLiteDatabase=this.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("Select * from "+tablename+" order by "+"id"+" desc ",null);
        if (cursor.moveToFirst()){
            do {
                String title=cursor.getString(1);
                String chapernum=cursor.getString(2);
                String id=cursor.getString(3);
                // The history table has no image column, so an empty string fills that slot. The
                // first argument is the stored mangaID.
                arrayList.add(new lastchapterlist(id,title,chapernum,""));
            }while (cursor.moveToNext());
        }

        cursor.close();
        return arrayList;
    }
    /**
     * Returns true when any history row exists for mangaID, no matter how many.
     */
    public boolean history(String mangaID){
        SQLiteDatabase sqLiteDatabase=this.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery("Select * from history where  mangaID=?",new String[]{mangaID});
        cursor.moveToLast();
        if (cursor.getCount()==0){
            cursor.close();
            return false;
        }else{
            cursor.close();
            return true;
        }
    }
    /**
     * Descending id with Limit 1 returns the latest history row for this manga, so the list holds
     * at most one entry.
     */
    public List<localdatahistory> lastchapter_readed(String mangaID){
        String tablename="history";
        ArrayList<localdatahistory> arrayList=new ArrayList<>();
        String select="Select * from "+tablename+ " where mangaID=? order by id desc Limit 1 ";
        SQLiteDatabase sqLiteDatabase=this.getReadableDatabase();
        Cursor cursor=sqLiteDatabase.rawQuery(select,new String[]{mangaID});
        // With zero rows an empty list is returned.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String title = cursor.getString(1);
                    String chapernum = cursor.getString(2);
                    String id = cursor.getString(3);
                    // Uses the same column mapping as allhistory, wrapped in localdatahistory with
                    // an empty image.
                    arrayList.add(new localdatahistory(id, title, chapernum, ""));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return arrayList;
    }
    /**
     * Always appends a new row, even when the manga is already in history, and always returns
     * false. lastchapter_readed depends on the highest id being the latest read.
     */
    public boolean addhistory(String mangaid,String title,String chapernum){
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        contentValues.put("mangaID",mangaid);
        contentValues.put("Titel",title);
        contentValues.put("chapternum",chapernum);
        sqLiteDatabase.insert("history",null,contentValues);
        return false;
    }

}
