/*
 * Screen for choosing one of eight languages. Tapping a card first resets every card to the yellow
 * background and blue text, then highlights the tapped card and records its code in
 * selectedLanguageCode. Continue saves that code under the "language" key through
 * ShareprefManager, opens ZENVETECMain_Screen and closes this screen. If no card has been chosen,
 * Continue only shows a toast.
 */
package com.zenvetec.laxmim;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.zenvetec.laxmim.storage.ShareprefManager;

public class translate extends AppCompatActivity {
    AppCompatButton continuee;
    /**
     * These are the labels inside the language cards; a label turns white when its card is chosen
     * and goes back to blue when any card is tapped.
     */
    TextView englishtext, hinditext,gujratitext,kanadatext,marathitext,tamiltext,telugutext,banglatext;
    /**
     * These are the tappable cards; cardLanguage is looked up but gets no listener here.
     */
    RelativeLayout hindi,gujrati,marathi,kanada,tamil,telugu,bangla,cardLanguage;
    SharedPreferences sharedPreferences;

    // Image and RelativeLayout variables
    ImageView engimg, hindimg, bangimg, maraimg, tamimg, kanaimg, teluimg, gujimg;
    RelativeLayout english;

    // Default selected language code
    String selectedLanguageCode = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);

        continuee = findViewById(R.id.continuee);
        engimg = findViewById(R.id.engimg);
        hindimg = findViewById(R.id.hindimg);
        bangimg = findViewById(R.id.bangimg);
        kanaimg = findViewById(R.id.kanaimg);
        teluimg = findViewById(R.id.teluimg);
        gujimg = findViewById(R.id.gujimg);
        maraimg = findViewById(R.id.maraimg);
        tamimg = findViewById(R.id.tamimg);
        englishtext = findViewById(R.id.englishtext);
        hinditext = findViewById(R.id.hinditext);
        banglatext = findViewById(R.id.banglatext);
        kanadatext = findViewById(R.id.kanadatext);
        telugutext = findViewById(R.id.telugutext);
        gujratitext = findViewById(R.id.gujratitext);
        marathitext = findViewById(R.id.marathitext);
        tamiltext = findViewById(R.id.tamiltext);
        cardLanguage = findViewById(R.id.cardlanguage);

        // Initialize RelativeLayouts for language cards
        english = findViewById(R.id.English);
        hindi = findViewById(R.id.hindi);
        bangla = findViewById(R.id.bangla);
        kanada = findViewById(R.id.kanada);
        telugu = findViewById(R.id.telugu);
        gujrati = findViewById(R.id.gujrati);
        marathi = findViewById(R.id.marathi);
        tamil = findViewById(R.id.tamil);

        // Set OnClickListeners for each language card

        english.setOnClickListener(v -> selectLanguage("0", english, englishtext)); // English
        // Each card passes a fixed code string, and that code, not the language name, is what gets
        // saved, so changing a code changes the stored value for that language.
        hindi.setOnClickListener(v -> selectLanguage("5", hindi, hinditext)); // Hindi
        bangla.setOnClickListener(v -> selectLanguage("3", bangla, banglatext)); // Bangla
        kanada.setOnClickListener(v -> selectLanguage("2", kanada, kanadatext)); // Kannada
        telugu.setOnClickListener(v -> selectLanguage("1", telugu, telugutext)); // Telugu
        gujrati.setOnClickListener(v -> selectLanguage("4", gujrati, gujratitext)); // Gujarati
        marathi.setOnClickListener(v -> selectLanguage("7", marathi, marathitext)); // Marathi
        tamil.setOnClickListener(v -> selectLanguage("6", tamil, tamiltext)); // Tamil

        // Save the selected language to SharedPreferences and navigate to dashboard
        continuee.setOnClickListener(v -> {
            // selectedLanguageCode stays null until a card is tapped, so pressing Continue before
            // any choice saves nothing and keeps the user on this screen.
            if (selectedLanguageCode != null) {
                saveLanguagePreference(selectedLanguageCode);
            } else {
                Toast.makeText(this, "कृपया पहले एक भाषा चुनें", Toast.LENGTH_SHORT).show(); // Prompt user to select a language
            }
        });

         navigateToDashboard();
    }

    /**
     * Example: tap Hindi, then Tamil. The reset clears Hindi's highlight, then Tamil is
     * highlighted and the code becomes "6", so only the last tapped card stays selected and only
     * its code is saved.
     */
    private void selectLanguage(String languageCode, RelativeLayout selectedCard, TextView selectedText) {
        // Reset all selections
        resetAllLanguageUI();

        // Update UI and store selection
        selectedLanguageCode = languageCode; // Save the language code
        selectedCard.setBackgroundResource(R.drawable.rounded_selected_bg); // Highlight selection
        selectedText.setTextColor(Color.WHITE); // Change text color
    }

    /**
     * Must run before a card is highlighted, because it restores all eight cards, including the
     * one about to be selected.
     */
    private void resetAllLanguageUI() {
        // Reset backgrounds and text colors
        english.setBackgroundResource(R.drawable.bg_corneryellow);
        hindi.setBackgroundResource(R.drawable.bg_corneryellow);
        bangla.setBackgroundResource(R.drawable.bg_corneryellow);
        kanada.setBackgroundResource(R.drawable.bg_corneryellow);
        telugu.setBackgroundResource(R.drawable.bg_corneryellow);
        gujrati.setBackgroundResource(R.drawable.bg_corneryellow);
        marathi.setBackgroundResource(R.drawable.bg_corneryellow);
        tamil.setBackgroundResource(R.drawable.bg_corneryellow);

        englishtext.setTextColor(Color.parseColor("#1378ff"));
        hinditext.setTextColor(Color.parseColor("#1378ff"));
        banglatext.setTextColor(Color.parseColor("#1378ff"));
        kanadatext.setTextColor(Color.parseColor("#1378ff"));
        telugutext.setTextColor(Color.parseColor("#1378ff"));
        gujratitext.setTextColor(Color.parseColor("#1378ff"));
        marathitext.setTextColor(Color.parseColor("#1378ff"));
        tamiltext.setTextColor(Color.parseColor("#1378ff"));
    }

    private void saveLanguagePreference(String languageCode) {
        // Stored as a string, so later reads of "language" through ShareprefManager get this code.
        ShareprefManager.setExamData("language", languageCode, this);

        // Navigate to the main screen
        Intent intent = new Intent(translate.this, ZENVETECMain_Screen.class);
        // CLEAR_TOP brings an existing ZENVETECMain_Screen forward and removes the activities
        // above it in the task; finish() then removes this screen so Back does not return to the
        // picker.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void navigateToDashboard() {
    }
}
