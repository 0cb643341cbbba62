/*
 * Displays one post passed in by Intent: onCreate sets the layout, then initialzing reads the
 * "Titel", "Post" and "Image" extras into the title text, the body text and a Picasso-loaded
 * image. onNavigationItemSelected returns false for every item, so no selection is reported as
 * handled.
 */
package com.elrorex.mangakaklot;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

public class post extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    private ImageView image;
    private TextView Titel;
    private TextView Post;
    private String titel;
    private String post;
    private String postimage;
    private FirebaseAnalytics mFirebaseAnalytics;

    private DrawerLayout drawer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);

        initialzing();
    }


    public void initialzing()
    {
        image = findViewById(R.id.postimage);
        Titel = findViewById(R.id.TitelPost);
        Post  = findViewById(R.id.Post);
        // The Intent must carry an extras bundle, since getExtras() is used directly; a missing
        // key makes getString return null.
        titel  =  getIntent().getExtras().getString("Titel");
        post  =  getIntent().getExtras().getString("Post");
        postimage =  getIntent().getExtras().getString("Image");

        Titel.setText(titel);
        Post.setText(post);
        Picasso.get().load(postimage).into(image);



    }

    /**
     * The method takes a View so it can serve as an XML onClick handler, and it acts like the
     * system Back button.
     */
    public void back(View v)
    {
       onBackPressed();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        return false;
    }
}
