/*
 * Shows one block of text chosen by two Intent extras: whichPage picks a group and position picks
 * an item in it. Each recognised pair sets the TextView to a string resource, and any other pair
 * leaves the layout's own text in place.
 */
package com.fenrorix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class TextActivity extends Activity{
    private int position;
    private int whichPage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_layout);
        // Missing extras default to 0, so an Intent that carries neither shows the introduction
        // text.
        position = getIntent().getIntExtra("position",0);
        whichPage = getIntent().getIntExtra("whichPage",0);
        TextView textView = findViewById(R.id.textView);
        // Page 0 maps positions 0 to 17 to separate strings, and position 3 is not among them. The
        // checks are separate ifs, but position holds a single value, so at most one of them
        // matches.
        if (whichPage == 0) {
            if (position == 0) {
                // getText keeps any styling spans stored in the resource, while the later
                // getString branches set plain text without styling.
                textView.setText(getResources().getText(R.string.introduction));
            }
            if (position == 1) {
                textView.setText(getResources().getText(R.string.teen_purush_ka_bewra));
            }
            if (position == 2) {
                textView.setText(getResources().getText(R.string.pramatama_ka_sandesh));
            }
            // Position 3 has no case on page 0, so it keeps the layout's text. The same happens
            // for negative positions and positions above 17.
            if(position ==4){
                textView.setText(getResources().getString(R.string.four));
            }
            if(position ==5){
                textView.setText(getResources().getString(R.string.five));
            }
            if(position ==6){
                textView.setText(getResources().getString(R.string.six));
            }
            if(position ==7){
                textView.setText(getResources().getString(R.string.seven));
            }
            if(position ==8){
                textView.setText(getResources().getString(R.string.eight));
            }
            if(position ==9){
                textView.setText(getResources().getString(R.string.nine));
            }
            if(position ==10){
                textView.setText(getResources().getString(R.string.ten));
            }
            if(position ==11){
                textView.setText(getResources().getString(R.string.eleven));
            }
            if(position ==12){
                textView.setText(getResources().getString(R.string.tweleve));
            }
            if(position ==13){
                textView.setText(getResources().getString(R.string.thirteen));
            }
            if(position ==14){
                textView.setText(getResources().getString(R.string.fourteen));
            }
            if(position ==15){
                textView.setText(getResources().getString(R.string.fifteen));
            }
            if(position ==16){
                textView.setText(getResources().getString(R.string.sixteen));
            }
            if(position ==17){
                textView.setText(getResources().getString(R.string.seventeen));
            }

        }

        // Page 1 covers positions 0 to 3 only. A whichPage value other than 0 or 1 sets no text at
        // all.
        if (whichPage == 1) {
            if (position == 0) {
                textView.setText(getResources().getText(R.string.hindu));
            }
            if (position == 1) {
                textView.setText(getResources().getText(R.string.kuran));
            }
            if (position == 2) {
                textView.setText(getResources().getText(R.string.isai));
            }
            if (position == 3) {
                textView.setText(getResources().getText(R.string.sikh));
            }
        }
    }
}
