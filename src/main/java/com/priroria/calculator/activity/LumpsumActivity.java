/*
 * Computes the growth of a single lump-sum investment compounded monthly, and shows, shares,
 * exports, saves and reloads the result on one screen. Each button handler (calculate, share, pdf,
 * statistic, save) repeats the same input checks, converting the tenure field to months when the
 * year option is checked, and then calls calculation(). calculation() writes the shared fields
 * investmentAmount, expectedRate, tenure, totalInterest, maturityValue and the maturity date,
 * which the handlers then use. The start date lives in date, month and year: onCreate sets it to
 * today, and the date picker or openingSaved can change it. Saved inputs go to the lumpsumTable
 * SQLite table, which historyFunction lists in a dialog and openingSaved reads back by list
 * position when the activity starts with an "Open" extra.
 */
package com.priroria.calculator.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.priroria.calculator.ChikuAI;
import com.priroria.calculator.R;
import com.priroria.calculator.adapter.MyListAdapter;
import com.priroria.calculator.ads.AdCode;
import com.priroria.calculator.frag.Statementsip;
import com.priroria.calculator.helper.Constants;
import com.priroria.calculator.helper.Helper;
import com.priroria.calculator.helper.PrasingTheDouble;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements the Statementsip listener so the statement fragment can call onMessage, which clears
 * the dimmed overlay the fragment is shown over.
 */
public class LumpsumActivity extends ChikuAI implements Statementsip.onMessageReadListner {

    EditText investmentEdit, rateEdit, timeEdit;
    Button day;
    DatePickerDialog.OnDateSetListener setListener;
    TextView ansInvestment, interestText, maturityDate, valueMaturity;
    /**
     * month is one-based (1 is Jan). date, month and year hold the start date, and mMonth and
     * mYear hold the maturity month and year that calculation() computes from them.
     */
    int year, month, date, mMonth, mYear;
    /**
     * expectedRate holds the monthly rate as a fraction: the annual percent divided by 1200.
     */
    double investmentAmount,expectedRate;
    RadioButton radioButton;
    /**
     * Once a handler has converted it, tenure is in months. When totalInterest and maturityValue
     * are not whole numbers, calculation() rounds them to one decimal.
     */
    double totalInterest, maturityValue, tenure;
    /**
     * scalebmp is the PDF background template, scaled to the 1200 by 2010 page size that pdf()
     * uses.
     */
    Bitmap bmp, scalebmp;
    /**
     * sMonth and msMonth are the month names of the start and maturity dates, spelled as the
     * switch statements write them (e.g. "April", "July", "Jun").
     */
    String name, sMonth, msMonth;
    /**
     * frameLayout is tinted dark while the statement fragment is open and set back to transparent
     * afterwards.
     */
    FrameLayout frameLayout;
    RadioGroup group;
    SharedPreferences frontshare;
    SQLiteDatabase myDatabase;
    boolean isCalculated;


    /**
     * Hides the soft keyboard, validates the three fields and runs calculation() to fill the
     * result views.
     */
    public void calculate(View view) {

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Any empty field stops the handler with a toast. Text that is not a number, such as a
        // lone ".", makes parseDouble below throw NumberFormatException.
        if (investmentEdit.getText().toString().isEmpty() || rateEdit.getText().toString().isEmpty() || timeEdit.getText().toString().isEmpty()) {

            Toast.makeText(getApplicationContext(), "Enter Inputs", Toast.LENGTH_SHORT).show();



        } else {

            tenure = Double.parseDouble(timeEdit.getText().toString());

            radioButton = findViewById(group.getCheckedRadioButtonId());
            // The checked option decides the unit. With the year option the entry is multiplied by
            // 12, so 2.5 years becomes 30 months; otherwise the entry is already in months.
            if (radioButton.getText().toString().equals(getString(R.string.year))) {

                tenure = (Double.parseDouble(timeEdit.getText().toString())) * 12;
            } else
                {

                tenure = Double.parseDouble(timeEdit.getText().toString());
            }
            // 360 months is 30 years. Longer tenures are rejected with a toast and nothing is
            // computed, while exactly 360 passes.
            if (tenure > 360) {
                Toast.makeText(this, "tenure should be less than 30 years", Toast.LENGTH_SHORT).show();

            }
            else if (Double.parseDouble(rateEdit.getText().toString()) > 50) {
                // Reached when the entered annual rate is above 50; exactly 50 is accepted.
                Toast.makeText(this, "interestText rate should be less than 50%", Toast.LENGTH_SHORT).show();
            } else
                {
                    calculation();
                }
        }

    }

    /**
     * Runs the same checks and calculation, then sends a plain-text summary of the inputs and
     * results through the system share chooser.
     */
    public void share(View view) {

        if (investmentEdit.getText().toString().isEmpty() || rateEdit.getText().toString().isEmpty() || timeEdit.getText().toString().isEmpty()) {

            Toast.makeText(getApplicationContext(), "Enter Inputs", Toast.LENGTH_SHORT).show();



        } else {

            tenure = Double.parseDouble(timeEdit.getText().toString());

            radioButton = findViewById(group.getCheckedRadioButtonId());
            if (radioButton.getText().toString().equals(getString(R.string.year))) {

                tenure = (Double.parseDouble(timeEdit.getText().toString())) * 12;
            } else {

                tenure = Double.parseDouble(timeEdit.getText().toString());

            }
            if (tenure > 360) {
                Toast.makeText(this, "tenure should be less than 30 years", Toast.LENGTH_SHORT).show();

            } else {
                if (Double.parseDouble(rateEdit.getText().toString()) > 50) {
                    Toast.makeText(this, "interestText rate should be less than 50%", Toast.LENGTH_SHORT).show();
                } else
                    {
                        // calculation() has to run first so that the amounts and the maturity date
                        // in the text match the current fields.
                        calculation();

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "EMI- A Calculator app");
                    // tenure in this text is the month count, and the amounts are the values after
                    // calculation()'s rounding, printed as Java doubles (e.g. 1268.3).
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            "Lumpsum Details-\n\n" +
                                    "investmentEdit Amount : " + investmentAmount + "\n" +
                                    "tenure : " + tenure + "months" + "\n" +
                                    "First SIP: " + date + " " + sMonth + " " + year + "\n" +
                                    "\n" + "Total investmentEdit Amount: " + investmentAmount + "\n" +
                                    "Total interestText: " + totalInterest + "\n" +
                                    "Maturity Value: " + maturityValue + "\n" +
                                    "Maturity Date: " + date + " " + msMonth + " " + mYear +
                                    "\n\nCalculate by EMI\n" +
                                    "https://play.google.com/store/apps/details?id=" + view.getContext().getPackageName());
                    // createChooser makes the system show an app picker for the ACTION_SEND
                    // intent.
                    startActivity(Intent.createChooser(shareIntent, "Share Using"));
                }
            }


        }


    }

    /**
     * Validates and calculates, then draws the figures onto a one-page PDF over the template
     * bitmap. The PDF is saved in the public Downloads folder and opened in a PDF viewer if one
     * exists.
     */
    public void pdf(View view) {

        if (investmentEdit.getText().toString().isEmpty() || rateEdit.getText().toString().isEmpty() || timeEdit.getText().toString().isEmpty()) {

            Toast.makeText(getApplicationContext(), "Enter Inputs", Toast.LENGTH_SHORT).show();



        } else {

            tenure = Double.parseDouble(timeEdit.getText().toString());

            radioButton = findViewById(group.getCheckedRadioButtonId());
            if (radioButton.getText().toString().equals(getString(R.string.year))) {

                tenure = (Double.parseDouble(timeEdit.getText().toString())) * 12;
            } else {

                tenure = Double.parseDouble(timeEdit.getText().toString());

            }
            if (tenure > 360) {
                Toast.makeText(this, "tenure should be less than 30 years", Toast.LENGTH_SHORT).show();

            } else {

                if (Double.parseDouble(rateEdit.getText().toString()) > 50) {
                    Toast.makeText(this, "interestText rate should be less than 50%", Toast.LENGTH_SHORT).show();
                } else
                    {
                        calculation();
                    // requestPermissions returns at once, and the code below continues without
                    // waiting for the user's answer.
                    ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},0);
                    PdfDocument document = new PdfDocument();
                    Paint paint = new Paint();
                    // The page is 1200 by 2010, the size scalebmp was scaled to in onCreate, so
                    // the template drawn at 0,0 fills the page exactly.
                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(1200, 2010, 1).create();
                    PdfDocument.Page page = document.startPage(pageInfo);
                    Canvas canvas = page.getCanvas();
                    canvas.drawBitmap(scalebmp, 0, 0, paint);

                    paint.setTextSize(33f);
                    // With center alignment, each x coordinate below is the middle of the drawn
                    // text, which places it over the matching box of the template.
                    paint.setTextAlign(Paint.Align.CENTER);

                    radioButton = findViewById(group.getCheckedRadioButtonId());


                    canvas.drawText(investmentAmount + " " + Constants.CURRENCY_STORED, 900, 575, paint);
                    // Multiplying by 1200 turns the monthly fraction back into the annual percent,
                    // e.g. 0.01 prints as 12.0 %.
                    canvas.drawText(expectedRate * 1200 + " %", 900, 700, paint);
                    // Prints the tenure as typed, followed by the label of the checked unit
                    // option, rather than the month count.
                    canvas.drawText(timeEdit.getText().toString() + "  " + radioButton.getText().toString(), 900, 850, paint);
                    canvas.drawText(investmentAmount + " " + Constants.CURRENCY_STORED, 300, 1150, paint);
                    canvas.drawText(totalInterest + " " + Constants.CURRENCY_STORED, 900, 1150, paint);
                    canvas.drawText(maturityValue + " " + Constants.CURRENCY_STORED, 600, 1450, paint);
                    canvas.drawText(date + " " + msMonth + " " + mYear, 600, 1660, paint);
                    canvas.drawText(date + " " + sMonth + " " + year, 900, 480, paint);
                    document.finishPage(page);






                    File destfile;
                    // The file name is the whole number of seconds since the epoch, so exports
                    // made in different seconds get different files.
                    String filename= Long.valueOf(System.currentTimeMillis()/1000L).toString();
                        File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        destfile = new File(downloadFolder,"/Lumpsum_"+filename+".pdf");

                    try {
                        // FileOutputStream creates the file, or truncates an existing file of the
                        // same name.
                        FileOutputStream outputStream2 = new FileOutputStream(destfile);

                        document.writeTo(outputStream2);

                        outputStream2.flush();
                        outputStream2.close();

                        OutputStream outputStream=new FileOutputStream(destfile);

                        document.writeTo(outputStream);
                        outputStream.close();


                    } catch (Exception e) {
                        // A failed write leaves no file, so no viewer is opened below.
                        Log.e("PDF ISSUE", e.getMessage());
                        destfile.delete();
                        Toast.makeText(this, "PDF not saved", Toast.LENGTH_SHORT).show();
                    }

                    // Closing the document frees its pages. Whether a viewer is launched then
                    // depends only on the file existing.
                    document.close();
                    if (destfile.exists()) {

                        Intent intents = new Intent(Intent.ACTION_VIEW);
                        // FileProvider serves URIs only for an authority declared in the app
                        // manifest; this authority is the package name plus ".provider".
                        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", destfile);
                        intents.setDataAndType(uri,"application/pdf");
                        intents.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The read grant lets the receiving viewer open the content URI without
                        // needing storage access of its own.
                        intents.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            startActivity(intents);
                        } catch (ActivityNotFoundException e) {
                            // Reached when no installed app handles PDF viewing; the file stays in
                            // Downloads and only a toast is shown.
                            Toast.makeText(this, "Download", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }


        }


    }

    /**
     * Parses the fields, compounds the principal monthly over the tenure, rounds the results and
     * writes them to the views, then derives the maturity month and year from the start date.
     */
    public void calculation()
    {


            // The raw principal is parsed here; further down it is rounded to one decimal if it
            // has a fraction.
            investmentAmount = Double.parseDouble(investmentEdit.getText().toString());
            tenure = Double.parseDouble(timeEdit.getText().toString());

            radioButton = findViewById(group.getCheckedRadioButtonId());
            if (radioButton.getText().toString().equals(getString(R.string.year))) {

                tenure = (Double.parseDouble(timeEdit.getText().toString())) * 12;
            } else {

                tenure = Double.parseDouble(timeEdit.getText().toString());
            }

            // Dividing by 1200 is dividing by 100 and then by 12, so an annual 12 becomes 0.01 per
            // month.
            expectedRate = Double.parseDouble(rateEdit.getText().toString()) / (1200);
            // Monthly compounding over tenure months: 10000 at 12% for 12 months gives 10000 ×
            // 1.01^12 ≈ 11268.25.
            maturityValue = (investmentAmount) * (Math.pow((1 + expectedRate), tenure));

            // In the same example the interest is about 1268.2503.
            totalInterest = maturityValue - investmentAmount;
            int wholeValue;

            // Casting to int and comparing detects a whole number. Otherwise the value is rounded
            // to one decimal with HALF_UP, so 1268.2503 becomes 1268.3.
            wholeValue = (int) totalInterest;
            if(wholeValue==totalInterest){
                interestText.setText(String.valueOf(wholeValue));
            }else{
                totalInterest = new BigDecimal(totalInterest).setScale(1, RoundingMode.HALF_UP).doubleValue();
                interestText.setText(totalInterest + " " + Constants.CURRENCY_STORED);
            }

            // The text from PrasingTheDouble replaces whatever the branch above set. The branch's
            // lasting effect is the rounding of totalInterest, which share, pdf and statistic
            // later reuse.
            PrasingTheDouble prasingTheDouble=new PrasingTheDouble(totalInterest);
            interestText.setText(prasingTheDouble.getaDouble() + " " + Constants.CURRENCY_STORED);

            // The principal gets the same whole-number check and one-decimal rounding, so the
            // stored investmentAmount may differ from the typed value in later decimals.
            wholeValue = (int) investmentAmount;
            if(wholeValue==investmentAmount){
                ansInvestment.setText(wholeValue + " " + Constants.CURRENCY_STORED);
            }else{
                investmentAmount = new BigDecimal(investmentAmount).setScale(1, RoundingMode.HALF_UP).doubleValue();
                ansInvestment.setText(investmentAmount + " " + Constants.CURRENCY_STORED);
            }

            prasingTheDouble=new PrasingTheDouble(investmentAmount);
            ansInvestment.setText(prasingTheDouble.getaDouble()+ " " + Constants.CURRENCY_STORED);

            // Maturity value is rounded the same way before it is formatted by PrasingTheDouble.
            wholeValue = (int) maturityValue;
            if(wholeValue==maturityValue){
                valueMaturity.setText(String.valueOf(wholeValue));
            }else{
                maturityValue = new BigDecimal(maturityValue).setScale(1, RoundingMode.HALF_UP).doubleValue();
                valueMaturity.setText(maturityValue + " " + Constants.CURRENCY_STORED);
            }

            prasingTheDouble=new PrasingTheDouble(maturityValue);
            valueMaturity.setText(prasingTheDouble.getaDouble() + " " + Constants.CURRENCY_STORED);

            // Adds the tenure to the one-based start month; the int cast drops any fraction of a
            // month.
            mMonth = (int) (month + tenure);
            // Subtracting 1 before dividing keeps month 12 in its own year. Nov (11) plus 14
            // months gives 25: mYear gains 24/12 = 2 and mMonth becomes 25 - 24 = 1, Jan. Dec (12)
            // plus 12 gives 24: one year later, month 12.
            mYear = year + (mMonth - 1) / 12;
            mMonth = mMonth - ((mMonth - 1) / 12) * 12;

            // These names match the start-month switches, so shown, shared and exported dates use
            // one spelling.
            switch (mMonth) {
                case 1:
                    msMonth = "Jan";
                    break;
                case 2:
                    msMonth = "Feb";
                    break;
                case 3:
                    msMonth = "Mar";
                    break;
                case 4:
                    msMonth = "April";
                    break;
                case 5:
                    msMonth = "May";
                    break;
                case 6:
                    msMonth = "Jun";
                    break;
                case 7:
                    msMonth = "July";
                    break;
                case 8:
                    msMonth = "Aug";
                    break;
                case 9:
                    msMonth = "Sep";
                    break;
                case 10:
                    msMonth = "Oct";
                    break;
                case 11:
                    msMonth = "Nov";
                    break;
                case 12:
                    msMonth = "Dec";
                    break;
            }




        // The maturity date keeps the start day of month unchanged.
        maturityDate.setText(date + " " + msMonth + " " + mYear);
    }

    /**
     * After the usual checks and calculation, dims the screen and slides in a Statementsip
     * fragment built from the computed figures.
     */
    public void statistic(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (investmentEdit.getText().toString().isEmpty() || rateEdit.getText().toString().isEmpty() || timeEdit.getText().toString().isEmpty()) {

            Toast.makeText(getApplicationContext(), "Enter Inputs", Toast.LENGTH_SHORT).show();



        } else {

            tenure = Double.parseDouble(timeEdit.getText().toString());

            radioButton = findViewById(group.getCheckedRadioButtonId());
            if (radioButton.getText().toString().equals(getString(R.string.year))) {

                tenure = (Double.parseDouble(timeEdit.getText().toString())) * 12;
            } else {

                tenure = Double.parseDouble(timeEdit.getText().toString());

            }
            if (tenure > 360) {
                Toast.makeText(this, "tenure should be less than 30 years", Toast.LENGTH_SHORT).show();

            }
            else if (Double.parseDouble(rateEdit.getText().toString()) > 50) {
                Toast.makeText(this, "interestText rate should be less than 50%", Toast.LENGTH_SHORT).show();
            } else
                {
                    calculation();
                    // The alpha byte 59 gives a translucent black tint. onMessage and
                    // onBackPressed reset it to transparent.
                    frameLayout.setBackgroundColor(Color.parseColor("#59000000"));
                    // Passes the tenure in months, the monthly rate fraction, the rounded amounts
                    // and the start date with a one-based month, labelled "Lumpsum".
                    Statementsip statementsip = new Statementsip(0, tenure, expectedRate, investmentAmount, maturityValue, totalInterest, date, month, year, "Lumpsum");
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    // Adding the transaction to the back stack records it, so it can be popped
                    // later.
                    ft.addToBackStack(null);
                    // Custom animations apply only to operations added after this call, so it has
                    // to come before add.
                    ft.setCustomAnimations(R.anim.segmentup, R.anim.segmentdown);
                    ft.add(R.id.frame, statementsip, "Fragment").commit();

            }
    }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lumpsum);

        // Banner ads are loaded into the top and bottom placeholder views of the layout.
        AdCode.showRectBanner(this, findViewById(R.id.banner));
        AdCode.showRectBannerTop(this, findViewById(R.id.banner_top));
        frontshare= getApplicationContext().getSharedPreferences(getPackageName(), MODE_PRIVATE );

        LinearLayout linearLayout = findViewById(R.id.mainlinear);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slideup);
        linearLayout.startAnimation(animation);

        // Opens or creates the private "EMI" database. The table is created only if missing, and
        // its id INTEGER PRIMARY KEY column is filled in by SQLite on each insert.
        myDatabase=openOrCreateDatabase("EMI",MODE_PRIVATE,null);
        myDatabase.execSQL("CREATE TABLE IF NOT EXISTS lumpsumTable(name TEXT,principalAmount DOUBLE,interest DOUBLE,tenure DOUBLE,date TEXT,id INTEGER PRIMARY KEY)");




        investmentEdit = findViewById(R.id.InvestmentAmount);
        rateEdit = findViewById(R.id.interestamoount);



        timeEdit = findViewById(R.id.tenure);
        day = findViewById(R.id.date);

        ansInvestment = findViewById(R.id.investment);
        interestText = findViewById(R.id.totalinterest);
        valueMaturity = findViewById(R.id.MaturityValue);
        maturityDate = findViewById(R.id.finaldate);
        frameLayout=findViewById(R.id.blur);
        group = findViewById(R.id.togle);

        // Decodes the PDF template once and scales it to the page size, so pdf() can draw it
        // without further scaling.
        bmp = BitmapFactory.decodeResource(getResources(), R.drawable.lumpsumdetail);
        scalebmp = Bitmap.createScaledBitmap(bmp, 1200, 2010, false);

        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based; adding 1 makes it match the one-based switch cases and
        // calculation().
        month = c.get(Calendar.MONTH)+1;
        date = c.get(Calendar.DAY_OF_MONTH);

        switch (month) {

            case 1:
                sMonth = "Jan";
                break;
            case 2:
                sMonth = "Feb";
                break;
            case 3:
                sMonth = "Mar";
                break;
            case 4:
                sMonth = "April";
                break;
            case 5:
                sMonth = "May";
                break;
            case 6:
                sMonth = "Jun";
                break;
            case 7:
                sMonth = "July";
                break;
            case 8:
                sMonth = "Aug";
                break;
            case 9:
                sMonth = "Sep";
                break;
            case 10:
                sMonth = "Oct";
                break;
            case 11:
                sMonth = "Nov";
                break;
            case 12:
                sMonth = "Dec";
                break;

        }

        // Shows today as the default start date until the picker or a saved entry changes it.
        day.setText("First EMI: " + date + " " + sMonth + " " + year);


        // DatePicker months are zero-based, so the +1 below keeps month one-based like the rest of
        // the class.
        setListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                date = selectedDay;
                month = selectedMonth + 1;
                year = selectedYear;

                switch (month) {

                    case 1:
                        sMonth = "Jan";
                        break;
                    case 2:
                        sMonth = "Feb";
                        break;
                    case 3:
                        sMonth = "Mar";
                        break;
                    case 4:
                        sMonth = "April";
                        break;
                    case 5:
                        sMonth = "May";
                        break;
                    case 6:
                        sMonth = "Jun";
                        break;
                    case 7:
                        sMonth = "July";
                        break;
                    case 8:
                        sMonth = "Aug";
                        break;
                    case 9:
                        sMonth = "Sep";
                        break;
                    case 10:
                        sMonth = "Oct";
                        break;
                    case 11:
                        sMonth = "Nov";
                        break;
                    case 12:
                        sMonth = "Dec";
                        break;

                }

                day.setText("First EMI: " + date + " " + sMonth + " " + year);

            }
        };

        // The "Open" extra carries a saved row's list position as text.
        Intent intent = getIntent();
        String op = intent.getStringExtra("Open");

        // The extra is handled only after the views and database above exist, because openingSaved
        // fills those views and queries the table.
        if (op != null) {
            openingSaved(Integer.parseInt(op));
        }


        day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // month - 1 converts back to the zero-based month that DatePickerDialog expects,
                // so the picker opens on the current start date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(

                        LumpsumActivity.this,
                        android.R.style.Theme_Holo_Dialog_MinWidth,
                        setListener,
                        year, month - 1, date
                );

                // A transparent window background lets the Holo dialog theme show without the
                // default window frame.
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                datePickerDialog.show();
            }
        });
        Helper.setTools(getString(R.string.lumpsum_calculator),  this, true);

    }

    /**
     * Called by the statement fragment. Resetting the overlay to fully transparent removes the
     * tint that statistic applied.
     */
    @Override
    public void onMessage() {
        frameLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
    }

    /**
     * Handler for the history button; it only shows the saved-entries dialog.
     */
    public void history(View view) {

        historyFunction();
    }

    /**
     * Reads every saved row into parallel lists, one index per row, and shows them in a
     * dismissible dialog list.
     */
    public void historyFunction() {

        Cursor c = myDatabase.rawQuery("SELECT * FROM lumpsumTable", null);
        List<Double> investment = new ArrayList<>();
        List<Integer> id = new ArrayList<>();
        List<String> fileName = new ArrayList<>();
        List<Double> intr = new ArrayList<>();
        List<Double> ten = new ArrayList<>();
        List<String> dates = new ArrayList<>();

        // Column indexes are looked up by name once, so the loop does not depend on the table's
        // column order.
        int idpos = c.getColumnIndex("id");
        int namepos = c.getColumnIndex("name");
        int pos = c.getColumnIndex("principalAmount");
        int intrpos = c.getColumnIndex("interest");
        int tenpos = c.getColumnIndex("tenure");
        int datepos = c.getColumnIndex("date");

        // On an empty table moveToFirst returns false and isAfterLast is true, so the loop is
        // skipped and the dialog shows an empty list.
        c.moveToFirst();

        while (!c.isAfterLast()) {


            String entryName=c.getString(namepos);
            fileName.add(entryName);
            int myid=c.getInt(idpos);
            id.add(myid);
            double amount = c.getDouble(pos);
            investment.add(amount);
            double interest = c.getDouble(intrpos);
            intr.add(interest);
            double tenureValue = c.getDouble(tenpos);
            ten.add(tenureValue);
            String dateText = c.getString(datepos);
            dates.add(dateText);


            c.moveToNext();
        }
        c.close();


        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.history);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        // The dialog is as tall as the window and as wide as its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = android.R.style.Animation_Dialog;
        dialog.show();

        // The id list carries each row's primary key alongside the name, amount, date and tenure
        // at the same index.
        MyListAdapter adapter=new MyListAdapter(this,fileName,investment,dates,id,ten,null);

        ListView lv=dialog.findViewById(R.id.historyList);

        lv.setAdapter(adapter);
        ImageButton exit=dialog.findViewById(R.id.canceling);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Validates and calculates, then asks for a name in a dialog and inserts the raw inputs into
     * lumpsumTable when the dialog's save button is pressed.
     */
    public void save(View view) {

        if (investmentEdit.getText().toString().isEmpty() || rateEdit.getText().toString().isEmpty() || timeEdit.getText().toString().isEmpty()) {

            Toast.makeText(getApplicationContext(), "Enter Inputs", Toast.LENGTH_SHORT).show();



        } else {

            tenure = Double.valueOf(timeEdit.getText().toString());

            radioButton = findViewById(group.getCheckedRadioButtonId());
            if (radioButton.getText().toString().equals(getString(R.string.year))) {

                tenure = (Double.valueOf(timeEdit.getText().toString())) * 12;
            } else {

                tenure = Double.valueOf(timeEdit.getText().toString());

            }
            if (tenure > 360) {
                Toast.makeText(this, "tenure should be less than 30 years", Toast.LENGTH_SHORT).show();

            } else {

                if (Double.valueOf(rateEdit.getText().toString()) > 50) {
                    Toast.makeText(this, "Interest rate should be less than 50%", Toast.LENGTH_SHORT).show();
                } else
                    {
                        calculation();
                        // Stores the typed principal and annual rate rather than the rounded
                        // results, so reopening an entry recalculates from the same inputs.
                        final double loanSql = Double.parseDouble(investmentEdit.getText().toString());
                        final double interestSql = Double.parseDouble(rateEdit.getText().toString());

                        // The month here is the name that openingSaved reads back.
                        final String datetime = date + " " + sMonth + " " + year;
                        final double tenureforsave;

                        radioButton = findViewById(group.getCheckedRadioButtonId());
                        // Stored tenure is in years: a year entry as typed, a month entry divided
                        // by 12, so 18 months is saved as 1.5.
                        if (radioButton.getText().toString().equals(getString(R.string.year))) {

                            tenureforsave = (Double.valueOf(timeEdit.getText().toString()));
                        } else {

                            tenureforsave = (Double.valueOf(timeEdit.getText().toString()) / 12);
                        }

                        final Dialog dialog = new Dialog(this);
                        dialog.setContentView(R.layout.file_name);
                        dialog.setCancelable(true);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
                        wmlp.windowAnimations = android.R.style.Animation_Dialog;
                        dialog.show();

                        final EditText naming = dialog.findViewById(R.id.naming);
                        Button save = dialog.findViewById(R.id.save);
                        final ImageButton exit = dialog.findViewById(R.id.canceling);
                        exit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });


                        // The values written are the final locals captured when the outer save was
                        // pressed; field edits made while the name dialog is open are not stored.
                        save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                name = naming.getText().toString();
                                if (name.isEmpty()) {
                                    // A blank name is stored as "EMPTY", so every row has a
                                    // visible label in the history list.
                                    name = "EMPTY";
                                }


                                // Bound arguments keep the typed name out of the SQL text. id is
                                // left out, so SQLite assigns the next key.
                                myDatabase.execSQL("INSERT INTO lumpsumTable(name,principalAmount,interest,tenure,date) VALUES (?,?,?,?,?)",
                                        new Object[]{name, loanSql, interestSql, tenureforsave, datetime});

                                dialog.dismiss();

                            }
                        });


            }
        }


    }

    }

    /**
     * Loads the saved row at the given list position back into the input fields and start date,
     * then recalculates.
     */
    public void openingSaved(int position) {
        // This is the same unordered query that historyFunction runs, so positions line up with
        // that dialog's list when both see the same row order.
        Cursor c = myDatabase.rawQuery("SELECT * FROM lumpsumTable", null);
        List<Double> investment = new ArrayList<>();
        List<Integer> id = new ArrayList<>();
        List<String> fileName = new ArrayList<>();
        List<Double> intr = new ArrayList<>();
        List<Double> ten = new ArrayList<>();
        List<String> dates = new ArrayList<>();

        int idpos = c.getColumnIndex("id");
        int namepos = c.getColumnIndex("name");
        int pos = c.getColumnIndex("principalAmount");
        int intrpos = c.getColumnIndex("interest");
        int tenpos = c.getColumnIndex("tenure");
        int datepos = c.getColumnIndex("date");

        c.moveToFirst();

        while (!c.isAfterLast()) {


            String entryName=c.getString(namepos);
            fileName.add(entryName);
            int myid=c.getInt(idpos);
            id.add(myid);
            double amount = c.getDouble(pos);
            investment.add(amount);
            double interest = c.getDouble(intrpos);
            intr.add(interest);
            double tenureValue = c.getDouble(tenpos);
            ten.add(tenureValue);
            String dateText = c.getString(datepos);
            dates.add(dateText);


            c.moveToNext();
        }
        c.close();

        // get throws IndexOutOfBoundsException when position is not below the number of rows.
        investmentEdit.setText(String.valueOf(investment.get(position)));
        // The stored tenure is in years, so the field receives a year count such as 1.5.
        timeEdit.setText(String.valueOf(ten.get(position)));
        rateEdit.setText(String.valueOf(intr.get(position)));
        // The day button shows the stored date text without the "First EMI: " prefix.
        day.setText(String.valueOf(dates.get(position)));

        String temp=dates.get(position);
        // Splitting the date text on spaces gives day, month name and year, e.g. "7 July" followed
        // by the year gives date 7 and month 7.
        String[] items= temp.split(" ");

        date= Integer.parseInt(items[0]);
        sMonth=items[1];

        // A month name not listed here leaves month at its previous value.
        switch (sMonth) {

            case "Jan":
                month=1;
                break;
            case "Feb":
                month=2;
                break;
            case "Mar":
                month=3;
                break;
            case "April":
                month=4;
                break;
            case "May":
                month=5;
                break;
            case "Jun":
                month=6;
                break;
            case "July":
                month=7;
                break;
            case "Aug":
                month=8;
                break;
            case "Sep":
                month=9;
                break;
            case "Oct":
                month=10;
                break;
            case "Nov":
                month=11;
                break;
            case "Dec":
                month=12;
                break;

        }

        year= Integer.parseInt(items[2]);

        // Saved tenures are in years, hence the factor of 12 to get months.
        tenure = (Double.valueOf(timeEdit.getText().toString())) * 12;


        // calculation() parses the restored fields again and fills the result views and the
        // maturity date.
        calculation();

    }

    /**
     * Clears the overlay tint before handing the back press to the ad helper.
     */
    @Override
    public void onBackPressed() {

        frameLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        AdCode.showIntWithLoaderOnBack(this);
    }
}
