/*
 * Screen that only inflates activity_mainpassbook, with no behaviour beyond the base activity.
 */
package com.zenvetec.laxmim;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Mainpassbook extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainpassbook);
    }
}
