/*
 * Screen that shows four stored rate pairs, read through ShareprefManager, each as "first-second"
 * in its own text view. The other view fields are looked up, but nothing is set on them here.
 */
package com.zenvetec.laxmim;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvetec.laxmim.storage.ShareprefManager;

public class starlinegamerates extends AppCompatActivity {
    TextView singletext,singlepanatextt,startext,tripletextt,doubletext,rates,game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starlinegamerates);
        singletext = findViewById(R.id.singletext);
        singlepanatextt = findViewById(R.id.singlepanatextt);
        startext = findViewById(R.id.startext);
        tripletextt = findViewById(R.id.tripletextt);
        doubletext = findViewById(R.id.doubletext);
        rates = findViewById(R.id.rates);
        game = findViewById(R.id.game);
        TextView put9 = findViewById(R.id.put9);
        TextView put10 = findViewById(R.id.put10);
        TextView put111 = findViewById(R.id.put111);
        TextView put12 = findViewById(R.id.put12);

        // Each line joins the value stored under a key with the value stored under that key with
        // its digit doubled. For example, "star1" and "star11" together give the text for put9.
        put9.setText(ShareprefManager.getExamData("star1", this)+"-"+ShareprefManager.getExamData("star11", this));
        put10.setText(ShareprefManager.getExamData("star2", this)+"-"+ShareprefManager.getExamData("star22", this));
        put111.setText(ShareprefManager.getExamData("star3", this)+"-"+ShareprefManager.getExamData("star33", this));
        put12.setText(ShareprefManager.getExamData("star4", this)+"-"+ShareprefManager.getExamData("star44", this));


    }
}
